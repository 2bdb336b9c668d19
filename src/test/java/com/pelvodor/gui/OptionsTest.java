/*
 * Exercises the Options dialog on a window of its own that starts from the bundled defaults. Each
 * test opens the dialog from the toolbar and shows one panel by index. It edits that panel's
 * controls by field name on the EDT, presses Apply, and reads the live Setting to see what was
 * stored. Helpers tick boxes without unticking them, answer the colour chooser and pick effects
 * from the effect tree. The last test drives the property dialogs directly: Apply must reject bad
 * values with a warning, stay open and leave the bag unchanged, and Default must restore the
 * bundled value.
 */
package com.pelvodor.gui;

import static com.pelvodor.gui.Gui.*;
import static org.junit.Assert.*;

import com.l2fprod.common.propertysheet.DefaultProperty;
import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.PropertySheetPanel;
import com.pelvodor.generator.Setting;
import com.pelvodor.generator.Wallpaper.AbstractWallpaper;
import com.pelvodor.generator.Wallpaper.Wallpaper;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.Filter;
import com.pelvodor.property.PropertyBag;
import com.pelvodor.util.ImagePanel;

import java.awt.Color;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** G9-G14: the Options dialog's panels change the live settings; the property dialogs' checks. */
public class OptionsTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static functMainWindow win;

	@BeforeClass
	public static void start() {
		// start from the bundled defaults
		Setting.DEFAULT_FILE.delete();
		// Created and shown on the EDT; the window the block returns becomes the shared one.
		win = edt(() -> {
			functMainWindow w = new functMainWindow();
			w.setVisible(true);
			return w;
		});
	}

	@AfterClass
	public static void stop() {
		win.timer.cancel();
		edt(() -> win.dispose());
	}

	static Setting settings() {
		// Tests read this live object, so applied values show up here at once, without a save to
		// disk.
		return win.proc.getSettings();
	}

	/** Opens Options from the toolbar and shows the panel of that index. */
	static functOptionDialog open(int panel) {
		click(tool(win, "Options"));
		functOptionDialog d = window(functOptionDialog.class);
		// buttons and panels share one index: 0 size, 1 layout, 2 downsize, 3 background, 4 colour
		// selection and 5 effects, as the tests use them.
		edt(() -> d.buttons[panel].doClick(0));
		return d;
	}

	static void apply(functOptionDialog d) {
		click(button(d, "Apply"));
		gone(d);
		// An empty EDT task lets the events left by Apply finish before any setting is read.
		edt(() -> null);
	}

	/** Opens the panel, edits it on the EDT and applies. */
	static void options(int panel, Consumer<JPanel> edit) {
		functOptionDialog d = open(panel);
		edt(() -> edit.accept(d.panels[panel]));
		apply(d);
	}

	/**
	 * Controls are looked up by their field names in the form, so these strings must match the
	 * panel's declarations.
	 */
	static void text(Object form, String field, String text) {
		((JTextField) field(form, field)).setText(text);
	}

	static void press(Object form, String field) {
		((AbstractButton) field(form, field)).doClick(0);
	}

	/** Clicks the check box unless it is already ticked. */
	static void tick(Object form, String field) {
		// Pressing a box that is already ticked would untick it, so the state is checked first and
		// repeated calls leave the box ticked.
		if (!((AbstractButton) field(form, field)).isSelected())
			press(form, field);
	}

	/** Answers the showing colour chooser with this colour. */
	static void pick(Color color) {
		// Found by content, since any window that holds a JColorChooser qualifies.
		Window w = window(Window.class, x -> !find(x, JColorChooser.class, c -> true).isEmpty());
		edt(() -> one(w, JColorChooser.class, c -> true).setColor(color));
		click(button(w, "OK"));
		gone(w);
	}

	/**
	 * In centimetres, 20 cm at 300 dpi is 20 / 2.54 * 300 = 2362.2, stored as 2362 pixels, and 10
	 * cm gives 1181.1, stored as 1181. The pixel field then shows the converted width; own pixels
	 * replace it; screen size turns the own-size flag off.
	 */
	@Test
	public void g09SizeOwnPixelsCentimetresOrScreen() {
		options(0, p -> {
			tick(p, "cbCM");
			text(p, "txtWidthCM", "20");
			text(p, "txtHeightCM", "10");
			text(p, "txtdpi", "300");
		});
		assertTrue(settings().getBooleanSetting("SIZE.OWNSIZE"));
		assertEquals(2362, settings().getIntegerSetting("SIZE.WIDTH"));
		assertEquals(1181, settings().getIntegerSetting("SIZE.HEIGHT"));
		options(0, p -> {
			assertEquals("2362", ((JTextField) field(p, "txtWidth")).getText());
			tick(p, "cbOwnSize");
			text(p, "txtWidth", "640");
			text(p, "txtHeight", "480");
		});
		assertEquals(640, settings().getIntegerSetting("SIZE.WIDTH"));
		assertEquals(480, settings().getIntegerSetting("SIZE.HEIGHT"));
		options(0, p -> tick(p, "cbScreenSize"));
		assertFalse(settings().getBooleanSetting("SIZE.OWNSIZE"));
		// a number that does not parse is reported and not stored
		functOptionDialog d = open(0);
		edt(() -> {
			tick(d.panels[0], "cbOwnSize");
			text(d.panels[0], "txtWidth", "wide");
		});
		// With a width that does not parse, Apply raises a warning instead of closing the dialog.
		click(button(d, "Apply"));
		answer("NumberFormat Exception", "OK");
		assertTrue("open to correct the value", d.isShowing());
		// Still 640 from the second apply.
		assertEquals(640, settings().getIntegerSetting("SIZE.WIDTH"));
		edt(() -> text(d.panels[0], "txtWidth", "641"));
		apply(d);
		assertEquals(641, settings().getIntegerSetting("SIZE.WIDTH"));
	}

	/**
	 * Picks Chaos, sets its COUNT in the property dialog, toggles duplicates and picks combo
	 * entries; the format and sorting settings store the selected indexes.
	 */
	@Test
	public void g10LayoutWithPropertiesAndImageChoice() {
		functOptionDialog d = open(1);
		JPanel p = d.panels[1];
		JComboBox<?> layouts = field(p, "chbWallpaper");
		edt(() -> {
			// Selected by wallpaper name, since the combo holds wallpaper objects.
			for (int i = 0; i < layouts.getItemCount(); i++)
				if ("Chaos".equals(((AbstractWallpaper) layouts.getItemAt(i)).getName()))
					layouts.setSelectedIndex(i);
		});
		click(field(p, "butEdit"));
		functDialogWallpaperProperties props = window(functDialogWallpaperProperties.class);
		set(props, "COUNT", 7);
		click(button(props, "Apply"));
		gone(props);
		edt(() -> {
			press(p, "cbDuplicates");
			((JComboBox<?>) field(p, "chbFormat")).setSelectedIndex(2);
			((JComboBox<?>) field(p, "chbSorting")).setSelectedIndex(1);
			((JComboBox<?>) field(p, "chOrder")).setSelectedIndex(1);
		});
		// Read before Apply, while the setting still holds the old flag, so the negation is what
		// the pressed box must store.
		boolean duplicates = !settings().getBooleanSetting("SETTING.DUPLICATE");
		apply(d);
		assertEquals("Chaos", settings().getWallpaper().getName());
		assertEquals(7, settings().getWallpaper().getProperties().getProperty("COUNT").getValue());
		assertEquals(duplicates, settings().getBooleanSetting("SETTING.DUPLICATE"));
		assertEquals(2, settings().getIntegerSetting("SETTING.FORMAT"));
		assertEquals(1, settings().getIntegerSetting("SETTING.SORT"));
		assertEquals(1, settings().getIntegerSetting("SETTING.SORTINGORDER"));
	}

	/**
	 * Ticking Enabled shows the maximum-size panel; pressing it again hides the panel and stores
	 * false.
	 */
	@Test
	public void g11Downsize() {
		options(2, p -> {
			tick(p, "cbEnabled");
			assertTrue(((JPanel) field(p, "mainPanel")).isVisible());
			text(p, "txtMaxWidth", "300");
			text(p, "txtMaxHeight", "200");
		});
		assertTrue(settings().getBooleanSetting("DOWNSIZE.ENABLED"));
		assertEquals(300, settings().getIntegerSetting("DOWNSIZE.WIDTH"));
		assertEquals(200, settings().getIntegerSetting("DOWNSIZE.HEIGHT"));
		options(2, p -> {
			press(p, "cbEnabled");
			assertFalse(((JPanel) field(p, "mainPanel")).isVisible());
		});
		assertFalse(settings().getBooleanSetting("DOWNSIZE.ENABLED"));
	}

	/**
	 * The type follows the radio button: one colour 0, gradient 1, average 2, image 3. One colour
	 * takes COLOR1 from the chooser; the gradient keeps COLOR1 and takes COLOR2 from
	 * ColorPanel23's background.
	 */
	@Test
	public void g12BackgroundTypes() {
		functOptionDialog d = open(3);
		JPanel p = d.panels[3];
		edt(() -> press(p, "rdOneColor"));
		click(field(p, "butChoose21"));
		pick(Color.ORANGE);
		apply(d);
		assertEquals(0, settings().getIntegerSetting("BACKGROUND.TYPE"));
		assertEquals(Color.ORANGE, settings().getColorSetting("BACKGROUND.COLOR1"));
		options(3, q -> {
			press(q, "rdGradient");
			((JPanel) field(q, "ColorPanel23")).setBackground(Color.BLUE);
		});
		assertEquals(1, settings().getIntegerSetting("BACKGROUND.TYPE"));
		assertEquals(Color.ORANGE, settings().getColorSetting("BACKGROUND.COLOR1"));
		assertEquals(Color.BLUE, settings().getColorSetting("BACKGROUND.COLOR2"));
		options(3, q -> press(q, "rdAvg"));
		assertEquals(2, settings().getIntegerSetting("BACKGROUND.TYPE"));
		options(3, q -> {
			press(q, "rdImage");
			text(q, "txtFile", "/some/back.png");
		});
		assertEquals(3, settings().getIntegerSetting("BACKGROUND.TYPE"));
		// The path typed into the field is stored as a File.
		assertEquals(new File("/some/back.png"), settings().getSetting("BACKGROUND.FILE"));
	}

	@Test
	public void g13ColorSelection() {
		functOptionDialog d = open(4);
		JPanel p = d.panels[4];
		edt(() -> {
			tick(p, "cbEnabled");
			((JSpinner) field(p, "spAccuracy")).setValue(25);
		});
		click(field(p, "butChoose"));
		pick(Color.GREEN);
		apply(d);
		assertTrue(settings().getBooleanSetting("COLORSELECTION.ENABLED"));
		assertEquals(Color.GREEN, settings().getColorSetting("COLORSELECTION.COLOR"));
		assertEquals(25, settings().getIntegerSetting("COLORSELECTION.ACCURACY"));
	}

	/** Picks the named effect in the chooser that the add button opens. */
	static void add(JPanel p, String button, String name) {
		// butAdd feeds the picture effects and butAdd1 the wallpaper effects, as g14 checks.
		click(field(p, button));
		functDialogChooseEffect c = window(functDialogChooseEffect.class);
		JTree tree = field(c, "listEffects");
		edt(() -> {
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
			// The tree has two levels, groups under the root and effects as leaves; each matching
			// leaf is selected in turn, so the last match wins, and with no match nothing is
			// selected.
			for (int g = 0; g < root.getChildCount(); g++)
				for (int i = 0; i < root.getChildAt(g).getChildCount(); i++) {
					DefaultMutableTreeNode leaf = (DefaultMutableTreeNode) root.getChildAt(g).getChildAt(i);
					if (name.equals(((AbstractFilter) leaf.getUserObject()).getName()))
						tree.setSelectionPath(new TreePath(leaf.getPath()));
				}
		});
		click(button(c, "Add"));
		gone(c);
	}

	static List<String> names(List<AbstractFilter> filters) {
		List<String> list = new ArrayList<String>();
		for (AbstractFilter f : filters)
			list.add(f.getName());
		return list;
	}

	/**
	 * The picture list gets Border then Invert; selecting index 1 and pressing up gives Invert,
	 * Border. The wallpaper list gets Grayscale then Invert; down on index 0 gives Invert,
	 * Grayscale, and removing index 0 leaves Grayscale.
	 */
	@Test
	public void g14EffectsAddEditMoveRemovePreview() {
		functOptionDialog d = open(5);
		JPanel p = d.panels[5];
		add(p, "butAdd", "Border");
		// an effect with properties opens its editor at once
		functDialogEffectProperties props = window(functDialogEffectProperties.class);
		set(props, "SIZE", 12);
		click(button(props, "Apply"));
		gone(props);
		add(p, "butAdd", "Invert");
		JList<?> images = field(p, "listEffectImages");
		edt(() -> images.setSelectedIndex(1));
		edt(() -> press(p, "butUp"));
		add(p, "butAdd1", "Grayscale");
		add(p, "butAdd1", "Invert");
		JList<?> wallpaper = field(p, "listEffectsWallpaper");
		edt(() -> {
			wallpaper.setSelectedIndex(0);
			press(p, "butDown1");
			wallpaper.setSelectedIndex(0);
			press(p, "butRemove1");
		});

		click(field(p, "butpreview"));
		// Found by its title, since the preview is a plain JDialog.
		JDialog preview = window(JDialog.class, w -> "Preview".equals(w.getTitle()));
		assertFalse(find(preview, ImagePanel.class, x -> true).isEmpty());
		edt(() -> preview.dispose());
		apply(d);
		assertEquals(List.of("Invert", "Border"), names(settings().getPictureFilter()));
		// After the move, index 1 is Border, carrying the SIZE set in its editor.
		assertEquals(12, settings().getPictureFilter().get(1).getProperties().getProperty("SIZE").getValue());
		assertEquals(List.of("Grayscale"), names(settings().getWallpaperFilter()));
	}

	/** Sets a value in the property sheet as the user would. */
	static void set(Window dialog, String key, Object value) {
		PropertySheetPanel sheet = one(dialog, PropertySheetPanel.class, x -> true);
		edt(() -> {
			// Every property with this name gets the value; the cast assumes the sheet holds
			// DefaultProperty objects.
			for (Property prop : sheet.getProperties())
				if (prop.getName().equals(key))
					((DefaultProperty) prop).setValue(value);
		});
	}

	static Object shown(Window dialog, String key) {
		PropertySheetPanel sheet = one(dialog, PropertySheetPanel.class, x -> true);
		// Returns the first matching value, or null when no property has this name; callers poll
		// it for the Default button's result.
		return edt(() -> {
			for (Property prop : sheet.getProperties())
				if (prop.getName().equals(key))
					return prop.getValue();
			return null;
		});
	}

	/** Apply with this value warns under that title, keeps the dialog open and the value unchanged. */
	static void rejects(Window d, PropertyBag bag, String key, Object bad, String title) {
		// The old value is kept so the sheet can be reset afterwards; otherwise the bad value
		// would stay and the next Apply would fail on it.
		Object old = bag.getProperty(key).getValue();
		set(d, key, bad);
		click(button(d, "Apply"));
		answer(title, "OK");
		assertTrue(key, d.isShowing());
		// The bag is the one the dialog edits, so an unchanged value shows that Apply wrote
		// nothing.
		assertEquals(key, old, bag.getProperty(key).getValue());
		set(d, key, old);
	}

	@Test
	public void propertyDialogsRejectBadValuesAndRestoreDefaults() throws Exception {
		AbstractWallpaper chaos = Wallpaper.load(getClass().getResource("/com/pelvodor/property/xml/Wallpapers.xml").openStream()).getWallpaperByName("Chaos");
		functDialogWallpaperProperties w = edt(() -> new functDialogWallpaperProperties(null, true, chaos));
		// later() shows the modal dialog without blocking the test thread, and window() then waits
		// for it to appear.
		later(() -> w.setVisible(true));
		window(functDialogWallpaperProperties.class);
		PropertyBag bag = chaos.getProperties();
		// Each property is tried with values on both sides of its allowed range, and COUNT also
		// with null.
		rejects(w, bag, "COUNT", null, "Null-Value found");
		rejects(w, bag, "COUNT", -1, "Value out of Range");
		rejects(w, bag, "MAXANGLE", 181, "Value out of Range");
		rejects(w, bag, "SCALE", -0.1, "Value out of Range");
		rejects(w, bag, "SCALE", 1.5, "Value out of Range");
		set(w, "MAXANGLE", 45);
		click(button(w, "Apply"));
		gone(w);
		// 45 passed the checks and was written into the bag on Apply.
		assertEquals(45, bag.getProperty("MAXANGLE").getValue());
		later(() -> w.setVisible(true));
		window(functDialogWallpaperProperties.class);
		click(button(w, "Default"));
		// The sheet is polled, since Default updates it on the EDT; the bag must hold the bundled
		// 20 as well.
		waitFor("the default angle", () -> Integer.valueOf(20).equals(shown(w, "MAXANGLE")));
		assertEquals(20, bag.getProperty("MAXANGLE").getValue());
		click(button(w, "Cancel"));
		gone(w);

		AbstractFilter logo = Filter.load(getClass().getResource("/com/pelvodor/property/xml/filters.xml").openStream()).getFilterByName("Logo");
		functDialogEffectProperties e = edt(() -> new functDialogEffectProperties(null, true, logo));
		later(() -> e.setVisible(true));
		window(functDialogEffectProperties.class);
		bag = logo.getProperties();
		File text = tmp.newFile("logo.txt");
		// A text file is refused as the logo image.
		rejects(e, bag, "LOGO.PATH", text, "Unsupported File found");
		rejects(e, bag, "LOGO.XPOS", null, "Null-Value found");
		rejects(e, bag, "LOGO.XPOS", -1, "Value out of Range");
		rejects(e, bag, "LOGO.YPOS", 101, "Value out of Range");
		rejects(e, bag, "LOGO.SCALE", 0.0, "Value out of Range");
		rejects(e, bag, "LOGO.SCALE", 11.0, "Value out of Range");
		// An 8 by 8 image from the helper is accepted as the logo file.
		File png = images(tmp.newFolder("logo"), 1, 8, 8).listFiles()[0];
		set(e, "LOGO.PATH", png);
		set(e, "LOGO.SCALE", 2.5);
		click(button(e, "Apply"));
		gone(e);
		assertEquals(png, bag.getProperty("LOGO.PATH").getValue());
		later(() -> e.setVisible(true));
		window(functDialogEffectProperties.class);
		click(button(e, "Default"));
		waitFor("the default scale", () -> Double.valueOf(1.0).equals(shown(e, "LOGO.SCALE")));
		assertEquals(1.0, bag.getProperty("LOGO.SCALE").getValue());
		click(button(e, "Cancel"));
		gone(e);
		// an effect without properties opens with an empty sheet
		AbstractFilter bump = Filter.load(getClass().getResource("/com/pelvodor/property/xml/filters.xml").openStream()).getFilterByName("Bump");
		// Building and disposing the dialog must not fail for an effect that has no properties.
		edt(() -> new functDialogEffectProperties(null, true, bump).dispose());
	}
}
