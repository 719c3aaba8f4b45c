/*
 * Runs an LWJGL window where a camera moves through a scene of eight spheres held by a World,
 * inside a textured box ten units on a side. start() builds the display and GL state through
 * OpenGL, fills the world in something() and loads textures. It then loops: read input, stop on
 * Escape or a close request, cap the rate, present the buffer, and draw the next frame with
 * gravitation2D(). Each frame, moving() clears the buffers and rebuilds the view matrix from the
 * camera fields before gravitation2D() draws on top of it.
 */
package Gravitation;

import Gravitation.world.Sphere;
import Gravitation.world.Vector;
import Gravitation.world.World;

import java.awt.Canvas;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.util.glu.GLU;

import static org.lwjgl.opengl.GL11.*;

public class Gravitation_2 extends Canvas
{
	OpenGL opengl;
	Control control = new Control();
	/**
	 * Loop flag for start(). Escape, a window close or stop() sets it false, and the loop exits
	 * once its current pass ends.
	 */
	public boolean gameRunning = true;

	int i = 0;
	float[] mass;

	public static List<Float> tringleList;
	public static List<Float> quadCoordList = new ArrayList<Float>();
	public static List<Float> textureList = new ArrayList<Float>();

	FloatBuffer coordBuffer = BufferUtils.createFloatBuffer(0);
	FloatBuffer textureBuffer = BufferUtils.createFloatBuffer(0);
	float[] coordMass;
	float[] textureMass;

	FloatBuffer colors;
	FloatBuffer vertices;

	FloatBuffer textures;

	FloatBuffer vertexData;

	Cub cub;

	boolean done = false;
	float variable = 0f;

	public final int vertexPerQuad = 4;

	/**
	 * FPSTimer() adds nanoseconds into FPSTimer and counts frames, printing and resetting both
	 * once a second has passed.
	 */
	long FPSTimer = 0L;
	long prevFrameTime = 0L;
	long frames = 0L;

	/**
	 * Camera position in world units. moving() adds this frame's dx and dz to x and z, while y
	 * changes directly.
	 */
	float x = 0, y = 0, z = 0;
	private float heading;
	/**
	 * lookUpDown is pitch in degrees, clamped to -90..90. lookLeftRight is yaw in degrees, and
	 * heading copies it for the movement math.
	 */
	public float lookUpDown;
	public float lookLeftRight = 0f;

	/**
	 * Degrees-to-radians factor, pi/180, about 0.01745.
	 */
	private static float one_degree = (float) Math.PI / 180.0f;

	private float dx = 0.0f;
	private float dy = 0.0f;
	private float dz = 0.0f;

	World world = new World();
	
	public static void main(String[] args) throws IOException
	{
		// start() creates the display; this canvas is not displayable here, so it opens its own
		// 1024x768 window.
		Gravitation_2 draw = new Gravitation_2();
		draw.start();
	}

	public void start()
	{
		// Inside the applet the canvas is displayable, and the display draws into it.
		try
		{
			if (isDisplayable()) Display.setParent(this);
		}
		catch (LWJGLException le)
		{
			le.printStackTrace();
		}
		// OpenGL's constructor creates the display, so it must run before any other GL call,
		// texture loading included.
		opengl = new OpenGL();

		// something() sets the clear colour after OpenGL set it to black, so its light blue is
		// what each glClear uses.
		something();

		Textures.loadFilteredLinear();
		font = new FontStandart();

		// Display.update() presents the frame drawn in the previous pass, so what gravitation2D()
		// draws shows on the next pass. sync(60) sleeps first to hold about 60 passes a second,
		// since OpenGL turns vsync off.
		while (gameRunning)
		{
			control.getControl();

			if (!Display.isCloseRequested()) 
			{
				if (control.keys[control.KEY_ESCAPE])
					gameRunning = false;
			}
			else
				gameRunning = false;

			Display.sync(60);
			Display.update();

			gravitation2D();
		}
	}

	public void stop()
	{
		gameRunning = false;
	}

