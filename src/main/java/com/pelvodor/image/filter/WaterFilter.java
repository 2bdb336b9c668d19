/*
 * Runs the jhlabs water ripple COUNT times, each pass on the previous output at a random centre;
 * COUNT 0 returns the input unchanged.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;
import java.util.Random;

public class WaterFilter extends AbstractFilter {
	Random random = new Random();

	@Override
	public BufferedImage apply(BufferedImage img, Image image) {
		com.jhlabs.image.WaterFilter filter = new com.jhlabs.image.WaterFilter();
		double variance = (Double) properties.getProperty("VARIANCE").getValue();
		// With VARIANCE at most 1 the wave settings are set once and reused by every pass.
		if (variance <= 1) {
			filter.setRadius((Integer) properties.getProperty("WAVE_RADIUS").getValue());
			filter.setWavelength((Integer) properties.getProperty("WAVE_LENGTH").getValue());
			filter.setPhase((Integer) properties.getProperty("PHASE").getValue());
		}
		for (int i = 0; i < (Integer) properties.getProperty("COUNT").getValue(); i++) {
			if (variance > 1) {
				double randNumber = random.nextDouble();

				// Each pass scales every setting by variance times one random 0 to 1 draw;
				// VARIANCE 2 and draw 0.25 turn WAVE_RADIUS 40 into 20.
				filter.setRadius((float) (((Integer) properties.getProperty("WAVE_RADIUS").getValue())
					* (variance * randNumber)));
				filter.setWavelength((float) (((Integer) properties.getProperty("WAVE_LENGTH").getValue())
					* (variance * randNumber)));
				filter.setPhase((float) (((Integer) properties.getProperty("PHASE").getValue())
					* (variance * randNumber)));
			}
			// Centres are fractions of width and height in 0 to 1, so a ripple can land anywhere.
			filter.setCentreX(random.nextFloat());
			filter.setCentreY(random.nextFloat());
			img = filter.filter(img, null);
		}
		return img;
	}
}
