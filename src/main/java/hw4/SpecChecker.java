/*
 * Checks by reflection that the seven ship classes in package ships and utils.Tableau declare the
 * public surface named in a written specification. When run with no arguments it also lists the
 * .java files on disk, passes them to MelmeTix.testAndZip, and reports extra or absent ship
 * sources. testForClasses only confirms that eight class names load. Each other JUnit test
 * examines one class: it compares class, field, constructor and method modifiers bit for bit,
 * checks return types and required supertypes, then rejects leftover declared members more visible
 * than the rules allow. getModifierDiff and getTypesList only build failure-message text, and no
 * state is shared between tests.
 */
package hw4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import projectiles.Projectile;

import ships.BomberShip;
import ships.DefenderShip;
import ships.InvaderShip;
import ships.MultiShooterShip;
import ships.ShooterShip;
import ships.SpaceShip;
import ships.TsarBombaShip;

import melmetix.MelmeTix;
import melmetix.MelmeTixTest;

import utils.BoundingRing;
import utils.Position;

public class SpecChecker {

    // An array containing the filenames of all required classes for hw4
    private static String[] requiredClasses=
        new String[] {
                "src/ships/SpaceShip.java",
                "src/ships/InvaderShip.java",
                "src/ships/ShooterShip.java",
                "src/ships/MultiShooterShip.java",
                "src/ships/BomberShip.java",
                "src/ships/TsarBombaShip.java",
                "src/ships/DefenderShip.java"
        };

