/*
 * Holds the scene's spheres, steps them once per frame and draws them. update() runs a wall-check
 * pass over every sphere before a separate move pass, and draw() positions and textures each
 * sphere in turn. The constants give gravity per second and per frame and a fixed 60 Hz time step.
 */
package Gravitation.world;

import Gravitation.Textures;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class World {

    public static final Vector g_metersPerSquareSecond = new Vector().setVector(0f, -9.8f, 0f);
    /**
     * Gravity per frame is g divided by 60², about -0.00272.
     */
    public static final Vector g_metersPerSquareFrame = new Vector().setVector(0f, -9.8f/(60*60), 0f); //ускорение в метры на квадратный фрейм
    public static final int FPS = 60; //60 frames per second
    /**
     * Time step used by Sphere.move; it equals 1/FPS.
     */
    public static final float dt = 1/60f; //one frame time

    private List<Sphere> sphereList = new ArrayList<>();

    /**
     * Two loops, so every sphere's wall check runs before any sphere moves.
     */
    public void update() {
        for (int i = 0; i < sphereList.size(); i++) {
            Sphere sphere = sphereList.get(i);
            sphere.update(this);
        }
        for (int i = 0; i < sphereList.size(); i++) {
            Sphere sphere = sphereList.get(i);
            sphere.move();
        }
    }

    public void collision() {

    }

    public void draw() {
        for (int i = 0; i < sphereList.size(); i++) {
            Sphere sphere = sphereList.get(i);
            // Push and pop keep each translation local, so spheres are placed at absolute
            // positions rather than offset from the previous one.
            GL11.glPushMatrix();
            GL11.glTranslatef(sphere.getPosition().getX(), sphere.getPosition().getY(), sphere.getPosition().getZ());
            // Every sphere is drawn with the same stone texture, bound again before each draw.
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, Textures.stone.getTextureID());
            sphere.draw();
            GL11.glPopMatrix();
        }
    }

    public void addSphere(Sphere sphere) {
        sphereList.add(sphere);
    }

    public void checkSphereCollision(float x, float y, float z, float radius) {

    }


}
