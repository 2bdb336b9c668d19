/*
 * Small stand-in for l2fprod-common's property sheet (not the original), written from this
 * project's calls: gui/functDialogEffectProperties and gui/functDialogWallpaperProperties read the
 * edited rows of a PropertySheetPanel back through this interface.
 */
package com.l2fprod.common.propertysheet;

/**
 * One row of a PropertySheetPanel.
 */
public interface Property {
	String getName();

	String getDisplayName();

	Object getValue();
}
