/*
 * Holds the program's textures as static fields, built by the static block the first time the
 * class is used, so whatever loading that block calls must be able to run at that moment. A few
 * one-colour or tiny textures are built in memory from ARGB pixel arrays, and the rest are read
 * from image files under data/ through Load. The two public methods later replace the terrain,
 * logo and menu background textures, letting callers switch between the Load.loadTextureFiltered
 * and Load.loadTexture forms while the program runs.
 */
package Gravitation;

import org.newdawn.slick.opengl.Texture;

public class Textures
{
    public static TALTexture white;
    public static TALTexture black;

    public static TALTexture blackAndWhite;
    public static TALTexture gradient;

    public static Texture font128;
    public static Texture numbers;
    public static Texture logo;
    public static Texture menuBackground;

    public static Texture dirt;
    public static Texture stone;
    public static Texture sand;
    public static Texture teormeh;

    public static Texture[] penguin0;
    public static TALTexture[] penguin;

    static
    {
        // Colors are packed ARGB ints: 0xFFFFFFFF is opaque white and 0xFF000000 opaque black.
        white = new TALTexture(new int[][] { { 0xFFFFFFFF } });
        black = new TALTexture(new int[][] { { 0xFF000000 } });
        // Four pixels at width 2 give a 2x2 texture, white and black in a checkerboard.
        blackAndWhite = new TALTexture(new int[] { 0xFFFFFFFF, 0xFF000000, 0xFF000000, 0xFFFFFFFF }, 2);

        gradient = TALTexture.makeGradient();

        font128 = Load.loadTextureFiltered("data/font128.png");
        numbers = Load.loadTextureFiltered("data/numbers.png");
        logo = Load.loadTextureFiltered("data/logo.png");
        menuBackground = Load.loadTexture("data/menuBackground.png");

        dirt = Load.loadTextureFiltered("data/dirt.png");
        stone = Load.loadTextureFiltered("data/stone.png");
        sand = Load.loadTextureFiltered("data/sand.png");
        teormeh = Load.loadTextureFiltered("data/teormeh.PNG");

        // The same four penguin images are loaded twice, once as plain textures here and once as
        // TALTexture below, in matching order: body front, body, head front, head.
        penguin0 = new Texture[]{
                Load.loadTexture("data/entities/penguin/penguinBodyFront.png"),
                Load.loadTexture("data/entities/penguin/penguinBody.png"),
                Load.loadTexture("data/entities/penguin/penguinHeadFront.png"),
                Load.loadTexture("data/entities/penguin/penguinHead.png")};
        penguin = new TALTexture[] {
                Load.loadTALTexture("data/entities/penguin/penguinBodyFront.png"),
                Load.loadTALTexture("data/entities/penguin/penguinBody.png"),
                Load.loadTALTexture("data/entities/penguin/penguinHeadFront.png"),
                Load.loadTALTexture("data/entities/penguin/penguinHead.png")};
    }

    /**
     * The fields are reassigned, so any reference to a texture taken before this call still points
     * to the old object.
     */
    public static void loadFilteredNearest()
    {
        dirt = Load.loadTextureFiltered("data/dirt.png");
        stone = Load.loadTextureFiltered("data/stone.png");
        sand = Load.loadTextureFiltered("data/sand.png");
        teormeh = Load.loadTextureFiltered("data/teormeh.PNG");

        logo = Load.loadTextureFiltered("data/logo.png");
        menuBackground = Load.loadTextureFiltered("data/menuBackground.png");
    }

    /**
     * Mirror of loadFilteredNearest using Load.loadTexture; neither method touches font128,
     * numbers or the penguin textures.
     */
    public static void loadFilteredLinear()
    {
        dirt = Load.loadTexture("data/dirt.png");
        stone = Load.loadTexture("data/stone.png");
        sand = Load.loadTexture("data/sand.png");
        teormeh = Load.loadTexture("data/teormeh.PNG");

        logo = Load.loadTexture("data/logo.png");
        menuBackground = Load.loadTexture("data/menuBackground.png");
    }

}
