/*
 * Builds a grid of physics spheres in a World, lets keys resize and respace that grid, and renders
 * it with a first-person camera above a translucent textured floor. start() calls something() once
 * to fill the world and compile display lists. Each frame it then polls Control, stops on Escape
 * or a close request, caps the rate at 60 fps and calls gravitation2D(). gravitation2D() rebuilds
 * through something() whenever a key has cleared initSomething, and moving() resets the modelview
 * matrix from the camera before the world is drawn. Grid counts and spacing are static fields read
 * by something(), drawSphere() and the draw transforms.
 */
package Gravitation;

import Gravitation.world.Vector;
import Gravitation.world.World;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;
import org.lwjgl.util.glu.Sphere;

import static org.lwjgl.opengl.GL11.*;

public class Gravitation_2 {
	 
	OpenGL							opengl		 = new OpenGL();
	Control 						control		 = new Control();
	public boolean 					gameRunning = true;
	int spin = 0;
	
	float[] mass;
	public static List<Float>		tringleList;
	public static List<Float>		quadCoordList	= new ArrayList<Float>();
	public static List<Float>		textureList		= new ArrayList<Float>();
	FloatBuffer						coordBuffer		= BufferUtils.createFloatBuffer(0);
	FloatBuffer						textureBuffer	= BufferUtils.createFloatBuffer(0);
	
	float[] coordMass;
	float[] textureMass;
	
	FloatBuffer colors;
	FloatBuffer vertices;
	FloatBuffer textures;
	FloatBuffer vertexData;
 
	Cub cub;
	
	boolean done = false;
	
	float variable = 0;
	
	public final int vertexPerQuad = 4;
	long FPSTimer = 0;
	long prevFrameTime = 0;
	long frames = 0;
	
	float x = 0.0f;
	float y = 0.0f;
	float z = 0.0f;
	private float heading;
	public float lookUpDown;
	public float lookLeftRight = 0.0f;
	
	/**
	 * Degrees-to-radians factor: a heading of 90 becomes 90 * π / 180 = π / 2.
	 */
	private static float one_degree = (float) Math.PI / 180.0f;
	
	private float dx = 0.0f;				
	private float dy = 0.0f;				
	private float dz = 0.0f;
	
	World world = new World();
	
	public static FontStandart font;
	
	private Sphere sphere = new Sphere();
	/**
	 * Spacing between neighbouring spheres on each axis, also used as the length of the axis-line
	 * display lists; keys 1 to 6 change it in steps of 0.2.
	 */
	public static float xLenght = 1; 
	public static float yLenght = 1;
	public static float zLenght = 1;
	
	/**
	 * Sphere count per axis, so something() adds xIters * yIters * zIters spheres; keys I/O, J/K
	 * and N/M change it by one.
	 */
	public static int xIters = 1;
	public static int yIters = 1;
	public static int zIters = 1; 
					
	/**
	 * When false, the next gravitation2D() call rebuilds the world and the display lists.
	 */
	private boolean initSomething = false;
	
	/**
	 * Fixed display-list names; each rebuild compiles into the same names, so glNewList replaces
	 * their earlier contents.
	 */
	public static int SPHERE = 550;
	public static int XLINE = 551;
	public static int YLINE = 552;
	public static int ZLINE = 553;
	
	/**
	 * Accumulated rotation in degrees about the vertical axis, grown by spin / 20 each frame.
	 */
	private float angle = 0f;
	
	public static void main(String[] args) throws IOException
	{
	
		Gravitation_2 draw = new Gravitation_2();
		draw.start();
 
		
    }
 
	public void start() throws IOException
	{
		something();
		Textures.loadFilteredLinear();
		
		font = new FontStandart();
		
		while(gameRunning) {
			control.getControl();
			
			// A close request ends the loop on its own; Escape is only checked while the window
			// stays open.
			if (!Display.isCloseRequested()) {
				if (control.keys[Keyboard.KEY_ESCAPE]) {
					gameRunning = false;
				}
			}
			else {
				gameRunning = false;
			}
			
			
			// Frame pacing happens before the frame is drawn, so each picture is presented by the
			// next update() call.
			Display.sync(60);
			Display.update();
			gravitation2D();
		}
    }

