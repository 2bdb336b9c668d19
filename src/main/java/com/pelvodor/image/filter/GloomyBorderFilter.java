/*
 * Draws a soft, translucent frame around the picture. A COLOR rectangle with OPACITY alpha is
 * painted on an enlarged transparent canvas and blurred with a Gaussian of RADIUS. The original
 * picture is then drawn on top, unblurred. When an Image is given, its virtual image offsets
 * advance by the distance the picture moved, so later positioning accounts for the shift.
 */
package com.pelvodor.image.filter;

import com.jhlabs.image.GaussianFilter;
import com.pelvodor.image.Image;
import com.pelvodor.property.WallpaperColor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class GloomyBorderFilter extends AbstractFilter 
{
	
	public GloomyBorderFilter()
	{
	}

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		int size = (int) getProperties().getProperty("SIZE").getValue();
		int radius = (int) getProperties().getProperty("RADIUS").getValue();
		Color color_temp = ((WallpaperColor)properties.getProperty("COLOR").getValue()).getColor();
		// OPACITY is a Float fraction scaled to an alpha value; for example, 0.5 gives 127, after
		// 127.5 is truncated.
		int alpha = (int) (255 * ((Float) getProperties().getProperty("OPACITY").getValue()));

		Color color = new Color(color_temp.getRed(), color_temp.getGreen(), color_temp.getBlue(), alpha);
		
		// A transparent margin outside the filled rectangle gives the blur room to spread before
		// the canvas edge.
		int additionalSpace = 20;
		
		// For example, 400x300 with SIZE 10 gives 460x360, which is 30 extra pixels per side.
		BufferedImage newImage = new BufferedImage(img.getWidth()+2*(size+additionalSpace), img.getHeight()+2*(size+additionalSpace), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = (Graphics2D) newImage.getGraphics();
		g.setPaint(color);
		// Rounded corners use arcs of 20% of the picture's width and height.
		if((boolean) getProperties().getProperty("ROUNDED").getValue())
			g.fillRoundRect(additionalSpace, additionalSpace, img.getWidth()+size*2, img.getHeight()+size*2, (int) (img.getWidth()*0.2), (int) (img.getHeight()*0.2));
		else
			g.fillRect(additionalSpace, additionalSpace, img.getWidth()+size*2, img.getHeight()+size*2);
		g.dispose();
		// The blur runs before the picture is drawn, so only the frame is softened.
		newImage = new GaussianFilter(radius).filter(newImage, null);
		g = (Graphics2D) newImage.getGraphics();
		g.drawImage(img, additionalSpace+size, additionalSpace+size, null);
		g.dispose();
		// The offset is the margin plus SIZE, which is the picture's top-left corner in the new
		// canvas.
		if (image != null) {
			image.getVirtualImage().addOffset_x(additionalSpace+size);
			image.getVirtualImage().addOffset_y(additionalSpace+size);
		}
		

		return newImage;
	}

}
