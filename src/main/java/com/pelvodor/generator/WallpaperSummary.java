/*
 * Builds a plain-text summary: the source folder, the recursive flag, a separator, and then one
 * "display name: value" line for each standard property, in the order the property bag iterates
 * them.
 */
package com.pelvodor.generator;

import com.pelvodor.property.ExtendedProperty;

import java.io.File;
import java.util.Iterator;

public class WallpaperSummary {
	private static String seperator = "-------------------------";

	public static String createSummary(Setting setting, ImageResource res,
			File file) {
		StringBuilder b = new StringBuilder();
		b.append("SourceFolder: " + res.getSrcFolder() + "\n");
		b.append("Recursive: " + res.isRecursive() + "\n");
		b.append(seperator + "\n");

		b.append("Properties: \n");

		Iterator<String> itr = setting.getStandardProperties().iterator();
		while (itr.hasNext()) {
			String key = itr.next();
			// Every standard property must be an ExtendedProperty with a non-null value, or the
			// cast or toString throws.
			b.append(((ExtendedProperty) setting.getStandardProperties()
					.getProperty(key)).getDisplayName()
					+ ": "
					+ setting.getStandardProperties().getProperty(key)
							.getValue().toString() + "\n");
		}

		return b.toString();
	}
}
