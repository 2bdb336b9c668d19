/*
 * Holds one horizontal row of PlacedImages inside a fixed width, laying them out left to right
 * with a fixed gap and tracking the space they use. Image x positions are absolute, while y is an
 * offset from the row's top, ypos. Callers add images while they fit, then shift the row with
 * moveXPos and moveYPos.
 */
package com.pelvodor.generator.Wallpaper;

import com.pelvodor.image.Image;
import com.pelvodor.image.PlacedImage;

import java.util.ArrayList;

public class BilderReihe {

	ArrayList<PlacedImage> bilder;
	int width;
	/**
	 * This is the sum of image widths plus one gap before every image but the first, as
	 * addImage(image) counts it.
	 */
	int usedSpace;
	int minimumSpace;
	int ypos;
	int xpos;

	public BilderReihe(int xpos, int ypos, int width, int minimumSpace) {
		bilder = new ArrayList<PlacedImage>();
		this.width = width;
		this.usedSpace = 0;
		this.xpos = xpos;
		this.minimumSpace = minimumSpace;
		this.ypos = ypos;
	}

	public void addImage(PlacedImage image) {
		if (getSize() > 0) {
			// With xpos 10 and a gap of 5, a first image 100 wide lands at x 10 (usedSpace 100)
			// and a second lands at x 115 (usedSpace 205).
			image.setPosition(xpos + usedSpace + minimumSpace, 0);
			usedSpace += image.getImage().getWidth() + minimumSpace;
		} else {
			image.setPosition(xpos, 0);
			usedSpace += image.getImage().getWidth();
		}
		bilder.add(image);
		System.out.println("Set image " + image.getImage().getName()
				+ "  x: " + image.getX());
	}

	public void addImage(PlacedImage image, int versatzY) {
		// Unlike addImage(image), this always adds the gap, even for the first image, and sets a
		// vertical offset.
		image.setPosition(xpos + usedSpace + minimumSpace, versatzY);
		bilder.add(image);
		usedSpace += image.getImage().getWidth() + minimumSpace;
	}

	public void deleteImage(PlacedImage image) {
		bilder.remove(image);
		// Subtracts width plus gap, matching the count for every image after the first.
		usedSpace -= image.getImage().getWidth() + minimumSpace;
	}

	public PlacedImage getImage(int index) {
		return bilder.get(index);
	}

	public int getSize() {
		return bilder.size();
	}

	public int getAvailableSpace() {
		return width - usedSpace;
	}

	/**
	 * The widest image that still fits: the free space less the gap that addImage(image) puts
	 * before every image but the first.
	 */
	public int getSpaceForNextImage() {
		return getAvailableSpace() - (getSize() > 0 ? minimumSpace : 0);
	}

	public int getYPos() {
		return ypos;
	}

	public void setYPos(int ypos) {
		this.ypos = ypos;
	}

	public int getHeight() {
		// The row is as tall as its tallest image.
		return Image.getMaxHeight(bilder.toArray(new PlacedImage[bilder.size()]));
	}

	public Image[] getFittingImages(Image[] images) {
		// Passes the free space less one gap to Image.getImageByWidth, whether or not the row is
		// empty.
		return Image.getImageByWidth(images, (getAvailableSpace() - minimumSpace));
	}

	/**
	 * The row counts as full when none of the given images fit the remaining space.
	 */
	public Boolean isFull(Image[] images) {
		Image[] temp = getFittingImages(images);
		if (temp.length == 0) {
			return true;
		} else {
			return false;
		}
	}

	public Boolean isFull(ArrayList<Image> images) {
		return isFull(images.toArray(new Image[images.size()]));
	}

	/**
	 * Move all images by x pixel (positive x means to right)
	 * 
	 * @param x
	 */
	public void moveXPos(int x) {
		// Shifts only x; the row's ypos stays the same.
		for (PlacedImage img : bilder) {
			img.setPosition(x + img.getX(), img.getY());
		}
	}

	/**
	 * Add y to ypos
	 * 
	 * @param y
	 */
	public void moveYPos(int y) {
		this.ypos = ypos + y;
	}
	
	public int getAvgColor(){
		long color = 0;
		for(int i=0; i<getSize(); i++){
			
		}
		return ((int)color/getSize())*-1;
	}
}
