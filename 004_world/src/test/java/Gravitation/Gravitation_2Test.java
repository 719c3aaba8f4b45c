/*
 * Checks the world with no gravity and no loss. The lattice's first ball keeps an x speed and x
 * momentum of 10 every frame. Its vertical speed of 35 only changes sign at the floor. The floor
 * clamp for a small ball is checked too.
 */
package Gravitation;

import static org.junit.Assert.*;

import Gravitation.world.Sphere;
import Gravitation.world.Vector;
import Gravitation.world.Worlds;

import org.junit.Test;

public class Gravitation_2Test
{
	@Test
	public void theBallMovesWithoutGravityAndBouncesWithNoLoss() throws Exception
	{
		Gravitation_2 game = new Gravitation_2();
		game.something();
		Sphere ball = Worlds.spheres(game.world).get(0);

		for (int frame = 0; frame < 60; frame++)
		{
			boolean onTheFloor = ball.getPosition().getY() <= ball.getRadius();
			game.world.update();
			assertEquals(10, ball.getV().getX(), 0);
			assertEquals(10, ball.getMomentum().getX(), 0);
			// The vertical speed is -35 on every frame before the floor and exactly +35 on the
			// bounce, so nothing is lost.
			assertEquals(onTheFloor ? 35 : -35, ball.getV().getY(), 0);
			if (onTheFloor) return;
		}
		fail("the ball never reached the floor");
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
}