	/**
	 * The glOrtho call passes 768 as bottom and 0 as top, so y grows downward in pixel units; if
	 * window creation fails, it prints the trace and returns before any GL call.
	 */
	public void init () {
		try
		{
			//Установка размера окна
			Display.setDisplayMode(new DisplayMode(1024, 768));
 
			//Установка заголовка окна
			Display.setTitle("2D!");
 
			//Создание окна програм
			Display.create();
			
		} 
		catch (LWJGLException le)
		{
			System.out.println("Game exiting - exception in initialization:");
			le.printStackTrace();
			
			return;
		}
		
		//настройка OpenGL
		glEnable(GL_TEXTURE_2D);
		glDisable(GL_DEPTH_TEST);
		
		//Настройка области рисования
		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		glOrtho(0, 1024, 768, 0, -1, 1);
		
		glMatrixMode(GL_MODELVIEW);
		glLoadIdentity();
		glViewport(0, 0, 1024, 768);
		
	}
	
	/**
	 * Same window, but the projection spans -4/3 to 4/3 horizontally and -1 to 1 vertically,
	 * matching the 1024 / 768 aspect ratio.
	 */
	public void init2 () {
		
		try
		{
			//Установка размера окна
			Display.setDisplayMode(new DisplayMode(1024, 768));
 
			//Установка заголовка окна
			Display.setTitle("2D!");
 
			//Создание окна програм
			Display.create();
			
		} 
		catch (LWJGLException le)
		{
			System.out.println("Game exiting - exception in initialization:");
			le.printStackTrace();
			
			return;
		}
		
		//Настройка области рисования
		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		GLU.gluOrtho2D(-1.3333334f, 
						1.3333334f, 
						-1, 1);
		
		glMatrixMode(GL_MODELVIEW);
		glLoadIdentity();
		glViewport(0, 0, 1024, 768);
		
	}
	
	/**
	 * Empties the world, adds one sphere per grid cell through drawSphere(), compiles the display
	 * lists and sets initSomething, so it runs once per change.
	 */
	public void something () {
		
		glLineWidth(1);
		
		world.clear();
		
		glClearColor(0.8f, 0.9f, 1f, 1f);
		
		boolean xEdge = false;
		boolean yEdge = false;
		boolean zEdge = false;
		
		for (int i = 0; i < xIters; i++) {
			
			for (int j = 0; j < yIters; j++) {
				
				for (int k = 0; k < zIters; k++) {
					
					
					// An edge flag is true only for the last index on its axis: with xIters = 3
					// only i = 2 gets xEdge; with a count of zero or less the loops add nothing.
					if (i + 1 == xIters) xEdge = true; else xEdge = false;
					if (j + 1 == yIters) yEdge = true; else yEdge = false;
					if (k + 1 == zIters) zEdge = true; else zEdge = false;
					
					drawSphere(i, j, k, xEdge, yEdge, zEdge);
				}
			}
		}
		
		//sphere
		GL11.glNewList(SPHERE, GL11.GL_COMPILE);
			/*
			 * draw - параметры: 1. радиус, 2. сколько выпуклостей на долготе,3 - на широте;
			 */ 
			if (xIters * yIters * zIters < 217) sphere.draw(0.2f, 30, 30); else
			if (xIters * yIters * zIters < 1729) sphere.draw(0.2f, 10, 10); else
				sphere.draw(0.2f, 6, 6);
			
		// The sphere mesh is coarser for bigger grids: up to 216 spheres (6×6×6) it uses 30 slices
		// and stacks, up to 1728 (12×12×12) it uses 10, and beyond that 6.
		GL11.glEndList();
		//xline
		GL11.glNewList(XLINE, GL11.GL_COMPILE);
			// Each axis line runs from the origin to the current spacing on its axis.
			GL11.glBegin(GL11.GL_LINES);
				GL11.glVertex3f(0, 0, 0);
				GL11.glVertex3f(xLenght, 0, 0);
			GL11.glEnd();
		GL11.glEndList();
		//yline
		GL11.glNewList(YLINE, GL11.GL_COMPILE);
			GL11.glBegin(GL11.GL_LINES);
				GL11.glVertex3f(0, 0, 0);
				GL11.glVertex3f(0, yLenght, 0);
			GL11.glEnd();
		GL11.glEndList();
		//zline
		GL11.glNewList(ZLINE, GL11.GL_COMPILE);
			GL11.glBegin(GL11.GL_LINES);
				GL11.glVertex3f(0, 0, 0);
				GL11.glVertex3f(0, 0, zLenght);
			GL11.glEnd();
		GL11.glEndList();
		
			
		initSomething = true;
	}
	/**
	 * Adds a physics sphere rather than drawing one: cell (i, j, k) sits at (i * xLenght, 5 + j *
	 * yLenght, k * zLenght), e.g. i = 2 with spacing 1.2 gives x = 2.4. Every sphere starts with
	 * velocity (1, 2, 0), and edge flags are set only when true.
	 */
	public void drawSphere (int i, int j, int k, boolean xEdge, boolean yEdge, boolean zEdge) {
		float left = 0.0f + i * xLenght;
		float down = 5.0f + (j) * (yLenght);
		float back = 0.0f + (k) * (zLenght);
		
		//center
		Gravitation.world.Sphere sphere1 = new Gravitation.world.Sphere(1, 0.2f, 0.5f, 0.3f, 0.7f); 
		sphere1.setR(new Vector().setVector(left, down, back));
		sphere1.setV(new Vector().setVector(1f, 2f, 0f));
		if (xEdge) sphere1.isXEdge = true;
		if (yEdge) sphere1.isYEdge = true;
		if (zEdge) sphere1.isZEdge = true;
		world.addSphere(sphere1);
	}
	
