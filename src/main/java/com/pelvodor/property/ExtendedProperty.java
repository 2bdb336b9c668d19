package com.pelvodor.property;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Es ist eine Erweiterung des Standartproperties, um es benutzer Freundlicher
 * zu machen.
 * 
 */

@Root(name = "property-settings")
public class ExtendedProperty extends DefaultProperty implements Cloneable, Comparable<ExtendedProperty> {
	@Element(required = false)
	private String DisplayName;// der Name der Einstellung
	@Element(required = false)
	private Object maxValue;// der maximal zulässige Wert
	@Element(required = false)
	private Object minValue;// der minimal zulässige
	@Element(required = false)
	private String Description;// Die Beschreibung wie es wirkt..
	@Element(required = false)
	private String Group;// zu welcher Gruppe gehört es

	public ExtendedProperty() {

	}

	/**
	 * Only the value is set; display name, bounds, description and group stay null.
	 */
	public ExtendedProperty(Object value) {
		this.value = value;
	}

	public ExtendedProperty(Object value, String DisplayName, String Description, String Group) {
		this.value = value;
		this.DisplayName = DisplayName;
		this.Description = Description;
		this.Group = Group;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return Description;
	}

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return DisplayName;
	}

	/**
	 * @return the maxValue
	 */
	public Object getMaxValue() {
		return maxValue;
	}

	/**
	 * @return the minValue
	 */
	public Object getMinValue() {
		return minValue;
	}

	/**
	 * Sorts by display name; throws NullPointerException if either display name is null.
	 */
	public int compareTo(ExtendedProperty anotherProperty) {
		return DisplayName.compareTo(anotherProperty.DisplayName);
	}

	/**
	 * @return the group
	 */
	public String getGroup() {
		return Group;
	}

	@Override
	public Object clone() {
		ExtendedProperty prop = new ExtendedProperty();
		prop.Description = Description;
		prop.DisplayName = DisplayName;
		prop.maxValue = maxValue;
		prop.minValue = minValue;
		prop.value = value;
		prop.Group = Group;
		return prop;
	}
}
