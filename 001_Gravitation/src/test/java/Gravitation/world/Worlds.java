package Gravitation.world;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Test helper, shared with the other modules' tests: the spheres a World holds in its private
 * list. It reads the World class of the module that runs it.
 */
public class Worlds
{
	@SuppressWarnings("unchecked")
	public static List<Sphere> spheres(World world) throws ReflectiveOperationException
	{
		// The field is found by name, so renaming sphereList in World breaks every test that uses
		// this.
		Field list = World.class.getDeclaredField("sphereList");
		list.setAccessible(true);
		return (List<Sphere>) list.get(world);
	}
}
