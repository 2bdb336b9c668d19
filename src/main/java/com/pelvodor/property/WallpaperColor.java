/*
 * Holds a colour as three integer XML attributes and builds a new AWT Color from them on each
 * call.
 */
package com.pelvodor.property;

import java.awt.Color;

import org.simpleframework.xml.Attribute;

/**
 * A colour that can be stored in the setting XML.
 */
public class WallpaperColor {
	@Attribute
	private int red;
	@Attribute
	private int green;
	@Attribute
	private int blue;

	public WallpaperColor() {

	}

	/**
	 * Only red, green and blue are kept, so any alpha in the given colour is lost and getColor
	 * returns an opaque colour.
	 */
	public WallpaperColor(Color color) {
		this.red = color.getRed();
		this.green = color.getGreen();
		this.blue = color.getBlue();
	}

	public Color getColor() {
		return new Color(red, green, blue);
	}

	@Override
	public String toString() {
		return "RGB(" + red + ", " + green + ", " + blue + ")";
	}
}
