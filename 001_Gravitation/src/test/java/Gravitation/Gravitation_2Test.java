/*
 * Before any test runs, one Gravitation_2 runs its own loop for 1.5 seconds. The tests then check
 * what that run left behind: the world, the loaded textures, camera movement, the GL texture
 * helpers and the list/array conversion. All tests share the one instance, so the movement test's
 * changes to the camera fields do not reach the other tests, which never read those fields.
 */
package Gravitation;

import static org.junit.Assert.*;

import Gravitation.world.Sphere;
import Gravitation.world.Worlds;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Runs the program's own loop for a second and a half, then looks at what it left.
 */
public class Gravitation_2Test
{
	/**
	 * One instance for the whole class, built and run once in runTheBox.
	 */
	private static Gravitation_2 game;

	@BeforeClass
	public static void runTheBox()
	{
		game = new Gravitation_2();
		// The timer thread is a daemon, so it cannot keep the JVM alive. Its stop() call is the
		// only thing that lets start() return.
		new Timer(true).schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				game.stop();
			}
		}, 1500);
		game.start();
	}

	@Test
	public void eightSpheresStayInTheBoxAndKeepTheirEnergy() throws Exception
	{
		List<Sphere> spheres = Worlds.spheres(game.world);
		assertEquals(8, spheres.size());

		float energy = 0;
		for (Sphere sphere : spheres)
		{
			energy += sphere.getKineticEnergy();
			// A tolerance of 5 around (0, 5, 0) on each axis checks that every sphere is still
			// near the box centre.
			assertEquals(0, sphere.getPosition().getX(), 5);
			assertEquals(5, sphere.getPosition().getY(), 5);
			assertEquals(0, sphere.getPosition().getZ(), 5);
		}
		// the speeds set in something() give 87 / 2; collisions and walls keep it
		assertEquals(43.5f, energy, 0.01f);
	}

	@Test
	public void everyTextureLoads()
	{
		assertEquals(128, Textures.font128.getImageWidth());
		for (Object texture : new Object[] {Textures.numbers, Textures.logo, Textures.menuBackground,
				Textures.dirt, Textures.stone, Textures.sand, Textures.teormeh,
				Textures.penguin0[3], Textures.penguin[3]})
			assertNotNull(texture);
	}

	@Test
	public void forwardMovesAlongMinusZAndThePitchStopsAtNinety()
	{
		game.lookLeftRight = 0;
		float x = game.x, z = game.z;
		game.control.GoForward = true;
		game.moving();
		game.control.GoForward = false;
		assertEquals(x, game.x, 1e-6f);
		// With lookLeftRight at 0, one forward step moves z by exactly -0.05 and leaves x
		// unchanged.
		assertEquals(z - 0.05f, game.z, 1e-6f);

		// moving() must clamp pitch to -90..90, whichever way it overshoots.
		game.lookUpDown = 120;
		game.moving();
		assertEquals(90, game.lookUpDown, 0);
		game.lookUpDown = -120;
		game.moving();
		assertEquals(-90, game.lookUpDown, 0);
	}

	@Test
	public void texturesKeepTheNameGLGivesAndTheirPixels()
	{
		IntBuffer name = BufferUtils.createIntBuffer(1);
		GL11.glGenTextures(name);
		// The name GL hands out next follows the one just taken, so a new Cub is expected to get
		// that name plus one.
		assertEquals(name.get(0) + 1, new Cub().getRandomTexture());

		// white, black / black, white; read back as RGBA
		new TALTexture(new int[] {-1, 0xFF000000, 0xFF000000, -1}, 2);
		ByteBuffer texels = BufferUtils.createByteBuffer(16);
		GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, texels);
		for (int i = 0; i < 16; i++)
			assertEquals(i % 4 == 3 || i < 4 || i >= 12 ? -1 : 0, texels.get(i));
	}

	@Test
	public void listAndArrayConvertBothWays()
	{
		float[] numbers = {3.5f, -1, 0, 7.25f};
		// Round trip: the floats go into the list in order and come back as an equal array.
		List<Float> list = Gravitation_2.addMassToList(new ArrayList<Float>(), numbers);
		assertArrayEquals(numbers, Gravitation_2.convertListToMass(list), 0);
	}
}
