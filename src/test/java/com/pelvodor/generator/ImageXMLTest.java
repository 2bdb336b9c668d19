/*
 * Tests ImageXML, the image cache kept in files.xml: what a load finds and what it records. Each
 * load builds a fresh ImageXML from the cache file, loads the image folder through an
 * ImageVerifier, records each returned image's name and width, and saves the cache back. The next
 * load therefore works from what the previous one wrote. getSomethingChanged shows whether a load
 * found anything the cache did not already hold.
 */
package com.pelvodor.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvodor.Fixtures;
import com.pelvodor.image.Image;
import com.pelvodor.image.ImageVerifier;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The image cache files.xml: what a load finds and what it records. */
public class ImageXMLTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File cache;
	private File dir;
	private ImageVerifier verifier;

	@Before
	public void setUp() throws Exception {
		cache = tmp.newFile("files.xml");
		// Gives the cache file its starting content before the first new ImageXML(cache) reads it.
		ImageXML.createDefaultFile(cache);
		dir = tmp.newFolder("images");
		Fixtures.image(dir, "a.png", 40, 30, Color.RED);
		Fixtures.image(dir, "b.jpg", 20, 30, Color.GREEN);
		// Written with JPG content under a ".txt" name, and never returned, so files are picked by
		// their suffix rather than their content.
		Fixtures.image(dir, "notes.txt", 10, 10, Color.BLUE);
		Fixtures.image(new File(dir, "sub"), "c.png", 50, 10, Color.BLUE);
		verifier = new ImageVerifier(Fixtures.small("Raster", 100, 100));
	}

	/** Loads through a fresh ImageXML read from the cache file and saves it back. */
	private ImageXML load(Boolean recursive, TreeMap<String, Integer> widths) throws Exception {
		ImageXML xml = new ImageXML(cache);
		ArrayList<Image> images = xml.load(dir.getPath(), recursive, verifier);
		// Cleared so each load's result stands alone. The TreeMap keeps names sorted, so its
		// toString can be compared.
		widths.clear();
		for (Image img : images)
			widths.put(img.getName(), img.getWidth());
		xml.save(cache);
		return xml;
	}

	@Test
	public void newFilesAndSubfoldersAreReadThenTakenFromTheCache() throws Exception {
		TreeMap<String, Integer> widths = new TreeMap<String, Integer>();
		// The first load is not recursive, so c.png in the subfolder only appears with the second.
		assertTrue(load(false, widths).getSomethingChanged());
		assertEquals("{a.png=40, b.jpg=20}", widths.toString());

		assertTrue(load(true, widths).getSomethingChanged());
		assertEquals("{a.png=40, b.jpg=20, c.png=50}", widths.toString());

		// A third identical load changes nothing, and the widths come from the cache alone.
		assertFalse(load(true, widths).getSomethingChanged());
		assertEquals("{a.png=40, b.jpg=20, c.png=50}", widths.toString());
	}

	@Test
	public void changedAndDeletedFilesAreNoticed() throws Exception {
		TreeMap<String, Integer> widths = new TreeMap<String, Integer>();
		load(true, widths);

		// a.png replaced by a wider image (later date); the folder changed with it
		File a = Fixtures.image(dir, "a.png", 60, 30, Color.RED);
		// Both dates are moved 5 seconds forward so they surely differ from the dates in the
		// cache.
		a.setLastModified(a.lastModified() + 5000);
		dir.setLastModified(dir.lastModified() + 5000);
		assertTrue(load(true, widths).getSomethingChanged());
		assertEquals("{a.png=60, b.jpg=20, c.png=50}", widths.toString());

		// b.jpg deleted while the folder's date is the cached one
		long date = dir.lastModified();
		new File(dir, "b.jpg").delete();
		// The folder's date is set back, so the deletion has to be noticed without any help from a
		// changed folder date.
		dir.setLastModified(date);
		assertTrue(load(true, widths).getSomethingChanged());
		assertEquals("{a.png=60, c.png=50}", widths.toString());

		// the subfolder deleted
		Fixtures.delete(new File(dir, "sub"));
		load(true, widths);
		assertEquals("{a.png=60}", widths.toString());
	}
}
