/*
 * Checks an Image against the settings for format, required color and minimum downsizing size,
 * returning false at the first check that fails. When downsizing is enabled and the image passes,
 * verify also rewrites the image's width and height to the fitted size, so calling it changes its
 * argument.
 */
package com.pelvodor.image;

import com.pelvodor.generator.Setting;

import java.awt.Dimension;

public class ImageVerifier {
	private Setting settings;
	
	public ImageVerifier(Setting settings){
		this.settings=settings;
	}
	
	public boolean verify(Image img) {
		if (settings.getIntegerSetting("SETTING.FORMAT")!=Image.FORMAT_ALL&&
				img.getFormat()!=settings.getIntegerSetting("SETTING.FORMAT"))
				return false;

			if (settings.getBooleanSetting("COLORSELECTION.ENABLED") &&
					!img.gotColor(settings.getColorSetting("COLORSELECTION.COLOR"), settings.getIntegerSetting("COLORSELECTION.ACCURACY")))
				return false;

			int DownSizeWidth= settings.getIntegerSetting("DOWNSIZE.WIDTH");
			int DownSizeHeight= settings.getIntegerSetting("DOWNSIZE.HEIGHT");
			
			// Both sizes 0 ignore downsizing, as each 0 does alone.
			if (settings.getBooleanSetting("DOWNSIZE.ENABLED") && (DownSizeWidth > 0 || DownSizeHeight > 0)) {
				// zu klein für die vorgegebene Größe (bei 0 ignorieren)
				if ((img.getWidth() < DownSizeWidth&&DownSizeWidth!=0) ||
						(img.getHeight() < DownSizeHeight&&DownSizeHeight!=0))
					return false;
			
				// finde die größe, welche das Bild einnehmen darf in dem es nicht verzerrt wird
				Dimension dim;
				if (DownSizeWidth > 0 && DownSizeHeight > 0)
					dim= Image.resizeToArea(img.getWidth(), img.getHeight(), DownSizeWidth, DownSizeHeight);
				else if (DownSizeHeight > 0)
					dim= Image.resizeToHeight(img.getWidth(), img.getHeight(), DownSizeHeight);
				else
					dim= Image.resizeToWidth(img.getWidth(), img.getHeight(), DownSizeWidth);
			
				// Example: with limits of 800 by 0, a 1600 by 1200 image goes through
				// resizeToWidth and becomes 800 by 600.
				img.setWidth( (int) dim.getWidth() );
				img.setHeight( (int) dim.getHeight() );
			}
			
			return true;
	}
}
