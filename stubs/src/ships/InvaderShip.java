// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package ships;

import utils.Position;

/**
 * An enemy ship of the fleet.
 */
public abstract class InvaderShip extends SpaceShip {
    /** Ships in a row of the fleet. */
    public static final int NUM_INVADER_SHIPS = 8;
    /** Distance between two ships of the fleet. */
    public static final int SHIP_SPACING = 60;
    /** Horizontal position of the fleet's first ship. */
    public static final int SHIPS_X = 40;
    /** Vertical position of the fleet's first row. */
    public static final int SHIPS_Y = 40;
    /** Chance that an invader fires in a step. */
    public static final double FIRING_PROBABILITY = 0.01;

    private static final int POINTS = 10;

    /**
     * Creates an invader.
     * @param position where the ship starts
     * @param armor how many hits the ship takes
     */
    public InvaderShip(final Position position, final int armor) {
        super(position, armor);
    }

    /**
     * @return the score for destroying this ship
     */
    public int getPoints() {
        return POINTS;
    }
}
