/*
 * Runs an LWJGL first-person scene in which constructing the instance builds an OpenGL object that
 * opens the window with perspective and lighting. start then adds one sphere to the World, loads
 * textures and a font, and loops until Escape is pressed or the window close is requested. Each
 * loop iteration polls Control, syncs to 60 fps, presents, and calls gravitation2D. gravitation2D
 * calls moving to turn input into yaw, pitch and position and build the view matrix, draws four
 * large textured planes, and has the World update and draw its spheres. Camera position and look
 * angles persist in fields across frames, while the dx and dz steps are rebuilt every frame.
 */
package Gravitation;

import Gravitation.world.Sphere;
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
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.util.glu.GLU.*;

public class Gravitation_2
{
	/**
	 * Constructing this opens the window and GL context; as the first field initializer it runs
	 * before anything else in this class issues GL calls.
	 */
	OpenGL opengl = new OpenGL();
	Control control = new Control();
	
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
	
	float variable = 0;
	
	public final int vertexPerQuad = 4;
	
	long FPSTimer = 0, prevFrameTime = 0;
	long frames = 0;
	
	float x = 0, y = 0, z = 0;
	/**
	 * Yaw in degrees used for movement; moving sets it to lookLeftRight every frame, so after
	 * moving it always equals the yaw.
	 */
	private float heading;
	public float lookUpDown; 
	public float lookLeftRight = 0;
	/**
	 * Degrees-to-radians factor applied before Math.sin and Math.cos.
	 */
	private static float one_degree = (float) Math.PI / 180.0f;
	
		/**
		 * Per-frame movement step, summed from the pressed direction keys and cleared once it has
		 * been added to x and z.
		 */
		private float dx = 0;
		private float dy = 0;
		private float dz = 0;
		
	World world = new World();
	
	public static FontStandart font;
	
	public int VBOID;
	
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
		
