/*
 * Models one ball in a box spanning x and z from -5 to 5 and y from 0 to 10, stepping it one frame
 * at a time and drawing it with a kinetic-energy label. Accelerations passed to add_A are summed
 * into A. update(world) then reflects the velocity off any wall the ball touches, and move()
 * integrates velocity and position over World.dt and clears the per-frame sums. Accelerations
 * therefore have to be added every frame before move runs.
 */
package Gravitation.world;

import Gravitation.Gravitation_2;

import org.lwjgl.opengl.GL11;

public class Sphere {

    private float mass;
    private float radius;
    private Vector R = new Vector();
    private Vector dR = new Vector();
    private Vector V = new Vector();
    private Vector dV = new Vector();
    /**
     * Per-frame sum of accelerations from add_A; move() reads it and then resets it, so it never
     * carries over between frames.
     */
    private Vector A = new Vector();
    /**
     * Set by setPSA and setAcceleration and returned by getAcceleration; move() does not read it.
     */
    private Vector dA = new Vector();
    private World world;
    private org.lwjgl.util.glu.Sphere sphere = new org.lwjgl.util.glu.Sphere();

    public Sphere(float mass, float radius) {
        this.mass = mass;
        this.radius = radius;
    }

    public float getMass() {
        return mass;
    }

    public float getRadius() {
        return radius;
    }

    public Sphere setPSA(Vector position, Vector speed, Vector acceleration) {
        this.R.setVector(position);
        this.V.setVector(speed);
        this.dA.setVector(acceleration);
        return this;
    }

    public Sphere setR(Vector R) {
        this.R.setVector(R);
        return this;
    }

    public Sphere set_dR(Vector dR) {
        this.dR.setVector(dR);
        return this;
    }

    public Sphere setV(Vector V) {
        this.V.setVector(V);
        return this;
    }

    public Sphere setAcceleration(Vector acceleration) {
        this.dA.setVector(acceleration);
        return this;
    }

    public Vector getPosition() {
        return R;
    }

    public Vector getV() {
        return V;
    }

    public Vector getAcceleration() {
        return dA;
    }

    public Vector getMomentum() {
        return Vector.scalarByVector(mass, V);
    }

    public float getKineticEnergy() {
        return mass * V.getSquare() / 2;
    }

    /**
     * Only records the world and runs the wall check; it runs before move() so the reflected
     * velocity is the one that gets integrated.
     */
    public void update(World world) {
        this.world = world;
        bump();
    }

    public void move() {
        // Semi-implicit Euler: velocity advances first and the new velocity moves the position,
        // e.g. A=(0,-9.8,0) gives dV.y = -9.8/60 ≈ -0.163 per frame.
        dV = Vector.scalarByVector(World.dt, A);
        V = Vector.vectorPlusVector(V, dV);
        dR = Vector.scalarByVector(World.dt, V);
        // A step that would reach the floor puts the centre at y = radius, on the surface.
        if (Vector.vectorPlusVector(R, dR).getY() <= 0f + radius) R.setVector(R.getX() + dR.getX(), radius, R.getZ() + dR.getZ());
        else R = Vector.vectorPlusVector(R, dR);
        System.out.println("speed " + V + "     koords " + R);
        // Clearing A here means gravity or any other acceleration has to be re-added through add_A
        // before every move.
        dR.setNull();
        dV.setNull();
        A.setNull();
    }

    /**
     * Each wall touched flips only the velocity component normal to it and keeps its size, e.g.
     * V=(2,-3,0) at R.y=radius becomes (2,3,0). The limits are the box shrunk by radius, and at a
     * corner more than one component flips.
     */
    private void bump() {
        if (R.getY() <= 0f + radius)
            this.setV(new Vector().setVector(V.getX() * 1, -V.getY() * 1, V.getZ() * 1));
        if (R.getY() >= 10f - radius)
            this.setV(new Vector().setVector(V.getX() * 1, -V.getY() * 1, V.getZ() * 1));
        if (R.getX() <= -5f + radius)
            this.setV(new Vector().setVector(-V.getX() * 1, V.getY() * 1, V.getZ() * 1));
        if (R.getX() >= 5f - radius)
            this.setV(new Vector().setVector(-V.getX() * 1, V.getY() * 1, V.getZ() * 1));
        if (R.getZ() <= -5f + radius)
            this.setV(new Vector().setVector(V.getX() * 1, V.getY() * 1, -V.getZ() * 1));
        if (R.getZ() >= 5f - radius)
            this.setV(new Vector().setVector(V.getX() * 1, V.getY() * 1, -V.getZ() * 1));
    }

    /**
     * Calls within one frame add up until move() clears the sum.
     */
    public void add_A(Vector vector) {
        A = Vector.vectorPlusVector(A, vector);
    }

    /**
     * Draws at the current matrix origin, so the caller must translate to the position first; the
     * label's offset is pushed and popped so it does not shift later drawing.
     */
    public void draw() {
        sphere.draw(radius, 100, 100);
        GL11.glPushMatrix();
        GL11.glTranslatef(-0.6f, 1.3f, 0f);
        // Truncates the energy to one decimal, e.g. 12.37 → (int)123.7 = 123 → 12.3.
        Gravitation_2.font.printString("K=" + (int) (this.getKineticEnergy() * 10) / 10f, 0.3f);
        GL11.glPopMatrix();
    }

}
