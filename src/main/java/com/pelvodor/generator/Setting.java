package com.pelvodor.generator;

import com.pelvodor.generator.Wallpaper.AbstractWallpaper;
import com.pelvodor.generator.Wallpaper.Wallpaper;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.Filter;
import com.pelvodor.property.DefaultProperty;
import com.pelvodor.property.ExtendedProperty;
import com.pelvodor.property.PropertyBag;
import com.pelvodor.property.WallpaperColor;
import com.pelvodor.util.Utils;

import java.awt.Color;
import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.stream.CamelCaseStyle;
import org.simpleframework.xml.stream.Format;

/**
 * Klasse für generelle Einstellungen
 */
public class Setting implements Comparable<Setting>{

	private static String prolog = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";

	/**
	 * One shared serializer is used for every load and save of a Setting.
	 */
	private static Serializer serializer = new Persister(new TreeStrategy(),
			new Format(5, prolog, new CamelCaseStyle()));

	public static File DEFAULT_FILE = new File(Utils.APPHOME + Utils.SEPERATOR
			+ ".default.xml");
	public static File DEFAULT_PROFILE_DIR = new File(Utils.APPHOME + Utils.SEPERATOR
			+ "profiles");

	@Attribute
	private String name;

	@Attribute
	private String description;

	@Element(name = "standardProperties")
	private PropertyBag setting = new PropertyBag();

	@Element(name = "wallpaper")
	private AbstractWallpaper wallpaper;

	@ElementList(name = "pictureFilters", required = false)
	private ArrayList<AbstractFilter> pictureFilter = new ArrayList<AbstractFilter>();

	@ElementList(name = "wallpaperFilters", required = false)
	private ArrayList<AbstractFilter> wallpaperFilter = new ArrayList<AbstractFilter>();

	private File file;

	public Setting() {
		this.name = "undefined";
		this.description = "undefined";

	}

	public static Setting loadSetting(File file) throws Exception {
		Setting temp = serializer.read(Setting.class, file);
		// Only settings read from a File remember their file; loadSetting(InputStream) leaves
		// getFile() null.
		temp.file = file;
		return temp;
	}

	public static Setting loadSetting(InputStream file) throws Exception {
		return serializer.read(Setting.class, file);
	}

	public File getFile() {
		return file;
	}

	/**
	 * Returns the wallpapername of this setting
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the wallpapername
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the wallpaperfilter Arraylist
	 * @return
	 */
	public ArrayList<AbstractFilter> getWallpaperFilter() {
		return wallpaperFilter;
	}
	
	/**
	 * Returns the picturefilter Arraylist
	 * @return
	 */
	public ArrayList<AbstractFilter> getPictureFilter() {
		return pictureFilter;
	}
	
