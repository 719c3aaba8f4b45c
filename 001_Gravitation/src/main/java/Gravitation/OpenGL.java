/*
 * Sets up the LWJGL window and the fixed-function GL state the 3D scene needs, all in the
 * constructor, which must run before any other GL call. It creates a 1024x768 display, enables
 * depth test and colour-material lighting with GL_LIGHT1, sets a perspective projection and grabs
 * the mouse. update() and render() do nothing.
 */
package Gravitation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.util.glu.GLU.*;

public class OpenGL
{
	public boolean listDone = false;
	public static boolean mode = false;
	short modeIncr = 0;
	int WIDTH = 1024, HEIGHT = 768;
	public static int randomTextureSize = 512;
	
	public OpenGL()
	{
		// Init OpenGL
		Display.setTitle("3D");

		// If creation fails, only a message is printed and the constructor carries on.
		try
		{
			Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
			Display.create();
		}
		catch (LWJGLException le)
		{
			System.out.println("Exception in Display.___()");
		}

		// Init basic functions
		glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		glEnable(GL_DEPTH_TEST);

		// Vsync
		Display.setVSyncEnabled(false);
	
		// Material colour follows glColor
		glEnable(GL_COLOR_MATERIAL);
		
		// Perspective with a 45 degree vertical field of view, aspect 1024/768 ≈ 1.33, near plane
		// 0.01 and far plane 1000.
		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		
		// Projection transformation
		gluPerspective(45.0f, ((float)WIDTH) / HEIGHT, 0.01f, 1000.0f);
		
		glMatrixMode(GL_MODELVIEW);
		
		// Light set
		float lightAmbient[] = {0.5f, 0.5f, 0.5f, 1.0f};
		float lightDiffuse[] = {0.5f, 0.5f, 0.5f, 1.0f};
		
		float lightPosition[] = {7.0f, 2.0f, 3.0f, 1.0f};
		
		FloatBuffer temp;
		
		// Each 16-byte direct buffer holds four floats, and flip() readies it for reading from
		// position 0.
		temp = ByteBuffer.allocateDirect(16).order(ByteOrder.nativeOrder()).asFloatBuffer().put(lightAmbient);
		temp.flip();
		glLight(GL_LIGHT1, GL_AMBIENT, temp);
		temp = ByteBuffer.allocateDirect(16).order(ByteOrder.nativeOrder()).asFloatBuffer().put(lightDiffuse);
		temp.flip();
		glLight(GL_LIGHT1, GL_DIFFUSE, temp);
		glEnable(GL_LIGHT1);
		
		glEnable(GL_LIGHTING);
		
		// A grabbed mouse is hidden and reports relative motion instead of a screen position.
		Mouse.setGrabbed(true);
	}
	
	public void update()
	{
	}
	
	public void render()
	{
	}
	
}
