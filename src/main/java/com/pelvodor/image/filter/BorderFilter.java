/*
 * Adds a solid border in the COLOR property around the picture, in one of two modes chosen by
 * KEEPASPECT. With KEEPASPECT set, the picture is shrunk inside a canvas of the original size, so
 * the output keeps the input dimensions. Otherwise the canvas grows by SIZE on every side.
 * doPreProcess mirrors both cases to report the resulting size.
 */
package com.pelvodor.image.filter;

import com.jhlabs.image.ScaleFilter;
import com.pelvodor.image.Image;
import com.pelvodor.property.WallpaperColor;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

class BorderFilter extends AbstractFilter 
{
	
	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		Integer size = (Integer) properties.getProperty("SIZE").getValue();
		Boolean keepAspect = (Boolean) properties.getProperty("KEEPASPECT").getValue();
		
		if(keepAspect)
		{
			BufferedImage newImage = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = (Graphics2D) newImage.getGraphics();
			g.setPaint(((WallpaperColor)properties.getProperty("COLOR").getValue()).getColor());
			g.fillRect(0, 0, newImage.getWidth(), newImage.getHeight());
			// The target area is SIZE pixels smaller in each dimension; for example, 800x600 with
			// SIZE 40 fits into 760x560, and resizeToArea returns the exact scaled size.
			Dimension resized = Image.resizeToArea(img.getWidth(), img.getHeight(), img.getWidth() - size.intValue(), img.getHeight() - size.intValue());
			BufferedImage newDim = new ScaleFilter(resized.width, resized.height).filter(img, null);
			// Half of the leftover space centres the shrunk picture; an odd leftover such as 41
			// gives 20 on the left and 21 on the right.
			int border_x = (img.getWidth() - resized.width)/2;
			int border_y = (img.getHeight() - resized.height)/2;
			g.drawImage(newDim, border_x, border_y, null);
			g.dispose();
			// newImage already has the input size, so this scale keeps the dimensions and returns
			// a new image.
			return new ScaleFilter(img.getWidth(), img.getHeight()).filter(newImage, null);
		}
		else
		{
			// Each side gains SIZE pixels; for example, 800x600 with SIZE 10 becomes 820x620, and
			// the picture is drawn at (10,10).
			BufferedImage newImage = new BufferedImage(img.getWidth() + 2*size.intValue(), img.getHeight() + 2*size.intValue(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = (Graphics2D) newImage.getGraphics();
			g.setPaint(((WallpaperColor)properties.getProperty("COLOR").getValue()).getColor());
			g.fillRect(0, 0, newImage.getWidth(), newImage.getHeight());
			g.drawImage(img, size.intValue(), size.intValue(), img.getWidth(), img.getHeight(), null);
			g.dispose();
			return newImage;
		}
	}
	
	@Override
	public Dimension doPreProcess(Image image)
	{
		Boolean keepAspect = (Boolean) properties.getProperty("KEEPASPECT").getValue();
		Integer size = (Integer) properties.getProperty("SIZE").getValue();
		
		// Must agree with apply: the size is unchanged when the aspect is kept, and otherwise both
		// dimensions grow by twice SIZE.
		if(keepAspect)
			return image.getVirtualImage().getDimension();
		else
			return new Dimension(image.getWidth() + size*2, image.getHeight() + size*2);
	}
}