	/**
	 * Returns an Integer value of a saved setting
	 * @param key
	 * @return integer stored value
	 */
	public int getIntegerSetting(String key) {
		// A key missing from the bag, signalled by IllegalArgumentException, gives 0; a value of
		// another type still fails with ClassCastException.
		try {
			return (Integer) setting.getProperty(key).getValue();
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	/**
	 * Returns a String value of a saved setting
	 * @param key
	 * @return String stored value
	 */
	public String getStringSetting(String key) {
		try {
			return (String) setting.getProperty(key).getValue();
		} catch (IllegalArgumentException e) {
			return "";
		}
	}
	
	/**
	 * Returns a boolean value of a saved setting
	 * @param key
	 * @return boolean stored value
	 */
	public Boolean getBooleanSetting(String key) {
		try {
			return (Boolean) setting.getProperty(key).getValue();
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/**
	 * Returns an object stored in the setting
	 * @param key
	 * @return
	 */
	public Object getSetting(String key) {
		try {
			return setting.getProperty(key).getValue();
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * Returns a Color object stored in the setting
	 * @param key
	 * @return
	 */
	public Color getColorSetting(String key) {
		// A missing colour key gives black.
		try {
			return ((WallpaperColor) setting.getProperty(key).getValue())
					.getColor();
		} catch (IllegalArgumentException e) {
			return Color.black;
		}
	}

	/**
	 * Loads the default setting and returns it.
	 * @return Default Setting
	 */
	public static Setting loadDefaultSetting() {
		return new Setting();
	}

	/**
	 * Sets an object setting by a stringkey
	 * @param name
	 * @param value
	 */
	public void putSetting(String name, Object value) {
		// An existing key keeps its property object and only its value changes; a new key is added
		// as an ExtendedProperty.
		try {
			this.setting.getProperty(name).setValue(value);
		} catch (IllegalArgumentException e) {
			ExtendedProperty prop = new ExtendedProperty(value);
			this.setting.addProperty(name, prop);
		}
	}

	/**
	 * Loads all saved Wallpaperprofiles in an ArrayList
	 * @param file 
	 * @return
	 */
	public static ArrayList<Setting> loadProfiles(File file) {
		ArrayList<Setting> profiles = new ArrayList<Setting>();

		// listFiles returns null when the folder does not exist or cannot be read: no profiles.
		File[] files = file.listFiles(new FileFilter() {
			public boolean accept(File arg0) {
				return arg0.getAbsolutePath().endsWith(".xml");
			}
		});
		if (files == null)
			return profiles;

		for (int i = 0; i < files.length; i++) {

			try {
				profiles.add(loadSetting(files[i]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return profiles;
	}

	/**
	 * Saves the Setting to a file
	 * @param set Setting to save
	 * @param file Location of the settingfile
	 * @throws Exception
	 */
	public static void saveSetting(Setting set, File file) throws Exception {
		Setting temp_setting = new Setting();

		temp_setting.setName(set.getName());
		temp_setting.setDescription(set.getDescription());

		PropertyBag temp = new PropertyBag();

		Iterator<String> itr = set.setting.iterator();
		while (itr.hasNext()) {
			String key = itr.next();
			// Properties are copied as plain DefaultProperty values, so only the key and value are
			// written, not display data.
			temp.addProperty(key, new DefaultProperty(set.setting.getProperty(
					key).getValue()));
		}

		temp_setting.setting = temp;

		// Filters get time ids from 2001 for picture filters and from 3001 for wallpaper filters,
		// in list order.
		temp_setting.pictureFilter = transformFilters(set.pictureFilter, 2000);
		temp_setting.wallpaperFilter = transformFilters(set.wallpaperFilter,
				3000);
		// A new wallpaper of the same class gets the name and plain copies of the properties, so
		// the live wallpaper keeps its description and its ExtendedProperty values.
		temp_setting.setWallpaper(set.getWallpaper().getClass().getDeclaredConstructor().newInstance());
		temp_setting.getWallpaper().setName(set.getWallpaper().getName());
		temp_setting.getWallpaper().setProperties(new PropertyBag());

		itr = set.getWallpaper().getProperties().iterator();
		while (itr.hasNext()) {
			String key = itr.next();
			temp_setting.getWallpaper().getProperties().addProperty(
					key,
					new DefaultProperty(set.getWallpaper().getProperties()
							.getProperty(key).getValue()));
		}
		serializer.write(temp_setting, file);
	}
	
	/**
	 * Transforms a filter arraylist to trasforms it to pure settings
	 * @param filters
	 * @param id
	 * @return
	 */

	private static ArrayList<AbstractFilter> transformFilters(
			ArrayList<AbstractFilter> filters, long id) throws CloneNotSupportedException {
		ArrayList<AbstractFilter> temp_pictures = new ArrayList<AbstractFilter>();

		int i = 0;
		for (AbstractFilter liveFilter : filters) {
			i++;

			// Each filter is written from a clone, so description, enabled and group are cleared
			// and the properties replaced on the copy only.
			AbstractFilter filt = (AbstractFilter) liveFilter.clone();
			filt.setTimeid(id + i);
			filt.setDescription(null);
			filt.setEnabled(null);
			filt.setGroup(null);
			PropertyBag temp_bag = new PropertyBag();
			if (filt.getProperties() != null) {
				Iterator<String> itr = filt.getProperties().iterator();
				while (itr.hasNext()) {
					String key = itr.next();
					temp_bag.addProperty(key, new DefaultProperty(filt
							.getProperties().getProperty(key).getValue()));
				}
				filt.setProperties(temp_bag);
			}
			temp_pictures.add(filt);
		}
		return temp_pictures;
	}

	/**
	 * Sets the picturefilter Arraylist to the argument
	 * @param pictureFilter AbstractFilter Arraylist
	 */
	public void setPictureFilter(ArrayList<AbstractFilter> pictureFilter) {
		this.pictureFilter = pictureFilter;
	}

	/**
	 * Sets the wallpaperfilter Arraylist to the argument
	 * @param wallpaperFilter AbstractFilter Arraylist
	 */
	public void setWallpaperFilter(ArrayList<AbstractFilter> wallpaperFilter) {
		this.wallpaperFilter = wallpaperFilter;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String toString() {
		return this.name;
	}

	public PropertyBag getStandardProperties() {
		return this.setting;
	}

	// Static methods
	/**
	 * Transforms a Setting to a extended setting (default vaules + settings)
	 * 
	 * @return
	 */
	public static Setting transformToExtendedSettings(Setting setting,
			Setting defaultSetting, Filter filters, Wallpaper wallpapers) {
		// The default setting is filled with this setting's values and returned, so the object
		// passed as the default is changed; keys missing here keep their default value.
		Iterator<String> itr = defaultSetting.setting.iterator();

		while (itr.hasNext()) {
			String key = itr.next();
			if (setting.getSetting(key) != null)
				defaultSetting.setting.getProperty(key).setValue(
						setting.getSetting(key));
		}

		defaultSetting.pictureFilter = applyValues(setting.pictureFilter,
				filters);
		defaultSetting.wallpaperFilter = applyValues(
				setting.wallpaperFilter, filters);
		AbstractWallpaper defaultWallpaper = wallpapers.getWallpaperByName(setting
				.getWallpaper().getName());

		itr = defaultWallpaper.getProperties().iterator();
		while (itr.hasNext()) {
			String key = itr.next();
			try {
				defaultWallpaper.getProperties().getProperty(key).setValue(
						setting.getWallpaper().getProperties().getProperty(key)
								.getValue());
			} catch (IllegalArgumentException e) {
				// a property the saved profile lacks keeps its default value
			}
		}
		defaultSetting.setWallpaper(defaultWallpaper);
		return defaultSetting;
	}

	private static ArrayList<AbstractFilter> applyValues(
			ArrayList<AbstractFilter> inputFilter, Filter filters) {
		ArrayList<AbstractFilter> newFilters = new ArrayList<AbstractFilter>();
		for (int i = 0; i < inputFilter.size(); i++) {
			AbstractFilter filter = inputFilter.get(i);

			// Filters with no registered counterpart of the same name are dropped without notice.
			AbstractFilter defaultFilter = filters.getFilterByName(filter
					.getName());

			if (defaultFilter != null) {

				// Set the Property
				if (defaultFilter.getProperties() != null) {
					Iterator<String> itr = (defaultFilter.getProperties())
							.iterator();

					while (itr.hasNext()) {
						String key = itr.next();
						try {
							defaultFilter.getProperties().getProperty(key)
									.setValue(
											filter.getProperties().getProperty(
													key).getValue());
						} catch (IllegalArgumentException e) {
							// tryed to set a non existing property
						}
					}
				}

				// add
				newFilters.add(defaultFilter);
			}
		}
		return newFilters;
	}

	public AbstractWallpaper getWallpaper() {
		return wallpaper;
	}

	public void setWallpaper(AbstractWallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

	public PropertyBag getSetting() {
		return setting;
	}

	public void setSetting(PropertyBag setting) {
		this.setting = setting;
	}

	public int compareTo(Setting arg0) {
		// Profiles are ordered by name without regard to case.
		return this.name.toLowerCase().compareTo(arg0.getName().toLowerCase());
	}

}
