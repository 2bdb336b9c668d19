package com.pelvodor.property;

import org.simpleframework.xml.Element;

/**
 * Ein einfaches Property: es haelt nur den Wert, so wie er gespeichert wird.
 */
public class DefaultProperty {
	@Element(required = false)
	protected Object value;

	public DefaultProperty() {

	}

	public DefaultProperty(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
