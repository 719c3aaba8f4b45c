/*
 * Models one ball in the simulation box: its mass, radius, RGB colour, position R, velocity V and
 * acceleration vectors. Each frame the world first calls update, which stores the world and
 * reflects V off the box walls. It then calls move, which integrates the acceleration summed
 * through add_A over World.dt. setPSA and setAcceleration write dA, which getAcceleration returns;
 * move reads only A. draw sets the colour and calls shared display lists.
 */
package Gravitation.world;

import Gravitation.Gravitation_2;

import org.lwjgl.opengl.GL11;

public class Sphere {

	private float mass;
	private float radius;
	private byte r, g, b;
	
	private Vector R = new Vector();
	private Vector dR = new Vector();
	private Vector V = new Vector();
	private Vector dV = new Vector();
	private Vector A = new Vector();
	private Vector dA = new Vector();
	
	private World world;
	
	private org.lwjgl.util.glu.Sphere sphere = new org.lwjgl.util.glu.Sphere();
	
	/**
	 * Reset to false by World at the start of each frame and set after a pair is resolved, so a
	 * pair already handled is skipped.
	 */
	public boolean collisionChecked = false;
	public boolean isXEdge = false;
	public boolean isYEdge = false;
	public boolean isZEdge = false;
	
	/**
	 * Unpacks 0xRRGGBB, e.g. 0x3366CC gives r=0x33, g=0x66, b=0xCC; values above 127 are stored as
	 * negative bytes but keep their bit pattern.
	 */
	public Sphere(float mass, float radius, int color) {
		this.mass = mass;
		this.radius = radius;
		
		// >> - Битовый сдвиг вправо со знаком
		// & - Двоичное умножение (И)
		
		// Цвет в формате 0xRRGGBB
		
		this.r = (byte)((color & 0x00FF_0000) >> 16);
	    this.g = (byte)((color & 0x0000_FF00) >> 8);
	    this.b = (byte)( color & 0x0000_00FF);
		
	}
	
	/**
	 * Components are expected in 0..1 and scaled by 255 with truncation, so 0.5 becomes 127;
	 * values above 1 clamp to 0xFF and below 0 clamp to 0.
	 */
	public Sphere(float mass, float radius, float r, float g, float b) {
		
		this.mass = mass;
		this.radius = radius;
		
		this.r = (byte)(r * 255.0f);
		if(r > 1) this.r = (byte)(0xFF);
		if(r < 0) this.r = (byte)(0x00);
		
		this.g = (byte)(g * 255.0f);
		if(g > 1) this.g = (byte)(0xFF);
		if(g < 0) this.g = (byte)(0x00);
		
		this.b = (byte)(b * 255.0f);
		if(b > 1) this.b = (byte)(0xFF);
		if(b < 0) this.b = (byte)(0x00);
	}
	
	public float getMass() {
		return mass;
	}
	
	public float getRadius() {
		return radius;
	}
	
	public Sphere setPSA(Vector position, Vector speed, Vector acceleration) {
		R.setVector(position);
		V.setVector(speed);
		dA.setVector(acceleration);
		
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
	
	/**
	 * Returns the live vector, so changing it moves the sphere.
	 */
	public Vector getPosition(){
		return R;
	}
	
	public Vector getV(){
		return V;
	}
	
	public Vector getAcceleration(){
		return dA;
	}
	
	public Vector getMomentum(){
		return Vector.scalarByVector(mass, V);
	}
	
	public float getKineticEnergy(){
		// W = m * (v^2) / 2
		return mass * V.getSquare() / 2.0f;
	}
	
	public void update(World world) {
		
		this.world = world;
		
		bump();
	}

	/**
	 * Velocity is updated before position, so the new V drives this step's displacement; with
	 * A=(0,-9.8,0) and dt=1/60, V.y drops by about 0.163 per frame.
	 */
	public void move() {
		
		// Приращение скорости
		// dV = A * dt
		
		// Вектор скорости
		// V = V0 + dV
		
		// Текущее перемещение
		// dR = V * dt
		
		dV = Vector.scalarByVector(World.dt, A);
		V = Vector.vectorPlusVector(V, dV);
		
		dR = Vector.scalarByVector(World.dt, V);
		
		// Касание пола: высота фиксируется, горизонтальное перемещение сохраняется
		if(Vector.vectorPlusVector(R, dR).getY() <= 0 + radius){
			// Pins the centre at height radius so the sphere rests on the floor y=0 instead of
			// sinking through it.
			R.setVector(R.getX() + dR.getX(), radius, R.getZ() + dR.getZ());
		}else{
			R = Vector.vectorPlusVector(R, dR);
		}
		
		// Clearing A means next frame's add_A calls start from zero; without it accelerations
		// would pile up.
		dR.setNull();
		dV.setNull();
		A.setNull();
	}
	
	// Отражение скорости от стенок области
	private void bump(){
		// The box spans x and z in [-5,5] and y in [0,10]; using abs means a velocity already
		// pointing inward is not flipped back while still overlapping a wall.
		if(R.getY() <= 0 + radius){
			setV(new Vector().setVector(V.getX() * 1.0f, Math.abs(V.getY()) * 1.0f, V.getZ() * 1.0f));
		}
		if(R.getY() >= 10 - radius){
			setV(new Vector().setVector(V.getX() * 1.0f, -Math.abs(V.getY()) * 1.0f, V.getZ() * 1.0f));
		}
		if(R.getX() <= -5 + radius){
			setV(new Vector().setVector(Math.abs(V.getX()) * 1.0f, V.getY() * 1.0f, V.getZ() * 1.0f));
		}
		if(R.getX() >= 5 - radius){
			setV(new Vector().setVector(-Math.abs(V.getX()) * 1.0f, V.getY() * 1.0f, V.getZ() * 1.0f));
		}
		if(R.getZ() <= -5 + radius){
			setV(new Vector().setVector(V.getX() * 1.0f, V.getY() * 1.0f, Math.abs(V.getZ()) * 1.0f));
		}
		if(R.getZ() >= 5 - radius){
			setV(new Vector().setVector(V.getX() * 1.0f, V.getY() * 1.0f, -Math.abs(V.getZ()) * 1.0f));
		}
	}

	public void add_A(Vector acceleration) {
		A = Vector.vectorPlusVector(A, acceleration);
	}
	
	public void draw() {
		
		// glColor3ub treats the bytes as unsigned, so negative stored values still give 128..255.
		GL11.glColor3ub(r, g, b);
		GL11.glCallList(Gravitation_2.SPHERE);
		
		GL11.glColor3f(0.8f, 0.8f, 0.9f);
		// Each edge flag hides its axis line.
		if(!isXEdge){
			GL11.glCallList(Gravitation_2.XLINE);
		}
		if(!isYEdge){
			GL11.glCallList(Gravitation_2.YLINE);
		}
		if(!isZEdge){
			GL11.glCallList(Gravitation_2.ZLINE);
		}
	}
	
}