	/**
	 * Sets a 1024x768 window and a pixel-based 2D projection. glOrtho maps x to 0..1024 and y to
	 * 768..0, so the origin is the top left and y grows downward. If creating the display fails,
	 * it returns before any GL call, since those need a current context.
	 */
	public void init()
	{
		try
		{
			Display.setDisplayMode(new DisplayMode(1024, 768));
			Display.setTitle("2D!");
			Display.create();
		}
		catch (LWJGLException le)
		{
			System.out.println("Game exiting - exception in initialization:");
			le.printStackTrace();
			return;
		}

		glEnable(GL_TEXTURE_2D);
		glDisable(GL_DEPTH_TEST);

		// init OpenGL - 2D
		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		glOrtho(0, 1024, 768, 0, -1, 1);
		glMatrixMode(GL_MODELVIEW);
		glLoadIdentity();

		glViewport(0, 0, 1024, 768);
	}

	/**
	 * Same window as init(), but gluOrtho2D spans -4/3..4/3 by -1..1. That 4:3 ratio matches
	 * 1024x768, so one unit covers the same pixels on both axes.
	 */
	public void init2()
	{
		try
		{
			Display.setDisplayMode(new DisplayMode(1024, 768));
			Display.setTitle("2D!");
			Display.create();
		}
		catch (LWJGLException le)
		{
			System.out.println("Game exiting - exception in initialization:");
			le.printStackTrace();
			return;
		}

		// init OpenGL - 2D
		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		GLU.gluOrtho2D(-4.0f / 3, 4.0f / 3, -1, 1);
		glMatrixMode(GL_MODELVIEW);
		glLoadIdentity();

		glViewport(0, 0, 1024, 768);
	}

	/**
	 * Each sphere gets its R and V vectors before addSphere, and all eight are in the world before
	 * the loop's first update.
	 */
	public void something()
	{
		glClearColor(0.8f, 0.9f, 1.0f, 1.0f);

		Sphere sphere;

		sphere = new Sphere(1, 1, 0xCC55CC);
		sphere.setR(new Vector().setVector(-2.0f, 2.0f, -4.0f));
		sphere.setV(new Vector().setVector(1.0f, 2.0f, 0.0f));
		world.addSphere(sphere);

		sphere = new Sphere(1, 1, 0x55CCFF);
		sphere.setR(new Vector().setVector(2.0f, 2.0f, -3.5f));
		sphere.setV(new Vector().setVector(-1.0f, 2.0f, 0.0f));
		world.addSphere(sphere);

		sphere = new Sphere(1, 1, 0x55CCFF);
		sphere.setR(new Vector().setVector(1.0f, 1.5f, 0.5f));
		sphere.setV(new Vector().setVector(2.0f, 4.0f, 1.0f));
		world.addSphere(sphere);

		sphere = new Sphere(1, 1, 0x55CCFF);
		sphere.setR(new Vector().setVector(3.0f, 7.0f, 2.5f));
		sphere.setV(new Vector().setVector(1.0f, 2.0f, 3.0f));
		world.addSphere(sphere);

		sphere = new Sphere(1, 1, 0x5555FF);
		sphere.setR(new Vector().setVector(4.0f, 6.0f, -1.5f));
		sphere.setV(new Vector().setVector(2.0f, -1.0f, 2.0f));
		world.addSphere(sphere);

		sphere = new Sphere(1, 1, 0x55CCFF);
		sphere.setR(new Vector().setVector(-3.0f, 5.0f, -1.5f));
		sphere.setV(new Vector().setVector(-1.0f, -1.0f, -3.0f));
		world.addSphere(sphere);

		sphere = new Sphere(1, 1, 0x55CCFF);
		sphere.setR(new Vector().setVector(1.0f, 9.0f, -2.5f));
		sphere.setV(new Vector().setVector(3.0f, 2.0f, 0.0f));
		world.addSphere(sphere);

		sphere = new Sphere(1, 1, 0x55CC00);
		sphere.setR(new Vector().setVector(-1.0f, 5.0f, 0.5f));
		sphere.setV(new Vector().setVector(-1.0f, 2.0f, 2.0f));
		world.addSphere(sphere);
	}

