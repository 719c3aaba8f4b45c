/*
 * Opens the 1024x768 LWJGL window in its constructor and sets up fixed-function state for the 3D
 * view: depth testing, colour material, a 45-degree perspective projection, one positional light
 * and a grabbed mouse.
 */
package Gravitation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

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
	
	int  WIDTH = 1024, HEIGHT = 768;
    
    public static int randomTextureSize = 512;
    
    public OpenGL()
	{
		Display.setTitle("3D");
		
		// A creation failure is only printed; the constructor goes on to the GL calls below.
		try {
			Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
			Display.create();
		} catch (LWJGLException le1) {
			System.out.println("Exception in Display.___()");
		}
			glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
			glEnable(GL_DEPTH_TEST);
			
			Display.setVSyncEnabled(false);
			glEnable(GL_COLOR_MATERIAL);
		  
			glMatrixMode(GL_PROJECTION);
			glLoadIdentity();
			// Aspect 1024/768 ≈ 1.333, near plane 0.01 and far plane 1000.
			gluPerspective(45.0f, ((float)WIDTH / HEIGHT), 0.01f, 1000.0f);
			glMatrixMode(GL_MODELVIEW);
			
			float[] lightAmbient = {0.5f, 0.5f, 0.5f, 1.0f};
			float[] lightDiffuse = {0.5f, 0.5f, 0.5f, 1.0f};
			float[] lightPosition = {7.0f, 2.0f, 3.0f, 1.0f};
			
			// One 16-byte native-order buffer, exactly four floats, is reused for all three
			// glLight calls; each asFloatBuffer view is filled and flipped just before its call.
			ByteBuffer temp = ByteBuffer.allocateDirect(16);
			temp.order(ByteOrder.nativeOrder());
			
		 	glLight(GL_LIGHT1, GL_AMBIENT, temp.asFloatBuffer().put(lightAmbient).flip());
			glLight(GL_LIGHT1, GL_DIFFUSE, temp.asFloatBuffer().put(lightDiffuse).flip());
			// w = 1 makes LIGHT1 a positional light.
			glLight(GL_LIGHT1, GL_POSITION, temp.asFloatBuffer().put(lightPosition).flip());
			
			glEnable(GL_LIGHT1);
			glEnable(GL_LIGHTING);
			
			// Grabbing hides the cursor and keeps it in the window, so Mouse reports relative
			// movement for looking around.
			Mouse.setGrabbed(true);
	}

	public void update()
	{
	}
	
	public void render()
	{
	}
	
}
