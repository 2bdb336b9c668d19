/*
 * Checks the order in which ImageProvider hands out images for each value of SETTING.SORT and
 * SETTING.SORTINGORDER, and how SETTING.DUPLICATE makes it start over. setUp writes three images
 * with staggered modification dates. The provider helper lists them in a scrambled order and wraps
 * them with the bundled defaults. Sorting uses static fields of Image, so tearDown puts them back
 * to name ascending for the other tests.
 */
package com.pelvodor.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelvodor.Fixtures;
import com.pelvodor.image.Image;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The order a wallpaper takes its images in (SETTING.SORT, SORTINGORDER, DUPLICATE). */
public class ImageProviderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		// name order img1, img2, img10; date order img2, img10, img1
		long[] dates = { 3000000, 1000000, 2000000 };
		String[] names = { "img1.png", "img2.png", "img10.png" };
		for (int i = 0; i < names.length; i++)
			Fixtures.image(tmp.getRoot(), names[i], 10, 10, Color.GRAY).setLastModified(dates[i] * 1000);
	}

	@After
	public void tearDown() {
		Image.setSort(Image.SORT_FILENAME);
		Image.setDirection(Image.DIRECTION_ASC);
	}

	private ImageProvider provider(int sort, int order, boolean duplicates) throws Exception {
		ArrayList<Image> images = new ArrayList<Image>();
		// The list is in neither name nor date order, so any order in the results comes from the
		// provider.
		for (String name : new String[] { "img10.png", "img1.png", "img2.png" })
			images.add(new Image(name, new File(tmp.getRoot(), name).getPath()));
		Setting s = Fixtures.defaults();
		s.putSetting("SETTING.SORT", sort);
		s.putSetting("SETTING.SORTINGORDER", order);
		s.putSetting("SETTING.DUPLICATE", duplicates);
		return new ImageProvider(images, s);
	}

	private String take(ImageProvider p, int count) {
		ArrayList<String> names = new ArrayList<String>();
		// Stops at isEmpty, so asking for 5 of 3 images returns only the 3 that exist.
		for (int i = 0; i < count && !p.isEmpty(); i++)
			names.add(p.getNextImage().getName());
		return names.toString();
	}

	@Test
	public void sortedByNameInNaturalOrderOrByDate() throws Exception {
		// Sort 1 is by name in natural order, so img2 comes before img10; plain string order would
		// put img10 first. Order 1 reverses it, and sort 2 orders by date.
		assertEquals("[img1.png, img2.png, img10.png]", take(provider(1, 0, false), 5));
		assertEquals("[img10.png, img2.png, img1.png]", take(provider(1, 1, false), 5));
		assertEquals("[img2.png, img10.png, img1.png]", take(provider(2, 0, false), 5));
	}

	@Test
	public void randomOrderGivesEachImageOnceAndDuplicatesCycle() throws Exception {
		ImageProvider random = provider(0, 0, false);
		ArrayList<String> names = new ArrayList<String>();
		while (!random.isEmpty())
			names.add(random.getNextImage().getName());
		// Sorted as plain strings, so the check ignores the random order and only sees each image
		// exactly once.
		Collections.sort(names);
		assertEquals("[img1.png, img10.png, img2.png]", names.toString());

		ImageProvider duplicates = provider(1, 0, true);
		// With duplicates on, the fourth call starts again at img1, and the provider does not run
		// empty.
		assertEquals("[img1.png, img2.png, img10.png, img1.png]", take(duplicates, 4));
		assertFalse(duplicates.isEmpty());
	}
}
