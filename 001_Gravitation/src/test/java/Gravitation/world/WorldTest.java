/*
 * Hand-built cases for World.update() and Sphere. Two equal masses 1.5 apart trade velocities in
 * one frame. A wall reverses only the velocity that points out of the box. A fast small sphere is
 * clamped onto the floor. Momentum equals mass times velocity.
 */
package Gravitation.world;

import static org.junit.Assert.*;

import org.junit.Test;

public class WorldTest
{
	/**
	 * Builds a sphere of radius 1 with the given mass, position and velocity. No check depends on
	 * its colour.
	 */
	private static Sphere sphere(float mass, float x, float y, float z, float vx, float vy, float vz)
	{
		Sphere sphere = new Sphere(mass, 1, 0xFFFFFF);
		sphere.setR(new Vector().setVector(x, y, z));
		sphere.setV(new Vector().setVector(vx, vy, vz));
		return sphere;
	}

	private static void assertVector(float x, float y, float z, Vector vector)
	{
		assertEquals(x, vector.getX(), 1e-5f);
		assertEquals(y, vector.getY(), 1e-5f);
		assertEquals(z, vector.getZ(), 1e-5f);
	}

	@Test
	public void headOnPairTradesSpeedsOncePerFrame()
	{
		World world = new World();
		Sphere left = sphere(1, 0, 5, 0, 2, 0, 0);
		Sphere right = sphere(1, 1.5f, 5, 0, -1, 0, 0);
		world.addSphere(left);
		world.addSphere(right);

		// both orders of the pair are met; a second exchange would give the speeds back
		world.update();

		// A head-on hit between equal masses swaps their velocities: 2 and -1 become -1 and 2.
		assertVector(-1, 0, 0, left.getV());
		assertVector(2, 0, 0, right.getV());
	}

	@Test
	public void aRestingSphereHitHeadOnTakesTheSpeedAndTheMovingOneStops()
	{
		World world = new World();
		Sphere moving = sphere(1, 0, 5, 0, 2, 0, 0);
		Sphere resting = sphere(1, 1.5f, 5, 0, 0, 0, 0);
		world.addSphere(moving);
		world.addSphere(resting);

		world.update();

		// With one sphere at rest, the swap gives 0 and 2.
		assertVector(0, 0, 0, moving.getV());
		assertVector(2, 0, 0, resting.getV());
	}

	@Test
	public void aSmallSphereLandsWithItsSurfaceOnTheFloor()
	{
		Sphere small = new Sphere(1, 0.5f, 0xFFFFFF);
		small.setR(new Vector().setVector(0, 0.55f, 0));
		small.setV(new Vector().setVector(0, -6, 0));
		small.move();
		// The test expects move() to stop the downward step with the centre exactly one radius,
		// 0.5, above the floor.
		assertEquals(0.5f, small.getPosition().getY(), 0);
	}

	@Test
	public void wallsTurnOnlyOutwardVelocity()
	{
		World world = new World();
		// Each row lies 4.5 from the centre (0, 5, 0) along one axis, so the sphere presses on a
		// single wall.
		float[][] walls = {{4.5f, 5, 0}, {-4.5f, 5, 0}, {0, 9.5f, 0}, {0, 0.5f, 0}, {0, 5, 4.5f}, {0, 5, -4.5f}};
		for (float[] r : walls)
		{
			// the velocity points from the centre of the box to the wall
			float vx = Math.signum(r[0]), vy = Math.signum(r[1] - 5), vz = Math.signum(r[2]);
			Sphere outward = sphere(1, r[0], r[1], r[2], vx, vy, vz);
			outward.update(world);
			assertVector(-vx, -vy, -vz, outward.getV());

			Sphere inward = sphere(1, r[0], r[1], r[2], -vx, -vy, -vz);
			inward.update(world);
			// An inward velocity is left alone, so it equals the reversed outward one.
			assertVector(-vx, -vy, -vz, inward.getV());
		}
	}

	@Test
	public void momentumIsMassTimesVelocity()
	{
		World world = new World();
		Sphere sphere = sphere(2, 0, 5, 0, 1, 2, 0);
		world.addSphere(sphere);
		world.update();
		// The sphere is alone near the centre, so the frame leaves its velocity at (1, 2, 0), and
		// mass 2 gives momentum (2, 4, 0).
		assertVector(2, 4, 0, sphere.getMomentum());
	}
}
