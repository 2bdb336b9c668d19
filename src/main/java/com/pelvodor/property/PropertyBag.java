package com.pelvodor.property;

import java.util.Hashtable;
import java.util.Iterator;

import org.simpleframework.xml.ElementMap;

/**
 * Es ist ein Container für verschiedene Properties, Key ist der Name(als einzigartige ID) des Properties!
 * 
 */
public class PropertyBag implements Iterable<String>, Cloneable {
	@ElementMap(entry = "property", key = "key", attribute = true, inline = true)
	private Hashtable<String, DefaultProperty> properties;

	public PropertyBag() {
		properties = new Hashtable<String, DefaultProperty>();
	}

	/**
	 * @throws IllegalArgumentException
	 *             wenn es es nicht gibt
	 */
	public DefaultProperty getProperty(String name) throws IllegalArgumentException {
		DefaultProperty prop = properties.get(name);
		if (prop == null) {
			throw new IllegalArgumentException("Variable " + name + " not found!");
		}
		return prop;
	}

	/**
	 * @param name
	 *            wenn nicht vorhanden, dann wird es neu angelegt!
	 */
	public void addProperty(String name, DefaultProperty property) {
		// An existing entry with the same name is replaced.
		properties.put(name, property);
	}

	public int getSize() {
		return properties.size();
	}

	public Iterator<String> iterator() {
		return properties.keySet().iterator();
	}

	@Override
	public Object clone() {
		PropertyBag bag = new PropertyBag();
		Iterator<String> itr = iterator();
		while (itr.hasNext()) {
			String key = itr.next();
			bag.addProperty(key, getProperty(key));
		}
		return bag;
	}
}
