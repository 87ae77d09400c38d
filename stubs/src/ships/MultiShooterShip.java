// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package ships;

import utils.Position;

/**
 * A shooter with several cannons.
 */
public class MultiShooterShip extends ShooterShip {
    /** Cannons the ship has. */
    public static final int NUM_CANNONS = 3;
    /** Angle between two cannons' shots. */
    public static final double SPREAD = 0.2;

    /**
     * Creates a multi-shooter.
     * @param position where the ship starts
     * @param armor how many hits the ship takes
     */
    public MultiShooterShip(final Position position, final int armor) {
        super(position, armor);
    }
}
