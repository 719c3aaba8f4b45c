/*
 * Draws a unit block in immediate-mode OpenGL, face by face, at a given centre. The plain, scaled
 * and random-window face methods only emit vertices, so each must be called between
 * glBegin(GL_QUADS) and glEnd, as draw_cub and draw_cub_scaled do. The get…Mass methods return the
 * same corners in the same order as flat float arrays. getRandomTexture builds a separate tiny
 * gray texture, and draw_cub2 replays display list 1 with this block's texture bound.
 */
package Gravitation;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;

public class Cub {
	public float coord_x = 0f, coord_y = 0f, coord_z = 0f;
	public int id = 0;
	/**
	 * These flags are public and set from outside; nothing in this class reads them.
	 */
	public boolean goThrowThis = false, transparent = true;
	/**
	 * Bound by draw_cub2 before it replays display list 1, so it must be loaded before that call.
	 */
	public Texture texture;
	/**
	 * Base colour for the random-window faces, which darken it by a fixed amount per face.
	 */
	public float r = 0, g = 0, b = 0;

	/**
	 * Puts this block's texture on GL_TEXTURE_2D, then replays display list 1, which must already
	 * be compiled in the current context.
	 */
	public void draw_cub2(float x, float y, float z, int sectionCountX,
			int sectionCountY, int sectionCountZ) { /* Section size=16 */
		float sX = sectionCountX;
		float sY = sectionCountY;
		float sZ = sectionCountZ;
		// Each section spans 16 units and the local coordinate is shifted by 7; for example x = 3
		// in section 2 gives 3 - 7 + 32 = 28.
		x = x - 7 + sX * 16;
		y = y - 7 + sY * 16;
		// The z result is negated as well, so z = 3 in section 2 gives -28.
		z = -((z - 7 + sZ * 16));

		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getTextureID());
		GL11.glCallList(1);

	}

	/**
	 * Draws one axis-aligned cube of edge 1 spanning x-0.5..x+0.5 on each axis. The six faces go
	 * into a single GL_QUADS batch, which gives 24 vertices and 6 quads.
	 */
	public void draw_cub(float x, float y, float z) {

		GL11.glBegin(GL11.GL_QUADS);
		drawTop(x, y, z);
		drawBottom(x, y, z);
		drawFront(x, y, z);
		drawBack(x, y, z);
		drawLeft(x, y, z);
		drawRight(x, y, z);
		GL11.glEnd();

	}

	/**
	 * Same cube with half-edge 0.5*scale, so scale 2 spans x-1..x+1. Texture coordinates stay
	 * 0..1, so the whole texture stretches over the larger face.
	 */
	public void draw_cub_scaled(float x, float y, float z, float scale) {

		GL11.glBegin(GL11.GL_QUADS);
		drawTopScaled(x, y, z, scale);
		drawBottomScaled(x, y, z, scale);
		drawFrontScaled(x, y, z, scale);
		drawBackScaled(x, y, z, scale);
		drawLeftScaled(x, y, z, scale);
		drawRightScaled(x, y, z, scale);
		GL11.glEnd();

	}

	/**
	 * Emits the four corners of the y+0.5 face with normal +Y and texture corners
	 * (1,0),(0,0),(0,1),(1,1), so the full texture covers the face. Emits vertices only and does
	 * not call glBegin.
	 */
	public void drawTop(float x, float y, float z) {
		GL11.glNormal3f(0.0f, 1.0f, 0.0f);// top
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(0.5f + x, 0.5f + y, 0.5f + z);
	}

	/**
	 * Emits the y-0.5 face with normal -Y. Its texture corners follow the same order as drawTop.
	 */
	public void drawBottom(float x, float y, float z) {

		GL11.glNormal3f(0.0f, -1.0f, 0.0f);// bottom
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(0.5f + x, -0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(0.5f + x, -0.5f + y, -0.5f + z);
	}

	/**
	 * Emits the z+0.5 face with normal +Z. Its texture corner order is the same as the other
	 * faces.
	 */
	public void drawFront(float x, float y, float z) {

		GL11.glNormal3f(0.0f, 0.0f, 1.0f);// front
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(0.5f + x, -0.5f + y, 0.5f + z);
	}

	/**
	 * Emits the z-0.5 face with normal -Z. Its x order is mirrored from drawFront, so the texture
	 * is not mirrored when seen from behind.
	 */
	public void drawBack(float x, float y, float z) {
		GL11.glNormal3f(0.0f, 0.0f, -1.0f);// back
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(0.5f + x, -0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, -0.5f + z);
	}

	/**
	 * Emits the x-0.5 face with normal -X.
	 */
	public void drawLeft(float x, float y, float z) {
		GL11.glNormal3f(-1.0f, 0.0f, 0.0f);// left
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, 0.5f + z);
	}

	/**
	 * Emits the x+0.5 face with normal +X.
	 */
	public void drawRight(float x, float y, float z) {
		GL11.glNormal3f(1.0f, 0.0f, 0.0f);// right
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(0.5f + x, -0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(0.5f + x, -0.5f + y, -0.5f + z);
	}

	/**
	 * Each corner offset is multiplied by scale before the centre is added, so the centre stays
	 * fixed while the face grows.
	 */
	public void drawTopScaled(float x, float y, float z, float scale) {
		GL11.glNormal3f(0.0f, 1.0f, 0.0f);// top
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(0.5f * scale + x, 0.5f * scale + y, -0.5f * scale + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-0.5f * scale + x, 0.5f * scale + y, -0.5f * scale + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-0.5f * scale + x, 0.5f * scale + y, 0.5f * scale + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(0.5f * scale + x, 0.5f * scale + y, 0.5f * scale + z);
	}

	public void drawBottomScaled(float x, float y, float z, float scale) {
		GL11.glNormal3f(0.0f, -1.0f, 0.0f);// bottom
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(0.5f * scale + x, -0.5f * scale + y, 0.5f * scale + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-0.5f * scale + x, -0.5f * scale + y, 0.5f * scale + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-0.5f * scale + x, -0.5f * scale + y, -0.5f * scale + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(0.5f * scale + x, -0.5f * scale + y, -0.5f * scale + z);
	}

	public void drawFrontScaled(float x, float y, float z, float scale) {
		GL11.glNormal3f(0.0f, 0.0f, 1.0f);// front
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(0.5f * scale + x, 0.5f * scale + y, 0.5f * scale + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-0.5f * scale + x, 0.5f * scale + y, 0.5f * scale + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-0.5f * scale + x, -0.5f * scale + y, 0.5f * scale + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(0.5f * scale + x, -0.5f * scale + y, 0.5f * scale + z);
	}

	public void drawBackScaled(float x, float y, float z, float scale) {
		GL11.glNormal3f(0.0f, 0.0f, -1.0f);// back
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(-0.5f * scale + x, 0.5f * scale + y, -0.5f * scale + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(0.5f * scale + x, 0.5f * scale + y, -0.5f * scale + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(0.5f * scale + x, -0.5f * scale + y, -0.5f * scale + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(-0.5f * scale + x, -0.5f * scale + y, -0.5f * scale + z);
	}

	public void drawLeftScaled(float x, float y, float z, float scale) {
		GL11.glNormal3f(-1.0f, 0.0f, 0.0f);// left
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(-0.5f * scale + x, 0.5f * scale + y, 0.5f * scale + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(-0.5f * scale + x, 0.5f * scale + y, -0.5f * scale + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(-0.5f * scale + x, -0.5f * scale + y, -0.5f * scale + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(-0.5f * scale + x, -0.5f * scale + y, 0.5f * scale + z);
	}

	public void drawRightScaled(float x, float y, float z, float scale) {
		GL11.glNormal3f(1.0f, 0.0f, 0.0f);// right
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex3f(0.5f * scale + x, 0.5f * scale + y, -0.5f * scale + z);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex3f(0.5f * scale + x, 0.5f * scale + y, 0.5f * scale + z);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex3f(0.5f * scale + x, -0.5f * scale + y, 0.5f * scale + z);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex3f(0.5f * scale + x, -0.5f * scale + y, -0.5f * scale + z);
	}

	/**
	 * Picks a random whole-pixel offset in [0, randomTextureSize-16) for each axis and divides it
	 * by 512. The window width 0.03125 equals 16/512, so the face samples a 16-by-16 texel patch
	 * of a 512-wide texture. For example, offset 100 gives u from 0.1953 to 0.2266. A new patch is
	 * chosen on every call.
	 */
	public void drawTopRandTexture(float x, float y, float z) {
		double xTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0;
		double yTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0;
		// The top face uses the base colour unchanged. The colour stays the current GL colour
		// after this method returns, so anything drawn next inherits it.
		GL11.glColor3f(r, g, b);

		GL11.glNormal3f(0.0f, 1.0f, 0.0f);// top
		GL11.glTexCoord2d(xTexture + 0.03125, yTexture);
		GL11.glVertex3f(0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2d(xTexture, yTexture);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2d(xTexture, yTexture + 0.03125);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2d(xTexture + 0.03125, yTexture + 0.03125);
		GL11.glVertex3f(0.5f + x, 0.5f + y, 0.5f + z);
	}

	/**
	 * Same random 16-texel window as the top face, in float precision.
	 */
	public void drawBottomRandTexture(float x, float y, float z) {
		float xTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		float yTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		// The bottom is darkest at 0.11 below the base, front and back are 0.09 below, and left
		// and right are 0.07 below. This gives each face direction a fixed shade regardless of
		// lighting.
		GL11.glColor3f(r - 0.11f, g - 0.11f, b - 0.11f);

		GL11.glNormal3f(0.0f, -1.0f, 0.0f);// bottom
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture);
		GL11.glVertex3f(0.5f + x, -0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture + 0.03125f);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture + 0.03125f);
		GL11.glVertex3f(0.5f + x, -0.5f + y, -0.5f + z);
	}

	/**
	 * Front face with a fresh random window, darkened by 0.09.
	 */
	public void drawFrontRandTexture(float x, float y, float z) {
		float xTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		float yTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		GL11.glColor3f(r - 0.09f, g - 0.09f, b - 0.09f);

		GL11.glNormal3f(0.0f, 0.0f, 1.0f);// front
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture);
		GL11.glVertex3f(0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture + 0.03125f);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture + 0.03125f);
		GL11.glVertex3f(0.5f + x, -0.5f + y, 0.5f + z);
	}

	/**
	 * Back face with a fresh random window, darkened by 0.09.
	 */
	public void drawBackRandTexture(float x, float y, float z) {
		float xTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		float yTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		GL11.glColor3f(r - 0.09f, g - 0.09f, b - 0.09f);

		GL11.glNormal3f(0.0f, 0.0f, -1.0f);// back
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture);
		GL11.glVertex3f(0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture + 0.03125f);
		GL11.glVertex3f(0.5f + x, -0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture + 0.03125f);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, -0.5f + z);
	}

	/**
	 * Left face with a fresh random window, darkened by 0.07.
	 */
	public void drawLeftRandTexture(float x, float y, float z) {
		float xTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		float yTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		GL11.glColor3f(r - 0.07f, g - 0.07f, b - 0.07f);

		GL11.glNormal3f(-1.0f, 0.0f, 0.0f);// left
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture);
		GL11.glVertex3f(-0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture + 0.03125f);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture + 0.03125f);
		GL11.glVertex3f(-0.5f + x, -0.5f + y, 0.5f + z);
	}

	/**
	 * Right face with a fresh random window, darkened by 0.07.
	 */
	public void drawRightRandTexture(float x, float y, float z) {
		float xTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		float yTexture = (int) (Math.random() * (OpenGL.randomTextureSize - 16))
				/ 512.0f;
		GL11.glColor3f(r - 0.07f, g - 0.07f, b - 0.07f);

		GL11.glNormal3f(1.0f, 0.0f, 0.0f);// right
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture);
		GL11.glVertex3f(0.5f + x, 0.5f + y, -0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture);
		GL11.glVertex3f(0.5f + x, 0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(xTexture, yTexture + 0.03125f);
		GL11.glVertex3f(0.5f + x, -0.5f + y, 0.5f + z);
		GL11.glTexCoord2f(xTexture + 0.03125f, yTexture + 0.03125f);
		GL11.glVertex3f(0.5f + x, -0.5f + y, -0.5f + z);
	}

	/**
	 * Returns 12 floats, four xyz corners of the y+0.5 face in the same order that drawTop emits
	 * them. The arrays can therefore be concatenated into quad vertex data that matches the
	 * immediate-mode output.
	 */
	public float[] getTopMass(float x, float y, float z) {
		return new float[] { 0.5f + x, 0.5f + y, -0.5f + z, -0.5f + x,
				0.5f + y, -0.5f + z, -0.5f + x, 0.5f + y, 0.5f + z, 0.5f + x,
				0.5f + y, 0.5f + z, };
	}

	/**
	 * Corners of the y-0.5 face, in drawBottom order.
	 */
	public float[] getBottomMass(float x, float y, float z) {
		return new float[] { 0.5f + x, -0.5f + y, 0.5f + z, -0.5f + x,
				-0.5f + y, 0.5f + z, -0.5f + x, -0.5f + y, -0.5f + z, 0.5f + x,
				-0.5f + y, -0.5f + z, };
	}

	/**
	 * Corners of the z+0.5 face, in drawFront order.
	 */
	public float[] getFrontMass(float x, float y, float z) {
		return new float[] { 0.5f + x, 0.5f + y, 0.5f + z, -0.5f + x,
				0.5f + y, 0.5f + z, -0.5f + x, -0.5f + y, 0.5f + z, 0.5f + x,
				-0.5f + y, 0.5f + z, };
	}

	/**
	 * Corners of the z-0.5 face, in drawBack order.
	 */
	public float[] getBackMass(float x, float y, float z) {
		return new float[] { -0.5f + x, 0.5f + y, -0.5f + z, 0.5f + x,
				0.5f + y, -0.5f + z, 0.5f + x, -0.5f + y, -0.5f + z, -0.5f + x,
				-0.5f + y, -0.5f + z, };
	}

	/**
	 * Corners of the x-0.5 face, in drawLeft order.
	 */
	public float[] getLeftMass(float x, float y, float z) {
		return new float[] { -0.5f + x, 0.5f + y, 0.5f + z, -0.5f + x,
				0.5f + y, -0.5f + z, -0.5f + x, -0.5f + y, -0.5f + z, -0.5f + x,
				-0.5f + y, 0.5f + z, };
	}

	/**
	 * Corners of the x+0.5 face, in drawRight order.
	 */
	public float[] getRighMass(float x, float y, float z) {
		return new float[] { 0.5f + x, 0.5f + y, -0.5f + z, 0.5f + x,
				0.5f + y, 0.5f + z, 0.5f + x, -0.5f + y, 0.5f + z, 0.5f + x,
				-0.5f + y, -0.5f + z, };
	}

	/**
	 * Creates a new 2x2 RGB texture with nearest filtering and random gray pixels, and returns its
	 * GL name. The texture is still bound to GL_TEXTURE_2D on return.
	 */
	public int getRandomTexture() {
		IntBuffer buf = BufferUtils.createIntBuffer(1);
		GL11.glGenTextures(buf);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, buf.get(0));
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,
				GL11.GL_NEAREST); // настройка вывода
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,
				GL11.GL_NEAREST); // настройка вывода

		byte value;
		int size = 2;
		// 2*2 pixels at 3 bytes each gives 12 bytes.
		ByteBuffer image = ByteBuffer.allocateDirect(size * size * 3);
		for (int i = 0; i < size * size; i++) {

			// Gives 100..129. The byte cast turns 128 and 129 into -128 and -127 in Java, but
			// GL_UNSIGNED_BYTE reads the same bits back as 128 and 129.
			value = (byte) ((int) (Math.random() * 30 + 100));
			image.put(new byte[] { value, value, value });

		}
		// The puts moved the position to 12. It must go back to 0 because the upload reads from
		// the buffer's position onward.
		image.position(0);
		// Rows of 6 bytes are packed with no padding.
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, size, size, 0,
				GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, image);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, buf.get(0));
		return buf.get(0);
	}

}
