package com.pelvodor.gui;

import com.forizon.jimage.JImage;
import com.forizon.jimage.JImageHandle;
import com.pelvodor.generator.ImageResource;
import com.pelvodor.util.Utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * Per-tab state for one image: the image, its resource, save state, and the Swing viewer with its
 * zoom, drag and best-fit state.
 */
public class ImageTab {
	private BufferedImage img;					// the actual image
	private ImageResource resource;				// the resource containing the image (for filtered images)
	private Boolean saved = false;				// is image saved
	private Boolean newImage = false;			// is it a new Image?
	private File Outputfile;					// the output file

	private JImageHandle handle;				// handle for drag, scale and zoom
	private Boolean loading;					// is image loading
	private Boolean bestFit;					// is image bestfit?
	private JToolBar toolbar;					// toolbar with zoom percentage
	private JImage ImageViewer;					// The image panel
	private Point oldPoint;						// used for drag'n'drop
	private double actualZoom = 1;				// the actual zoom

	public ImageTab(BufferedImage img, ImageResource resource) {
		this.img = img;
		this.resource = resource;
	}

	public void setImage(BufferedImage img) {
		this.img = img;
		// Replacing the image clears newImage, so getName marks the tab as unsaved with a trailing
		// "*".
		newImage = false;
	}

	public Boolean isSaved() {
		return saved;
	}

	public void setSaved(Boolean value) {
		saved = value;
		// Saving with true sets newImage, which drops the "*" from getName; saving with false
		// leaves newImage unchanged.
		if (value) {
			newImage = true;
		}
	}

	/**
	 * get the Outputfile
	 * 
	 * @return
	 */
	public File getOuputFile() {
		// Returns the file only after the tab is saved; until then it is null even if
		// setOutputfile was called.
		if (isSaved()) {
			return Outputfile;
		} else {
			return null;
		}
	}

	/**
	 * return the image
	 * 
	 * @return
	 */
	public BufferedImage getImage() {
		return img;
	}

	/**
	 * generates a loading screen for the image viewer
	 * 
	 * @return
	 */
	public JPanel getLoadingScreen() {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		JLabel loading = new JLabel();
		loading.setIcon(Icons.LOADING);
		loading.setAlignmentX(Component.CENTER_ALIGNMENT);
		panel.add(Box.createVerticalGlue());
		panel.add(loading);
		JLabel text = new JLabel("loading...");
		text.setAlignmentX(Component.CENTER_ALIGNMENT);
		panel.add(text);
		panel.add(Box.createVerticalGlue());

		return panel;
	}

