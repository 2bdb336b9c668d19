package com.pelvodor.generator.Wallpaper;

import com.pelvodor.generator.ImageProvider;
import com.pelvodor.generator.Setting;
import com.pelvodor.image.Image;
import com.pelvodor.image.NoImagesExection;
import com.pelvodor.image.PlacedImage;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.util.Status;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class OneRowWallpaper extends AbstractWallpaper {

	private BilderReihe row;

	private Image actualImage;
	private int drawnImages;

	public OneRowWallpaper() {

	}

	public OneRowWallpaper(Setting settings, ImageProvider provider) {
		super(settings, provider);
	}

	/**
	 * Calculates the images to be drawn
	 * 
	 * @throws NoImagesExection
	 */
	public void calculate() throws NoImagesExection {
		int xSpace = (Integer) properties.getProperty("XSPACE").getValue();
		double yPos = (Double) this.properties.getProperty("YPOS").getValue();
		int border = (Integer) this.properties.getProperty("BORDER").getValue();

		usedImages = new ArrayList<Image>();

		// The row keeps a margin of border on every side. Its usable width is the wallpaper width
		// minus two borders.
		row = new BilderReihe(border, border, getWidth() - (border * 2), xSpace);

		Image img = null;

		try {
			// Keeps taking images narrower than the remaining row space, less the gap before the
			// next one, until the provider returns null. An IllegalArgumentException from the
			// provider also just ends filling.
			while ((img = provider.getImageBySize(new Dimension(0, 0),
					new Dimension(row.getSpaceForNextImage(), getHeight()
							- (2 * border)))) != null) {
				row.addImage(new PlacedImage(img, 0, 0));
				usedImages.add(img);
			}
		} catch (IllegalArgumentException e) {
		}

		if (usedImages.size() == 0) {
			throw new NoImagesExection("No fitting image found");
		}

		// Splits the leftover width evenly on both sides so that the row is centred.
		int horz_rand = row.getAvailableSpace() / 2;
		row.moveXPos(horz_rand);

		int hoehe = row.getHeight();
		for (int i = 0; i < row.getSize(); i++) {
			// Centres each image vertically within the tallest image of the row.
			int space = (hoehe - row.getImage(i).getImage().getHeight()) / 2;
			row.getImage(i).setPosition(row.getImage(i).getX(), space);
		}

		int rowHeight = row.getHeight();
		// yPos gives the relative vertical place of the row in the free height. For example, 0 is
		// the top, 1 is the bottom, and 0.5 with 200 free pixels moves the row down 100.
		double verschieben = ((getHeight() - (2 * border) - rowHeight) * yPos);

		row.moveYPos((int) verschieben);
	}

	/**
	 * Drawn the image. Use only if you calculated the images before with
	 * {@link #calculate()}
	 * 
	 * @param img
	 * @return
	 */
	public BufferedImage drawImage(BufferedImage img,
			ArrayList<AbstractFilter> filters) {

		this.drawnImages = 0;

		super.fireEvent(ACTION_STARTED);

		Graphics2D g = (Graphics2D) img.getGraphics();

		int n = 0;

		for (int i = 0; i < row.getSize(); i++) {
			n++;
			int posX = row.getImage(i).getX();
			int posY = row.getYPos() + row.getImage(i).getY();

			try {
				drawnImages++;
				actualImage = row.getImage(i).getImage();
				super.fireEvent(ACTION_IMAGED_DRAWN);
		
				// Failures while loading, filtering or drawing a single image go on to the handler
				// below, which reports them. That image is skipped and no progress step is recorded.
				BufferedImage image = row.getImage(i).getImage().getImage();
				image = super.applyFilter(image,
						row.getImage(i).getImage(), filters);

				// Subtracting the virtual image offset aligns the visible part of the image
				// with its placed position.
				g.drawImage(
						image,
						(posX - row.getImage(i).getImage()
								.getVirtualImage().getOffset_x()),
						(posY - row.getImage(i).getImage()
								.getVirtualImage().getOffset_y()), null);
				
				Status.setValue(Status.getValue()+1);
			} catch (Exception e) {
				System.out.println("Bild nicht verfügbar!");
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}

		super.fireEvent(ACTION_FINISHED);

		g.dispose();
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
		return row.getSize();
	}
}
