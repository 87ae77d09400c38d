// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package projectiles;

import utils.Position;

/**
 * A shot fired by a ship.
 */
public class Projectile {
    private final Position position;

    /**
     * Creates a shot at the given position.
     * @param position where the shot starts
     */
    public Projectile(final Position position) {
        this.position = position;
    }
}
