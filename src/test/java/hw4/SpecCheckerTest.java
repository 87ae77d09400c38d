/*
 * Runs SpecChecker's main on the stub submission in both modes: "grade" must print only the full
 * score, and no arguments must lead through the results and directory dialogs to the hand-in zip.
 */
package hw4;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import melmetix.Harness;

/**
 * SpecChecker's two starts on the stand-in submission; Surefire runs them from stubs/.
 */
public class SpecCheckerTest {
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void gradingScoresTheStandInFully() {
        try (Harness.Capture console = new Harness.Capture()) {
            SpecChecker.main(new String[] {"grade"});
            assertEquals("You earned 9 out of 9 points. All tests passed.", console.text().trim());
        }
    }

    @Test
    public void handInZipsShipsAndUtils() throws Exception {
        final File out = temp.newFolder();
        SpecChecker.main(new String[0]);
        // main returns before its dialog is answered, so the test answers it and then picks the
        // temporary folder for the zip.
        Harness.answer("Results for ships: ", JOptionPane.YES_OPTION);
        Harness.choose(out);
        // projectiles/Projectile.java is left out: only ships and utils are packed.
        assertEquals(Arrays.asList("ships/", "ships/BomberShip.java", "ships/DefenderShip.java",
                "ships/InvaderShip.java", "ships/MultiShooterShip.java", "ships/ShooterShip.java",
                "ships/SpaceShip.java", "ships/TsarBombaShip.java",
                "utils/", "utils/BoundingRing.java", "utils/Position.java", "utils/Tableau.java"),
                Harness.entries(new File(out, "SUBMIT_THIS_hw4.zip")));
    }
}
