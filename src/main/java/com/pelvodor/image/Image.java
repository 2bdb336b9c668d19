/*
 * Records one image file by directory and name, together with its pixel size, its modification
 * time and a table of average colors sampled from a 3 by 3 grid. The name-and-path constructor
 * reads the file at once: it decodes it with getImage, stores the size, creates a VirtualImage of
 * that size and runs doColorStatistics. The other constructor takes every value as given and
 * touches no file. getWidth and getHeight prefer the VirtualImage's size. compareTo orders images
 * by the static SORT and DIRECTION fields, which every instance shares.
 */
package com.pelvodor.image;

import com.jhlabs.image.ScaleFilter;
import com.pelvodor.util.Status;
import com.pelvodor.util.Strings;
import com.pelvodor.util.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.imageio.ImageIO;

public class Image implements Comparable<Image>, Serializable, Cloneable {
	private static final long serialVersionUID = 4037393725149977356L;

	/**
	 * Directory without a trailing separator. getFullPath joins it and name with Utils.SEPERATOR,
	 * and equals, hashCode and all file access go through that joined path.
	 */
	String name;
	String path;
	long date;

	int height;
	int width;

	public static int FORMAT_ALL = 0;
	public static int FORMAT_HORIZONTAL = 1;
	public static int FORMAT_VERTICAL = 2;
	public static int FORMAT_SQUARE = 3;

	public static int SORT_FILENAME = 1;
	public static int SORT_FILEDATE = 2;
	public static int SORT_COLOR = 3;

	/**
	 * Static and read on every compareTo call, so a setSort call made before sorting affects
	 * comparisons for all images.
	 */
	private static int SORT = Image.SORT_FILENAME;

	public static int DIRECTION_ASC = 1;
	public static int DIRECTION_DESC = -1;

	private static int DIRECTION = Image.DIRECTION_ASC;

	/**
	 * Keys are the sampled sector colors and every value is 1, so only the key set matters and
	 * identical averages collapse into one entry.
	 */
	private Hashtable<Color, Integer> colors;

	private VirtualImage virtualImage;

	/**
	 * Here path is the file's full path. Everything before the last separator becomes the
	 * directory, and the name comes from the argument. A path with no separator makes lastIndexOf
	 * return -1, and substring then throws StringIndexOutOfBoundsException.
	 */
	public Image(String name, String path) {
		this.path = path.substring(0, path.lastIndexOf(Utils.SEPERATOR));
		this.name = name;

		this.loadProperties();
	}

	public static void setSort(int sort) {
		Image.SORT = sort;
	}

	public static void setDirection(int dir) {
		Image.DIRECTION = dir;
	}

	public String getFullPath() {
		return this.path + Utils.SEPERATOR + this.name;
	}

	/**
	 * Unlike the first constructor, this stores path as given, so it must already be the
	 * directory; no file is read.
	 */
	public Image(String name, String path, int height, int width, long date, Hashtable<Color, Integer> colors) {
		this.path = path;
		this.name = name;

		this.height = height;
		this.width = width;

		this.date = date;

		this.colors = colors;

		this.virtualImage = new VirtualImage(width, height);
	}

	public String getName() {
		return this.name;
	}

	public BufferedImage getImage() throws IOException {
		BufferedImage img = ImageIO.read(new File(this.getFullPath()));
		if (img == null)
			return null; // no valid image

		if (img.getType() == BufferedImage.TYPE_CUSTOM) { // custom image type ->
															// convert to ARGB
			BufferedImage newImg = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2d = newImg.createGraphics();
			g2d.drawImage(img, null, 0, 0);

			g2d.dispose();
			img = newImg;
			newImg = null;
		}

		// Scaling happens only when a positive stored width differs from the decoded width, and
		// only the width is compared. Example: after verify has set the size to 800 by 600, a 1600
		// by 1200 file comes back scaled to 800 by 600. During the first load the width is still
		// 0, so the image is returned unscaled.
		if (img.getWidth() != this.width && this.width > 0) {
			return new ScaleFilter(this.width, this.height).filter(img, new BufferedImage(this.width, this.height,
					BufferedImage.TYPE_INT_ARGB));
		} else
			return img;
	}

	public VirtualImage getVirtualImage() {
		return this.virtualImage;
	}

	public Boolean isExisting() {
		return (new File(this.getFullPath())).exists();
	}

	public long getDate() {
		return this.date;
	}

	/**
	 * File.lastModified returns 0 for a missing file, so a deleted file also counts as changed
	 * unless the stored date is 0.
	 */
	public Boolean hasChanged() {
		if (new File(this.getFullPath()).lastModified() != this.date)
			return true;

		return false;
	}

