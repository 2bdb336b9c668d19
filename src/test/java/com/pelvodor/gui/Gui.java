package com.pelvodor.gui;

import com.pelvodor.Fixtures;

import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the real Swing windows from a test: handlers that open modal dialogs are started with
 * {@link #later}, the dialogs are found among the showing windows and answered by clicking.
 */
final class Gui {
	static final long TIMEOUT = 30000;

	private Gui() {
	}

	/** Runs on the EDT and waits for it; modal loops still serve these calls. */
	static <T> T edt(Callable<T> call) {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		Runnable run = () -> {
			try {
				result.set(call.call());
			} catch (Throwable t) {
				error.set(t);
			}
		};
		try {
			if (SwingUtilities.isEventDispatchThread())
				run.run();
			else
				SwingUtilities.invokeAndWait(run);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (error.get() != null)
			throw new RuntimeException(error.get());
		return result.get();
	}

	static void edt(Runnable run) {
		edt(() -> {
			run.run();
			return null;
		});
	}

	/** For actions that may block in a modal dialog. */
	static void later(Runnable run) {
		SwingUtilities.invokeLater(run);
	}

	/** Polls on the EDT; the worker threads change Swing state too, so a throw means "not yet". */
	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!edt(() -> {
			try {
				return condition.getAsBoolean();
			} catch (RuntimeException e) {
				return false;
			}
		})) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			sleep(50);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The newest showing window that matches. */
	static <W extends Window> W window(Class<W> type, Predicate<W> match) {
		AtomicReference<W> found = new AtomicReference<W>();
		waitFor("a showing " + type.getSimpleName(), () -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && match.test(type.cast(w)))
					found.set(type.cast(w));
			return found.get() != null;
		});
		return found.get();
	}

	static <W extends Window> W window(Class<W> type) {
		return window(type, w -> true);
	}

	/** A showing JOptionPane's window with this title. */
	static Window message(String title) {
		return window(Window.class, w -> !find(w, JOptionPane.class, c -> true).isEmpty() && title.equals(title(w)));
	}

	static String title(Window w) {
		return w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() : w instanceof JFrame ? ((JFrame) w).getTitle() : null;
	}

	static void gone(Window w) {
		waitFor("closing of " + title(w), () -> !w.isShowing());
	}

	/** Answers the showing JOptionPane titled so with the button of that text. */
	static void answer(String title, String button) {
		Window w = message(title);
		click(button(w, button));
		gone(w);
	}

	static <T extends Component> List<T> find(Component root, Class<T> type, Predicate<T> match) {
		List<T> list = new ArrayList<T>();
		if (type.isInstance(root) && match.test(type.cast(root)))
			list.add(type.cast(root));
		if (root instanceof JMenu)
			for (Component c : ((JMenu) root).getMenuComponents())
				list.addAll(find(c, type, match));
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
				list.addAll(find(c, type, match));
		return list;
	}

	static <T extends Component> T one(Component root, Class<T> type, Predicate<T> match) {
		List<T> list = edt(() -> find(root, type, match));
		if (list.isEmpty())
			fail("no " + type.getSimpleName() + " found");
		return list.get(0);
	}

	static AbstractButton button(Component root, String text) {
		return one(root, AbstractButton.class, b -> text.equals(b.getText()));
	}

	static AbstractButton tool(Component root, String tooltip) {
		return one(root, AbstractButton.class, b -> tooltip.equals(b.getToolTipText()));
	}

	static JMenuItem menu(JFrame frame, String menu, String item) {
		JMenu m = one(frame.getJMenuBar(), JMenu.class, x -> menu.equals(x.getText()));
		return one(m, JMenuItem.class, x -> item.equals(x.getText()));
	}

	static void click(AbstractButton b) {
		later(() -> b.doClick(0));
	}

	/** Answers a showing file chooser with this file. */
	static void choose(File file) {
		Window w = window(Window.class, x -> !find(x, JFileChooser.class, c -> true).isEmpty());
		JFileChooser chooser = one(w, JFileChooser.class, c -> true);
		later(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		gone(w);
	}

	/** Answers a showing file chooser with this file as its list holds it, as a double click does. */
	static void pick(File file) {
		Window w = window(Window.class, x -> !find(x, JFileChooser.class, c -> true).isEmpty());
		JFileChooser chooser = one(w, JFileChooser.class, c -> true);
		edt(() -> chooser.setCurrentDirectory(file.getParentFile()));
		waitFor("the listed " + file.getName(), () -> {
			for (JList<?> list : find(w, JList.class, l -> true))
				for (int i = 0; i < list.getModel().getSize(); i++)
					if (file.equals(list.getModel().getElementAt(i))) {
						list.setSelectedIndex(i);
						return file.equals(chooser.getSelectedFile());
					}
			return false;
		});
		later(() -> chooser.approveSelection());
		gone(w);
	}

	/** Reads a field of a form (the widgets are protected in their form classes). */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Writes n small PNG images of w x h pixels in distinct colours. */
	static File images(File dir, int n, int w, int h) throws Exception {
		for (int i = 0; i < n; i++)
			Fixtures.image(dir, "img" + i + ".png", w, h, Color.getHSBColor(i / (float) Math.max(n, 1), 0.8f, 0.9f));
		return dir;
	}
}
