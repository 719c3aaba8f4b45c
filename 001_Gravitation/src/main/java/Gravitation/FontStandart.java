/*
 * Turns the 16x16 glyph atlas in Textures.font128 into 256 display lists, one per character code.
 * Each list draws a textured unit quad, then shifts 0.8 units right, so calling lists in a row
 * lays text along a line. The printing methods scale by size and replay lists at base plus the
 * character code.
 */
package Gravitation;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;

public class FontStandart {
	Texture texture = Textures.font128;
	public int base = GL11.glGenLists(256);

	public FontStandart() {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getTextureID());
		for (int i = 0; i < 16; i++) {
			for (int j = 0; j < 16; j++) {
				// Cell row i, column j becomes code i*16+j.
				GL11.glNewList(base + i * 16 + j, GL11.GL_COMPILE);
				{
					GL11.glBegin(GL11.GL_QUADS);
					{
						GL11.glTexCoord2f(j / 16.0f, (i + 1) / 16.0f);
						GL11.glVertex2i(0, 0);
						GL11.glTexCoord2f((j + 1) / 16.0f, (i + 1) / 16.0f);
						GL11.glVertex2i(1, 0);
						GL11.glTexCoord2f((j + 1) / 16.0f, i / 16.0f);
						GL11.glVertex2i(1, 1);
						GL11.glTexCoord2f(j / 16.0f, i / 16.0f);
						GL11.glVertex2i(0, 1);
					}
					GL11.glEnd();
					// Recorded inside the list, so every glyph drawn advances the pen.
					GL11.glTranslatef(0.8f, 0.0f, 0.0f);
				}
				GL11.glEndList();

			}
		}
	}

	public void printChar(char c, float size) {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_DEPTH_TEST);

		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getTextureID());
		GL11.glScalef(size, size, 1);
		// Only codes 0–255 have compiled lists.
		GL11.glCallList(base + c);
		GL11.glScalef(1 / size, 1 / size, 1);
	}

	public void printString(String string, float size) {
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_DEPTH_TEST);

		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getTextureID());
		GL11.glScalef(size, size, 1);
		// Saves the caller's matrix, then the line start so that a '\n' can pop back to column 0
		// and then move down 1.2 units.
		GL11.glPushMatrix();
		GL11.glPushMatrix();
		for (int i = 0; i < string.length(); i++) {
			// The newline's own list is replayed before the pop discards its advance.
			GL11.glCallList(base + string.charAt(i));
			if (string.charAt(i) == '\n') {
				GL11.glPopMatrix();
				GL11.glTranslatef(0.0f, -1.2f, 0.0f);
				GL11.glPushMatrix();
			}
		}
		GL11.glPopMatrix();
		GL11.glPopMatrix();
		GL11.glScalef(1 / size, 1 / size, 1);

		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_LIGHTING);
	}
}