	/**
	 * Draws on the matrix moving() just built, so moving() must run first. The glTranslatef shifts
	 * the world and the box by (0, -5, -4) relative to the camera.
	 */
	public void gravitation2D()
	{
		moving();

		glEnable(GL_TEXTURE_2D);
		glEnable(GL_DEPTH_TEST);

		glBindTexture(GL_TEXTURE_2D, Textures.white.getTextureID());
		glColor3f(1, 1, 1);

		glTranslatef(0, -5, -4);

		// This is the current colour when world.draw() begins. With GL_COLOR_MATERIAL enabled in
		// OpenGL, it also sets the lit material colour.
		glColor4f(0.9f, 0.5f, 0.25f, 1.0f);

		world.update();
		world.draw();

		// Blending by source alpha lets the 0.8 and 0.4 alphas below show what lies behind each
		// face.
		glEnable(GL_BLEND);
		glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

		glColor4f(1, 1, 1, 0.8f);
		glBindTexture(GL_TEXTURE_2D, Textures.stone.getTextureID());
		// Floor at y = 0, from -5 to 5 in x and z. Texture coordinates run 0 to 10 across 10
		// units, one texture unit per world unit.
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex3f(-5f, 0f, -5f);
		glTexCoord2f(0, 10);
		glVertex3f(-5f, 0f, 5f);
		glTexCoord2f(10, 10);
		glVertex3f(5f, 0f, 5f);
		glTexCoord2f(10, 0);
		glVertex3f(5f, 0f, -5f);
		glEnd();
		
		
		glColor4f(1, 1, 1, 0.8f);
		glBindTexture(GL_TEXTURE_2D, Textures.stone.getTextureID());
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex3f(-5f, 0f, -5f);
		glTexCoord2f(0, 10);
		glVertex3f(-5f, 0f, 5f);
		glTexCoord2f(10, 10);
		glVertex3f(-5f, 10f, 5f);
		glTexCoord2f(10, 0);
		glVertex3f(-5f, 10f, -5f);
		glEnd();
		
		glColor4f(1, 1, 1, 0.8f);
		glBindTexture(GL_TEXTURE_2D, Textures.stone.getTextureID());
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex3f(-5f, 0f, -5f);
		glTexCoord2f(0, 10);
		glVertex3f(-5f, 10f, -5f);
		glTexCoord2f(10, 10);
		glVertex3f(5f, 10f, -5f);
		glTexCoord2f(10, 0);
		glVertex3f(5f, 0f, -5f);
		glEnd();

		// The ceiling and the walls at x = 5 and z = 5 use alpha 0.4 with depth test off. They
		// neither test nor write depth, so they blend over everything drawn before them, spheres
		// behind them included.
		glDisable(GL_DEPTH_TEST);

		glColor4f(1, 1, 1, 0.4f);
		glBindTexture(GL_TEXTURE_2D, Textures.stone.getTextureID());
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex3f(-5f, 10f, -5f);
		glTexCoord2f(0, 10);
		glVertex3f(-5f, 10f, 5f);
		glTexCoord2f(10, 10);
		glVertex3f(5f, 10f, 5f);
		glTexCoord2f(10, 0);
		glVertex3f(5f, 10f, -5f);
		glEnd();
		
		glEnable(GL_DEPTH_TEST);
		
		glDisable(GL_DEPTH_TEST);

		glColor4f(1, 1, 1, 0.4f);
		glBindTexture(GL_TEXTURE_2D, Textures.stone.getTextureID());
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex3f(5f, 0f, -5f);
		glTexCoord2f(0, 10);
		glVertex3f(5f, 0f, 5f);
		glTexCoord2f(10, 10);
		glVertex3f(5f, 10f, 5f);
		glTexCoord2f(10, 0);
		glVertex3f(5f, 10f, -5f);
		glEnd();

		glEnable(GL_DEPTH_TEST);
		
		glDisable(GL_DEPTH_TEST);

		glColor4f(1, 1, 1, 0.4f);
		glBindTexture(GL_TEXTURE_2D, Textures.stone.getTextureID());
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex3f(-5f, 0f, 5f);
		glTexCoord2f(0, 10);
		glVertex3f(-5f, 10f, 5f);
		glTexCoord2f(10, 10);
		glVertex3f(5f, 10f, 5f);
		glTexCoord2f(10, 0);
		glVertex3f(5f, 0f, 5f);
		glEnd();

		glEnable(GL_DEPTH_TEST);

		// Blending goes off again so the next frame's world.draw() starts unblended.
		glDisable(GL_BLEND);
	}