	/**
	 * generates an image viewer for this tab
	 * 
	 * @return
	 */
	public JPanel getImageViewer() {
		JPanel panel = new JPanel();
		panel.setBorder(null);
		panel.setLayout(new BorderLayout());

		// Each call builds a new viewer and handle and replaces the fields, so zoom calls
		// afterwards act on the latest viewer only.
		ImageViewer = new JImage();
		ImageViewer.setBorder(null);
		ImageViewer.setImage(img);
		handle = new JImageHandle(ImageViewer);
		JScrollPane scrollpane = new JScrollPane(ImageViewer);
		scrollpane.setBorder(null);
		panel.add(scrollpane, BorderLayout.CENTER);
		ImageViewer.addMouseWheelListener(new MouseWheelListener() {
			public void mouseWheelMoved(MouseWheelEvent event) {
				// A plain wheel zooms; with Ctrl held the wheel scrolls vertically instead, e.g.
				// scroll amount 3, rotation 1 moves 30 pixels down.
				if (!event.isControlDown()) {
					movedMouseWheel(event);
				} else {
					double movement = event.getScrollAmount() * event.getWheelRotation() * 10;
					Rectangle oldRect = ImageViewer.getVisibleRect();
					ImageViewer.scrollRectToVisible(new Rectangle(oldRect.x, (int) (oldRect.y + movement), oldRect.width, oldRect.height));
				}
			}
		});

		ImageViewer.addMouseMotionListener(new MouseMotionListener() {
			public void mouseDragged(MouseEvent event) {
				ImageViewer.setCursor(new Cursor(Cursor.HAND_CURSOR));
				ImageViewerMouseDragged(event);
			}

			public void mouseMoved(MouseEvent event) {
				if (!event.isControlDown()) {
					ImageViewer.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
			}
		});
		ImageViewer.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent event) {
			}

			public void mouseEntered(MouseEvent event) {
			}

			public void mouseExited(MouseEvent event) {
			}

			// The press position starts the drag; it is kept in screen coordinates so it stays
			// stable while the view scrolls under the cursor.
			public void mousePressed(MouseEvent event) {
				oldPoint = event.getLocationOnScreen();
			}

			public void mouseReleased(MouseEvent event) {
				oldPoint = null;
			}

		});

		toolbar = new JToolBar();
		// The zoom here is printed as a double, e.g. "100.0%", while refreshToolbar prints an int,
		// e.g. "100%".
		toolbar.add(new JLabel("Picture: " + img.getWidth() + "x" + img.getHeight() + " - " + (actualZoom * 100) + "%"));
		toolbar.setFloatable(false);
		panel.add(toolbar, BorderLayout.PAGE_END);

		return panel;
	}

	/**
	 * drag's the image with the mouse
	 * 
	 * @param event
	 */
	protected void ImageViewerMouseDragged(MouseEvent event) {
		Point newPoint = event.getLocationOnScreen();
		// A drag without a recorded press starts from the current point, so the first step moves
		// nothing.
		if (oldPoint == null) {
			oldPoint = newPoint;
		}
		// The difference is old minus new, so the view moves against the mouse and the image
		// follows the cursor.
		double x_diff = oldPoint.getX() - newPoint.getX();
		double y_diff = oldPoint.getY() - newPoint.getY();
		Rectangle rect = ImageViewer.getVisibleRect();
		rect.x += x_diff;
		rect.y += y_diff;
		ImageViewer.scrollRectToVisible(rect);
		oldPoint = newPoint;
	}

	/**
	 * zoom with the mouse wheel
	 * 
	 * @param event
	 */
	protected void movedMouseWheel(MouseWheelEvent event) {
		bestFit = false;
		// One wheel notch with scroll amount 3 changes the zoom by 3 / 10 / 4 = 0.075, that is 7.5
		// percent.
		double ZoomChange = event.getScrollAmount() * event.getWheelRotation() / 10.0 / 4.0;
		actualZoom += ZoomChange;
		// The zoom is kept within 0 to 10, that is 0% to 1000%.
		actualZoom = Math.min(10, actualZoom);
		actualZoom = Math.max(0, actualZoom);
		handle.setZoom(actualZoom);
		refreshToolbar();
	}

	/**
	 * refresh the toolbar for zoom
	 */
	public void refreshToolbar() {
		// Assumes getImageViewer has already built the toolbar with the label as its first
		// component.
		int scale = (int) (actualZoom * 100);
		((JLabel) toolbar.getComponent(0)).setText("Picture: " + img.getWidth() + "x" + img.getHeight() + " - " + scale + "%");
	}

	/**
	 * returns the imagehandle
	 * 
	 * @return
	 */
	public JImageHandle getImageHandle() {
		return handle;
	}

	/**
	 * get the linked resource
	 * 
	 * @return
	 */
	public ImageResource getResource() {
		return resource;
	}

	/**
	 * set the linked resource
	 * 
	 * @param resource
	 */
	public void setResource(ImageResource resource) {
		this.resource = resource;
	}

	/**
	 * get the loading state
	 * 
	 * @return
	 */
	public Boolean getLoading() {
		return loading;
	}

	/**
	 * set the loading state
	 * 
	 * @param loading
	 */
	public void setLoading(Boolean loading) {
		this.loading = loading;
	}

	
	public boolean isNewImage() {
		return newImage;
	}

	/**
	 * get the name of the image
	 * 
	 * @return
	 */
	public String getName() {
		if (Outputfile == null) {
			return "untitled*";
		} else {
			String temp = Outputfile.getAbsolutePath();
			if (temp.length() > 20) {
				// Paths over 20 characters are shortened to the first segment after index 2,
				// "...", and the last segment, e.g. "/home/.../pic.png".
				temp = temp.substring(0, temp.indexOf(Utils.SEPERATOR, 2) + 1) + "..." + temp.substring(temp.lastIndexOf(Utils.SEPERATOR));
			}
			if(!newImage){
				temp+="*";				
			}
			return temp;
		}
	}

	/**
	 * get the actual zoom
	 * 
	 * @return
	 */
	public double getActualZoom() {
		return actualZoom;
	}

	/**
	 * set the actual zoom
	 * 
	 * @param actualZoom
	 */
	public void setActualZoom(double actualZoom) {
		this.actualZoom = actualZoom;
	}

	/**
	 * get bestfit of that image
	 * 
	 * @return
	 */
	public Boolean getBestFit() {
		return bestFit;
	}

	/**
	 * set best fit of this image
	 * 
	 * @param bestFit
	 */
	public void setBestFit(Boolean bestFit) {
		this.bestFit = bestFit;
	}

	/**
	 * set the outputfile
	 */
	public void setOutputfile(File outputfile) {
		Outputfile = outputfile;
	}

}
