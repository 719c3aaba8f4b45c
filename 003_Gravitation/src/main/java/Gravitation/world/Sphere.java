package Gravitation.world;

import Gravitation.Gravitation_2;

import org.lwjgl.opengl.GL11;

public class Sphere {
    private float mass;
    private float radius;
    private Vector R;
    private Vector dR;
    private Vector V;
    private Vector dV;
    private Vector A;
    private Vector dA;
    private World world;
    private org.lwjgl.util.glu.Sphere sphere;

    public boolean collisionChecked = false;

    public Sphere(float mass, float radius) {
        this.R = new Vector();
        this.dR = new Vector();
        this.V = new Vector();
        this.dV = new Vector();
        this.A = new Vector();
        this.dA = new Vector();
        this.sphere = new org.lwjgl.util.glu.Sphere();
        this.mass = mass;
        this.radius = radius;
    }

    public float getMass() {
        return this.mass;
    }

    public float getRadius() {
        return this.radius;
    }

    public Sphere setPSA(Vector position, Vector speed, Vector acceleration) {
        this.R.setVector(position);
        this.V.setVector(speed);
        // Acceleration goes to dA, not to A, so move() never integrates it; A only holds what
        // add_A sums.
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
        return this.R;
    }

    public Vector getV() {
        return this.V;
    }

    public Vector getAcceleration() {
        return this.dA;
    }

    public Vector getMomentum() {
        return Vector.scalarByVector(this.mass, this.V);
    }

    public float getKineticEnergy() {
        return (this.mass * this.V.getSquare()) / 2.0f;
    }

    public void update(World world) {
        this.world = world;
        // Gravity is added here and again in move(), so if both run before A is cleared the sphere
        // gets two doses of g that frame.
        this.add_A(World.g_metersPerSquareSecond);
        this.bump();
    }

    public void move() {
        this.add_A(World.g_metersPerSquareSecond);
        // Integrate over one frame at 60 frames per second
        this.dV = Vector.scalarByVector(World.dt, this.A);
        this.V = Vector.vectorPlusVector(this.V, this.dV);
        this.dR = Vector.scalarByVector(World.dt, this.V);
        // If the step would put the centre at or below one radius above y=0, the height is pinned
        // to the radius instead of applied; X and Z still advance.
        if (Vector.vectorPlusVector(this.R, this.dR).getY() <= 0.0f + this.radius) {
            this.R.setVector(this.R.getX() + this.dR.getX(), this.radius, this.R.getZ() + this.dR.getZ());
        } else {
            this.R = Vector.vectorPlusVector(this.R, this.dR);
        }
        System.out.println("speed " + this.V + "     koords " + this.R);
        // A is cleared after each step so forces added through add_A apply to one frame only.
        this.dR.setNull();
        this.dV.setNull();
        this.A.setNull();
    }

    // Reflects the velocity off the floor, ceiling and side walls, damping it
    private void bump() {
    	// The checks are independent, so a sphere touching two boundaries at once is reflected on
    	// both axes in one call; the reflected axis turns away from the wall and keeps 80% of its
    	// speed, the other two keep 98%.
    	if (this.R.getY() <= 0.0f + radius)
         {
    		 this.setV(new Vector().setVector(this.V.getX() * 0.98f, Math.abs(this.V.getY()) * 0.8f, this.V.getZ() * 0.98f));
         }
    	 // The box spans y from 0 to 10 and x from -5 to 5; there is no check on Z.
    	 if (this.R.getY() >= 10.0f - radius)
         {
    		 this.setV(new Vector().setVector(this.V.getX() * 0.98f, -Math.abs(this.V.getY()) * 0.8f, this.V.getZ() * 0.98f));
         }
    	 if (this.R.getX() <= -5.0f + radius)
         {
    		 this.setV(new Vector().setVector(Math.abs(this.V.getX()) * 0.8f, this.V.getY() * 0.98f, this.V.getZ() * 0.98f));
         }
    	 if (this.R.getX() >= 5.0f - radius)
         {
    		 this.setV(new Vector().setVector(-Math.abs(this.V.getX()) * 0.8f, this.V.getY() * 0.98f, this.V.getZ() * 0.98f));
         }
    }

    public void add_A(Vector vector) {
        this.A = Vector.vectorPlusVector(this.A, vector);
    }

    public void draw() {
    	sphere.draw(radius, 100, 100);
    	GL11.glPushMatrix();
    	GL11.glTranslatef(-0.6f, 1.3f, 0.0f);
    	// Kinetic energy is truncated to one decimal, e.g. 3.47 shows as 3.4.
    	Gravitation_2.font.printString("K=" + (int)(getKineticEnergy()*10)/10f, 0.3f);
    	GL11.glPopMatrix();
   }

}