	/**
	 * The delta is measured from prevFrameTime, which starts at 0, so the first call adds the raw
	 * System.nanoTime() value. Once the sum passes 1,000,000,000 ns, the printed count is the
	 * number of calls in that span.
	 */
	public void FPSTimer()
	{
		FPSTimer += System.nanoTime() - prevFrameTime;
		prevFrameTime = System.nanoTime();
		frames++;

		if (FPSTimer > 1000000000L)
		{
			System.out.println(frames);
			frames = 0;
			FPSTimer = 0L;
		}
	}

	public static FontStandart font;

	/**
	 * Turns input into camera angles and position, clears the colour and depth buffers, and loads
	 * the view matrix that gravitation2D() then draws on.
	 */
	public void moving()
	{
		// Look keys change pitch and yaw by one degree per frame, and the mouse deltas LookX and
		// LookY are subtracted on top.
		if (control.LookUp) lookUpDown -= 1.0f;
		if (control.LookDown) lookUpDown += 1.0f;

		if (control.LookRight) {lookLeftRight -= 1.0f; heading = lookLeftRight;}
		if (control.LookLeft) {lookLeftRight += 1.0f; heading = lookLeftRight;}

		lookLeftRight = lookLeftRight - control.LookY;
		lookUpDown = lookUpDown - control.LookX;
		heading = lookLeftRight;

		// Clamping pitch to ±90 degrees stops the view from tipping past vertical.
		if (lookUpDown > 90.0f) {lookUpDown = 90.0f;}
		if (lookUpDown < -90.0f) {lookUpDown = -90.0f;}

		// heading 0 gives dx = 0 and dz = -0.05, toward -z, and heading 90 gives dx = -0.05.
		// Forward plus a strafe key sums two perpendicular 0.05 steps, about 0.071 in all.
		if (control.GoForward)
		{
			dx += (float)-Math.sin(heading * one_degree) * 0.05f;
			dz += (float)-Math.cos(heading * one_degree) * 0.05f;
		}

		if (control.GoBackward)
		{
			dx += (float)Math.sin(heading * one_degree) * 0.05f;
			dz += (float)Math.cos(heading * one_degree) * 0.05f;
		}

		if (control.GoRight)
		{
			dx += (float)Math.cos(heading * one_degree) * 0.05f;
			dz += (float)-Math.sin(heading * one_degree) * 0.05f;
		}

		if (control.GoLeft)
		{
			dx += (float)-Math.cos(heading * one_degree) * 0.05f;
			dz += (float)Math.sin(heading * one_degree) * 0.05f;
		}

		if (control.keysPressed[control.KEY_SPACE]) y += 0.03;
		if (control.keysPressed[control.KEY_LCONTROL]) y -= 0.03;

		glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
		glLoadIdentity();

		// The view is the camera's inverse: pitch, then yaw, then a translation by minus the
		// position.
		glRotatef(lookUpDown, 1.0f, 0, 0);
		glRotatef(-lookLeftRight, 0, 1.0f, 0);

		glTranslatef(-x, -y, -z);

		FloatBuffer temp;

		// Set after the view matrix, the light keeps a fixed place in the world as the camera
		// moves. w = 0.5 is nonzero, so it is a point light at (100, 100, -100) after division by
		// w.
		float lightPosition[] = {50.0f, 50.0f, -50.0f, 0.5f};    // lighting

		// 16 bytes hold the four floats. flip() sets the limit to 4 and the position to 0, so all
		// four are read.
		temp = ByteBuffer.allocateDirect(16).order(ByteOrder.nativeOrder()).asFloatBuffer().put(lightPosition);
		temp.flip();
		glLight(GL_LIGHT1, GL_POSITION, temp);

		// The position moves after the matrix is built, so this frame's step shows next frame.
		// Zeroing dx and dz keeps any speed from carrying over.
		x += dx;
		z += dz;

		dx = 0.0f;
		dz = 0.0f;
	}

	/**
	 * Appends every element of mass to list in order and returns that same list.
	 */
	public static List<Float> addMassToList(List<Float> list, float[] mass)
	{
		for(int i = 0; i < mass.length; i++)
		{
			list.add(mass[i]);
		}

		return list;
	}

	/**
	 * Unboxes each element into a new array of the same size. An empty list gives an empty array,
	 * and a null element throws NullPointerException.
	 */
	public static float[] convertListToMass(List<Float> list)
	{
		float[] mass = new float[list.size()];

		for(int i = 0; i < mass.length; i++)
		{
			mass[i] = list.get(i);
		}

		return mass;
	}

	public int VBOID;
}
