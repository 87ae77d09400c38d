// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package ships;

import utils.Position;

/**
 * The player's ship.
 */
public class DefenderShip extends SpaceShip {
    /** The ship's image file. */
    public static final String IMG_FILE = "defender.png";
    /** Height of the ship. */
    public static final int SHIP_HEIGHT = 40;
    /** Width of the ship. */
    public static final int SHIP_WIDTH = 40;
    /** Vertical start position. */
    public static final int Y_START_POS = 500;
    /** Horizontal start position. */
    public static final int X_START_POS = 300;
    /** Distance of one move. */
    public static final int MOVE_DELTA = 5;

    /**
     * Creates the defender at its start position with full armor.
     */
    public DefenderShip() {
        super(new Position(X_START_POS, Y_START_POS), MAX_ARMOR);
    }

    /**
     * @return the path of the ship's image file
     */
    public String imgPath() {
        return IMG_FILE;
    }
}
