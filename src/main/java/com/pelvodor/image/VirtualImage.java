package com.pelvodor.image;

import java.awt.Dimension;
import java.io.Serializable;

/**
 * The size an image takes on the wallpaper after the picture filters, and where its own pixels
 * sit inside that area (the offset that filters such as a shadow add on the left and top).
 */
public class VirtualImage implements Serializable {
	private static final long serialVersionUID = -1787262785187402366L;

	private int width;
	private int height;
	private int offset_x = 0;
	private int offset_y = 0;

	public VirtualImage(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setSize(Dimension dim) {
		this.width = dim.width;
		this.height = dim.height;
	}

	public Dimension getDimension() {
		return new Dimension(width, height);
	}

	public int getOffset_x() {
		return offset_x;
	}

	public int getOffset_y() {
		return offset_y;
	}

	public void addOffset_x(int x) {
		this.offset_x += x;
	}

	public void addOffset_y(int y) {
		this.offset_y += y;
	}
}
