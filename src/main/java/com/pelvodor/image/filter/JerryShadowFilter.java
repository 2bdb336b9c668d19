package com.pelvodor.image.filter;

/**
 * jhlabs' shadow renderer, set by an x and y offset instead of an angle and a distance.
 */
public class JerryShadowFilter extends com.jhlabs.image.ShadowFilter {
	private int xOffset = 0;
	private int yOffset = 0;

	public void setXOffset(int xOffset) {
		this.xOffset = xOffset;
		setOffset();
	}

	public void setYOffset(int yOffset) {
		this.yOffset = yOffset;
		setOffset();
	}

	private void setOffset() {
		setDistance((float) Math.hypot(xOffset, yOffset));
		// the angle counts upwards, y on the screen downwards
		setAngle((float) Math.atan2(-yOffset, xOffset));
	}
}
