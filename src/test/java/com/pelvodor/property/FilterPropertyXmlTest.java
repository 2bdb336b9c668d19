/*
 * Runs Main.main and reads the StampFilter it wrote back from a fixed file. It then checks that
 * the angle property keeps its value, display name, description and group, and that the width
 * keeps its value.
 */
package com.pelvodor.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvodor.image.filter.StampFilter;

import java.io.File;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.stream.CamelCaseStyle;
import org.simpleframework.xml.stream.Format;

/** Job D2: com.pelvodor.property.Main writes a filter with its properties to its fixed path. */
public class FilterPropertyXmlTest {

	@Test
	public void mainWritesTheFilterWithItsProperties() throws Exception {
		File result = new File("/home/jdoe/Desktop/test.xml");
		// created is set only when the parent folder is missing, so cleanup removes only folders
		// that this test made.
		File created = result.getParentFile().exists() ? null : result.getParentFile();
		assertTrue(created == null || created.mkdirs());
		try {
			Main.main(new String[0]);

			// Reads with a Persister built from TreeStrategy, an indent of 5 and CamelCaseStyle.
			StampFilter read = new Persister(new TreeStrategy(), new Format(5, "", new CamelCaseStyle()))
					.read(StampFilter.class, result);
			ExtendedProperty angle = (ExtendedProperty) read.getProperties().getProperty("INT_ANGLE");
			assertEquals(70, angle.getValue());
			assertEquals("test", angle.getDisplayName());
			assertEquals("ein test", angle.getDescription());
			assertEquals("testgroup", angle.getGroup());
			assertEquals(50, read.getProperties().getProperty("INT_WIDTH").getValue());
		} finally {
			result.delete();
			// Walks upward from the created folder and stops at /home, at the first folder that
			// cannot be deleted (for example one that is not empty), or at the top.
			for (File dir = created; dir != null && !dir.getPath().equals("/home") && dir.delete(); )
				dir = dir.getParentFile();
		}
	}
}
