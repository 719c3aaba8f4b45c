/*
 * A ball moved by a fixed-step simulation. World calls update, which bounces the velocity off the
 * walls of a box, and then move, which integrates the acceleration gathered through add_A since
 * the last step into velocity and position. The box spans -5 to 5 in x and z and 0 to 10 in y,
 * each limit pulled inward by the radius. draw renders the ball at the current matrix and prints
 * its kinetic energy above it.
 */
package Gravitation.world;

import Gravitation.Gravitation_2;

import org.lwjgl.opengl.GL11;

public class Sphere
{
    private float mass;
    private float radius;
    private byte r;
    private byte g;
    private byte b;

    private Vector R = new Vector(); //координаты
    private Vector dR = new Vector();
    private Vector V = new Vector(); //скорость
    private Vector dV = new Vector();
    private Vector A = new Vector(); //ускорение
    private Vector dA = new Vector(); //ускорение

    private World world;
    private org.lwjgl.util.glu.Sphere sphere;

    public boolean collisionChecked = false;

    public Sphere(float m, float rad, int rgb)
    {
        sphere = new org.lwjgl.util.glu.Sphere();
        mass = m;
        radius = rad;
        // Red, green and blue come from bits 16-23, 8-15 and 0-7, so 0x3366CC gives 0x33, 0x66 and
        // 0xCC. 0xCC becomes the byte -52, but glColor3ub reads it as unsigned 204.
        r = (byte)((rgb & 0x00FF0000) >> 16);
        g = (byte)((rgb & 0x0000FF00) >> 8);
        b = (byte)(rgb & 0x000000FF);
    }

    public float getMass()
    {
        return mass;
    }

    public float getRadius()
    {
        return radius;
    }

    /**
     * The acceleration is stored in dA, which getAcceleration returns; move reads A, which only
     * add_A fills.
     */
    public Sphere setPSA(Vector position, Vector speed, Vector acceleration)
    {
        R.setVector(position);
        V.setVector(speed);
        dA.setVector(acceleration);
        return this;
    }

    public Sphere setR(Vector R)
    {
        this.R.setVector(R);
        return this;
    }

    public Sphere set_dR(Vector dR)
    {
        this.dR.setVector(dR);
        return this;
    }

    public Sphere setV(Vector v)
    {
        V.setVector(v);
        return this;
    }

    public Sphere setAcceleration(Vector a)
    {
        dA.setVector(a);
        return this;
    }

    /**
     * Returns the internal vector, not a copy; move may replace R with a new object, so a
     * reference held across a step can go stale.
     */
    public Vector getPosition()
    {
        return R;
    }

    public Vector getV()
    {
        return V;
    }

    public Vector getAcceleration()
    {
        return dA;
    }

    public Vector getMomentum()
    {
        return Vector.scalarByVector(mass, V);
    }

    public float getKineticEnergy()
    {
        return mass * V.getSquare() / 2;
    }

    public void update(World world)
    {
        this.world = world;
        bump();
    }

    /**
     * Semi-implicit Euler step: the velocity is updated first, and the position then moves by the
     * new velocity. With dt = 1/60 and A = (0, -9.8, 0), V.y drops by about 0.163 per step.
     */
    public void move()
    {
        //start moving
        dV = Vector.scalarByVector(World.dt, A);
        V = Vector.vectorPlusVector(V, dV);

        dR = Vector.scalarByVector(World.dt, V);
        // If the step would sink the sphere into the floor, it rests on it: y is set to the radius.
        if (Vector.vectorPlusVector(R, dR).getY() <= 0 + radius)
        {
            R.setVector(R.getX() + dR.getX(), radius, R.getZ() + dR.getZ());
        }
        else
        {
            R = Vector.vectorPlusVector(R, dR);
        }
        // A is cleared after each step, so forces must be added again with add_A before every
        // move.
        dR.setNull();
        dV.setNull();
        A.setNull();
    }

    private void bump()
    {
        // Each test sets the sign with Math.abs instead of negating, so a ball still past a wall
        // on the next step keeps heading inward rather than flipping back out.
        if (R.getY() <= 0 + radius)
        {
            setV(new Vector().setVector(V.getX() * 1, Math.abs(V.getY()) * 1, V.getZ() * 1));
        }
        if (R.getY() >= 10 - radius)
        {
            setV(new Vector().setVector(V.getX() * 1, - Math.abs(V.getY()) * 1, V.getZ() * 1));
        }
        if (R.getX() <= -5 + radius)
        {
            setV(new Vector().setVector(Math.abs(V.getX()) * 1, V.getY() * 1, V.getZ() * 1));
        }
        if (R.getX() >= 5 - radius)
        {
            setV(new Vector().setVector(-Math.abs(V.getX()) * 1, V.getY() * 1, V.getZ() * 1));
        }
        if (R.getZ() <= -5 + radius)
        {
            setV(new Vector().setVector(V.getX() * 1, V.getY() * 1, Math.abs(V.getZ()) * 1));
        }
        if (R.getZ() >= 5 - radius)
        {
            setV(new Vector().setVector(V.getX() * 1, V.getY() * 1, - Math.abs(V.getZ()) * 1));
        }
    }

    public void add_A(Vector additionalAcceleration)
    {
        A = Vector.vectorPlusVector(A, additionalAcceleration);
    }

    public void draw()
    {
        GL11.glColor3ub(r, g, b);
        sphere.draw(radius, 30, 30);

        GL11.glPushMatrix();
        GL11.glTranslatef(-0.6f, 1.3f, 0);
        // Kinetic energy is truncated to one decimal: 12.37 becomes 123.7, then 123, then 12.3.
        Gravitation_2.font.printString("K=" + ((int)(getKineticEnergy() * 10) / 10f), 0.3f);
        GL11.glPopMatrix();
    }

}
