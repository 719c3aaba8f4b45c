/*
 * Owns the list of spheres and advances them one fixed step per update call. Each call clears the
 * collision flags, resolves touching pairs, lets each sphere bounce off the box walls, and then
 * moves every sphere. draw places each sphere by translating to its position with the stone
 * texture bound. Spheres are processed in the order they were added.
 */
package Gravitation.world;

import Gravitation.Textures;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class World
{
    public static final Vector g_metersPerSquareSecond = new Vector().setVector(0, -9.8f, 0);
    /**
     * Gravity per frame squared: -9.8 / 60² = -0.0027222.
     */
    public static final Vector g_metersPerSquareFrame = new Vector().setVector(0, -0.0027222224f, 0);
    public static final int FPS = 60;
    public static final float dt = 1 / (float)FPS;

    private List<Sphere> sphereList = new ArrayList<Sphere>();

    public void update()
    {
        for (int i = 0; i < sphereList.size(); i ++)
        {
            Sphere sphere = sphereList.get(i);
            sphere.collisionChecked = false;
        }

        // Every ordered pair is visited, including each sphere with itself and both (a, b) and (b,
        // a). collision returns early for the self pair and once both flags are set, so a touching
        // pair is resolved once per update. Contact means the distance between centres is at most
        // the sum of the radii.
        for (int i = 0; i < sphereList.size(); i ++)
        {
            Sphere sphere1 = sphereList.get(i);
            for (int j = 0; j < sphereList.size(); j ++)
            {
                Sphere sphere2 = sphereList.get(j);
                if (Vector.vectorPlusVector(sphere2.getPosition(), Vector.scalarByVector(-1, sphere1.getPosition())).getModule() <= sphere1.getRadius() + sphere2.getRadius())
                {
                    collision(sphere1, sphere2);
                }
            }
        }

        // Wall bounces come after sphere collisions and before move, so the integration step uses
        // the final velocity.
        for (int i = 0; i < sphereList.size(); i ++)
        {
            Sphere sphere = sphereList.get(i);
            sphere.update(this);
        }

        for (int i = 0; i < sphereList.size(); i ++)
        {
            Sphere sphere = sphereList.get(i);
            sphere.move();
        }
    }

    /**
     * Reflects each velocity in the line between the centres, then swaps the two speeds while
     * keeping the new directions; masses play no part. Example: with normal = (2, 0, 0) and
     * sphere1 velocity (1, 1, 0), the dot product is positive, so v1 is flipped to (-1, -1, 0).
     * Then 2·(-2)/4 times the normal, minus v1, gives (-1, 1, 0): the normal part is reversed and
     * the tangential part kept.
     */
    public void collision(Sphere sphere1, Sphere sphere2)
    {
        if (sphere1.equals(sphere2)) {return;}
        if (sphere1.collisionChecked && sphere2.collisionChecked) {return;}

        Vector R1 = sphere1.getPosition(), R2 = sphere2.getPosition();
        Vector normal = Vector.vectorPlusVector(R2, Vector.scalarByVector(-1, R1));
        Vector v1, v2;
        // A velocity heading toward the other sphere is flipped before the reflection below, so
        // the reflected result points away from it. A velocity perpendicular to the normal has
        // signum 0 and becomes zero.
        v1 = Vector.scalarByVector(-Math.signum(sphere1.getV().scalarProduct(normal)), sphere1.getV());
        v2 = Vector.scalarByVector(Math.signum(sphere2.getV().scalarProduct(normal)), sphere2.getV());

        v1 = Vector.vectorPlusVector(Vector.scalarByVector(2 * normal.scalarProduct(v1) / normal.getSquare(), normal), Vector.scalarByVector(-1, v1));
        v2 = Vector.vectorPlusVector(Vector.scalarByVector(2 * normal.scalarProduct(v2) / normal.getSquare(), normal), Vector.scalarByVector(-1, v2));
        System.out.println("v01=" + sphere1.getV().getModule() + "  v02=" + sphere2.getV().getModule() + "  v1=" + v1.getModule() + "  v2=" + v2.getModule());
        sphere1.setV(v1);
        sphere2.setV(v2);

        // swap speed magnitudes, keeping each sphere's direction; a sphere whose reflected speed is
        // zero goes along the centre line, away from the other
        Vector v3 = Vector.scalarByVector(v2.getModule(), (v1.getSquare() == 0 ? Vector.scalarByVector(-1, normal) : v1).getNormalized());
        Vector v4 = Vector.scalarByVector(v1.getModule(), (v2.getSquare() == 0 ? normal : v2).getNormalized());

        sphere1.setV(v3);
        sphere2.setV(v4);

        sphere1.collisionChecked = true;
        sphere2.collisionChecked = true;
    }

    /**
     * Variant with the same guards and flags. It sets each velocity to 2(n·v)n - v without
     * dividing by the squared length of n and without swapping speeds.
     */
    public void collision0(Sphere sphere1, Sphere sphere2)
    {
        if (sphere1.equals(sphere2)) {return;}
        if (sphere1.collisionChecked && sphere2.collisionChecked) {return;}

        Vector R1 = sphere1.getPosition(), R2 = sphere2.getPosition();
        Vector normal = Vector.vectorPlusVector(R2, Vector.scalarByVector(-1, R1));
        Vector v1, v2;
        v1 = Vector.vectorPlusVector(Vector.scalarByVector(2 * normal.scalarProduct(sphere1.getV()), normal), Vector.scalarByVector(-1, sphere1.getV()));
        v2 = Vector.vectorPlusVector(Vector.scalarByVector(2 * normal.scalarProduct(sphere2.getV()), normal), Vector.scalarByVector(-1, sphere2.getV()));
        System.out.println("v01=" + sphere1.getV().getModule() + "  v02=" + sphere2.getV().getModule() + "  v1=" + v1.getModule() + "  v2=" + v2.getModule());
        sphere1.setV(v1);
        sphere2.setV(v2);

        sphere1.collisionChecked = true;
        sphere2.collisionChecked = true;
    }

    public void checkSphereCollision(float x, float y, float z, float r)
    {

    }

    public void draw()
    {
        for (int i = 0; i < sphereList.size(); i ++)
        {
            Sphere sphere = sphereList.get(i);
            GL11.glPushMatrix();
            GL11.glTranslatef(sphere.getPosition().getX(), sphere.getPosition().getY(), sphere.getPosition().getZ());
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, Textures.stone.getTextureID());
            sphere.draw();
            GL11.glPopMatrix();
        }
    }

    public void addSphere(Sphere sphere)
    {
        sphereList.add(sphere);
    }
}
