// Stand-in for a student's hw4 submission: the class SpecChecker inspects, not part of MelmeTix.
package ships;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import projectiles.Projectile;
import utils.BoundingRing;
import utils.Position;

/**
 * A ship on the board: its position, armor and hit state. The stand-in draws a blank image.
 */
public abstract class SpaceShip {
    /** Radius of the ring around a ship. */
    public static final int HALO_SIZE = 20;
    /** Armor a ship can have at most. */
    public static int MAX_ARMOR = 3;
    /** Distance a projectile travels each step. */
    public static final double PROJECTILE_SPEED = 5;

    private Position position;
    private int armor;
    private boolean hit;
    private final BufferedImage img = new BufferedImage(2 * HALO_SIZE, 2 * HALO_SIZE, BufferedImage.TYPE_INT_ARGB);

    /**
     * Creates a ship.
     * @param position where the ship starts
     * @param armor how many hits the ship takes
     */
    public SpaceShip(final Position position, final int armor) {
        this.position = position;
        this.armor = armor;
    }

    /**
     * @return the ring around the ship
     */
    public BoundingRing getBounds() {
        return new BoundingRing(position, HALO_SIZE);
    }

    /**
     * @param other the ring of another object
     * @return true if it touches this ship
     */
    public boolean collide(final BoundingRing other) {
        return getBounds().intersects(other);
    }

    /**
     * @return the path of the ship's image file
     */
    public abstract String imgPath();

    /**
     * @return the shots the ship fires: one from its position
     */
    public Projectile[] fire() {
        return new Projectile[] {new Projectile(position)};
    }

    /**
     * @return true while the ship has armor left
     */
    public boolean canFire() {
        return armor > 0;
    }

    /**
     * @return the armor left
     */
    public int getArmor() {
        return armor;
    }

    /**
     * @return the ship's position
     */
    public Position getPosition() {
        return position;
    }

    /**
     * Moves the ship by (dx, dy).
     * @param dx horizontal distance
     * @param dy vertical distance
     */
    public void translate(final double dx, final double dy) {
        position = new Position(position.getX() + dx, position.getY() + dy);
    }

    /**
     * Moves the ship to (x, y).
     * @param x horizontal coordinate
     * @param y vertical coordinate
     */
    public void setPosition(final double x, final double y) {
        position = new Position(x, y);
    }

    /**
     * Takes one point of armor and marks the ship hit.
     */
    public void takeHit() {
        armor--;
        hit = true;
    }

    /**
     * @return true if the ship was hit
     */
    public boolean isHit() {
        return hit;
    }

    /**
     * @param hit whether the ship counts as hit
     */
    public void setHit(final boolean hit) {
        this.hit = hit;
    }

    /**
     * Draws the ship's image centered on its position.
     * @param g where to draw
     */
    public void draw(final Graphics2D g) {
        g.drawImage(img, (int) position.getX() - HALO_SIZE, (int) position.getY() - HALO_SIZE, null);
    }

    /**
     * @return the ship's image
     */
    public BufferedImage getImg() {
        return img;
    }
}
