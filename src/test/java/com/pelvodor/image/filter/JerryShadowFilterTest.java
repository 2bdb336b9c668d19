/*
 * Checks that JerryShadowFilter with positive x and y offsets casts the shadow to the right of and
 * below the shape, leaving the space to the left and above it clear.
 */
package com.pelvodor.image.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class JerryShadowFilterTest {

	@Test
	public void shadowFallsTowardsAPositiveOffset() {
		// On a transparent ARGB canvas, the opaque white square covers pixels 10 to 29 in both
		// directions.
		BufferedImage src = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = src.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(10, 10, 20, 20);
		g.dispose();
		JerryShadowFilter filter = new JerryShadowFilter();
		// A radius of 1 keeps the blur narrow, so the corners away from the shadow stay at alpha
		// 0.
		filter.setRadius(1);
		filter.setOpacity(1f);
		filter.setXOffset(6);
		filter.setYOffset(6);

		BufferedImage dst = filter.filter(src, null);

		// right of and below the square: shadow; left of and above it: nothing
		assertTrue(dst.getRGB(33, 33) >>> 24 > 100);
		assertEquals(0, dst.getRGB(6, 6) >>> 24);
		assertEquals(0, dst.getRGB(33, 6) >>> 24);
		assertEquals(0, dst.getRGB(6, 33) >>> 24);
	}
}
