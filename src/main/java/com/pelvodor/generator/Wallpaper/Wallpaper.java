package com.pelvodor.generator.Wallpaper;

import java.io.InputStream;
import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.stream.CamelCaseStyle;
import org.simpleframework.xml.stream.Format;

/**
 * Root of the wallpaper XML; it holds the list of all available wallpapers.
 */
@Root(name = "Wallpapers")
public class Wallpaper {

	@ElementList(name = "WallpaperList")
	private ArrayList<AbstractWallpaper> wallpapers;

	public Wallpaper() {
	}

	public ArrayList<AbstractWallpaper> getWallpapers() {
		return wallpapers;
	}

	/**
	 * Throws if the stream is not a valid wallpaper document.
	 */
	public static Wallpaper load(InputStream file) throws Exception {
		Serializer serializer = new Persister(new TreeStrategy(), new Format(5, "", new CamelCaseStyle()));
		return serializer.read(Wallpaper.class, file);
	}

	/**
	 * Returns the first wallpaper with an exactly matching name, or null if none matches.
	 */
	public AbstractWallpaper getWallpaperByName(String name) {
		for (int i = 0; i < wallpapers.size(); i++) {
			if (wallpapers.get(i).getName().equals(name)) {
				return wallpapers.get(i);
			}
		}

		return null;
	}
}
