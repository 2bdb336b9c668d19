/*
 * Lays images out in rows stacked from the top. calculate() fills each row from the provider
 * within the inner width and the height left, and stops when the provider reports that no image
 * fits. It then centres or justifies the rows across and down, and centres each image vertically
 * in its row. drawImage walks the rows in order, filters and draws each image, bumps Status and
 * fires the listener events, so calculate() must run first.
 */
package com.pelvodor.generator.Wallpaper;

import com.pelvodor.image.Image;
import com.pelvodor.image.NoImagesExection;
import com.pelvodor.image.PlacedImage;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.util.Status;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * There are no constructors here, so size and provider come from the setters.
 */
public class RasterWallpaper extends AbstractWallpaper {
	private ArrayList<BilderReihe> rows;

	private Image actualImage;
	private int drawnImages;

	@Override
	public void calculate() throws NoImagesExection {
		int xSpace = (Integer) this.properties.getProperty("XSPACE").getValue();
		int ySpace = (Integer) this.properties.getProperty("YSPACE").getValue();
		int border = (Integer) this.properties.getProperty("BORDER").getValue();
		Boolean justifiedx = (Boolean) this.properties.getProperty(
				"JUSTIFICATIONX").getValue();
		Boolean justifiedy = (Boolean) this.properties.getProperty(
				"JUSTIFICATIONY").getValue();

		usedImages = new ArrayList<Image>();

		rows = new ArrayList<BilderReihe>();

		Image img = null;
		// Builds one row per pass; the loop ends when no image fits the space left or the provider
		// throws IllegalArgumentException.
		while (true) {
			try {
				if (!provider.isImageAvailableBySize(new Dimension(0, 0),
						new Dimension(getWidth() - (border * 2), getHeight()
								- usedHeight(ySpace) - (border * 2))))
					break;
				// usedHeight already includes a gap after each earlier row, so the new row starts
				// one ySpace below the last.
				BilderReihe actRow = new BilderReihe(border, border
						+ usedHeight(ySpace), super.getWidth() - (2 * border),
						xSpace);
				// The row takes images no taller than the room left below the rows before it,
				// and no wider than its free space less the gap before the next one.
				int roomLeft = getHeight() - usedHeight(ySpace) - (border * 2);
				// The row is added before filling, so it counts in usedHeight even if no image
				// goes into it.
				rows.add(actRow);
				// An IllegalArgumentException here only ends filling this row; the outer loop then
				// tries a new one.
				try {
					while ((img = provider.getImageBySize(new Dimension(0, 0),
							new Dimension(actRow.getSpaceForNextImage(),
									roomLeft))) != null) {
						actRow.addImage(new PlacedImage(img, 0, 0));
						usedImages.add(img);
					}
				} catch (IllegalArgumentException e) {
				}
			} catch (IllegalArgumentException e) {
				break;
			}
		}

		if (usedImages.size() == 0) {
			throw new NoImagesExection("No fitting image found!");
		}

		// The same centring offset is used for every row, so the whole block is centred
		// vertically, not each row alone. The + ySpace undoes the leading ySpace in usedHeight.
		int vert_rand = (getHeight() - border * 2 - usedHeight(ySpace) + ySpace) / 2;

		// For example, with height 1000, border 20, ySpace 10 and rows 100 and 80 tall, usedHeight
		// is 200 and vert_rand is (960 - 200 + 10) / 2 = 385.
		for (BilderReihe reihe : rows) {
			// Half the row's free width, so the images sit centred between the borders.
			int horz_rand = reihe.getAvailableSpace() / 2;
			if (!justifiedx) {
				reihe.moveXPos(horz_rand);
			}
			if (!justifiedy) {
				reihe.moveYPos(vert_rand);
			}

			int hoehe = reihe.getHeight();
			// Centres each image in its row: in a row 100 tall, an image 60 tall gets y 20.
			for (int i = 0; i < reihe.getSize(); i++) {
				int space = (hoehe - reihe.getImage(i).getImage().getHeight()) / 2;
				reihe.getImage(i).setPosition(reihe.getImage(i).getX(), space);
			}
		}

		// Needs at least two rows, since justifiyY divides by the row count minus one.
		if (rows.size() > 1 && justifiedy) {
			justifiyY(rows, border, ySpace);
		}

		if (justifiedx) {
			for (BilderReihe row : rows) {
				if (row.getSize() > 1) {
					justifyX(row);
				}
			}
		}
	}