	public void removeImage() {
		File file = new File(this.getFullPath());
		file.delete();
	}

	public void loadProperties() {
		try {
			System.out.println(this.getFullPath() + ": loading image!");
			Status.setStatus("loading - " + this.getFullPath());

			// The time is stored before decoding, so a file that fails to decode or read still
			// keeps its modification time.
			this.date = new File(this.getFullPath()).lastModified();

			BufferedImage img = getImage();

			// For data ImageIO cannot decode, the size, virtualImage and colors keep their earlier
			// values; for a new Image these are 0, null and null.
			if (img != null) {
				this.height = img.getHeight();
				this.width = img.getWidth();

				this.virtualImage = new VirtualImage(this.width, this.height);

				doColorStatistics(img);
			}

			img = null;
		} catch (IOException e) {
			this.height = 0;
			this.width = 0;
		}

	}

	public int getHeight() {
		if (this.virtualImage != null)
			return this.virtualImage.getHeight();
		else
			return this.height;
	}

	public int getWidth() {
		if (this.virtualImage != null)
			return this.virtualImage.getWidth();
		else
			return this.width;
	}

	@Override
	public boolean equals(Object image) {
		// Equality is by full path only, and hashCode follows it.
		if (!(image instanceof Image))
			return false;

		return (this.getFullPath().equals((((Image) image).getFullPath())));
	}

	@Override
	public int hashCode() {
		return this.getFullPath().hashCode();
	}

	@Override
	public int compareTo(Image image) {
		// The cases are the literal values of the SORT constants. DIRECTION multiplies each
		// result, so DIRECTION_DESC reverses the order; any other SORT value returns -DIRECTION
		// for every pair.
		switch (Image.SORT) {
		case 1: // SORT_FILENAME
			return Strings.compareNaturalAscii(this.getFullPath(), image.getFullPath()) * Image.DIRECTION;

		case 2: // SORT_FILEDATE
			return Long.compare(this.getDate(), image.getDate()) * Image.DIRECTION;

		case 3: // SORT_COLOR, not implemented yet
			return 0;
		}

		return -1 * Image.DIRECTION;
	}

	/**
	 * An empty array throws ArrayIndexOutOfBoundsException at images[0].
	 */
	public static int getMaxHeight(Image[] images) {
		Image x = images[0];

		for (Image img : images) {
			if (x.getHeight() < img.getHeight())
				x = img;
		}

		return x.getHeight();
	}

	public static int getMaxHeight(PlacedImage[] images) {
		PlacedImage x = images[0];

		for (PlacedImage img : images) {
			if (x.getImage().getHeight() < img.getImage().getHeight())
				x = img;
		}

		return x.getImage().getHeight();
	}

	public static int getMaxWidth(Image[] images) {
		Image x = images[0];

		for (Image img : images) {
			if (x.getWidth() < img.getWidth())
				x = img;
		}

		return x.getWidth();
	}

	public static Image[] getImageByWidth(Image[] images, int width) {
		ArrayList<Image> list = new ArrayList<Image>();

		for (Image img : images) {
			if (img.getWidth() <= width) {
				list.add(img);
			}
		}

		return list.toArray(new Image[list.size()]);
	}

	public String getPath() {
		return this.path;
	}

	@Override
	protected Object clone() {
		// The copy shares the same colors table but gets its own VirtualImage with the offsets
		// copied, so changing the copy's offsets or size leaves the original untouched.
		Image img = new Image(this.getName(), this.getPath(), this.getHeight(), this.getWidth(), this.date, this.colors);

		VirtualImage virt = new VirtualImage(this.getVirtualImage().getWidth(), this.getVirtualImage().getHeight());
		virt.addOffset_x(this.getVirtualImage().getOffset_x());
		virt.addOffset_y(this.getVirtualImage().getOffset_y());

		img.setVirtualImage(virt);

		return img;
	}

	public Hashtable<Color, Integer> getColors() {
		return this.colors;
	}

	public void setVirtualImage(VirtualImage virtualImage) {
		this.virtualImage = virtualImage;
	}

	public int getFormat() {
		if (this.width == this.height)
			return Image.FORMAT_SQUARE;
		else if (this.width > this.height)
			return Image.FORMAT_HORIZONTAL;
		else
			return Image.FORMAT_VERTICAL;
	}

	public static int getFormat(int width, int height) {
		if (width == height)
			return Image.FORMAT_SQUARE;
		else if (width > height)
			return Image.FORMAT_HORIZONTAL;
		else
			return Image.FORMAT_VERTICAL;
	}

