/*
 * Covers profiles in Setting: saveSetting writing one, loadProfiles reading a folder of them, and
 * transformToExtendedSettings merging a loaded profile with the bundled defaults, the filter
 * catalogue and the layout catalogue. The profile helper builds a setting that differs from the
 * defaults in its width, XSPACE and Gamma value, and adds one picture filter and one wallpaper
 * filter. assertExtended checks the display data that catalogue objects carry: a filter's group
 * and description, and a property's group.
 */
package com.pelvodor.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvodor.Fixtures;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.Filter;
import com.pelvodor.property.ExtendedProperty;
import com.pelvodor.property.PropertyBag;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Profiles: saving, loading the profile folder, merging a profile with the bundled defaults. */
public class SettingTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The defaults with "One row" (XSPACE 7), width 333, Gamma 2.5 on images and Glow on the wallpaper. */
	private Setting profile(String name) throws Exception {
		Setting s = Fixtures.small("One row", 333, 200);
		s.setName(name);
		// The value 7 differs from the layout's default of 10, which the last test relies on to
		// tell the profile's value from the default.
		s.getWallpaper().getProperties().getProperty("XSPACE").setValue(7);
		Filter filters = Fixtures.filters();
		// Set on the catalogue's filter before it is added, so the added filter carries 2.5.
		filters.getFilterByName("Gamma").getProperties().getProperty("GAMMA_VALUE").setValue(2.5);
		s.getPictureFilter().add(filters.getFilterByName("Gamma"));
		s.getWallpaperFilter().add(filters.getFilterByName("Glow"));
		return s;
	}

	private void assertExtended(AbstractFilter filter, String key) {
		assertNotNull(filter.getGroup());
		assertNotNull(filter.getDescription());
		assertNotNull(((ExtendedProperty) filter.getProperties().getProperty(key)).getGroup());
	}

	@Test
	public void savingLeavesTheLiveSettingAsItWas() throws Exception {
		Setting live = profile("one");
		Setting.saveSetting(live, tmp.newFile("one.xml"));
		// A second save of the same live object must still work, and afterwards its filters and
		// layout property must still have their display data.
		Setting.saveSetting(live, tmp.newFile("two.xml"));

		assertExtended(live.getPictureFilter().get(0), "GAMMA_VALUE");
		assertExtended(live.getWallpaperFilter().get(0), "AMOUNT");
		ExtendedProperty xspace = (ExtendedProperty) live.getWallpaper().getProperties().getProperty("XSPACE");
		assertNotNull(xspace.getDescription());
	}

	@Test
	public void profileFolderGivesEveryReadableProfile() throws Exception {
		File dir = tmp.newFolder("profiles");
		Setting.saveSetting(profile("beta"), new File(dir, "beta.xml"));
		Setting.saveSetting(profile("alpha"), new File(dir, "alpha.xml"));
		FileWriter broken = new FileWriter(new File(dir, "broken.xml"));
		// A truncated XML file, next to a non-XML file, neither of which may stop the other
		// profiles from loading.
		broken.write("<Setting name=");
		broken.close();
		new File(dir, "notes.txt").createNewFile();

		ArrayList<Setting> profiles = Setting.loadProfiles(dir);
		// The string "[alpha, beta]" shows that Settings sort and print by their name.
		Collections.sort(profiles);
		assertEquals("[alpha, beta]", profiles.toString());
		// Each loaded profile remembers the file it came from.
		assertEquals(new File(dir, "alpha.xml"), profiles.get(0).getFile());
		// no profile folder yet, as on the first start
		assertTrue(Setting.loadProfiles(new File(dir, "missing")).isEmpty());
	}

	@Test
	public void savedProfileMergedWithDefaultsHasItsValuesAndTheDisplayData() throws Exception {
		File file = tmp.newFile("one.xml");
		Setting.saveSetting(profile("one"), file);

		// A profile loaded from disk is merged: the display data comes from the defaults and
		// catalogues, and the values come from the profile.
		Setting merged = Setting.transformToExtendedSettings(Setting.loadSetting(file), Fixtures.defaults(),
				Fixtures.filters(), Fixtures.wallpapers());

		assertEquals("Width", ((ExtendedProperty) merged.getStandardProperties().getProperty("SIZE.WIDTH"))
				.getDisplayName());
		assertEquals(333, merged.getIntegerSetting("SIZE.WIDTH"));
		assertTrue(merged.getBooleanSetting("SIZE.OWNSIZE"));
		assertEquals("One row", merged.getWallpaper().getName());
		assertNotNull(merged.getWallpaper().getDescription());
		ExtendedProperty xspace = (ExtendedProperty) merged.getWallpaper().getProperties().getProperty("XSPACE");
		assertEquals(7, xspace.getValue());
		assertNotNull(xspace.getDescription());
		AbstractFilter gamma = merged.getPictureFilter().get(0);
		assertExtended(gamma, "GAMMA_VALUE");
		assertEquals(2.5, gamma.getProperties().getProperty("GAMMA_VALUE").getValue());
		assertEquals("Glow", merged.getWallpaperFilter().get(0).getName());

		// a profile from before a property was added keeps that property's default
		Setting old = Setting.loadSetting(file);
		// Empty standard settings and layout properties stand for an older profile, so the merge
		// must fill SIZE.WIDTH and XSPACE (10) from the defaults.
		old.setSetting(new PropertyBag());
		old.getWallpaper().setProperties(new PropertyBag());
		merged = Setting.transformToExtendedSettings(old, Fixtures.defaults(), Fixtures.filters(), Fixtures.wallpapers());
		assertEquals(Fixtures.defaults().getIntegerSetting("SIZE.WIDTH"), merged.getIntegerSetting("SIZE.WIDTH"));
		assertEquals(10, merged.getWallpaper().getProperties().getProperty("XSPACE").getValue());
	}
}
