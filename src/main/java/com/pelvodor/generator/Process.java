/*
 * Builds one wallpaper image from the current settings and reports progress through the shared
 * Status. run first fills in the screen size unless SIZE.OWNSIZE is set, then loads the image list
 * through the xml loader and saves that list again if it changed. It then sorts the images and
 * lets every picture filter set each image's virtual size. Next it hands the images to the
 * configured wallpaper, which calculates the layout and draws the background and the images, and
 * then the wallpaper filters run over the result. setSettings and setXml must both be called
 * before run.
 */
package com.pelvodor.generator;

import com.pelvodor.generator.Wallpaper.AbstractWallpaper;
import com.pelvodor.generator.Wallpaper.Background;
import com.pelvodor.generator.Wallpaper.IWallpaper;
import com.pelvodor.generator.Wallpaper.WallpaperActionListener;
import com.pelvodor.image.Image;
import com.pelvodor.image.ImageVerifier;
import com.pelvodor.image.NoImagesExection;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.util.Status;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * <b>Main Class of Image-Creation</b>
 * 
 */
public class Process implements Serializable{
	private static final long serialVersionUID = 9219359783512868147L;

	/**
	 * Must be set before run, which reads it throughout and writes SIZE.WIDTH and SIZE.HEIGHT back
	 * into it.
	 */
	private Setting settings = null;

	private ImageResource imageResource = new ImageResource();

	/**
	 * Stays null until setXml is called, and run calls xml.load without a check.
	 */
	private ImageXML xml = null;

	// methods

	/**
	 * Deletes a list of images from an ArrayList
	 * @param list Image Arraylist
	 * @param deletes ArrayList with the Items to delete from list.
	 */

	public static void deleteFromArrayList(ArrayList list, ArrayList deletes) {
		for (Object o : deletes) {
			// remove(Object) takes out only the first equal element, so a value listed twice in
			// list but once in deletes leaves one copy behind.
			list.remove(o);
			o = null;
		}
	}