		// Drawing happens after Display.update in each pass, so the image built at the end of one
		// iteration is presented by the next iteration's update.
		while(gameRunning)
		{	
			control.getControl();
			
			if(!Display.isCloseRequested())
			{
				if (control.keys[control.KEY_ESCAPE]) gameRunning = false;
			}
			else gameRunning = false;
			
			Display.sync(60);
			Display.update();
			
			gravitation2D();
		}
	}
	
	public void init()
	{
		try
		{
			Display.setDisplayMode(new DisplayMode(1024, 768));
			Display.setTitle("2D!");
			Display.create();
		}
		catch(LWJGLException le)
		{
			System.out.println("Game exiting - exception in initialization:");
			le.printStackTrace();
			return;
		}
		
		glEnable(GL_TEXTURE_2D);
		glDisable(GL_DEPTH_TEST);  
		
		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		// Pixel coordinates with the origin at the top-left: bottom and top are passed as 768 and
		// 0, so y grows downward.
		glOrtho(0, 1024, 768, 0, -1, 1);
		
		glMatrixMode(GL_MODELVIEW);
		glLoadIdentity();
		
		glViewport(0, 0, 1024, 768);
		
	}
	
	
	public void init2()
	{
		try
		{
			Display.setDisplayMode(new DisplayMode(1024, 768));
			Display.setTitle("2D!");
			Display.create();
		}
		catch(LWJGLException le)
		{
			System.out.println("Game exiting - exception in initialization:");
			le.printStackTrace();
			return;
		}	
		
		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		// Keeps square proportions: x spans about -1.333 to 1.333 (1024/768) while y spans -1 to
		// 1.
		gluOrtho2D(-1.0f * 1024 / 768, 1.0f * 1024 / 768, -1.0f, 1.0f);
		
		
		glMatrixMode(GL_MODELVIEW);
		glLoadIdentity();
		
		glViewport(0, 0, 1024, 768);
		
	}
	
	
	public void something()
	{
		glClearColor(0.8f, 0.9f, 1.0f, 1.0f);

		// One sphere starting at (0, 6, 0) with velocity (10, -35, 0); the World keeps it for
		// update and draw each frame.
		Sphere sphere = new Sphere(1, 1);
		sphere.setR(new Vector().setVector(0, 6, 0));
		sphere.setV(new Vector().setVector(10, -35, 0));
		
		world.addSphere(sphere);
	}
	
	public void gravitation2D()
	{
		// Sets the modelview to the camera view; everything drawn below builds on that matrix.
		moving();
		
		glEnable(GL_TEXTURE_2D);
		
		glBindTexture(GL_TEXTURE_2D, Textures.white.getTextureID());
		glColor3f(1, 1, 1);
		// Shifts the whole scene 1 unit down and 10 units back on top of the camera transform set
		// in moving.
		glTranslatef(0, -1, -10);
	
	    glColor3f(1, 1, 1);
	    glBindTexture(GL_TEXTURE_2D, Textures.sand.getTextureID());
	    // Floor at y = 0, 200 by 200 units; texture coordinates run 0 to 100, one texture unit per
	    // two world units.
	    glBegin(GL_QUADS);
		  glTexCoord2f(0, 0);
	      glVertex3f(-100, 0, -100);
	      glTexCoord2f(0, 100);
	      glVertex3f(-100, 0, 100);
	      glTexCoord2f(100, 100);
	      glVertex3f(100, 0, 100);
	      glTexCoord2f(100, 0);
	      glVertex3f(100, 0, -100);
	    glEnd();
	    
	    glColor3f(1, 1, 1);
	    glBindTexture(GL_TEXTURE_2D, Textures.sand.getTextureID());
	    // Same plane raised to y = 10.
	    glBegin(GL_QUADS);
		  glTexCoord2f(0, 0);
	      glVertex3f(-100, 10, -100);
	      glTexCoord2f(0, 100);
	      glVertex3f(-100, 10, 100);
	      glTexCoord2f(100, 100);
	      glVertex3f(100, 10, 100);
	      glTexCoord2f(100, 0);
	      glVertex3f(100, 10, -100);
	    glEnd();
	    
	    
	    glColor3f(1, 1, 1);
	    glBindTexture(GL_TEXTURE_2D, Textures.sand.getTextureID());
	    // Vertical planes at x = -5 and x = 5 span y and z from -100 to 100, closing the space on
	    // both sides.
	    glBegin(GL_QUADS);
	      glTexCoord2f(0, 0);
	      glVertex3f(-5, -100, -100);
	      glTexCoord2f(0, 100);
	      glVertex3f(-5, -100, 100);
	      glTexCoord2f(100, 100);
	      glVertex3f(-5, 100, 100);
	      glTexCoord2f(100, 0);
	      glVertex3f(-5, 100, -100);
	    glEnd();
	    
	    glColor3f(1, 1, 1);
	    glBindTexture(GL_TEXTURE_2D, Textures.sand.getTextureID());
	    glBegin(GL_QUADS);
	      glTexCoord2f(0, 0);
	      glVertex3f(5, -100, -100);
	      glTexCoord2f(0, 100);
	      glVertex3f(5, -100, 100);
	      glTexCoord2f(100, 100);
	      glVertex3f(5, 100, 100);
	      glTexCoord2f(100, 0);
	      glVertex3f(5, 100, -100);
	    glEnd();
		
		// This colour stays current for what World.draw emits unless it sets its own, and with
		// GL_COLOR_MATERIAL enabled it also drives the material.
		glColor3f(0.9f, 0.5f, 0.25f);
		
		// Update runs before draw so each frame shows the state after this step.
		world.update();
		world.draw();
	}
	
	
	public void FPSTimer()
	{
		// Adds the nanoseconds since the previous call; on the first call prevFrameTime is zero,
		// so the whole raw nanoTime value is added.
		FPSTimer += System.nanoTime() - prevFrameTime;
		prevFrameTime = System.nanoTime();
		frames++;
		
		// Once more than one second (1e9 ns) has accumulated, prints the frames counted and starts
		// a new window.
		if(FPSTimer > 1000000000)
		{
			System.out.println(frames);
			frames = 0;
			FPSTimer = 0;
		}
	} 
	
	public void moving()
	{
		// Look keys turn by one degree per frame; the mouse deltas LookY and LookX are then
		// subtracted from yaw and pitch respectively.
		if (control.LookUp) {lookUpDown -= 1.0f;}
		if (control.LookDown) {lookUpDown += 1.0f;}
		if (control.LookRight) {lookLeftRight -= 1.0f; heading = lookLeftRight;}
		if (control.LookLeft) {lookLeftRight += 1.0f; heading = lookLeftRight;}
		lookLeftRight -=control.LookY;
		lookUpDown -= control.LookX;
		heading = lookLeftRight;
		
		// Pitch is clamped to straight up or straight down so the view cannot flip over.
		if(lookUpDown > 90) {lookUpDown = 90;}
		if(lookUpDown < -90) {lookUpDown = -90;}
		
		// Forward is (-sin h, -cos h) scaled by 0.05: at heading 0 that gives dz = -0.05, toward
		// -z; at heading 90 it gives dx = -0.05. Keys add up, so forward plus right moves about
		// 0.0707 per frame diagonally.
		if (control.GoForward)
		{
			dx += (float)(-Math.sin(heading * one_degree)) * 0.05f;
			dz += (float)(-Math.cos(heading * one_degree)) * 0.05f;
		}
		if (control.GoBackward)
		{
			dx += (float)(Math.sin(heading * one_degree)) * 0.05f;
			dz += (float)(Math.cos(heading * one_degree)) * 0.05f;
		}
		if (control.GoRight)
		{
			dx += (float)(Math.cos(heading * one_degree)) * 0.05f;
			dz += (float)(-Math.sin(heading * one_degree)) * 0.05f;
		}
		if (control.GoLeft)
		{
			dx += (float)(-Math.cos(heading * one_degree)) * 0.05f;
			dz += (float)(Math.sin(heading * one_degree)) * 0.05f;
		}
		
		// Vertical movement changes y directly by 0.03 per frame, independent of heading.
		if (control.keysPressed[control.KEY_SPACE])
		{
			y += 0.03;
		}
		
		if (control.keysPressed[control.KEY_LCONTROL])
		{
			y -= 0.03;
		}
		
		glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
		glLoadIdentity();
		// Pitch, then yaw, then the negated position form the inverse of the camera pose as the
		// view matrix.
		glRotatef(lookUpDown, 1.0f, 0, 0);
		glRotatef(-lookLeftRight, 0.0f, 1.0f, 0);
		glTranslatef(-x, -y, -z);
		
		// Set after the view transform, so OpenGL transforms this position by the current
		// modelview and the light stays at (3, 2, 3) in the scene instead of following the camera;
		// the 16-byte buffer holds exactly four floats.
		float[] lightPosition = new float[] {3, 2, 3, 1.0f};
		ByteBuffer temp = ByteBuffer.allocateDirect(16);
		temp.order(ByteOrder.nativeOrder());
		glLight(GL_LIGHT1, GL_POSITION, temp.asFloatBuffer().put(lightPosition).flip());
		
		// Position changes only after the view matrix is built, so this frame's movement shows in
		// the next frame.
		x += dx;
		z += dz;
		
		dx = 0.0f;
		dz = 0.0f;
	}
	
	/**
	 * Appends every element of mass in order to the given list and returns that same list.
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
	 * Unboxes each element into a new array of equal length; an empty list yields an empty array,
	 * and a null element throws NullPointerException on unboxing.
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
}
