// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package utils;

/**
 * A point on the game board.
 */
public class Position {
    private final double x;
    private final double y;

    /**
     * Creates the point (x, y).
     * @param x the horizontal coordinate
     * @param y the vertical coordinate
     */
    public Position(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * @return the horizontal coordinate
     */
    public double getX() {
        return x;
    }

    /**
     * @return the vertical coordinate
     */
    public double getY() {
        return y;
    }
}