	/**
	 * Saves an Image to the given filename
	 * @param img
	 * @param ref
	 * @throws IOException
	 */
	public static void saveImage(BufferedImage img, String ref)
			throws IOException {
		// Only a name ending in lower-case ".png" is written as PNG; every other name, ".PNG" and
		// ".jpeg" included, is written as JPEG.
		String format = (ref.endsWith(".png")) ? "png" : "jpg";
		// An ARGB image is redrawn onto an RGB image of the same size, so the JPEG writer gets
		// pixels without an alpha channel.
		if (format.endsWith("jpg") && img.getType() == BufferedImage.TYPE_INT_ARGB) {
			BufferedImage newImage = new BufferedImage(img.getWidth(), img
					.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = (Graphics2D) newImage.getGraphics();
			g.drawImage(img, 0, 0, null);
			g.dispose();
			img = newImage;
		}
		System.out.println("Saving " + ref + "!");
		ImageIO.write(img, format, new File(ref));
	}

	/**
	 * The Main method to run the whole wallpaper-creation
	 * @return the created wallpaper image
	 * @throws NoImagesExection if no images are available
	 */
	public BufferedImage run() throws NoImagesExection {
		// init. variables
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// A missing SIZE.OWNSIZE key reads as false, so the screen size (for example 1920x1080)
		// replaces the stored width and height in the settings object itself.
		if (!settings.getBooleanSetting("SIZE.OWNSIZE")) {
			settings.putSetting("SIZE.WIDTH", screenSize.width);
			settings.putSetting("SIZE.HEIGHT", screenSize.height);
		}

		// Load File list
		Status.setStatus("Loading Images");
		// While loading, the xml object fires the events that XmlActionFired turns into progress
		// values.
		ArrayList<Image> images = xml.load(this.imageResource.getSrcFolder(), this.imageResource
				.isRecursive(), new ImageVerifier(settings));

		// The list file is rewritten only when loading reported a change; a failed save is only
		// printed and the run goes on.
		if (xml.getSomethingChanged()) {
			try {
				System.out.println("Saving files-xml!");
				xml.save(ImageXML.DEFAULT_XML_FILE);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		System.out.println("Total images: " + images.size());
		Status.setIntermediate(false);

		// A missing key reads as 0, which means no sorting.
		int sort = settings.getIntegerSetting("SETTING.SORT");
		if (images.size() > 0) {

			// Sort image list
			if (sort > 0) {
				// SETTING.SORTINGORDER 0 sorts ascending and any other value descending; a missing
				// key reads as 0, so ascending is the default.
				if (settings.getIntegerSetting("SETTING.SORTINGORDER") == 0)
					Image.setDirection(Image.DIRECTION_ASC);
				else
					Image.setDirection(Image.DIRECTION_DESC);
				Status.setStatus("sorting");

				// Sort key and direction are set on the Image class rather than on the list, so
				// both must be in place before Collections.sort compares the images.
				Image.setSort(sort);
				Collections.sort(images);
			}

			// Image preprocessing
			ArrayList<AbstractFilter> filters = settings.getPictureFilter();
			for (Image img : images) {
				// The filters run in list order and each one sets the virtual size, so the size
				// from the last filter is the one that stays.
				for (AbstractFilter filt : filters) {

					// calc. dim
					Dimension dim = filt.doPreProcess(img);
					System.out.println(dim.getHeight());
					img.getVirtualImage().setSize(dim);
				}
				System.out.println("--");
			}

			Status.setStatus("Creating Wallpaper");
			// wallpaper creating
			AbstractWallpaper wallpaper = settings.getWallpaper();
			wallpaper.setWidth(settings.getIntegerSetting("SIZE.WIDTH"));
			wallpaper.setHeight(settings.getIntegerSetting("SIZE.HEIGHT"));
			wallpaper.setProvider(new ImageProvider(images, settings));

			// drawing-watcher
			if (wallpaper.getWallpaperActionListenerCount() == 0)
				wallpaper.addWallpaperActionListener(new WallpaperActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						WallpaperActionPerformed(arg0);
					}
				});

			wallpaper.calculate();

			// get empty clean Image with the corresponding size:
			BufferedImage img = wallpaper.getCleanImage(wallpaper.getWidth(),
					wallpaper.getHeight());

			// draw Background
			Status.setStatus("Drawing Background");
			// With the average-colour type, the wallpaper's average colour takes the place of
			// BACKGROUND.COLOR1; a missing colour key reads as black.
			if (Background.AVG_COLOR == settings.getIntegerSetting("BACKGROUND.TYPE"))
				Background.drawBackground(img, wallpaper.calcAvgColor(),
						settings.getColorSetting("BACKGROUND.COLOR2"), settings);
			else
				Background.drawBackground(img, settings
						.getColorSetting("BACKGROUND.COLOR1"), settings
						.getColorSetting("BACKGROUND.COLOR2"), settings);

			// draw images
			Status.setStatus("Drawing Image");
			Status.setIntermediate(false);
			// One step per picture filter and one per image for each used image: 10 images and 2
			// filters give 10*2+10 = 30.
			Status.setProgressMaximum((wallpaper.getUsedImages()
					* filters.size() + wallpaper.getUsedImages()));
			wallpaper.drawImage(img, filters);

			images = null;
			// apply filter
			filters = settings.getWallpaperFilter();
			// Each wallpaper filter gets the previous filter's output, in list order; an empty
			// list returns the drawn image unchanged.
			if (filters != null) {
				Status.setIntermediate(true);
				Status.setStatus("Applying Filters");
				for (int i = 0; i < filters.size(); i++) {
					img = filters.get(i).apply(img, null);
				}
				Status.setIntermediate(false);
				return img;
			} else
				return img;
		} else {
			// Reached when loading found no images at all, even if every other setting is valid.
			throw new NoImagesExection();
		}
	}

	/**
	 * On the started event this sets the maximum to used images times the number of picture
	 * filters and the value to 0; each drawn image then sets the value to drawn times that count,
	 * so 3 of 10 images with 2 filters give 6 of 20. With no picture filters, both the maximum and
	 * the value stay 0.
	 */
	private void WallpaperActionPerformed(ActionEvent arg0) {
		if (arg0.getActionCommand().equals(AbstractWallpaper.ACTION_STARTED)) {
			Status.setProgressMaximum(((IWallpaper) arg0.getSource()).getUsedImages()
					* this.settings.getPictureFilter().size());
			Status.setValue(0);
			System.out.println("Drawing started");
		} else if (arg0.getActionCommand().equals(
				AbstractWallpaper.ACTION_IMAGED_DRAWN)) {
			IWallpaper paper = (IWallpaper) arg0.getSource();
			Status.setValue(paper.getDrawnImages()
					* this.settings.getPictureFilter().size());
			Status.setStatus("(" + paper.getDrawnImages() + "/"
					+ paper.getUsedImages() + ") "
					+ paper.getActualImage().getName());
			System.out.println("(" + paper.getDrawnImages() + "/"
					+ paper.getUsedImages() + ") "
					+ paper.getActualImage().getName());
		}
	}

	/**
	 * Returns the Sourcefolder and resursive of image Sourcefolder
	 * 
	 * @return image Sourcefolder
	 */
	public ImageResource getImageResource() {
		return imageResource;
	}

	public void setImageResource(ImageResource imageResource) {
		this.imageResource = imageResource;
	}

	public Setting getSettings() {
		return settings;
	}

	public void setSettings(Setting settings) {
		this.settings = settings;
	}

	public ImageXML getXml() {
		return xml;
	}

	/**
	 * The "added" command reports the loaded count; any other command starts a new range from 0 up
	 * to the image total.
	 */
	private void XmlActionFired(ActionEvent arg0) {
		if (arg0.getActionCommand().equals("added")) {
			Status.setValue(((ImageXML) arg0.getSource()).getLoadedImages());
		} else {
			Status.setProgressMaximum(((ImageXML) arg0.getSource())
					.getMaximumImages());
			Status.setValue(0);
		}
	}

	public void setXml(ImageXML xml) {
		this.xml = xml;
		// Every call adds another listener to the given loader, so passing the same loader twice
		// reports its progress twice.
		this.xml.addXMLLoaderListener(new XMLLoaderListener() {
			public void actionPerformed(ActionEvent arg0) {
				XmlActionFired(arg0);
			}

		});
	}

}
