package com.pelvodor.generator.Wallpaper;

import com.pelvodor.image.Image;
import com.pelvodor.image.NoImagesExection;
import com.pelvodor.image.filter.AbstractFilter;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Interface for wallpapers
 */
public interface IWallpaper {
	/**
	 * Draw image
	 * 
	 * @param img
	 *            Image
	 * @param filters
	 *            Filters applied to each image
	 * @return Image
	 */
	public BufferedImage drawImage(BufferedImage img,
			ArrayList<AbstractFilter> filters);

	/**
	 * Total available images
	 * 
	 * @return
	 */
	public int getTotalImages();

	/**
	 * Get count of used images
	 * 
	 * @return
	 */
	public int getUsedImages();

	/**
	 * Get count of drawn images
	 * 
	 * @return
	 */
	public int getDrawnImages();

	/**
	 * Get actual used image
	 * 
	 * @return image
	 */
	public Image getActualImage();

	/**
	 * Get width of wallpaper
	 * 
	 * @return
	 */
	public int getWidth();

	/**
	 * Get height of wallpaper
	 * 
	 * @return
	 */
	public int getHeight();

	/**
	 * Calculate images for wallpapers with specified algorithm
	 */
	public void calculate() throws NoImagesExection;
}
