// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package utils;

/**
 * A circle around a ship or a projectile, used to tell whether two of them touch.
 */
public class BoundingRing {
    private final Position center;
    private final double radius;

    /**
     * Creates the ring of the given radius around center.
     * @param center the ring's center
     * @param radius the ring's radius
     */
    public BoundingRing(final Position center, final double radius) {
        this.center = center;
        this.radius = radius;
    }

    /**
     * @param other another ring
     * @return true if the two rings overlap
     */
    public boolean intersects(final BoundingRing other) {
        final double dx = center.getX() - other.center.getX();
        final double dy = center.getY() - other.center.getY();
        return Math.hypot(dx, dy) < radius + other.radius;
    }
}
