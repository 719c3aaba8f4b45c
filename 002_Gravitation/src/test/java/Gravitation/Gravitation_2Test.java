/*
 * One Gravitation_2 serves all the tests, which call its lattice setup, key handling and movement
 * directly instead of running the loop. The static lattice sizes outlive each test.
 * restoreTheLattice therefore sets them back to one cell of spacing 1 after every test.
 */
package Gravitation;

import static org.junit.Assert.*;

import Gravitation.world.Sphere;
import Gravitation.world.Worlds;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class Gravitation_2Test
{
	private static Gravitation_2 game;

	@BeforeClass
	public static void openTheDisplay()
	{
		game = new Gravitation_2();
	}

	@After
	public void restoreTheLattice()
	{
		Gravitation_2.xIters = Gravitation_2.yIters = Gravitation_2.zIters = 1;
		Gravitation_2.xLenght = Gravitation_2.yLenght = Gravitation_2.zLenght = 1;
	}

	@Test
	public void oneSpherePerCellAndEdgeFlagsOnTheLastIndex() throws Exception
	{
		Gravitation_2.xIters = 2;
		Gravitation_2.yIters = 3;
		Gravitation_2.zIters = 1;
		Gravitation_2.xLenght = 1.5f;
		Gravitation_2.yLenght = 0.5f;
		// something() rebuilds the world from the static lattice. Two x cells by three y cells by
		// one z cell, spaced 1.5 and 0.5, give six spheres, with x as the outer index.
		game.something();

		List<Sphere> spheres = Worlds.spheres(game.world);
		assertEquals(6, spheres.size());
		int n = 0;
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 3; j++)
			{
				Sphere sphere = spheres.get(n++);
				// Sphere (i, j) sits at (1.5 i, 5 + 0.5 j, 0). Only the last index on each axis is
				// an edge, and since there is one z cell every sphere is a z edge.
				assertEquals(i * 1.5f, sphere.getPosition().getX(), 1e-6f);
				assertEquals(5 + j * 0.5f, sphere.getPosition().getY(), 1e-6f);
				assertEquals(0, sphere.getPosition().getZ(), 1e-6f);
				assertEquals(i == 1, sphere.isXEdge);
				assertEquals(j == 2, sphere.isYEdge);
				assertTrue(sphere.isZEdge);
				assertEquals(2, sphere.getMomentum().getY(), 0);
			}
	}

	@Test
	public void keysRebuildTheLatticeOnTheNextFrame() throws Exception
	{
		game.something();
		game.control.keys[Keyboard.KEY_O] = true;
		game.control.keys[Keyboard.KEY_2] = true;
		game.gravitation2D();
		game.control.keys[Keyboard.KEY_O] = false;
		game.control.keys[Keyboard.KEY_2] = false;
		// The frame that reads the keys does not rebuild the world, so it still holds the single
		// sphere.
		assertEquals(1, Worlds.spheres(game.world).size());

		game.gravitation2D();
		assertEquals(2, Worlds.spheres(game.world).size());
		// On the next frame the world is rebuilt with two spheres along x, and the second one's x
		// of 1.2 is the new spacing.
		assertEquals(1.2f, Worlds.spheres(game.world).get(1).getPosition().getX(), 1e-6f);
	}

	@Test
	public void shiftMovesTenTimesFaster()
	{
		float z = game.z;
		game.control.GoForward = true;
		game.control.keysPressed[Keyboard.KEY_LSHIFT] = true;
		game.moving();
		game.control.GoForward = false;
		game.control.keysPressed[Keyboard.KEY_LSHIFT] = false;
		// With left shift held, one forward step is 0.5 instead of 0.05.
		assertEquals(z - 0.5f, game.z, 1e-6f);
	}
}
