/*
 * Serves as the base for wallpaper layouts, holding the canvas size, the image source, the images
 * a subclass's calculate() picks, and the listeners told about drawing progress. Subclasses fill
 * usedImages in calculate() and then call fireEvent and applyFilter while drawing. calcAvgColor
 * reads usedImages after that. The name, description, enabled flag and property bag carry Simple
 * XML annotations so they can be read from and written to XML.
 */
package com.pelvodor.generator.Wallpaper;

import com.pelvodor.generator.ImageProvider;
import com.pelvodor.generator.Setting;
import com.pelvodor.image.Image;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.property.PropertyBag;
import com.pelvodor.util.Status;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

/**
 * Wallpapers sort by name through compareTo, and toString shows the name as well.
 */
public abstract class AbstractWallpaper implements IWallpaper,
		Comparable<AbstractWallpaper> {
	private ArrayList<WallpaperActionListener> listeners = new ArrayList<WallpaperActionListener>();

	/**
	 * These strings become the command of each ActionEvent sent by fireEvent: started, once per
	 * drawn image, then finished.
	 */
	public static String ACTION_IMAGED_DRAWN = "draw";
	public static String ACTION_FINISHED = "finished";
	public static String ACTION_STARTED = "started";

	protected ImageProvider provider;

	/**
	 * Stays null until a subclass's calculate() runs; calcAvgColor treats null or empty as no
	 * images and returns black.
	 */
	protected ArrayList<Image> usedImages;

	/** Width of the wallpaper */
	private int width;
	/** Height of the wallpaper */
	private int height;

	/** Name of the Wallpaper */
	@Attribute
	private String name;

	/** Description of the Wallpaper */
	@Attribute(required = false)
	protected String description;

	/** Is Wallpaper enabled */
	@Attribute(required = false)
	protected Boolean enabled;

	/** Properties */
	@Element(required = false)
	protected PropertyBag properties;

	/**
	 * Leaves width, height and provider unset, so they must come from the setters before
	 * calculate() or getTotalImages() are used.
	 */
	public AbstractWallpaper() {

	}

	public AbstractWallpaper(Setting settings, ImageProvider provider) {
		this.provider = provider;
		// The size comes from the integer settings SIZE.WIDTH and SIZE.HEIGHT.
		this.width = settings.getIntegerSetting("SIZE.WIDTH");
		this.height = settings.getIntegerSetting("SIZE.HEIGHT");
	}

	/**
	 * Returns an clean BufferedImage with transparency
	 * 
	 * @param width
	 * @param height
	 * @return
	 */
	public BufferedImage getCleanImage(int width, int height) {
		// A TYPE_INT_ARGB image starts with every pixel fully transparent.
		BufferedImage temp = new BufferedImage(width, height,
				BufferedImage.TYPE_INT_ARGB);
		temp.createGraphics();

		return temp;
	}

	/**
	 * Add {@link WallpaperActionListener}
	 * 
	 * @param listener
	 */
	public void addWallpaperActionListener(WallpaperActionListener listener) {
		listeners.add(listener);
	}

	/**
	 * Remove {@link WallpaperActionListener}
	 * 
	 * @param listener
	 */
	public void removeWallpaperActionListener(WallpaperActionListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Get count of listeners
	 * 
	 * @return
	 */
	public int getWallpaperActionListenerCount() {
		return listeners.size();
	}

	public int getListenerCount() {
		return listeners.size();
	}

	/**
	 * Listeners are called one after another on the calling thread, each with a new event whose
	 * source is this wallpaper and whose id is 0.
	 */
	protected void fireEvent(String cmd) {
		for (int i = 0; i < getListenerCount(); i++) {
			listeners.get(i).actionPerformed(new ActionEvent(this, 0, cmd));
		}
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	/**
	 * Returns the count of all available images
	 * 
	 * @return
	 */
	public int getTotalImages() {
		return provider.getImageCount();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getEnabled() {
		// The enabled attribute is optional in XML, so a missing value counts as enabled.
		if (enabled == null) {
			return true;
		}
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int compareTo(AbstractWallpaper anotherWallpaper) {
		return this.name.compareTo(anotherWallpaper.getName());
	}

	public PropertyBag getProperties() {
		return properties;
	}

	public void setProperties(PropertyBag properties) {
		this.properties = properties;
	}

	public ImageProvider getProvider() {
		return provider;
	}

	public void setProvider(ImageProvider provider) {
		this.provider = provider;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Sets the height
	 * 
	 * @param height
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Sets the width
	 * 
	 * @param width
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Calculates the Average Color of all images
	 * 
	 * @return
	 */
	public Color calcAvgColor() {
		if (usedImages == null || usedImages.size() <= 0)
			return Color.black;

		Hashtable<Color, Integer> colors = new Hashtable<Color, Integer>();

		for (Image img : usedImages) {
			// appendHastable changes colors in place and returns the same table, so counts add up
			// across all used images.
			colors = appendHastable(colors, img.getColors());
		}

		return getMax(colors);
	}

	/**
	 * Each filter gets the previous filter's output plus the source Image, in list order, and
	 * Status goes up by one per filter; a null list returns the image untouched.
	 */
	public BufferedImage applyFilter(BufferedImage image, Image img,
			ArrayList<AbstractFilter> filters) {
		if (filters != null) {
			for (int x = 0; x < filters.size(); x++) {
				image = filters.get(x).apply(image, img);
				Status.setValue(Status.getValue() + 1);
			}
			return image;
		} else {
			return image;
		}

	}

	/**
	 * Push newcolors to colors
	 * 
	 * @param colors
	 * @param newcolors
	 * @return
	 */
	private static Hashtable<Color, Integer> appendHastable(
			Hashtable<Color, Integer> colors,
			Hashtable<Color, Integer> newcolors) {
		// Adds counts per colour; for example {red:3} merged with {red:2, blue:1} gives {red:5,
		// blue:1}.
		Enumeration<Color> e = newcolors.keys();

		while (e.hasMoreElements()) {
			Color col = e.nextElement();
			if (colors.containsKey(col)) {
				int temp = colors.get(col) + newcolors.get(col);
				colors.put(col, temp);
			} else {
				colors.put(col, newcolors.get(col));
			}
		}
		return colors;
	}

	/**
	 * return the most color with an count
	 * 
	 * @param colors
	 * @return
	 */
	private static Color getMax(Hashtable<Color, Integer> colors) {
		// Keeps the colour with the highest count, so {red:5, blue:1} gives red. Because of the
		// strict comparison, a tie keeps whichever colour Hashtable enumerates first, and an empty
		// table or all counts of 0 or less return black.
		Color temp = Color.black;
		int count = 0;
		Enumeration<Color> e = colors.keys();

		while (e.hasMoreElements()) {
			Color x = e.nextElement();
			if (colors.get(x) > count) {
				count = colors.get(x);
				temp = x;
			}
		}

		return temp;
	}

}
