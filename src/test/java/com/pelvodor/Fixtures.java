package com.pelvodor;

import com.pelvodor.generator.Setting;
import com.pelvodor.generator.Wallpaper.Wallpaper;
import com.pelvodor.image.filter.Filter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Shared test data: small images on disk, the bundled defaults and catalogues, small settings.
 */
public class Fixtures {

	/** Writes a w x h image of one colour; the suffix of name picks PNG or JPG. */
	public static File image(File dir, String name, int w, int h, Color color) throws IOException {
		dir.mkdirs();
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		g.dispose();
		File file = new File(dir, name);
		ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", file);
		return file;
	}

	private static InputStream xml(String name) {
		return Fixtures.class.getResourceAsStream("/com/pelvodor/property/xml/" + name);
	}

	public static Setting defaults() throws Exception {
		return Setting.loadSetting(xml("DefaultConfig.xml"));
	}

	public static Wallpaper wallpapers() throws Exception {
		return Wallpaper.load(xml("Wallpapers.xml"));
	}

	public static Filter filters() throws Exception {
		return Filter.load(xml("filters.xml"));
	}

	/**
	 * The bundled defaults with the named layout, an own size of w x h, no downsizing and
	 * random order.
	 */
	public static Setting small(String layout, int w, int h) throws Exception {
		Setting s = defaults();
		s.putSetting("SIZE.OWNSIZE", true);
		s.putSetting("SIZE.WIDTH", w);
		s.putSetting("SIZE.HEIGHT", h);
		s.putSetting("DOWNSIZE.ENABLED", false);
		s.setWallpaper(wallpapers().getWallpaperByName(layout));
		return s;
	}

	public static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}
}
