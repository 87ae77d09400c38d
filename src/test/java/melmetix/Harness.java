package melmetix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers the real dialogs of MelmeTix's zip flows from the test thread, and captures what the
 * flows print.
 */
public final class Harness {
	private Harness() {}

	/**
	 * Captures System.out until closed.
	 */
	public static final class Capture implements AutoCloseable {
		/**
		 * Saved at construction, so nested captures must be closed in reverse order.
		 */
		private final PrintStream original = System.out;
		private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		/**
		 * Starts capturing.
		 */
		public Capture() {
			System.setOut(new PrintStream(buffer, true));
		}

		/**
		 * @return what was printed so far
		 */
		public String text() {
			return buffer.toString();
		}

		@Override
		public void close() {
			System.setOut(original);
		}
	}

	/**
	 * Waits for the showing Yes/No dialog whose title starts with the given text and answers it.
	 */
	public static void answer(final String title, final int option) throws Exception {
		final JOptionPane pane = await(title, JOptionPane.class);
		// Setting the pane's value closes the dialog that showOptionDialog built around it and
		// returns that value to the flow.
		act(() -> pane.setValue(option));
	}

	/**
	 * Waits for the directory chooser and approves the given directory.
	 */
	public static void choose(final File directory) throws Exception {
		// Every title starts with "", so this takes the first showing dialog that holds a file
		// chooser.
		final JFileChooser chooser = await("", JFileChooser.class);
		act(() -> {
			chooser.setSelectedFile(directory);
			chooser.approveSelection();
		});
	}

	/**
	 * Runs the answer on the event thread, then waits until the flow has ended or shows its
	 * next dialog, whose modal loop runs the second, empty event.
	 */
	private static void act(final Runnable answer) throws Exception {
		// Both calls wait on the event thread, so act must never run on that thread; invokeAndWait
		// throws an Error there.
		SwingUtilities.invokeAndWait(answer);
		SwingUtilities.invokeAndWait(() -> {});
	}

	/**
	 * @return the sorted entry names of a zip file
	 */
	public static List<String> entries(final File zip) throws IOException {
		final List<String> names = new ArrayList<>();
		try (ZipFile file = new ZipFile(zip)) {
			file.stream().forEach(entry -> names.add(entry.getName()));
		}
		// Sorted so assertions do not depend on the order the entries were written.
		Collections.sort(names);
		return names;
	}

	private static <T> T await(final String title, final Class<T> type) throws InterruptedException {
		// 600 tries 100 ms apart, about a minute, before the wait fails.
		for (int i = 0; i < 600; i++) {
			for (final Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()
						&& ((JDialog) window).getTitle().startsWith(title)) {
					final T found = find((JDialog) window, type);
					if (found != null) {
						return found;
					}
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("No dialog titled " + title + "... with a " + type.getSimpleName());
	}

	private static <T> T find(final Container container, final Class<T> type) {
		// Depth first; the first match in component order wins.
		for (final Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				final T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
