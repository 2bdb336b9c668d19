/*
 * Draws one wallpaper with Process from a folder of three differently sized images, a fresh cache
 * file and a Setting built on the bundled defaults. The run helper sets the image resource, the
 * settings and the cache, then calls run(), which returns the picture. The tests check the sort
 * order in which images reach picture filters, that every bundled filter works under Chaos, that
 * Water with no passes changes nothing, and that frame filters enlarge the wallpaper. tearDown
 * removes the cache that run() writes to the application folder and resets the static sort state
 * of Image.
 */
package com.pelvodor.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvodor.Fixtures;
import com.pelvodor.image.Image;
import com.pelvodor.image.filter.AbstractFilter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** One wallpaper drawn by Process.run from a folder, as both programs call it. */
public class ProcessTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File dir;
	private ImageXML xml;

	@Before
	public void setUp() throws Exception {
		dir = tmp.newFolder("images");
		Fixtures.image(dir, "img1.png", 40, 30, Color.RED);
		Fixtures.image(dir, "img2.jpg", 30, 40, Color.YELLOW);
		Fixtures.image(dir, "img10.png", 50, 20, Color.BLUE);
		File cache = tmp.newFile("files.xml");
		ImageXML.createDefaultFile(cache);
		xml = new ImageXML(cache);
	}

	@After
	public void tearDown() {
		// run() writes the cache it changed to the application folder
		ImageXML.DEFAULT_XML_FILE.delete();
		Image.setSort(Image.SORT_FILENAME);
		Image.setDirection(Image.DIRECTION_ASC);
	}

	private BufferedImage run(Setting s) throws Exception {
		Process p = new Process();
		p.setImageResource(new ImageResource(dir.getPath(), false));
		p.setSettings(s);
		p.setXml(xml);
		return p.run();
	}

	/** Records the order the images reach the picture filters in. */
	static class Recorder extends AbstractFilter {
		/**
		 * Names are added in the order doPreProcess is called, which is the order the layout takes
		 * the images in.
		 */
		ArrayList<String> seen = new ArrayList<String>();

		public Dimension doPreProcess(Image image) {
			seen.add(image.getName());
			// Delegates, so the size the layout receives is the one the base class computes.
			return super.doPreProcess(image);
		}

		public BufferedImage apply(BufferedImage img, Image image) {
			return img;
		}
	}

	@Test
	public void descendingSortingOrderIsRead() throws Exception {
		Setting s = Fixtures.small("One row", 300, 100);
		s.putSetting("SETTING.SORT", Image.SORT_FILENAME);
		// Order 1 is descending, so natural name order reversed gives img10, img2, img1.
		s.putSetting("SETTING.SORTINGORDER", 1);
		Recorder recorder = new Recorder();
		s.getPictureFilter().add(recorder);
		run(s);
		assertEquals("[img10.png, img2.jpg, img1.png]", recorder.seen.toString());
	}

	@Test
	public void everyBundledEffectOnImagesGivesAWallpaper() throws Exception {
		// Chaos passes an effect's failure on instead of skipping the image
		for (AbstractFilter filter : Fixtures.filters().getFilters()) {
			// Each filter gets a fresh Setting and is the only picture filter in it. A thrown
			// exception becomes a failure that names the filter, so the faulty one is identified.
			Setting s = Fixtures.small("Chaos", 200, 150);
			s.getPictureFilter().add(filter);
			try {
				BufferedImage img = run(s);
				assertEquals(filter.getName(), 200, img.getWidth());
				assertEquals(filter.getName(), 150, img.getHeight());
			} catch (Exception e) {
				e.printStackTrace();
				fail(filter.getName() + ": " + e);
			}
		}
	}

	@Test
	public void waterWithNoPassesLeavesThePicture() throws Exception {
		AbstractFilter water = Fixtures.filters().getFilterByName("Water");
		// COUNT is set on the catalogue's filter, which is then applied directly to a wallpaper
		// drawn without it. The Image is null, as for wallpaper filters. Every pixel must match.
		water.getProperties().getProperty("COUNT").setValue(0);
		BufferedImage img = run(Fixtures.small("One row", 200, 150));
		BufferedImage result = water.apply(img, null);
		for (int y = 0; y < img.getHeight(); y++)
			for (int x = 0; x < img.getWidth(); x++)
				assertEquals(x + "," + y, img.getRGB(x, y), result.getRGB(x, y));
	}

	@Test
	public void frameEffectsOnTheWallpaperEnlargeIt() throws Exception {
		// wallpaper effects get the picture alone, with no Image
		Setting s = Fixtures.small("One row", 200, 150);
		s.getWallpaperFilter().add(Fixtures.filters().getFilterByName("Scotch Tape"));
		s.getWallpaperFilter().add(Fixtures.filters().getFilterByName("Gloomy Border"));
		BufferedImage img = run(s);
		// Both sides must be strictly larger than the 200x150 the profile asks for.
		assertTrue(img.getWidth() > 200 && img.getHeight() > 150);
	}
}