	/*
	 * Returns a new Dimension. Size is resized to fit in Area
	 */
	public static Dimension resizeToArea(double width, double height, double maxWidth, double maxHeight) {
		double new_width = width;
		double new_height = height;

		// An image at least as wide, in proportion, as the area takes its width, any other its
		// height, so both sides fit.
		if (width / height >= maxWidth / maxHeight) {
			new_width = maxWidth;

			double scale = width / new_width;

			new_height = height / scale;

		} else {
			new_height = maxHeight;

			double scale = height / new_height;

			new_width = width / scale;
		}

		return new Dimension((int) new_width, (int) new_height);
	}

	public static Dimension resizeToHeight(double width, double height, double maxHeight) {
		double scale = height / maxHeight;
		double new_height = maxHeight;

		double new_width = width / scale;

		return new Dimension((int) new_width, (int) new_height);
	}

	public static Dimension resizeToWidth(double width, double height, double maxWidth) {
		double scale = width / maxWidth;
		double new_height = height / scale;
		double new_width = maxWidth;

		return new Dimension((int) new_width, (int) new_height);
	}

	public void setWidth(int width) {
		this.width = width;

		// virtualImage must exist. An Image whose constructor could not decode its file has none,
		// and this call then throws NullPointerException.
		this.virtualImage.setWidth(width);
	}

	public void setHeight(int height) {
		this.height = height;

		this.virtualImage.setHeight(height);
	}

	public Boolean isInDir(String path) {
		return this.path.equals(path);
	}

	/*
	 * Creates the color statistics Image is separated into squares (e.g. 9, if
	 * 3 sectors are defined) For every 2nd y value, every 4th x value the color
	 * is sampled.
	 * @param img The Image to be sampled
	 */
	public void doColorStatistics(BufferedImage img) {
		// Example: a 300 by 200 image gives 100 by 66 sectors. Rows start at 0, 66 and 132, and
		// the next start, 198, exceeds 200 minus 66, so nine sectors are averaged and the last 2
		// pixel rows are skipped.
		int SectorCount = 3;

		this.colors = new Hashtable<Color, Integer>();

		// Integer division rounds down. An image under 3 pixels on an axis gets sectors of
		// 1 pixel there, so the loop always advances.
		int SectorWidth = Math.max(img.getWidth() / SectorCount, 1);
		int SectorHeight = Math.max(img.getHeight() / SectorCount, 1);

		int XPos_total = 0;
		int YPos_total = 0;

		while (YPos_total <= img.getHeight() - SectorHeight) {
			while (XPos_total <= img.getWidth() - SectorWidth) {
				int Red = 0;
				int Green = 0;
				int Blue = 0;

				int Count = 0;

				// In a 100 by 66 sector, x takes 25 values and y takes 33, so up to 825 pixels are
				// averaged.
				for (int y = 0; y < SectorHeight; y += 2) { // sample every 2nd
															// pixel
					for (int x = 0; x < SectorWidth; x += 4) { // sample only
																// every 4th
																// pixel
						try {
							int argb = img.getRGB(XPos_total + x, YPos_total + y);

							Red += (0xFF & (argb >> 16));
							Green += (0xFF & (argb >> 8));
							Blue += (0xFF & argb);

							Count++;
						} catch (ArrayIndexOutOfBoundsException e) {
							System.out.println((XPos_total + x) + ", " + (YPos_total + y));
						}
					}
				}

				if (Count > 0)
					this.colors.put(new Color(Red / Count, Green / Count, Blue / Count), 1);
				XPos_total += SectorWidth;
			}

			YPos_total += SectorHeight;
			XPos_total = 0;
		}
	}

	/*
	 * accuracy: true if a sampled color differs by less than accuracy in every
	 * channel
	 */
	public boolean gotColor(Color secColor, int accuracy) {
		// The checks are strict: with accuracy 10 a difference of 9 matches but 10 does not, and
		// an accuracy of 0 or less never matches. colors must already be set by doColorStatistics
		// or by the full constructor.
		for (Enumeration<Color> e = this.colors.keys(); e.hasMoreElements();) {
			Color col = e.nextElement();

			int red = col.getRed() - secColor.getRed();
			int blue = col.getBlue() - secColor.getBlue();
			int green = col.getGreen() - secColor.getGreen();

			if (red > accuracy * -1 && red < accuracy && blue > accuracy * -1 && blue < accuracy
					&& green > accuracy * -1 && green < accuracy)
				return true;
		}

		return false;
	}
}
