/*
 * Loads textures and works out a settings path, which CONFIGPATH takes from getPath() when the
 * class loads. The three texture loaders resolve their path against Gravitation_2's class, so a
 * path without a leading slash is looked up in the Gravitation package. If reading fails, each
 * prints the stack trace and returns null.
 */
package Gravitation;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;
import org.newdawn.slick.opengl.TextureLoader;

public class Load
{
	public static String CONFIGPATH = getPath();
	public static String pathSaveR = "\\save";
	public static String pathSectorR = "\\sector";

	/**
	 * On every OS the result is user.home followed by the Application Data path. The Windows XP
	 * check only adds a console message.
	 */
	public static String getPath()
	{		
		String path;

		if ("Windows XP".equals(System.getProperty("os.name")))
		{
			System.out.println("You use Windows XP");
			path = System.getProperty("user.home") + "\\Application Data\\Alterland";
		}

		path = System.getProperty("user.home") + "\\Application Data\\Alterland";

		return path;
	}

	public static Texture loadTexture(String path) 
	{
		try {
			System.out.println(path + " " + Gravitation_2.class.getResource(path));
			return TextureLoader.getTexture("PNG", Gravitation_2.class.getResourceAsStream(path));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same as loadTexture, but with GL_NEAREST filtering, so texels stay sharp when scaled.
	 */
	public static Texture loadTextureFiltered(String path) 
	{
		try {
			System.out.println("!!! !!!" + Gravitation_2.class.getResource(path));
			return TextureLoader.getTexture("PNG", Gravitation_2.class.getResourceAsStream(path), GL11.GL_NEAREST);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Decodes the image with ImageIO and uploads it through TALTexture's BufferedImage
	 * constructor. Try-with-resources closes the stream on both paths.
	 */
	public static TALTexture loadTALTexture(String path) 
	{
		try (InputStream is = Gravitation_2.class.getResourceAsStream(path)) {
			BufferedImage image = ImageIO.read(is);
			TALTexture texture = new TALTexture(image);
			return texture;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
}
