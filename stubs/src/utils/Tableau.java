// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package utils;

import java.util.ArrayList;

import projectiles.Projectile;
import ships.DefenderShip;
import ships.InvaderShip;

/**
 * The game board: the defender, the enemy fleet, the shots in flight and the score. The stand-in
 * plays no game: its fleet is empty, and the fleet's moves, the defender's key moves and the
 * collisions do nothing.
 */
public class Tableau {
    /** Horizontal distance of one fleet move. */
    public static final int FLEET_MOVE_X = 10;
    /** Vertical distance of one fleet move. */
    public static final int FLEET_MOVE_Y = 20;

    private final InvaderShip[][] enemyFleet = new InvaderShip[0][0];
    private final ArrayList<Projectile> projectiles = new ArrayList<>();
    private final DefenderShip defender = new DefenderShip();
    private int score;

    /**
     * Creates the board.
     */
    public Tableau() {
    }

    /**
     * Handles the hits between shots and ships.
     */
    public void handleCollisions() {
    }

    /**
     * Moves the enemy fleet one step.
     */
    public void moveEnemyFleet() {
    }

    /**
     * Moves the defender by the keys held down.
     * @param left left key
     * @param right right key
     * @param up up key
     * @param down down key
     * @param fire fire key
     */
    public void moveDefender(final boolean left, final boolean right, final boolean up, final boolean down,
            final boolean fire) {
    }

    /**
     * Moves the defender by (dx, dy).
     * @param dx horizontal distance
     * @param dy vertical distance
     */
    public void moveDefender(final double dx, final double dy) {
        defender.translate(dx, dy);
    }

    /**
     * @return true when the defender has no armor left
     */
    public boolean defenderDestroyed() {
        return defender.getArmor() <= 0;
    }

    /**
     * @return true when no enemy ship is left
     */
    public boolean enemyFleetDestroyed() {
        return enemyFleet.length == 0;
    }

    /**
     * @return true when either side is destroyed
     */
    public boolean gameIsOver() {
        return defenderDestroyed() || enemyFleetDestroyed();
    }

    /**
     * @return the enemy fleet, row by row
     */
    public InvaderShip[][] getEnemyFleet() {
        return enemyFleet;
    }

    /**
     * @return the shots in flight
     */
    public ArrayList<Projectile> getProjectiles() {
        return projectiles;
    }

    /**
     * @return the player's ship
     */
    public DefenderShip getDefenderShip() {
        return defender;
    }

    /**
     * @return the player's score
     */
    public int getScore() {
        return score;
    }
}