	/**
	 * Adds eight spheres at the corners of cell (i, j, k); corners on the far side of an axis take
	 * that axis's edge flag. Calling it for adjacent cells puts two spheres on each shared corner.
	 */
	private void drawCrystalCub(int i, int j, int k, boolean xEdge, boolean yEdge, boolean zEdge) {
		float left = 0.0f + i * xLenght;
		float down = 5.0f + (j) * (yLenght);
		float back = 0.0f + (k) * (zLenght);
		
		Gravitation.world.Sphere sphere1 = new Gravitation.world.Sphere(1, 0.2f, 0.5f, 0.3f, 0.7f); // масса, диаметр, угол к водизонту, коэффициент упругости, трения с землей
		
		sphere1.setR(new Vector().setVector(left, down, back));
		sphere1.setV(new Vector().setVector(1f, 2f, 0f));
		world.addSphere(sphere1);
		
		Gravitation.world.Sphere sphere2 = new Gravitation.world.Sphere(1, 0.2f, 0.5f, 0.3f, 0.7f);
		
		sphere2.setR(new Vector().setVector(left + xLenght, down, back));
		sphere2.setV(new Vector().setVector(1f, 2f, 0f));
		if (xEdge) sphere2.isXEdge = true;
		world.addSphere(sphere2);
				
		Gravitation.world.Sphere sphere3 = new Gravitation.world.Sphere(1, 0.2f, 0.5f, 0.3f, 0.7f);
		
		sphere3.setR(new Vector().setVector(left + xLenght, down, back + zLenght));
		sphere3.setV(new Vector().setVector(1f, 2f, 0f));
		if (xEdge) sphere3.isXEdge = true;
		if (zEdge) sphere3.isZEdge = true;
		world.addSphere(sphere3);
		
		Gravitation.world.Sphere sphere4 = new Gravitation.world.Sphere(1, 0.2f, 0.5f, 0.3f, 0.7f);
		
		sphere4.setR(new Vector().setVector(left, down, back + zLenght));
		sphere4.setV(new Vector().setVector(1f, 2f, 0f));
		if (zEdge) sphere4.isZEdge = true;
		world.addSphere(sphere4);
		
		Gravitation.world.Sphere sphere5 = new Gravitation.world.Sphere(1, 0.2f, 0.5f, 0.3f, 0.7f);
		
		sphere5.setR(new Vector().setVector(left, down + yLenght, back));
		sphere5.setV(new Vector().setVector(1f, 2f, 0f));
		if (yEdge) sphere5.isYEdge = true;
		world.addSphere(sphere5);
				
		Gravitation.world.Sphere sphere6 = new Gravitation.world.Sphere(1, 0.2f, 0.5f, 0.3f, 0.7f);
		
		sphere6.setR(new Vector().setVector(left + xLenght, down + yLenght, back));
		sphere6.setV(new Vector().setVector(1f, 2f, 0f));
		if (xEdge) sphere6.isXEdge = true;
		if (yEdge) sphere6.isYEdge = true;
		world.addSphere(sphere6);
		
		Gravitation.world.Sphere sphere7 = new Gravitation.world.Sphere(1, 0.2f, 0.5f, 0.3f, 0.7f);
		
		sphere7.setR(new Vector().setVector(left + xLenght, down + yLenght, back + zLenght));
		sphere7.setV(new Vector().setVector(1f, 2f, 0f));
		if (xEdge) sphere7.isXEdge = true;
		if (yEdge) sphere7.isYEdge = true;
		if (zEdge) sphere7.isZEdge = true;
		world.addSphere(sphere7);
		
		Gravitation.world.Sphere sphere8 = new Gravitation.world.Sphere(1, 0.2f, 0.5f, 0.3f, 0.7f);
		
		sphere8.setR(new Vector().setVector(left, down + yLenght, back + zLenght));
		sphere8.setV(new Vector().setVector(1f, 2f, 0f));
		if (yEdge) sphere8.isYEdge = true;
		if (zEdge) sphere8.isZEdge = true;
		world.addSphere(sphere8);
	}	
	public void gravitation2D () {
		
		// The rebuild runs before the keys are read, so a change made this frame shows up on the
		// next frame.
		if (!initSomething) something();
		
		// Each frame in which control.keys reports a key, the spacing moves by 0.2; nothing stops
		// it from reaching zero or going negative.
		if (control.keys[Keyboard.KEY_1]) {	 xLenght -= 0.2f;
													initSomething = false; }
		if (control.keys[Keyboard.KEY_2])  {	 xLenght += 0.2f; 
													initSomething = false;  }
		
		if (control.keys[Keyboard.KEY_3]) {	 yLenght -= 0.2f;
												 initSomething = false; }
		if (control.keys[Keyboard.KEY_4])  {	 yLenght += 0.2f;
												 initSomething = false; }
		
		if (control.keys[Keyboard.KEY_5]) {	 zLenght -= 0.2f; 
												 initSomething = false; }
		if (control.keys[Keyboard.KEY_6])  {	 zLenght += 0.2f;
												 initSomething = false; }
		
		
		// Counts are not clamped; once a count reaches zero, something() adds no spheres.
		if (control.keys[Keyboard.KEY_I])  {	xIters--;
												initSomething = false;}
		if (control.keys[Keyboard.KEY_O])  {	 xIters++;
												 	 initSomething = false; }
		if (control.keys[Keyboard.KEY_J])   {	 yIters--;
												 	 initSomething = false; }
		if (control.keys[Keyboard.KEY_K])   {   yIters++;
												 	 initSomething = false; }
		
		if (control.keys[Keyboard.KEY_N]) {	 zIters--;
												 initSomething = false; }
		if (control.keys[Keyboard.KEY_M])   {	 zIters++;
												 	 initSomething = false; }
		 
		// spin sets the turning speed of the grid, and negative values turn it the other way.
		if (control.keys[Keyboard.KEY_MINUS]) spin--;
		if (control.keys[Keyboard.KEY_EQUALS]) spin++;
		
		
		
		// moving() clears the buffers and loads the camera matrix, so it must come before anything
		// is drawn this frame.
		moving();
		glEnable(GL_TEXTURE_2D);
		glEnable(GL_DEPTH_TEST);
		glBindTexture(GL_TEXTURE_2D, Textures.white.getTextureID());
		
		glColor3f(1, 1, 1);
		// Shifts the whole scene 10 units down and 10 units away from the camera.
		glTranslatef(0, -10, -10);
		
		///рисование точки
		glColor4f(0.9f, 0.5f, 0.25f, 1f);
		
		// With spin = 4 the grid turns 0.2 degrees per frame, about 12 degrees per second at 60
		// fps.
		angle += spin / 20f;
		glPushMatrix();
		
			// Translate, rotate, translate back turns the grid about its centre in the x-z plane:
			// with xIters = 3 and spacing 1 the pivot is at x = 1.
			glTranslatef((xIters - 1) / 2f * xLenght, 0, (zIters - 1) / 2f * zLenght);
			glRotatef(angle, 0, 1, 0);
			glTranslatef( - ((xIters - 1) / 2f) * xLenght, 0, - ((zIters - 1) / 2f) * zLenght);
			world.draw();
		
		glPopMatrix();
		// Alpha blending with the 0.8 alpha below makes the floor partly see-through.
		glEnable(GL_BLEND);
		glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		
		
		glColor4f(1, 1, 1, 0.8f);
		// Texture coordinates run to 100, so with a repeating wrap mode the texture tiles 100
		// times along each side of the 1000-unit floor square.
		glBindTexture(GL_TEXTURE_2D, Textures.teormeh.getTextureID());
		glBegin(GL_QUADS);
			glTexCoord2f(0, 0); 	glVertex3f(-500, 00, -500);
			glTexCoord2f(0, 100); 	glVertex3f(-500,  0,  500);
			glTexCoord2f(100, 100);	glVertex3f( 500,  0,  500);
			glTexCoord2f(100, 0); 	glVertex3f( 500,  0, -500);
		glEnd();		
		glDisable(GL_BLEND);
		
	}
	
