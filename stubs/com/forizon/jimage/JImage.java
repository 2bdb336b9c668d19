/*
 * Small stand-in for the JImage library (com.forizon.jimage, not the original), written from this
 * project's calls: gui/ImageTab builds a JImage, gives it the image and puts it in a JScrollPane;
 * a JImageHandle sets the zoom. Everything else comes from JComponent.
 */
package com.forizon.jimage;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Paints a BufferedImage at a zoom (1.0 = original size) in the top left corner; the preferred
 * size is the zoomed image size, so an enclosing JScrollPane scrolls over it.
 */
public class JImage extends JComponent {
	private static final long serialVersionUID = 1L;

	private BufferedImage image;
	private double zoom = 1.0;

	public void setImage(BufferedImage image) {
		this.image = image;
		revalidate();
		repaint();
	}

	BufferedImage getImage() {
		return image;
	}

	void setZoom(double zoom) {
		this.zoom = zoom;
		revalidate();
		repaint();
	}

	public Dimension getPreferredSize() {
		if (isPreferredSizeSet() || image == null) {
			return super.getPreferredSize();
		}
		return new Dimension((int) Math.round(image.getWidth() * zoom), (int) Math.round(image.getHeight() * zoom));
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image == null) {
			return;
		}
		Dimension size = getPreferredSize();
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.drawImage(image, 0, 0, size.width, size.height, null);
		g2.dispose();
	}
}
