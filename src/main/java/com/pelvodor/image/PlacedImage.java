/*
 * Pairs an image with x and y coordinates that only setPosition can change after construction.
 */
package com.pelvodor.image;

/**
 * An image with its position on the wallpaper.
 */
public class PlacedImage {
	private Image image;
	private int x;
	private int y;

	public PlacedImage(Image image, int x, int y) {
		this.image = image;
		this.x = x;
		this.y = y;
	}

	public Image getImage() {
		return image;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * Replaces both coordinates together; the image stays the one passed to the constructor.
	 */
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