    /**
     * Either runs the spec checks and prints the result, or opens the prompt to build a submission file
     * @param args if any arguments are given, only the spec checks are run
     */
    public static void main(final String[] args) {

        // Any argument at all, whatever its text, selects the first branch; only zero arguments
        // leads to the file listing, testAndZip and the file report. For example, running with the
        // single argument "x" prints the test result and never reads src/ships or src/utils.
        final boolean testOnly = args.length > 0;
        if (testOnly) {
            // Only the class object is passed, and the returned string is printed as is. Nothing
            // else runs on this branch, so checkFiles is skipped.
            final String result = MelmeTix.grade(SpecChecker.class);
            System.out.println(result);
        } else {
            // Both listings are taken here on the calling thread and kept in final locals so the
            // anonymous Runnable below can capture them. A missing directory yields an empty array
            // after a printed warning, so testAndZip still receives a non-null array.
            final String[] names = listFilesInDirectory("src/ships");
            final String[] utilNames = listFilesInDirectory("src/utils");
            // invokeLater only queues the Runnable on the Swing event dispatch thread and returns
            // at once. The MelmeTix call therefore runs later on that thread while main goes
            // straight on to checkFiles, so their printed output may interleave in either order.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // After the class and a name string, the arguments come in pairs: the package
                    // name "ships" with the ship file paths, then "utils" with the utils file
                    // paths. These are the same two arrays built above.
                    MelmeTix.testAndZip(SpecChecker.class, "SUBMIT_THIS_hw4", "ships", names, "utils", utilNames);
                }
            });

            // Only the ships listing is compared with requiredClasses; the utils files are never
            // checked against a list. An absent utils source therefore raises no warning here, and
            // only testForClasses notices that utils.Tableau cannot be loaded.
            checkFiles(names);
        }
    }

    /**
     * Returns an array of the filenames for each .java file in the path provided
     * @param path The path to the directory to list the .java files from
     * @return An array containing the filenames of all of the .java files in the directory.
     */
    public static String[] listFilesInDirectory(final String path) {
        // Each result is built by joining the given path and a file name with "/", so results keep
        // whatever form the caller passed, relative or absolute. A relative path resolves against
        // the process working directory, so "src/ships" is found only when the program starts from
        // the directory that contains src.
        final File dir = new File(path);
        if (!dir.exists()) {
            System.out.println("WARNING: Unable to find directory " + path);
            // An empty array instead of null lets callers loop over the result and pass it on
            // without a null check; the warning is the only sign that the directory was absent.
            return new String[0];
        }

        // listFiles returns both files and subdirectories in no guaranteed order, so the output
        // follows the file system's order and is not sorted.
        final File[] files = dir.listFiles();

        final ArrayList<String> names = new ArrayList<>();
        for (final File f : files) {
            // The suffix test is case-sensitive and looks at the name only, so "Ship.JAVA" is
            // skipped and nested directories are not searched. Example: with SpaceShip.java,
            // SpaceShip.class and notes.txt in src/ships, only "src/ships/SpaceShip.java" is
            // added.
            if (f.getName().endsWith(".java")) {
                names.add(path + "/" + f.getName());
            }
        }

        // toArray fills the presized array and returns it; an empty list gives a zero-length
        // array.
        return names.toArray(new String[names.size()]);
    }

    /**
     * Compares the files found with those required for this assignment. Outputs whether
     * required files are missing and/or additional files are present which will not be
     * checked for spec conformance.
     * @param foundNames Array of strings of the filenames ending in ".java" that were found.
     */
    private static void checkFiles(final String[] foundNames) {
        // Both arrays are copied into ArrayLists so contains can be used. Each contains call is a
        // linear scan over at most a handful of paths. Matching uses the full path string, so
        // "src/ships/SpaceShip.java" and "./src/ships/SpaceShip.java" count as different files.
        final ArrayList<String> requiredNames = new ArrayList<>();
        for (final String name : requiredClasses) {
            requiredNames.add(name);
        }

        final ArrayList<String> names = new ArrayList<>();
        for (final String name : foundNames) {
            names.add(name);
        }

        // count only decides whether the note below is printed at all; the extra names are found
        // again in a second pass. Example: found paths for SpaceShip.java and Helper.java give
        // count 1, since only the Helper path is absent from requiredClasses.
        int count = 0;
        for (final String name : names) {
            if (!requiredNames.contains(name)) {
                count++;
            }

        }

        if (count > 0) {
            System.out.println("NOTE: Your src/hw4 directory contains the following additional files.");
            System.out.println("They will be included in the zip file created by the specchecker,");
            System.out.println("but they will not be checked for spec conformance.  Please remember");
            System.out.println("to check that you have not added any public methods or non-private");
            System.out.println("variables.  See the style guidelines in the pdf for details.");
            // This second pass repeats the counting loop's test and prints each extra path after "
            // - ", in the order the directory listing returned them.
            for (final String name : names) {
                if (!requiredNames.contains(name)) {
                    System.out.println("  - " + name);
                }
            }
            System.out.println();
        }
        // The reverse comparison collects required paths absent from the listing. An empty
        // foundNames, as returned for a missing directory, puts all seven required paths into
        // notFound.
        final ArrayList<String> notFound = new ArrayList<>();
        for (final String required : requiredNames) {
            if (!names.contains(required)) {
                notFound.add(required);
            }
        }
        // This section prints after the extras note, so when both apply the additional files
        // appear first and the absent classes second; each section ends with a blank line.
        if (notFound.size() > 0) {
            System.out.println("WARNING: The following required classes were not found in your src/hw4 directory : ");
            for (final String name : notFound) {
                System.out.println("  - " + name);
            }
            System.out.println();
        }
    }

    public void initializationError() {
        System.out.println("foo");
    }

    /**
     * Compares the actual and expected values of the modifiers, generating an
     * appropriate message.
     *
     * @param aExpected The modifiers as required by the specification
     * @param aActual The modifiers in the current program
     * @return Returns an error message describing any differences or an empty string if there are none.
     */
    public static String getModifierDiff(final int aExpected, final int aActual) {
        // Six flags are checked in a fixed order: static, public, protected, private, final,
        // interface. Each flag whose presence differs between the two masks adds one sentence, and
        // matching flags add nothing, so equal masks give "". Other bits, such as abstract, are
        // never compared. Example: expected PUBLIC|STATIC|FINAL (25) against actual PUBLIC|STATIC
        // (9) yields "It should be final. ".
        String msg = "";
        // Because msg starts empty, assigning here and appending for the later flags gives the
        // same result as appending throughout. Example: expected PUBLIC (1) against actual PRIVATE
        // (2) yields "It should be public. It should not be private. ".
        if (Modifier.isStatic(aActual) != Modifier.isStatic(aExpected)) {
            msg = "It should " + (Modifier.isStatic(aExpected) ? "" : "not ") + "be static. ";
        }
        if (Modifier.isPublic(aActual) != Modifier.isPublic(aExpected)) {
            msg += "It should " + (Modifier.isPublic(aExpected) ? "" : "not ") + "be public. ";
        }
        if (Modifier.isProtected(aActual) != Modifier.isProtected(aExpected)) {
            msg += "It should " + (Modifier.isProtected(aExpected) ? "" : "not ") + "be protected. ";
        }
        if (Modifier.isPrivate(aActual) != Modifier.isPrivate(aExpected)) {
            msg += "It should " + (Modifier.isPrivate(aExpected) ? "" : "not ") + "be private. ";
        }
        if (Modifier.isFinal(aActual) != Modifier.isFinal(aExpected)) {
            msg += "It should " + (Modifier.isFinal(aExpected) ? "" : "not ") + "be final. ";
        }
        if (Modifier.isInterface(aActual) != Modifier.isInterface(aExpected)) {
            msg += "It should " + (Modifier.isInterface(aExpected) ? "" : "not ") + "be interface. ";
        }
        // Every sentence ends in a space, so callers can place the diff straight after their own
        // prefix; the last trailing space stays at the end of the message.
        return msg;
    }

    /**
     * Generates a comma-separated list of the canonical type names, each followed by ".class"
     *
     * @param types Array of Class objects representing the types.
     * @return Returns a string representing the list of type names.
     */
    private static String getTypesList(final Class<?>[] types) {
        // getCanonicalName is used, so primitives print as "int" and arrays as "utils.Position[]".
        // Example: {Position.class, int.class} gives "utils.Position.class, int.class", and an
        // empty array gives "". The callers remove the ".class" parts with replaceAll to show a
        // plain parameter list in their failure messages.
        String list = "";
        if (types.length > 0) {
            list += types[0].getCanonicalName() + ".class";
            for (int i = 1; i < types.length; i++) {
                list += ", " + types[i].getCanonicalName() + ".class";
            }
            return list;
        }
        return list;
    }

    /**
     * Confirms that each of the eight required names loads, in a fixed order: the seven ship
     * classes, then utils.Tableau. fail throws AssertionError, so the first name that cannot be
     * found ends the test and later names are not tried. The loaded Class objects are discarded.
     * Its order value 0 is below the 10 given to every per-class test.
     */
    @MelmeTixTest(order = 0,
            msg = "MISSING CLASS")
    @Test
    public void testForClasses() throws Exception {
        // Class.forName(String) also initializes the class. A static initializer that throws
        // therefore surfaces as an error from this call, not as ClassNotFoundException, and ends
        // the test without the message below.
        try {
            Class.forName("ships.SpaceShip");
            } catch (final ClassNotFoundException e) {
                fail("A class by the name of ships.SpaceShip could not be found."
                        + " Check case, spelling, and that you created"
                        + " your class in the right package.");
            }
        try {
            Class.forName("ships.InvaderShip");
            } catch (final ClassNotFoundException e) {
                fail("A class by the name of ships.InvaderShip could not be found."
                        + " Check case, spelling, and that you created"
                        + " your class in the right package.");
            }
        try {
            Class.forName("ships.ShooterShip");
            } catch (final ClassNotFoundException e) {
                fail("A class by the name of ships.ShooterShip could not be found."
                        + " Check case, spelling, and that you created"
                        + " your class in the right package.");
            }
        try {
            Class.forName("ships.MultiShooterShip");
            } catch (final ClassNotFoundException e) {
                fail("A class by the name of ships.MultiShooterShip could not be found."
                        + " Check case, spelling, and that you created"
                        + " your class in the right package.");
            }
        try {
            Class.forName("ships.BomberShip");
            } catch (final ClassNotFoundException e) {
                fail("A class by the name of ships.BomberShip could not be found."
                        + " Check case, spelling, and that you created"
                        + " your class in the right package.");
            }
        try {
            Class.forName("ships.TsarBombaShip");
            } catch (final ClassNotFoundException e) {
                fail("A class by the name of ships.TsarBombaShip could not be found."
                        + " Check case, spelling, and that you created"
                        + " your class in the right package.");
            }
        try {
            Class.forName("ships.DefenderShip");
            } catch (final ClassNotFoundException e) {
                fail("A class by the name of ships.DefenderShip could not be found."
                        + " Check case, spelling, and that you created"
                        + " your class in the right package.");
            }
        // utils.Tableau is the only required class outside package ships. It is checked last here,
        // and its members are covered by testUtilsTableau.
        try {
            Class.forName("utils.Tableau");
            } catch (final ClassNotFoundException e) {
                fail("A class by the name of utils.Tableau could not be found."
                        + " Check case, spelling, and that you created"
                        + " your class in the right package.");
            }
    }

    /**
     * Checks ships.SpaceShip in a fixed sequence: class modifiers, three named constants, the
     * remaining declared fields, the (Position, int) constructor, other public constructors,
     * fourteen named methods, then every other declared method. The first failed assertion stops
     * the test, so a problem early in the sequence hides later ones. Class.forName runs afresh for
     * every lookup. Where no catch for ClassNotFoundException surrounds it, a missing class
     * propagates through throws Exception.
     */
    @MelmeTixTest(order = 10,
            msg = "Class does not conform to specification")
    @Test
    public void testShipsSpaceShip() throws Exception {
        // These locals are reused for every member checked below, and each lookup overwrites them.
        // cls is read only inside the try that assigns it.
        Class<?> cls;
        java.lang.reflect.Field field;
        LinkedList<java.lang.reflect.Field> fields;
        java.lang.reflect.Method method;
        LinkedList<java.lang.reflect.Method> methods;
        Constructor<?> ctor;
        LinkedList<Constructor<?>> ctors;
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;

        // The class mask must equal ABSTRACT|PUBLIC exactly, 1024 + 1 = 1025. Any extra bit, such
        // as FINAL (16), makes the equality fail even though abstract and public are both present.
        try {
            cls = Class.forName("ships.SpaceShip");
            assertTrue("The modifiers for class ships.SpaceShip are not correct. " +
                getModifierDiff(Modifier.ABSTRACT | Modifier.PUBLIC, cls.getModifiers()),
                (Modifier.ABSTRACT | Modifier.PUBLIC) == cls.getModifiers());
        } catch (final ClassNotFoundException e) {
            fail("A class by the name of ships.SpaceShip could not be found."
                    + " Check case, spelling, and that you created"
                    + " your class in the right package.");
        }

        // The null assignment satisfies Java's definite-assignment rule: the language cannot tell
        // that fail never returns, so without it the getModifiers call below would not compile. At
        // run time fail throws, so field is never null when the assertion runs.
        field = null;
        try {
            field = Class.forName("ships.SpaceShip").getDeclaredField("HALO_SIZE");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named HALO_SIZE in class ships.SpaceShip.");
        }

        // Required constants need exact equality with PUBLIC|STATIC|FINAL = 1 + 8 + 16 = 25, so
        // extra modifiers such as transient also fail. Only the field's name and modifiers are
        // examined, never its type or value.
        assertTrue("The modifiers for field HALO_SIZE in class ships.SpaceShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.SpaceShip").getDeclaredField("MAX_ARMOR");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named MAX_ARMOR in class ships.SpaceShip.");
        }

        // MAX_ARMOR is the one SpaceShip field required without final. The mask must be exactly
        // PUBLIC|STATIC = 9, so declaring it final (25) fails with "It should not be final. ".
        assertTrue("The modifiers for field MAX_ARMOR in class ships.SpaceShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.SpaceShip").getDeclaredField("PROJECTILE_SPEED");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named PROJECTILE_SPEED in class ships.SpaceShip.");
        }

        assertTrue("The modifiers for field PROJECTILE_SPEED in class ships.SpaceShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());

        // getDeclaredFields returns only fields declared in SpaceShip itself, not inherited ones.
        // The named constants are removed below, and the rest are held to the private-or-protected
        // rule.
        fields = new LinkedList<>();
        for (final java.lang.reflect.Field actual : Class.forName("ships.SpaceShip").getDeclaredFields()) { fields.add(actual); }
        try {
            field = Class.forName("ships.SpaceShip").getDeclaredField("HALO_SIZE");
            // remove relies on Field.equals, which compares declaring class, name and type, so the
            // freshly fetched Field matches the entry already in the list. An absent constant has
            // already failed above, so the empty catch only meets the checked-exception rule.
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.SpaceShip").getDeclaredField("MAX_ARMOR");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.SpaceShip").getDeclaredField("PROJECTILE_SPEED");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        // Public and package-private leftover fields fail, whether static or not; only private or
        // protected ones pass. Example: a leftover "int count;" with no modifier fails the
        // instance branch.
        for (final java.lang.reflect.Field actual : fields) {
            if (Modifier.isStatic(actual.getModifiers())) {
                assertTrue(String.format("Field ships.SpaceShip.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()),
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            } else {
                assertTrue("Instance variables must be private (or possibly protected). " +
                        "ships.SpaceShip." + actual.getName() + " is not. The only public variables should be " +
                        "specified constants, which must be static and final.",
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            }
        }

        exceptions = null;
        outlawedExceptions = null;
        // The required constructor is found by exact parameter types, utils.Position then
        // primitive int. A constructor taking Integer, or the two types in the other order, is not
        // found.
        ctor = null;
        try {
            ctor = Class.forName("ships.SpaceShip").getDeclaredConstructor(Position.class, int.class);
        } catch (final NoSuchMethodException e) {
            fail("You need a constructor in class ships.SpaceShip taking 2 arguments, having types " +
                    "utils.Position, int.");
        }

        // The constructor mask must be exactly PUBLIC (1). A protected constructor (4) fails with
        // "It should be public. It should not be protected. ", even though SpaceShip is required
        // to be abstract.
        assertTrue("The modifiers for constructor ships.SpaceShip(utils.Position, int) are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
        exceptions = Arrays.asList(ctor.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor ships.SpaceShip(utils.Position, int) " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }


        // All declared constructors are gathered and the required one is removed. A remaining
        // constructor fails only when it is public and takes at least one parameter, so a public
        // no-argument constructor is accepted, as is any package-private, protected or private
        // one.
        ctors = new LinkedList<>();
        for (final Constructor<?> actual : Class.forName("ships.SpaceShip").getDeclaredConstructors()) { ctors.add(actual); }
        try {
            ctor = Class.forName("ships.SpaceShip").getDeclaredConstructor(Position.class, int.class);
            ctors.remove(ctor);
        } catch (final NoSuchMethodException e) { }
        for (final Constructor<?> actual : ctors) {
            if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
                // The message shows the constructor's class name followed by its plain parameter
                // list; a public (int, int) constructor is reported as "ships.SpaceShip(int,
                // int)".
                fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
            }
        }

        // Each required method is found by name and exact parameter types among SpaceShip's own
        // declared methods, so an inherited one does not count. The null reset serves the same
        // definite-assignment rule as for fields.
        method = null;
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("getBounds");
        } catch (final NoSuchMethodException e) {
            fail("You need a getBounds method in class ships.SpaceShip taking 0 arguments.");
        }

        // Return types are compared with assertEquals on Class objects, so neither a subtype nor a
        // boxed type matches; getBounds must return utils.BoundingRing exactly.
        assertEquals("Your method getBounds() in class ships.SpaceShip has the wrong return type.",
                 BoundingRing.class, method.getReturnType());

        // A method passes with exactly PUBLIC|ABSTRACT (1025) or exactly PUBLIC (1), so getBounds
        // may be left abstract or given a body. Any other bit fails: public final (17) gets "It
        // should not be final. ", and public static (9) gets "It should not be static. ".
        assertTrue("The modifiers for method getBounds() in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method getBounds() in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // collide takes exactly one utils.BoundingRing and must return primitive boolean.
            // Boolean.TYPE is boolean.class, so a version returning the wrapper Boolean fails the
            // return-type check.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("collide", BoundingRing.class);
        } catch (final NoSuchMethodException e) {
            fail("You need a collide method in class ships.SpaceShip taking 1 argument, having type " +
                    "utils.BoundingRing.");
        }

        assertEquals("Your method collide(utils.BoundingRing) in class ships.SpaceShip has the wrong return type.",
                 Boolean.TYPE, method.getReturnType());

        assertTrue("The modifiers for method collide(utils.BoundingRing) in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method collide(utils.BoundingRing) in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // imgPath takes no arguments and must return String; it is one of only three SpaceShip
            // methods that the invader subclasses may redeclare publicly.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("imgPath");
        } catch (final NoSuchMethodException e) {
            fail("You need a imgPath method in class ships.SpaceShip taking 0 arguments.");
        }

        assertEquals("Your method imgPath() in class ships.SpaceShip has the wrong return type.",
                 String.class, method.getReturnType());

        assertTrue("The modifiers for method imgPath() in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method imgPath() in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // Projectile[].class matches only the one-dimensional array of projectiles.Projectile.
            // A List, or an array of a Projectile subclass, is a different Class object and fails
            // the assertEquals.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("fire");
        } catch (final NoSuchMethodException e) {
            fail("You need a fire method in class ships.SpaceShip taking 0 arguments.");
        }

        assertEquals("Your method fire() in class ships.SpaceShip has the wrong return type.",
                 Projectile[].class, method.getReturnType());

        assertTrue("The modifiers for method fire() in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method fire() in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // canFire, like collide and isHit, must return primitive boolean, not Boolean.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("canFire");
        } catch (final NoSuchMethodException e) {
            fail("You need a canFire method in class ships.SpaceShip taking 0 arguments.");
        }

        assertEquals("Your method canFire() in class ships.SpaceShip has the wrong return type.",
                 Boolean.TYPE, method.getReturnType());

        assertTrue("The modifiers for method canFire() in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method canFire() in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // Integer.TYPE is int.class, so getArmor must return primitive int; a long or Integer
            // return type fails.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("getArmor");
        } catch (final NoSuchMethodException e) {
            fail("You need a getArmor method in class ships.SpaceShip taking 0 arguments.");
        }

        assertEquals("Your method getArmor() in class ships.SpaceShip has the wrong return type.",
                 Integer.TYPE, method.getReturnType());

        assertTrue("The modifiers for method getArmor() in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method getArmor() in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // getPosition must return utils.Position, the same type as the first constructor
            // parameter.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("getPosition");
        } catch (final NoSuchMethodException e) {
            fail("You need a getPosition method in class ships.SpaceShip taking 0 arguments.");
        }

        assertEquals("Your method getPosition() in class ships.SpaceShip has the wrong return type.",
                 Position.class, method.getReturnType());

        assertTrue("The modifiers for method getPosition() in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method getPosition() in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // Double.TYPE is double.class, so translate must take two primitive doubles. A
            // (Double, Double) or (int, int) version is not found, and the test fails here.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("translate", Double.TYPE, Double.TYPE);
        } catch (final NoSuchMethodException e) {
            fail("You need a translate method in class ships.SpaceShip taking 2 arguments, having types " +
                    "double, double.");
        }

        // Void.TYPE is void.class, so a translate that returns anything, even the ship itself,
        // fails.
        assertEquals("Your method translate(double, double) in class ships.SpaceShip has the wrong return type.",
                 Void.TYPE, method.getReturnType());

        assertTrue("The modifiers for method translate(double, double) in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method translate(double, double) in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // setPosition has the same (double, double) signature as translate; the two lookups
            // are told apart only by name.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("setPosition", Double.TYPE, Double.TYPE);
        } catch (final NoSuchMethodException e) {
            fail("You need a setPosition method in class ships.SpaceShip taking 2 arguments, having types " +
                    "double, double.");
        }

        assertEquals("Your method setPosition(double, double) in class ships.SpaceShip has the wrong return type.",
                 Void.TYPE, method.getReturnType());

        assertTrue("The modifiers for method setPosition(double, double) in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method setPosition(double, double) in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // takeHit takes no arguments and returns void; together with isHit and setHit it forms
            // the hit-state group of the specification.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("takeHit");
        } catch (final NoSuchMethodException e) {
            fail("You need a takeHit method in class ships.SpaceShip taking 0 arguments.");
        }

        assertEquals("Your method takeHit() in class ships.SpaceShip has the wrong return type.",
                 Void.TYPE, method.getReturnType());

        assertTrue("The modifiers for method takeHit() in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method takeHit() in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("isHit");
        } catch (final NoSuchMethodException e) {
            fail("You need a isHit method in class ships.SpaceShip taking 0 arguments.");
        }

        assertEquals("Your method isHit() in class ships.SpaceShip has the wrong return type.",
                 Boolean.TYPE, method.getReturnType());

        assertTrue("The modifiers for method isHit() in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method isHit() in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // Boolean.TYPE is used here as a parameter type, so setHit must take a primitive
            // boolean; setHit(Boolean) is not found.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("setHit", Boolean.TYPE);
        } catch (final NoSuchMethodException e) {
            fail("You need a setHit method in class ships.SpaceShip taking 1 argument, having type " +
                    "boolean.");
        }

        assertEquals("Your method setHit(boolean) in class ships.SpaceShip has the wrong return type.",
                 Void.TYPE, method.getReturnType());

        assertTrue("The modifiers for method setHit(boolean) in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method setHit(boolean) in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // draw must take exactly java.awt.Graphics2D. A draw(Graphics) declaration has a
            // different parameter type and is not found by this lookup.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("draw", Graphics2D.class);
        } catch (final NoSuchMethodException e) {
            fail("You need a draw method in class ships.SpaceShip taking 1 argument, having type " +
                    "java.awt.Graphics2D.");
        }

        assertEquals("Your method draw(java.awt.Graphics2D) in class ships.SpaceShip has the wrong return type.",
                 Void.TYPE, method.getReturnType());

        assertTrue("The modifiers for method draw(java.awt.Graphics2D) in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method draw(java.awt.Graphics2D) in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // getImg must return java.awt.image.BufferedImage exactly; returning its supertype
            // java.awt.Image fails.
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("getImg");
        } catch (final NoSuchMethodException e) {
            fail("You need a getImg method in class ships.SpaceShip taking 0 arguments.");
        }

        assertEquals("Your method getImg() in class ships.SpaceShip has the wrong return type.",
                 BufferedImage.class, method.getReturnType());

        assertTrue("The modifiers for method getImg() in class ships.SpaceShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method getImg() in class ships.SpaceShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        // This list holds SpaceShip's own declared methods, and the fourteen specified ones are
        // removed below. Method.equals compares declaring class, name, parameter types and return
        // type, so each fresh lookup removes its matching entry.
        methods = new LinkedList<>();
        for (final Method m : Class.forName("ships.SpaceShip").getDeclaredMethods()) { methods.add(m); }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("getBounds");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("collide", BoundingRing.class);
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("imgPath");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("fire");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("canFire");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("getArmor");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("getPosition");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("translate", Double.TYPE, Double.TYPE);
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("setPosition", Double.TYPE, Double.TYPE);
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("takeHit");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("isHit");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("setHit", Boolean.TYPE);
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("draw", Graphics2D.class);
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.SpaceShip").getDeclaredMethod("getImg");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        // Bridge and synthetic methods are skipped because Java creates them itself rather than
        // from declarations in the source, for example for an override with a narrower return
        // type. Any method named main is exempt whatever its parameters. Public and
        // package-private extras fail, and only the first offender is reported.
        for (final Method m : methods) {
            if (!m.isBridge() && !m.isSynthetic()) {
                if (!Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
                    fail(String.format("Method ships.SpaceShip.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
                }
            }
        }
    }

    /**
     * Checks ships.InvaderShip: an abstract public class with SpaceShip as an ancestor, five
     * public static final constants, a public (Position, int) constructor, and a getPoints method.
     * In the leftover pass, imgPath and fire are permitted without being required.
     */
    @MelmeTixTest(order = 10,
            msg = "Class does not conform to specification")
    @Test
    public void testShipsInvaderShip() throws Exception {
        Class<?> cls;
        java.lang.reflect.Field field;
        LinkedList<java.lang.reflect.Field> fields;
        java.lang.reflect.Method method;
        LinkedList<java.lang.reflect.Method> methods;
        Constructor<?> ctor;
        LinkedList<Constructor<?>> ctors;
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;

        try {
            cls = Class.forName("ships.InvaderShip");
            // InvaderShip must be exactly abstract and public (1025), the same mask as SpaceShip,
            // so a concrete public InvaderShip (1) fails here.
            assertTrue("The modifiers for class ships.InvaderShip are not correct. " +
                getModifierDiff(Modifier.ABSTRACT | Modifier.PUBLIC, cls.getModifiers()),
                (Modifier.ABSTRACT | Modifier.PUBLIC) == cls.getModifiers());
        } catch (final ClassNotFoundException e) {
            fail("A class by the name of ships.InvaderShip could not be found."
                    + " Check case, spelling, and that you created"
                    + " your class in the right package.");
        }

        // isAssignableFrom is read as ancestor.isAssignableFrom(descendant) and is true at any
        // depth of inheritance. These lines use the imported class literals, not the Class.forName
        // result, so this file compiles only while all the ship classes exist.
        assertTrue("Class ships.InvaderShip must (directly or indirectly) extend class ships.SpaceShip.",
                SpaceShip.class.isAssignableFrom(InvaderShip.class));
        field = null;
        try {
            // The five constants are checked for name and exact mask 25 only; their types and
            // values, including whatever FIRING_PROBABILITY holds, are never read. The first
            // absent one ends the test.
            field = Class.forName("ships.InvaderShip").getDeclaredField("NUM_INVADER_SHIPS");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named NUM_INVADER_SHIPS in class ships.InvaderShip.");
        }

        assertTrue("The modifiers for field NUM_INVADER_SHIPS in class ships.InvaderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.InvaderShip").getDeclaredField("SHIP_SPACING");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named SHIP_SPACING in class ships.InvaderShip.");
        }

        assertTrue("The modifiers for field SHIP_SPACING in class ships.InvaderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.InvaderShip").getDeclaredField("SHIPS_X");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named SHIPS_X in class ships.InvaderShip.");
        }

        assertTrue("The modifiers for field SHIPS_X in class ships.InvaderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.InvaderShip").getDeclaredField("SHIPS_Y");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named SHIPS_Y in class ships.InvaderShip.");
        }

        assertTrue("The modifiers for field SHIPS_Y in class ships.InvaderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.InvaderShip").getDeclaredField("FIRING_PROBABILITY");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named FIRING_PROBABILITY in class ships.InvaderShip.");
        }

        assertTrue("The modifiers for field FIRING_PROBABILITY in class ships.InvaderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());

        // The five named constants are removed by name, so every other declared field, including a
        // private static helper, is then judged by the private-or-protected rule alone.
        fields = new LinkedList<>();
        for (final java.lang.reflect.Field actual : Class.forName("ships.InvaderShip").getDeclaredFields()) { fields.add(actual); }
        try {
            field = Class.forName("ships.InvaderShip").getDeclaredField("NUM_INVADER_SHIPS");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.InvaderShip").getDeclaredField("SHIP_SPACING");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.InvaderShip").getDeclaredField("SHIPS_X");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.InvaderShip").getDeclaredField("SHIPS_Y");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.InvaderShip").getDeclaredField("FIRING_PROBABILITY");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        for (final java.lang.reflect.Field actual : fields) {
            if (Modifier.isStatic(actual.getModifiers())) {
                assertTrue(String.format("Field ships.InvaderShip.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()),
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            } else {
                assertTrue("Instance variables must be private (or possibly protected). " +
                        "ships.InvaderShip." + actual.getName() + " is not. The only public variables should be " +
                        "specified constants, which must be static and final.",
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            }
        }

        exceptions = null;
        outlawedExceptions = null;
        ctor = null;
        try {
            // getDeclaredConstructor searches InvaderShip only, and constructors are never
            // inherited, so InvaderShip must declare its own (Position, int) constructor.
            ctor = Class.forName("ships.InvaderShip").getDeclaredConstructor(Position.class, int.class);
        } catch (final NoSuchMethodException e) {
            fail("You need a constructor in class ships.InvaderShip taking 2 arguments, having types " +
                    "utils.Position, int.");
        }

        assertTrue("The modifiers for constructor ships.InvaderShip(utils.Position, int) are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
        exceptions = Arrays.asList(ctor.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor ships.InvaderShip(utils.Position, int) " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }


        ctors = new LinkedList<>();
        for (final Constructor<?> actual : Class.forName("ships.InvaderShip").getDeclaredConstructors()) { ctors.add(actual); }
        try {
            ctor = Class.forName("ships.InvaderShip").getDeclaredConstructor(Position.class, int.class);
            ctors.remove(ctor);
        } catch (final NoSuchMethodException e) { }
        for (final Constructor<?> actual : ctors) {
            if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
                fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
            }
        }

        method = null;
        try {
            // getPoints is the only method InvaderShip must declare. It must return primitive int
            // and be either public abstract or plain public, so a body may be left to the
            // subclasses.
            method = Class.forName("ships.InvaderShip").getDeclaredMethod("getPoints");
        } catch (final NoSuchMethodException e) {
            fail("You need a getPoints method in class ships.InvaderShip taking 0 arguments.");
        }

        assertEquals("Your method getPoints() in class ships.InvaderShip has the wrong return type.",
                 Integer.TYPE, method.getReturnType());

        assertTrue("The modifiers for method getPoints() in class ships.InvaderShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method getPoints() in class ships.InvaderShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        // The leftover list drops imgPath, fire and getPoints. imgPath and fire are not required
        // here: if InvaderShip does not declare them, the lookup throws and the empty catch moves
        // on. If it does, they are removed with no modifier or return-type check. A fire(int)
        // would not be removed and fails if public.
        methods = new LinkedList<>();
        for (final Method m : Class.forName("ships.InvaderShip").getDeclaredMethods()) { methods.add(m); }
        try {
            method = Class.forName("ships.InvaderShip").getDeclaredMethod("imgPath");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.InvaderShip").getDeclaredMethod("fire");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.InvaderShip").getDeclaredMethod("getPoints");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        for (final Method m : methods) {
            if (!m.isBridge() && !m.isSynthetic()) {
                if (!Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
                    fail(String.format("Method ships.InvaderShip.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
                }
            }
        }
    }

    /**
     * Checks ships.ShooterShip: a public concrete class with InvaderShip as an ancestor, no named
     * constants, the (Position, int) constructor, and an imgPath method. fire and getPoints may
     * also appear in the leftover pass.
     */
    @MelmeTixTest(order = 10,
            msg = "Class does not conform to specification")
    @Test
    public void testShipsShooterShip() throws Exception {
        Class<?> cls;
        java.lang.reflect.Field field;
        LinkedList<java.lang.reflect.Field> fields;
        java.lang.reflect.Method method;
        LinkedList<java.lang.reflect.Method> methods;
        Constructor<?> ctor;
        LinkedList<Constructor<?>> ctors;
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;

        try {
            cls = Class.forName("ships.ShooterShip");
            // The class mask must be exactly PUBLIC (1). Unlike its required superclass,
            // ShooterShip fails if declared abstract (1025) or final (17).
            assertTrue("The modifiers for class ships.ShooterShip are not correct. " +
                getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
                Modifier.PUBLIC == cls.getModifiers());
        } catch (final ClassNotFoundException e) {
            fail("A class by the name of ships.ShooterShip could not be found."
                    + " Check case, spelling, and that you created"
                    + " your class in the right package.");
        }

        // Any depth below InvaderShip passes, so an extra class between the two does not fail this
        // line.
        assertTrue("Class ships.ShooterShip must (directly or indirectly) extend class ships.InvaderShip.",
                InvaderShip.class.isAssignableFrom(ShooterShip.class));
        // No named field is looked up for ShooterShip, so every declared field goes straight to
        // the private-or-protected check; even a public static final constant fails.
        field = null;

        fields = new LinkedList<>();
        for (final java.lang.reflect.Field actual : Class.forName("ships.ShooterShip").getDeclaredFields()) { fields.add(actual); }
        for (final java.lang.reflect.Field actual : fields) {
            if (Modifier.isStatic(actual.getModifiers())) {
                assertTrue(String.format("Field ships.ShooterShip.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()),
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            } else {
                assertTrue("Instance variables must be private (or possibly protected). " +
                        "ships.ShooterShip." + actual.getName() + " is not. The only public variables should be " +
                        "specified constants, which must be static and final.",
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            }
        }

        exceptions = null;
        outlawedExceptions = null;
        ctor = null;
        try {
            // The constructor shape matches the one in SpaceShip and InvaderShip, utils.Position
            // then int, and must again be exactly public.
            ctor = Class.forName("ships.ShooterShip").getDeclaredConstructor(Position.class, int.class);
        } catch (final NoSuchMethodException e) {
            fail("You need a constructor in class ships.ShooterShip taking 2 arguments, having types " +
                    "utils.Position, int.");
        }

        assertTrue("The modifiers for constructor ships.ShooterShip(utils.Position, int) are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
        exceptions = Arrays.asList(ctor.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor ships.ShooterShip(utils.Position, int) " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }


        ctors = new LinkedList<>();
        for (final Constructor<?> actual : Class.forName("ships.ShooterShip").getDeclaredConstructors()) { ctors.add(actual); }
        try {
            ctor = Class.forName("ships.ShooterShip").getDeclaredConstructor(Position.class, int.class);
            ctors.remove(ctor);
        } catch (final NoSuchMethodException e) { }
        for (final Constructor<?> actual : ctors) {
            if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
                fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
            }
        }

        method = null;
        try {
            // ShooterShip must declare imgPath itself, returning String. Because the class must be
            // concrete, only a plain public method with a body can pass here.
            method = Class.forName("ships.ShooterShip").getDeclaredMethod("imgPath");
        } catch (final NoSuchMethodException e) {
            fail("You need a imgPath method in class ships.ShooterShip taking 0 arguments.");
        }

        assertEquals("Your method imgPath() in class ships.ShooterShip has the wrong return type.",
                 String.class, method.getReturnType());

        assertTrue("The modifiers for method imgPath() in class ships.ShooterShip are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method imgPath() in class ships.ShooterShip " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        // imgPath was required above, while fire and getPoints are only permitted: each may be
        // declared with any modifiers or left to the superclass.
        methods = new LinkedList<>();
        for (final Method m : Class.forName("ships.ShooterShip").getDeclaredMethods()) { methods.add(m); }
        try {
            method = Class.forName("ships.ShooterShip").getDeclaredMethod("imgPath");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.ShooterShip").getDeclaredMethod("fire");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.ShooterShip").getDeclaredMethod("getPoints");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        for (final Method m : methods) {
            if (!m.isBridge() && !m.isSynthetic()) {
                if (!Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
                    fail(String.format("Method ships.ShooterShip.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
                }
            }
        }
    }

    /**
     * Checks ships.MultiShooterShip: a public concrete class with ShooterShip as an ancestor, the
     * constants NUM_CANNONS and SPREAD, the (Position, int) constructor, and no required methods.
     */
    @MelmeTixTest(order = 10,
            msg = "Class does not conform to specification")
    @Test
    public void testShipsMultiShooterShip() throws Exception {
        Class<?> cls;
        java.lang.reflect.Field field;
        LinkedList<java.lang.reflect.Field> fields;
        java.lang.reflect.Method method;
        LinkedList<java.lang.reflect.Method> methods;
        Constructor<?> ctor;
        LinkedList<Constructor<?>> ctors;
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;

        try {
            cls = Class.forName("ships.MultiShooterShip");
            assertTrue("The modifiers for class ships.MultiShooterShip are not correct. " +
                getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
                Modifier.PUBLIC == cls.getModifiers());
        } catch (final ClassNotFoundException e) {
            fail("A class by the name of ships.MultiShooterShip could not be found."
                    + " Check case, spelling, and that you created"
                    + " your class in the right package.");
        }

        // With ShooterShip required as an ancestor, MultiShooterShip is also an InvaderShip and a
        // SpaceShip through inheritance.
        assertTrue("Class ships.MultiShooterShip must (directly or indirectly) extend class ships.ShooterShip.",
                ShooterShip.class.isAssignableFrom(MultiShooterShip.class));
        field = null;
        try {
            // NUM_CANNONS and SPREAD each need exactly public static final (25); their values are
            // not read.
            field = Class.forName("ships.MultiShooterShip").getDeclaredField("NUM_CANNONS");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named NUM_CANNONS in class ships.MultiShooterShip.");
        }

        assertTrue("The modifiers for field NUM_CANNONS in class ships.MultiShooterShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.MultiShooterShip").getDeclaredField("SPREAD");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named SPREAD in class ships.MultiShooterShip.");
        }

        assertTrue("The modifiers for field SPREAD in class ships.MultiShooterShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());

        fields = new LinkedList<>();
        for (final java.lang.reflect.Field actual : Class.forName("ships.MultiShooterShip").getDeclaredFields()) { fields.add(actual); }
        try {
            field = Class.forName("ships.MultiShooterShip").getDeclaredField("NUM_CANNONS");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.MultiShooterShip").getDeclaredField("SPREAD");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        for (final java.lang.reflect.Field actual : fields) {
            if (Modifier.isStatic(actual.getModifiers())) {
                assertTrue(String.format("Field ships.MultiShooterShip.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()),
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            } else {
                assertTrue("Instance variables must be private (or possibly protected). " +
                        "ships.MultiShooterShip." + actual.getName() + " is not. The only public variables should be " +
                        "specified constants, which must be static and final.",
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            }
        }

        exceptions = null;
        outlawedExceptions = null;
        ctor = null;
        try {
            ctor = Class.forName("ships.MultiShooterShip").getDeclaredConstructor(Position.class, int.class);
        } catch (final NoSuchMethodException e) {
            fail("You need a constructor in class ships.MultiShooterShip taking 2 arguments, having types " +
                    "utils.Position, int.");
        }

        assertTrue("The modifiers for constructor ships.MultiShooterShip(utils.Position, int) are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
        exceptions = Arrays.asList(ctor.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor ships.MultiShooterShip(utils.Position, int) " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }


        ctors = new LinkedList<>();
        for (final Constructor<?> actual : Class.forName("ships.MultiShooterShip").getDeclaredConstructors()) { ctors.add(actual); }
        try {
            ctor = Class.forName("ships.MultiShooterShip").getDeclaredConstructor(Position.class, int.class);
            ctors.remove(ctor);
        } catch (final NoSuchMethodException e) { }
        for (final Constructor<?> actual : ctors) {
            if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
                fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
            }
        }

        // No method is looked up with a fail here, so MultiShooterShip may declare none of its
        // own. The leftover pass still permits imgPath, fire and getPoints, and rejects any other
        // method that is not private or protected.
        method = null;
        methods = new LinkedList<>();
        for (final Method m : Class.forName("ships.MultiShooterShip").getDeclaredMethods()) { methods.add(m); }
        try {
            method = Class.forName("ships.MultiShooterShip").getDeclaredMethod("imgPath");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.MultiShooterShip").getDeclaredMethod("fire");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.MultiShooterShip").getDeclaredMethod("getPoints");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        for (final Method m : methods) {
            if (!m.isBridge() && !m.isSynthetic()) {
                if (!Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
                    fail(String.format("Method ships.MultiShooterShip.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
                }
            }
        }
    }

    /**
     * Checks ships.BomberShip: a public concrete class with InvaderShip as an ancestor, one
     * constant EXPLOSION_RADIUS, the (Position, int) constructor, and the same leftover allowances
     * as ShooterShip.
     */
    @MelmeTixTest(order = 10,
            msg = "Class does not conform to specification")
    @Test
    public void testShipsBomberShip() throws Exception {
        Class<?> cls;
        java.lang.reflect.Field field;
        LinkedList<java.lang.reflect.Field> fields;
        java.lang.reflect.Method method;
        LinkedList<java.lang.reflect.Method> methods;
        Constructor<?> ctor;
        LinkedList<Constructor<?>> ctors;
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;

        try {
            cls = Class.forName("ships.BomberShip");
            assertTrue("The modifiers for class ships.BomberShip are not correct. " +
                getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
                Modifier.PUBLIC == cls.getModifiers());
        } catch (final ClassNotFoundException e) {
            fail("A class by the name of ships.BomberShip could not be found."
                    + " Check case, spelling, and that you created"
                    + " your class in the right package.");
        }

        // BomberShip's required ancestor is InvaderShip, not ShooterShip, so the two form separate
        // branches below InvaderShip.
        assertTrue("Class ships.BomberShip must (directly or indirectly) extend class ships.InvaderShip.",
                InvaderShip.class.isAssignableFrom(BomberShip.class));
        field = null;
        try {
            // EXPLOSION_RADIUS must be exactly public static final (25). TsarBombaShip is required
            // to declare a constant with the same name.
            field = Class.forName("ships.BomberShip").getDeclaredField("EXPLOSION_RADIUS");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named EXPLOSION_RADIUS in class ships.BomberShip.");
        }

        assertTrue("The modifiers for field EXPLOSION_RADIUS in class ships.BomberShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());

        fields = new LinkedList<>();
        for (final java.lang.reflect.Field actual : Class.forName("ships.BomberShip").getDeclaredFields()) { fields.add(actual); }
        try {
            field = Class.forName("ships.BomberShip").getDeclaredField("EXPLOSION_RADIUS");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        for (final java.lang.reflect.Field actual : fields) {
            if (Modifier.isStatic(actual.getModifiers())) {
                assertTrue(String.format("Field ships.BomberShip.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()),
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            } else {
                assertTrue("Instance variables must be private (or possibly protected). " +
                        "ships.BomberShip." + actual.getName() + " is not. The only public variables should be " +
                        "specified constants, which must be static and final.",
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            }
        }

        exceptions = null;
        outlawedExceptions = null;
        ctor = null;
        try {
            ctor = Class.forName("ships.BomberShip").getDeclaredConstructor(Position.class, int.class);
        } catch (final NoSuchMethodException e) {
            fail("You need a constructor in class ships.BomberShip taking 2 arguments, having types " +
                    "utils.Position, int.");
        }

        assertTrue("The modifiers for constructor ships.BomberShip(utils.Position, int) are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
        exceptions = Arrays.asList(ctor.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor ships.BomberShip(utils.Position, int) " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }


        ctors = new LinkedList<>();
        for (final Constructor<?> actual : Class.forName("ships.BomberShip").getDeclaredConstructors()) { ctors.add(actual); }
        try {
            ctor = Class.forName("ships.BomberShip").getDeclaredConstructor(Position.class, int.class);
            ctors.remove(ctor);
        } catch (final NoSuchMethodException e) { }
        for (final Constructor<?> actual : ctors) {
            if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
                fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
            }
        }

        // No required method is checked; the removal of imgPath, fire and getPoints below only
        // widens what the leftover pass accepts.
        method = null;
        methods = new LinkedList<>();
        for (final Method m : Class.forName("ships.BomberShip").getDeclaredMethods()) { methods.add(m); }
        try {
            method = Class.forName("ships.BomberShip").getDeclaredMethod("imgPath");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.BomberShip").getDeclaredMethod("fire");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.BomberShip").getDeclaredMethod("getPoints");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        for (final Method m : methods) {
            if (!m.isBridge() && !m.isSynthetic()) {
                if (!Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
                    fail(String.format("Method ships.BomberShip.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
                }
            }
        }
    }

    /**
     * Checks ships.TsarBombaShip: a public concrete class with BomberShip as an ancestor, its own
     * EXPLOSION_RADIUS constant, the (Position, int) constructor, and the same leftover allowances
     * as the other invader subclasses.
     */
    @MelmeTixTest(order = 10,
            msg = "Class does not conform to specification")
    @Test
    public void testShipsTsarBombaShip() throws Exception {
        Class<?> cls;
        java.lang.reflect.Field field;
        LinkedList<java.lang.reflect.Field> fields;
        java.lang.reflect.Method method;
        LinkedList<java.lang.reflect.Method> methods;
        Constructor<?> ctor;
        LinkedList<Constructor<?>> ctors;
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;

        try {
            cls = Class.forName("ships.TsarBombaShip");
            assertTrue("The modifiers for class ships.TsarBombaShip are not correct. " +
                getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
                Modifier.PUBLIC == cls.getModifiers());
        } catch (final ClassNotFoundException e) {
            fail("A class by the name of ships.TsarBombaShip could not be found."
                    + " Check case, spelling, and that you created"
                    + " your class in the right package.");
        }

        // Requiring BomberShip as an ancestor also makes TsarBombaShip an InvaderShip and a
        // SpaceShip.
        assertTrue("Class ships.TsarBombaShip must (directly or indirectly) extend class ships.BomberShip.",
                BomberShip.class.isAssignableFrom(TsarBombaShip.class));
        field = null;
        try {
            // getDeclaredField searches TsarBombaShip alone, so BomberShip's EXPLOSION_RADIUS does
            // not satisfy this lookup. TsarBombaShip needs its own field of that name, which hides
            // the inherited one when accessed through TsarBombaShip.
            field = Class.forName("ships.TsarBombaShip").getDeclaredField("EXPLOSION_RADIUS");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named EXPLOSION_RADIUS in class ships.TsarBombaShip.");
        }

        assertTrue("The modifiers for field EXPLOSION_RADIUS in class ships.TsarBombaShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());

        fields = new LinkedList<>();
        for (final java.lang.reflect.Field actual : Class.forName("ships.TsarBombaShip").getDeclaredFields()) { fields.add(actual); }
        try {
            field = Class.forName("ships.TsarBombaShip").getDeclaredField("EXPLOSION_RADIUS");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        for (final java.lang.reflect.Field actual : fields) {
            if (Modifier.isStatic(actual.getModifiers())) {
                assertTrue(String.format("Field ships.TsarBombaShip.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()),
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            } else {
                assertTrue("Instance variables must be private (or possibly protected). " +
                        "ships.TsarBombaShip." + actual.getName() + " is not. The only public variables should be " +
                        "specified constants, which must be static and final.",
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            }
        }

        exceptions = null;
        outlawedExceptions = null;
        ctor = null;
        try {
            ctor = Class.forName("ships.TsarBombaShip").getDeclaredConstructor(Position.class, int.class);
        } catch (final NoSuchMethodException e) {
            fail("You need a constructor in class ships.TsarBombaShip taking 2 arguments, having types " +
                    "utils.Position, int.");
        }

        assertTrue("The modifiers for constructor ships.TsarBombaShip(utils.Position, int) are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
        exceptions = Arrays.asList(ctor.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor ships.TsarBombaShip(utils.Position, int) " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }


        ctors = new LinkedList<>();
        for (final Constructor<?> actual : Class.forName("ships.TsarBombaShip").getDeclaredConstructors()) { ctors.add(actual); }
        try {
            ctor = Class.forName("ships.TsarBombaShip").getDeclaredConstructor(Position.class, int.class);
            ctors.remove(ctor);
        } catch (final NoSuchMethodException e) { }
        for (final Constructor<?> actual : ctors) {
            if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
                fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
            }
        }

        method = null;
        methods = new LinkedList<>();
        for (final Method m : Class.forName("ships.TsarBombaShip").getDeclaredMethods()) { methods.add(m); }
        try {
            method = Class.forName("ships.TsarBombaShip").getDeclaredMethod("imgPath");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.TsarBombaShip").getDeclaredMethod("fire");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.TsarBombaShip").getDeclaredMethod("getPoints");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        for (final Method m : methods) {
            if (!m.isBridge() && !m.isSynthetic()) {
                if (!Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
                    fail(String.format("Method ships.TsarBombaShip.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
                }
            }
        }
    }

    /**
     * Checks ships.DefenderShip: a public concrete class with SpaceShip as an ancestor, six named
     * constants, a public no-argument constructor, and no required methods. Beyond private and
     * protected methods, the leftover pass permits only imgPath and fire.
     */
    @MelmeTixTest(order = 10,
            msg = "Class does not conform to specification")
    @Test
    public void testShipsDefenderShip() throws Exception {
        Class<?> cls;
        java.lang.reflect.Field field;
        LinkedList<java.lang.reflect.Field> fields;
        java.lang.reflect.Method method;
        LinkedList<java.lang.reflect.Method> methods;
        Constructor<?> ctor;
        LinkedList<Constructor<?>> ctors;
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;

        try {
            cls = Class.forName("ships.DefenderShip");
            assertTrue("The modifiers for class ships.DefenderShip are not correct. " +
                getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
                Modifier.PUBLIC == cls.getModifiers());
        } catch (final ClassNotFoundException e) {
            fail("A class by the name of ships.DefenderShip could not be found."
                    + " Check case, spelling, and that you created"
                    + " your class in the right package.");
        }

        // Only SpaceShip must be an ancestor; this line alone does not stop DefenderShip from also
        // sitting below InvaderShip.
        assertTrue("Class ships.DefenderShip must (directly or indirectly) extend class ships.SpaceShip.",
                SpaceShip.class.isAssignableFrom(DefenderShip.class));
        field = null;
        try {
            // IMG_FILE, SHIP_HEIGHT, SHIP_WIDTH, Y_START_POS, X_START_POS and MOVE_DELTA are each
            // checked by name and an exact mask of 25. The first one that is absent ends the test,
            // and the rest are not reported.
            field = Class.forName("ships.DefenderShip").getDeclaredField("IMG_FILE");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named IMG_FILE in class ships.DefenderShip.");
        }

        assertTrue("The modifiers for field IMG_FILE in class ships.DefenderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("SHIP_HEIGHT");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named SHIP_HEIGHT in class ships.DefenderShip.");
        }

        assertTrue("The modifiers for field SHIP_HEIGHT in class ships.DefenderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("SHIP_WIDTH");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named SHIP_WIDTH in class ships.DefenderShip.");
        }

        assertTrue("The modifiers for field SHIP_WIDTH in class ships.DefenderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("Y_START_POS");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named Y_START_POS in class ships.DefenderShip.");
        }

        assertTrue("The modifiers for field Y_START_POS in class ships.DefenderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("X_START_POS");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named X_START_POS in class ships.DefenderShip.");
        }

        assertTrue("The modifiers for field X_START_POS in class ships.DefenderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("MOVE_DELTA");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named MOVE_DELTA in class ships.DefenderShip.");
        }

        assertTrue("The modifiers for field MOVE_DELTA in class ships.DefenderShip are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());

        fields = new LinkedList<>();
        for (final java.lang.reflect.Field actual : Class.forName("ships.DefenderShip").getDeclaredFields()) { fields.add(actual); }
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("IMG_FILE");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("SHIP_HEIGHT");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("SHIP_WIDTH");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("Y_START_POS");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("X_START_POS");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("ships.DefenderShip").getDeclaredField("MOVE_DELTA");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        for (final java.lang.reflect.Field actual : fields) {
            if (Modifier.isStatic(actual.getModifiers())) {
                assertTrue(String.format("Field ships.DefenderShip.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()),
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            } else {
                assertTrue("Instance variables must be private (or possibly protected). " +
                        "ships.DefenderShip." + actual.getName() + " is not. The only public variables should be " +
                        "specified constants, which must be static and final.",
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            }
        }

        exceptions = null;
        outlawedExceptions = null;
        ctor = null;
        try {
            // Unlike every other ship, DefenderShip's required constructor takes no arguments. A
            // class with no written constructor gets a default one with the class's own access,
            // public here, so it also passes.
            ctor = Class.forName("ships.DefenderShip").getDeclaredConstructor();
        } catch (final NoSuchMethodException e) {
            fail("You need a constructor in class ships.DefenderShip taking 0 arguments.");
        }

        assertTrue("The modifiers for constructor ships.DefenderShip() are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
        exceptions = Arrays.asList(ctor.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor ships.DefenderShip() " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }


        ctors = new LinkedList<>();
        for (final Constructor<?> actual : Class.forName("ships.DefenderShip").getDeclaredConstructors()) { ctors.add(actual); }
        try {
            ctor = Class.forName("ships.DefenderShip").getDeclaredConstructor();
            ctors.remove(ctor);
        } catch (final NoSuchMethodException e) { }
        // With the no-argument constructor removed, every remaining public constructor has at
        // least one parameter, since a class can have only one with none. Any extra public
        // constructor therefore fails.
        for (final Constructor<?> actual : ctors) {
            if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
                fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
            }
        }

        // getPoints is not on DefenderShip's allowance list, so a public getPoints declared here
        // fails, unlike in the invader classes.
        method = null;
        methods = new LinkedList<>();
        for (final Method m : Class.forName("ships.DefenderShip").getDeclaredMethods()) { methods.add(m); }
        try {
            method = Class.forName("ships.DefenderShip").getDeclaredMethod("imgPath");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("ships.DefenderShip").getDeclaredMethod("fire");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        for (final Method m : methods) {
            if (!m.isBridge() && !m.isSynthetic()) {
                if (!Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
                    fail(String.format("Method ships.DefenderShip.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
                }
            }
        }
    }

    /**
     * Checks utils.Tableau: a public concrete class with no required supertype, the constants
     * FLEET_MOVE_X and FLEET_MOVE_Y, a public no-argument constructor, and eleven named methods,
     * including two moveDefender overloads.
     */
    @MelmeTixTest(order = 10,
            msg = "Class does not conform to specification")
    @Test
    public void testUtilsTableau() throws Exception {
        Class<?> cls;
        java.lang.reflect.Field field;
        LinkedList<java.lang.reflect.Field> fields;
        java.lang.reflect.Method method;
        LinkedList<java.lang.reflect.Method> methods;
        Constructor<?> ctor;
        LinkedList<Constructor<?>> ctors;
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;

        try {
            cls = Class.forName("utils.Tableau");
            // Tableau must be exactly public (1). Since it cannot be abstract, its required
            // methods can pass only with the plain PUBLIC mask, not 1025.
            assertTrue("The modifiers for class utils.Tableau are not correct. " +
                getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
                Modifier.PUBLIC == cls.getModifiers());
        } catch (final ClassNotFoundException e) {
            fail("A class by the name of utils.Tableau could not be found."
                    + " Check case, spelling, and that you created"
                    + " your class in the right package.");
        }

        field = null;
        try {
            // FLEET_MOVE_X and FLEET_MOVE_Y need exactly public static final (25); their types and
            // values are not examined.
            field = Class.forName("utils.Tableau").getDeclaredField("FLEET_MOVE_X");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named FLEET_MOVE_X in class utils.Tableau.");
        }

        assertTrue("The modifiers for field FLEET_MOVE_X in class utils.Tableau are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
        field = null;
        try {
            field = Class.forName("utils.Tableau").getDeclaredField("FLEET_MOVE_Y");
        } catch (final NoSuchFieldException e) {
            fail("You need a field named FLEET_MOVE_Y in class utils.Tableau.");
        }

        assertTrue("The modifiers for field FLEET_MOVE_Y in class utils.Tableau are "
            + "not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
            (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());

        // After the two constants are removed, every other Tableau field, such as any holding the
        // fleet or the score, must be private or protected.
        fields = new LinkedList<>();
        for (final java.lang.reflect.Field actual : Class.forName("utils.Tableau").getDeclaredFields()) { fields.add(actual); }
        try {
            field = Class.forName("utils.Tableau").getDeclaredField("FLEET_MOVE_X");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        try {
            field = Class.forName("utils.Tableau").getDeclaredField("FLEET_MOVE_Y");
            fields.remove(field);
        } catch (final NoSuchFieldException e) { }
        for (final java.lang.reflect.Field actual : fields) {
            if (Modifier.isStatic(actual.getModifiers())) {
                assertTrue(String.format("Field utils.Tableau.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()),
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            } else {
                assertTrue("Instance variables must be private (or possibly protected). " +
                        "utils.Tableau." + actual.getName() + " is not. The only public variables should be " +
                        "specified constants, which must be static and final.",
                        Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
            }
        }

        exceptions = null;
        outlawedExceptions = null;
        ctor = null;
        try {
            // As with DefenderShip, the required constructor takes no arguments, and any other
            // public constructor fails in the pass below.
            ctor = Class.forName("utils.Tableau").getDeclaredConstructor();
        } catch (final NoSuchMethodException e) {
            fail("You need a constructor in class utils.Tableau taking 0 arguments.");
        }

        assertTrue("The modifiers for constructor utils.Tableau() are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());
        exceptions = Arrays.asList(ctor.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor utils.Tableau() " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }


        ctors = new LinkedList<>();
        for (final Constructor<?> actual : Class.forName("utils.Tableau").getDeclaredConstructors()) { ctors.add(actual); }
        try {
            ctor = Class.forName("utils.Tableau").getDeclaredConstructor();
            ctors.remove(ctor);
        } catch (final NoSuchMethodException e) { }
        for (final Constructor<?> actual : ctors) {
            if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
                fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
            }
        }

        method = null;
        try {
            // handleCollisions takes no arguments and returns void, so it must work on state held
            // inside Tableau rather than on values passed in or returned.
            method = Class.forName("utils.Tableau").getDeclaredMethod("handleCollisions");
        } catch (final NoSuchMethodException e) {
            fail("You need a handleCollisions method in class utils.Tableau taking 0 arguments.");
        }

        assertEquals("Your method handleCollisions() in class utils.Tableau has the wrong return type.",
                 Void.TYPE, method.getReturnType());

        assertTrue("The modifiers for method handleCollisions() in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method handleCollisions() in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // moveEnemyFleet has the same no-argument void shape as handleCollisions.
            method = Class.forName("utils.Tableau").getDeclaredMethod("moveEnemyFleet");
        } catch (final NoSuchMethodException e) {
            fail("You need a moveEnemyFleet method in class utils.Tableau taking 0 arguments.");
        }

        assertEquals("Your method moveEnemyFleet() in class utils.Tableau has the wrong return type.",
                 Void.TYPE, method.getReturnType());

        assertTrue("The modifiers for method moveEnemyFleet() in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method moveEnemyFleet() in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // The first moveDefender overload takes five primitive booleans in a row. The lookup
            // matches count and types exactly, so a four-boolean version, or one using Boolean, is
            // not found.
            method = Class.forName("utils.Tableau").getDeclaredMethod("moveDefender",
                    Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE);
        } catch (final NoSuchMethodException e) {
            fail("You need a moveDefender method in class utils.Tableau taking 5 arguments, having types " +
                    "boolean, boolean, boolean, boolean, boolean.");
        }

        assertEquals("Your method moveDefender(boolean, boolean, boolean, boolean, boolean) in class utils.Tableau has the wrong return type.",
                 Void.TYPE, method.getReturnType());

        assertTrue("The modifiers for method moveDefender(boolean, boolean, boolean, boolean, boolean) in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method moveDefender(boolean, boolean, boolean, boolean, boolean) in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // The second overload takes two primitive doubles. Both overloads share a name, so
            // each lookup, here and in the removal pass, names its parameter list to pick the
            // right one.
            method = Class.forName("utils.Tableau").getDeclaredMethod("moveDefender", Double.TYPE, Double.TYPE);
        } catch (final NoSuchMethodException e) {
            fail("You need a moveDefender method in class utils.Tableau taking 2 arguments, having types " +
                    "double, double.");
        }

        assertEquals("Your method moveDefender(double, double) in class utils.Tableau has the wrong return type.",
                 Void.TYPE, method.getReturnType());

        assertTrue("The modifiers for method moveDefender(double, double) in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method moveDefender(double, double) in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            // defenderDestroyed, enemyFleetDestroyed and gameIsOver each take no arguments and
            // must return primitive boolean.
            method = Class.forName("utils.Tableau").getDeclaredMethod("defenderDestroyed");
        } catch (final NoSuchMethodException e) {
            fail("You need a defenderDestroyed method in class utils.Tableau taking 0 arguments.");
        }

        assertEquals("Your method defenderDestroyed() in class utils.Tableau has the wrong return type.",
                 Boolean.TYPE, method.getReturnType());

        assertTrue("The modifiers for method defenderDestroyed() in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method defenderDestroyed() in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("enemyFleetDestroyed");
        } catch (final NoSuchMethodException e) {
            fail("You need a enemyFleetDestroyed method in class utils.Tableau taking 0 arguments.");
        }

        assertEquals("Your method enemyFleetDestroyed() in class utils.Tableau has the wrong return type.",
                 Boolean.TYPE, method.getReturnType());

        assertTrue("The modifiers for method enemyFleetDestroyed() in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method enemyFleetDestroyed() in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("gameIsOver");
        } catch (final NoSuchMethodException e) {
            fail("You need a gameIsOver method in class utils.Tableau taking 0 arguments.");
        }

        assertEquals("Your method gameIsOver() in class utils.Tableau has the wrong return type.",
                 Boolean.TYPE, method.getReturnType());

        assertTrue("The modifiers for method gameIsOver() in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method gameIsOver() in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("getEnemyFleet");
        } catch (final NoSuchMethodException e) {
            fail("You need a getEnemyFleet method in class utils.Tableau taking 0 arguments.");
        }

        // InvaderShip[][].class is the two-dimensional array type, so getEnemyFleet must return
        // exactly InvaderShip[][]; a one-dimensional array or a SpaceShip[][] does not match.
        assertEquals("Your method getEnemyFleet() in class utils.Tableau has the wrong return type.",
                 InvaderShip[][].class, method.getReturnType());

        assertTrue("The modifiers for method getEnemyFleet() in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method getEnemyFleet() in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("getProjectiles");
        } catch (final NoSuchMethodException e) {
            fail("You need a getProjectiles method in class utils.Tableau taking 0 arguments.");
        }

        // getReturnType gives the erased type, so ArrayList<Projectile> or any other ArrayList
        // parameterization matches ArrayList.class. A declared return type of List, or another
        // List implementation, does not.
        assertEquals("Your method getProjectiles() in class utils.Tableau has the wrong return type.",
                 ArrayList.class, method.getReturnType());

        assertTrue("The modifiers for method getProjectiles() in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method getProjectiles() in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("getDefenderShip");
        } catch (final NoSuchMethodException e) {
            fail("You need a getDefenderShip method in class utils.Tableau taking 0 arguments.");
        }

        // getDefenderShip must return the concrete ships.DefenderShip, not SpaceShip.
        assertEquals("Your method getDefenderShip() in class utils.Tableau has the wrong return type.",
                 DefenderShip.class, method.getReturnType());

        assertTrue("The modifiers for method getDefenderShip() in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method getDefenderShip() in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        method = null;
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("getScore");
        } catch (final NoSuchMethodException e) {
            fail("You need a getScore method in class utils.Tableau taking 0 arguments.");
        }

        // getScore must return primitive int; long or Integer fails.
        assertEquals("Your method getScore() in class utils.Tableau has the wrong return type.",
                 Integer.TYPE, method.getReturnType());

        assertTrue("The modifiers for method getScore() in class utils.Tableau are "
            + "not correct. "
            + getModifierDiff(Modifier.PUBLIC | Modifier.ABSTRACT, method.getModifiers()),
            (Modifier.PUBLIC | Modifier.ABSTRACT) == method.getModifiers() || Modifier.PUBLIC == method.getModifiers());

        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for (final Class<?> exception : exceptions) {
            assertFalse("The specification requires method getScore() in class utils.Tableau " +
                    "to handle and not throw " + exception.getName() + "."
                , outlawedExceptions.contains(exception));
        }

        // Both moveDefender overloads are removed separately by their parameter lists. A third
        // overload such as moveDefender(int) would stay in the list and fail unless private or
        // protected.
        methods = new LinkedList<>();
        for (final Method m : Class.forName("utils.Tableau").getDeclaredMethods()) { methods.add(m); }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("handleCollisions");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("moveEnemyFleet");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("moveDefender",
                    Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE);
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("moveDefender", Double.TYPE, Double.TYPE);
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("defenderDestroyed");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("enemyFleetDestroyed");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("gameIsOver");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("getEnemyFleet");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("getProjectiles");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("getDefenderShip");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        try {
            method = Class.forName("utils.Tableau").getDeclaredMethod("getScore");
            methods.remove(method);
        } catch (final NoSuchMethodException e) { }
        // The leftover check here matches the one used for the ships, so only private, protected,
        // bridge, synthetic or main methods may remain in Tableau.
        for (final Method m : methods) {
            if (!m.isBridge() && !m.isSynthetic()) {
                if (!Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
                    fail(String.format("Method utils.Tableau.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
                }
            }
        }



    }

}
