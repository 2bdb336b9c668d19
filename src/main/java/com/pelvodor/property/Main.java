/*
 * Builds a StampFilter with a two-entry property bag and writes it to an XML file through the
 * Simple framework, as a serialization check.
 */
package com.pelvodor.property;

import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.StampFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.stream.CamelCaseStyle;
import org.simpleframework.xml.stream.Format;

public class Main {

	public static void main(String[] args) {
		String prolog = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
		// Keys INT_ANGLE and INT_WIDTH are only serialized here; StampFilter.apply would look up
		// COLOR1 and COLOR2 instead.
		ExtendedProperty test = new ExtendedProperty(70, "test", "ein test", "testgroup");
		ExtendedProperty test2 = new ExtendedProperty(50, "test2", "ein test2", "testgroup2");
		PropertyBag bag = new PropertyBag();
		bag.addProperty("INT_ANGLE", test);
		bag.addProperty("INT_WIDTH", test2);
		List<AbstractFilter> filters = new ArrayList<AbstractFilter>();
		AbstractFilter filter = new StampFilter();
		filter.setProperties(bag);
		// timeid is a required attribute of the filter XML
		filter.setTimeid(1L);
		filters.add(filter);
		filters.add(filter);

		// Format indents by 5 and writes the given prolog, CamelCaseStyle renames elements and
		// attributes, and TreeStrategy adds class attributes so Object-typed values can be read
		// back.
		Serializer serializer = new Persister(new TreeStrategy(), new Format(5, prolog, new CamelCaseStyle()));
		File result = new File("/home/jdoe/Desktop/test.xml");
		try {
			// Writes the single filter; any failure is only printed.
			serializer.write(filter, result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
