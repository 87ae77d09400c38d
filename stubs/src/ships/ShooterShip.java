// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package ships;

import utils.Position;

/**
 * An invader that shoots.
 */
public class ShooterShip extends InvaderShip {
    /**
     * Creates a shooter.
     * @param position where the ship starts
     * @param armor how many hits the ship takes
     */
    public ShooterShip(final Position position, final int armor) {
        super(position, armor);
    }

    /**
     * @return the path of the ship's image file
     */
    public String imgPath() {
        return "shooter.png";
    }
}