	/**
	 * Spreads the free width over the gaps. Image i moves right by round(move * i), so the first
	 * stays and the last ends at the right edge; free 30 over 4 images gives shifts 0, 10, 20, 30.
	 */
	private void justifyX(BilderReihe row) {
		int freeSpace = row.getAvailableSpace();

		double move = (double) freeSpace / (row.getSize() - 1);

		for (int i = row.getSize() - 1; i >= 0; i--) {
			PlacedImage actImage = row.getImage(i);

			actImage.setPosition(actImage.getX() + (int) Math.round(move * i),
					actImage.getY());
		}

	}

	/**
	 * Spreads the free height over the gaps between rows the same way, so the last row's bottom
	 * meets the lower border; 770 free over 3 rows gives shifts 0, 385, 770.
	 */
	private void justifiyY(ArrayList<BilderReihe> rows, int border, int ySpace) {
		int freeSpace = this.getHeight() - (border * 2) - usedHeight(ySpace)
				+ ySpace;

		double move = (double) freeSpace / (rows.size() - 1);

		for (int i = rows.size() - 1; i >= 0; i--) {
			BilderReihe actReihe = rows.get(i);

			actReihe.setYPos(actReihe.getYPos() + (int) Math.round(move * i));
		}
	}

	/**
	 * Sums each row's height plus one gap, so rows 100 and 80 with ySpace 10 give 200; with no
	 * rows it gives 0.
	 */
	private int usedHeight(int ySpace) {
		int height = ySpace;
		for (BilderReihe row : rows) {
			height = height + row.getHeight() + ySpace;
		}

		return Math.max(height - ySpace, 0);
	}

	@Override
	public BufferedImage drawImage(BufferedImage img,
			ArrayList<AbstractFilter> filters) {

		this.drawnImages = 0;

		super.fireEvent(ACTION_STARTED);

		Graphics2D g = (Graphics2D) img.getGraphics();

		int n = 0;
		int p = 0;

		for (BilderReihe reihe : rows) {
			// The filter list is rebuilt per row because it depends on the row index p.
			ArrayList<AbstractFilter> newFilters = new ArrayList<AbstractFilter>();

			// the mirror filter is only applied to the last row
			for (AbstractFilter filt : filters) {
				// Filters are matched by name, and Mirror is kept only when p is the index of the
				// last row.
				if (filt.getName().equals("Mirror")) {
					if (p == rows.size() - 1) {
						newFilters.add(filt);
					}
				} else {
					newFilters.add(filt);
				}
			}

			for (int i = 0; i < reihe.getSize(); i++) {
				n++;
				int posX = reihe.getImage(i).getX();
				// The final y is the row's top plus the image's offset within the row.
				int posY = reihe.getYPos() + reihe.getImage(i).getY();

				try {
					drawnImages++;
					actualImage = reihe.getImage(i).getImage();
					super.fireEvent(ACTION_IMAGED_DRAWN);

					BufferedImage image = reihe.getImage(i).getImage()
							.getImage();
					image = super.applyFilter(image, reihe.getImage(i)
							.getImage(), newFilters);

					// The draw point is shifted up and left by the image's virtual-image offsets.
					g.drawImage(
							image,
							(posX - reihe.getImage(i).getImage()
									.getVirtualImage().getOffset_x()),
							(posY - reihe.getImage(i).getImage()
									.getVirtualImage().getOffset_y()), null);
					
					// Status goes up once per image drawn, on top of the per-filter steps counted
					// in applyFilter.
					Status.setValue(Status.getValue()+1);
				} catch (Exception e) {
					System.out.println("Bild nicht verfügbar!");
					System.out.println(e.getMessage());
					e.printStackTrace();
				}
			}
			p++;
		}

		super.fireEvent(ACTION_FINISHED);

		// The graphics are released only after the finished event.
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
		// usedImages holds every image placed in any row, so this is the total across rows.
		return usedImages.size();
	}
}
