// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package ships;

import utils.Position;

/**
 * A bomber with a larger explosion.
 */
public class TsarBombaShip extends BomberShip {
    /** Radius of a bomb's explosion. */
    public static final int EXPLOSION_RADIUS = 120;

    /**
     * Creates a heavy bomber.
     * @param position where the ship starts
     * @param armor how many hits the ship takes
     */
    public TsarBombaShip(final Position position, final int armor) {
        super(position, armor);
    }
}
