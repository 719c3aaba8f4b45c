/*
 * Mutable three-component float vector. Setters change the object and return it for chaining,
 * while the static helpers and getNormalized build new vectors and leave their inputs unchanged.
 */
package Gravitation.world;

public class Vector
{
    private float x;
    private float y;
    private float z;

    public Vector setVector(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector setVector(Vector vector)
    {
        x = vector.x;
        y = vector.y;
        z = vector.z;

        return this;
    }

    public Vector setNull()
    {
        x = 0;
        y = 0;
        z = 0;

        return this;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public float getZ()
    {
        return z;
    }

    public float getModule()
    {
        return (float)Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Squared length, used where the square root of getModule is not needed.
     */
    public float getSquare()
    {
        return x * x + y * y + z * z;
    }

    /**
     * Multiplies by the reciprocal of the length; a zero vector gives an infinite factor and NaN
     * components.
     */
    public Vector getNormalized()
    {
        float lenght = 1 / getModule();
        return Vector.scalarByVector(lenght, this);
    }

    @Override
    public String toString()
    {
        return "x: " + x + "  y: " + y + "  z: " + z;
    }

    public float scalarProduct(Vector vector2)
    {
        return x * vector2.x + y * vector2.y + z * vector2.z;
    }

    /**
     * There is no subtraction method, so a - b is written as vectorPlusVector(a,
     * scalarByVector(-1, b)).
     */
    public static Vector vectorPlusVector(Vector vector1, Vector vector2)
    {
        float x = vector1.getX() + vector2.getX();
        float y = vector1.getY() + vector2.getY();
        float z = vector1.getZ() + vector2.getZ();
        return new Vector().setVector(x, y, z);
    }

    public static Vector scalarByVector(float a, Vector vector)
    {
        return new Vector().setVector(vector.x * a, vector.y * a, vector.z * a);
    }
}
