// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package ships;

import utils.Position;

/**
 * An invader that drops bombs.
 */
public class BomberShip extends InvaderShip {
    /** Radius of a bomb's explosion. */
    public static final int EXPLOSION_RADIUS = 40;

    /**
     * Creates a bomber.
     * @param position where the ship starts
     * @param armor how many hits the ship takes
     */
    public BomberShip(final Position position, final int armor) {
        super(position, armor);
    }

    /**
     * @return the path of the ship's image file
     */
    public String imgPath() {
        return "bomber.png";
    }
}
