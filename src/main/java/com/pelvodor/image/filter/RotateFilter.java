package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

/**
 * Rotates the input image by the angle given in the
 * ROTATION_ANGLE property.
 */
public class RotateFilter extends AbstractFilter
{

	/**
	 * Rotates by the ROTATION_ANGLE property, which must be an Integer; this filter does not
	 * override doPreProcess.
	 */
	@Override
	public BufferedImage apply(BufferedImage sourceBI, Image image)
	{
		Integer angle = (Integer) properties.getProperty("ROTATION_ANGLE").getValue();
		return ImageUtils.rotateImage(sourceBI, angle);
	}
}
