/*
 * Checks the world with gravity and damped bounces. A falling ball gains downward speed every
 * frame until the floor turns it back. A ball deep in a side wall is turned out of it. A small
 * ball is clamped onto the floor. Left control lowers the camera.
 */
package Gravitation;

import static org.junit.Assert.*;

import Gravitation.world.Sphere;
import Gravitation.world.Vector;
import Gravitation.world.World;
import Gravitation.world.Worlds;

import org.junit.BeforeClass;
import org.junit.Test;

public class Gravitation_2Test
{
	private static Gravitation_2 game;

	@BeforeClass
	public static void openTheDisplay()
	{
		game = new Gravitation_2();
	}

	@Test
	public void theBallFallsFasterAndBouncesDampedOffTheFloor() throws Exception
	{
		game.something();
		Sphere ball = Worlds.spheres(game.world).get(0);

		for (int frame = 0; frame < 60; frame++)
		{
			Vector before = new Vector().setVector(ball.getV());
			// A centre at or below the radius means this frame's update() will bounce the ball.
			boolean onTheFloor = ball.getPosition().getY() <= ball.getRadius();
			game.world.update();
			if (onTheFloor)
			{
				// gravity is added in update() and again in move()
				assertEquals(-0.8f * before.getY() - 2 * 9.8f * World.dt, ball.getV().getY(), 1e-3f);
				assertEquals(0.98f * before.getX(), ball.getV().getX(), 1e-4f);
				return;
			}
			// Before the floor, each frame only adds downward speed.
			assertTrue(ball.getV().getY() < before.getY());
		}
		fail("the ball never reached the floor");
	}

	@Test
	public void aBallDeepInTheSideWallIsTurnedOutOfIt()
	{
		World world = new World();
		Sphere ball = new Sphere(1, 1);
		ball.setR(new Vector().setVector(4.5f, 5, 0));
		ball.setV(new Vector().setVector(10, 0, 0));
		world.addSphere(ball);
		// one frame's damped step back leaves it inside the wall
		world.update();
		world.update();
		// Two frames leave the x speed at -6.4, which is 0.64 times the starting 10 and points
		// back into the box.
		assertEquals(-6.4f, ball.getV().getX(), 1e-4f);
	}

	@Test
	public void aSmallBallLandsWithItsSurfaceOnTheFloor()
	{
		Sphere ball = new Sphere(1, 0.5f);
		ball.setR(new Vector().setVector(0, 0.55f, 0));
		ball.setV(new Vector().setVector(0, -6, 0));
		ball.move();
		assertEquals(0.5f, ball.getPosition().getY(), 0);
	}

	@Test
	public void leftControlLowersTheCamera()
	{
		float y = game.y;
		game.control.keysPressed[game.control.KEY_LCONTROL] = true;
		game.moving();
		// Each call with left control held lowers the camera y by 0.03.
		assertEquals(y - 0.03f, game.y, 1e-6f);
	}
}
