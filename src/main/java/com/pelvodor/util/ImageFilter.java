package com.pelvodor.util;

import com.pelvodor.generator.BilderFilter;

import java.io.File;

/**
 * Accepts folders and the image files that BilderFilter accepts.
 */
public class ImageFilter extends BilderFilter {

	@Override
	public boolean accept(File pathname) {
		return pathname.isDirectory() || super.accept(pathname);
	}
}
