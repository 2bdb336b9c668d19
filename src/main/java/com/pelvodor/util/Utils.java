package com.pelvodor.util;

import java.io.File;

/**
 * Paths shared by the whole program.
 */
public class Utils {
	public final static String SEPERATOR = File.separator;

	public final static String USERHOME = System.getProperty("user.home");

	/** Folder of the program's data (image cache, profiles, last settings) in the user's home. */
	public final static String APPHOME = USERHOME + SEPERATOR + ".wallpapergenerator";
}
