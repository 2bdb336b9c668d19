package com.pelvodor.util;

import com.pelvodor.generator.BilderFilter;

import java.io.File;

/**
 * Accepts only image files, no folders.
 */
public class ImageFilterWithoutDirectories extends BilderFilter {

	@Override
	public boolean accept(File pathname) {
		return !pathname.isDirectory() && super.accept(pathname);
	}
}
