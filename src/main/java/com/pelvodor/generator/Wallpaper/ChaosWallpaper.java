package com.pelvodor.generator.Wallpaper;

import com.jhlabs.image.ScaleFilter;
import com.pelvodor.generator.ImageProvider;
import com.pelvodor.generator.Setting;
import com.pelvodor.image.Image;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.RotateFilter;
import com.pelvodor.property.DefaultProperty;
import com.pelvodor.property.PropertyBag;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Create an Wallpaper with pictures in chaos
 */
public class ChaosWallpaper extends AbstractWallpaper {

	private int drawnImages = 0;
	private int imagetoDraw = 0;
	private Image actualImage = null;

	public ChaosWallpaper() {

	}

	public ChaosWallpaper(Setting settings, ImageProvider provider) {
		super(settings, provider);
	}

	/**
	 * In duplicate mode a COUNT of 0 is rejected. Otherwise 0 means take every image, and any
	 * other count is capped at the provider's image count.
	 */
	@Override
	public void calculate() {
		this.drawnImages = 0;
		usedImages = new ArrayList<Image>();

		if (provider.isDuplicates()) {
			imagetoDraw = (Integer) this.properties.getProperty("COUNT")
					.getValue();
			if (imagetoDraw == 0)
				throw new IllegalArgumentException(
						"Infinite loop; please set an maximum count or disable duplicate");
		} else {
			if ((Integer) properties.getProperty("COUNT").getValue() == 0) {
				imagetoDraw = provider.getImageCount();
			} else {
				imagetoDraw = Math.min((Integer) this.properties.getProperty(
						"COUNT").getValue(), provider.getImageCount());
			}
		}

		for (int i = 0; i < imagetoDraw; i++) {
			usedImages.add(provider.getNextImage());
		}
	}

	@Override
	public BufferedImage drawImage(BufferedImage img,
			ArrayList<AbstractFilter> filters) {

		// The +1 makes MAXANGLE itself reachable, because nextInt has an exclusive upper bound.
		int maxAngle = (Integer) this.properties.getProperty("MAXANGLE")
				.getValue() + 1;
		double rescale = (Double) this.properties.getProperty("SCALE")
				.getValue();

		this.drawnImages = 0;

		super.fireEvent(ACTION_STARTED);

		Random rand = new Random();

		Graphics2D g = (Graphics2D) img.getGraphics();

		for (Image temp : usedImages) {
			try {
				BufferedImage picture = temp.getImage();

				actualImage = temp;

				drawnImages++;
				super.fireEvent(ACTION_IMAGED_DRAWN);

				picture = super.applyFilter(picture, temp, filters);

				if (rescale < 1) {

					// pick a random scale factor of at least rescale
					double scal = 0;
					// This redraws until the value is at least rescale, so a SCALE of 1 or more
					// keeps the size; a value near 1 can take many draws. For example, with SCALE
					// 0.5 each draw succeeds half the time.
					while (scal < rescale) {
						scal = rand.nextDouble();
					}

					int newWidth = (int) (picture.getWidth() * scal);
					int newHeight = (int) (picture.getHeight() * scal);

					// This overwrites the stored size of the Image itself, so a second drawImage
					// call sees the scaled values.
					temp.setWidth(newWidth);
					temp.setHeight(newHeight);

					ScaleFilter filter = new ScaleFilter(newWidth, newHeight);

					picture = filter.filter(picture, new BufferedImage(
							newWidth, newHeight, BufferedImage.TYPE_INT_ARGB));
				}

				int plusminus = 1;
				if (rand.nextDouble() < 0.5)
					plusminus = -1;

				RotateFilter rotate = new RotateFilter();

				PropertyBag bag = new PropertyBag();
				bag.addProperty("ROTATION_ANGLE", new DefaultProperty(Integer.valueOf(rand
						.nextInt(maxAngle) * plusminus)));
				rotate.setProperties(bag);

				int x, y;

				picture = rotate.apply(picture, temp);

				if ((Boolean) this.properties.getProperty("OVERLAPPING")
						.getValue()) {
					// The range is widened by half the picture size and shifted back by a quarter.
					// This lets pictures stick out up to a quarter of their size past each edge.
					// As below, Math.max keeps nextInt's argument positive for a picture more
					// than twice the canvas size.
					x = rand.nextInt(Math.max(img.getWidth() - picture.getWidth()
							+ picture.getWidth() / 2, 1))
							- (picture.getWidth() / 4);
					y = rand.nextInt(Math.max(img.getHeight()
							- picture.getHeight() + picture.getHeight() / 2, 1))
							- (picture.getHeight() / 4);
				} else {
					// The Math.max guard keeps nextInt's argument positive when a picture is
					// larger than the canvas. Such pictures are placed at 0.
					x = rand.nextInt(Math.max(img.getWidth()
							- picture.getWidth(), 1));
					y = rand.nextInt(Math.max(img.getHeight()
							- picture.getHeight(), 1));
				}

				g.drawImage(picture, x, y, picture.getWidth(),
						picture.getHeight(), null);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		g.dispose();
		super.fireEvent(ACTION_FINISHED);
		return img;
	}

	public Image getActualImage() {
		return this.actualImage;
	}

	public int getDrawnImages() {
		return this.drawnImages;
	}

	@Override
	public int getUsedImages() {
		return this.usedImages.size();
	}
}
