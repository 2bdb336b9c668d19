/*
 * Accepts a directory entry by joining directory and name, then applying ImageFilter's file check.
 */
package com.pelvodor.util;

import java.io.File;
import java.io.FilenameFilter;

public class ImageFilenameFilter implements FilenameFilter{

	@Override
	public boolean accept(File dir, String name) {
		return new ImageFilter().accept(new File(dir+Utils.SEPERATOR+name));
	}


}
