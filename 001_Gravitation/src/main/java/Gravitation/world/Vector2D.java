/*
 * Bare pair of package-visible float coordinates with no methods.
 */
package Gravitation.world;

public class Vector2D
{
    float x;
    float y;
}
