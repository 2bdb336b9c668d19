/*
 * Small stand-in for l2fprod-common's property sheet (not the original), written from this
 * project's calls: gui/functDialogEffectProperties and gui/functDialogWallpaperProperties fill a
 * DefaultProperty per value and add it to a PropertySheetPanel.
 */
package com.l2fprod.common.propertysheet;

/**
 * A property held in memory; the type chooses the editor in the PropertySheetPanel, the short
 * description is its tooltip and the category its group.
 */
public class DefaultProperty implements Property {
	private String name;
	private String displayName;
	private Class<?> type;
	private Object value;
	private String shortDescription;
	private String category;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	Class<?> getType() {
		return type;
	}

	public void setType(Class<?> type) {
		this.type = type;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
}