	/**
	 * Adds the nanoseconds since the previous call and prints the frame count once the total
	 * passes one second, then starts counting again.
	 */
	public void FPSTimer () {
		FPSTimer += System.nanoTime() - prevFrameTime;
		prevFrameTime = System.nanoTime();
		frames++;
		
		if (FPSTimer > 1000000000) {
			System.out.println(frames);
			frames = 0;
			FPSTimer = 0;
		}
	}
	 
	/**
	 * Look flags change pitch or yaw by one degree per frame, and the Control deltas are
	 * subtracted on top. Pitch is clamped to ±90 so the view cannot flip over. Movement keys build
	 * a step in the x-z plane from the heading.
	 */
	public void moving () {
		if (control.LookUp) {
			lookUpDown -= 1.0f;
		}
		if (control.LookDown) {
			lookUpDown += 1.0f;
		}
		if (control.LookRight) {
			lookLeftRight -= 1.0f;
			heading = lookLeftRight;
		}
		
		if (control.LookLeft) {
			lookLeftRight += 1.0f;
			heading = lookLeftRight;
		}
		
		lookLeftRight -= control.LookY;
		lookUpDown -= control.LookX;
		heading = lookLeftRight;
		
		if (lookUpDown > 90.0f)
			lookUpDown = 90.0f;
		
		if (lookUpDown < -90.0f) 
			lookUpDown = -90.0f;
		
		if (control.GoForward) {
			// Forward with heading 0 gives dz = -0.05 (toward -z); with heading 90 it gives dx =
			// -0.05.
			dx += (float) -Math.sin(heading * one_degree) * 0.05f;
			dz += (float) -Math.cos(heading * one_degree) * 0.05f;
		}
		
		if (control.GoBackward) {
			dx += (float) Math.sin(heading * one_degree) * 0.05f; 
			dz += (float) Math.cos(heading * one_degree) * 0.05f;
		}
		
		if (control.GoRight) {
			dx += (float) Math.cos(heading * one_degree) * 0.05f;
			dz += (float) -Math.sin(heading * one_degree) * 0.05f;
		}
		
		if (control.GoLeft) {
			dx += (float) -Math.cos(heading * one_degree) * 0.05f;
			dz += (float) Math.sin(heading * one_degree) * 0.05f;
		}
		
		// Holding left Shift multiplies both the vertical and the horizontal steps by 10.
		int speedUp;
		if (control.keysPressed[Keyboard.KEY_LSHIFT]) {
			speedUp = 10;
		}
		else {
			speedUp = 1;
		}
		
		if (control.keysPressed[Keyboard.KEY_SPACE]) {
			y += 0.03 * speedUp;
		}
		
		if (control.keysPressed[Keyboard.KEY_LCONTROL]) {
			y -= 0.03 * speedUp;
		}
		
		
		// Camera transform: pitch, then yaw, then translation by the negated position, applied to
		// a fresh identity matrix.
		glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
		glLoadIdentity();
		
		glRotatef(lookUpDown, 1.0f, 0, 0);
		glRotatef(-lookLeftRight, 0, 1.0f, 0);
		
		glTranslatef(-x, -y, -z);
		
		// A nonzero fourth component makes the light positional, and OpenGL divides by it, giving
		// (100, 100, -100). It is set after the camera transform, so the light stays fixed in the
		// world.
		float[] lightPosition = {50.0f, 50.0f, -50.0f, 0.5f/*positional*/}; 
		// 16 bytes hold the four floats; flip() rewinds the buffer so glLight reads them from the
		// start.
		ByteBuffer temp = ByteBuffer.allocateDirect(16);
		temp.order(ByteOrder.nativeOrder());
		glLight(GL_LIGHT1, GL_POSITION, temp.asFloatBuffer().put(lightPosition).flip());
		
		// The step is applied after the translation above, so it takes effect next frame;
		// resetting dx and dz keeps one frame's input from carrying over.
		x += dx * speedUp;
		z += dz * speedUp;
		
		dx = 0.0f;
		dz = 0.0f;
	}
	
	//коректируем under - добовляем массив in к
	public static List<Float> addMassToList (List<Float> under, float[] in) {
		// Appends the array's values in order to the given list and returns that same list.
		for (int i = 0; i < in.length; i++) {
			under.add(in[i]);
		}
		return under;
	}
	/**
	 * Copies the list into a new array of the same size; a null element would throw when unboxed.
	 */
	public static float[] convertListToMass (List<Float> under) {
		float[] in = new float[under.size()];
		for (int i = 0; i < in.length; i++) {
			in[i] = under.get(i);
		}
		return in;
	}
	
}
