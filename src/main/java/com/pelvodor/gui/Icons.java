/*
 * Holds 42 shared ImageIcon constants, each read from a PNG on the classpath through
 * Icons.class.getResource with an absolute path, so the lookup starts at the classpath root rather
 * than in this package. All of them are created together the first time any constant is touched,
 * and ImageIcon waits for each image to load, so that first touch reads every file. Every caller
 * gets the same instance, so changing one, for example with setImage, changes it everywhere it is
 * shown.
 */
package com.pelvodor.gui;

import javax.swing.ImageIcon;

/**
 * The program's icons, each loaded once from its own image under /com/pelvodor/gui/img/.
 */
public class Icons {
	/**
	 * Static finals are built in the order written. If any resource is missing, getResource
	 * returns null and the ImageIcon constructor throws, so the class fails to initialise and
	 * every later use of Icons fails, not just the use of that one icon.
	 */
	public static final ImageIcon ACCESSORIES = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/accessories.png"));
	/**
	 * Constant names follow the file names in upper case with hyphens turned into underscores, so
	 * a new image some-name.png would become SOME_NAME.
	 */
	public static final ImageIcon ACCESSORIES_TEXT_EDITOR_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/accessories-text-editor-small.png"));
	public static final ImageIcon BEST_FIT_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/best-fit-small.png"));
	public static final ImageIcon CLOSE_OVER_CLICKED = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/close-over-clicked.png"));
	public static final ImageIcon CLOSE_OVER_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/close-over-small.png"));
	public static final ImageIcon CLOSE_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/close-small.png"));
	public static final ImageIcon DIALOG_ERROR = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/dialog-error.png"));
	public static final ImageIcon DIALOG_WARNING = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/dialog-warning.png"));
	public static final ImageIcon DOCUMENT_PROPERTIES = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/document-properties.png"));
	public static final ImageIcon DOCUMENT_SAVE = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/document-save.png"));
	/**
	 * The plain and the _SMALL constants are separate files; nothing here scales one size from
	 * another, so each size must exist as its own PNG.
	 */
	public static final ImageIcon DOCUMENT_SAVE_AS_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/document-save-as-small.png"));
	public static final ImageIcon DOCUMENT_SAVE_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/document-save-small.png"));
	public static final ImageIcon EFFECTS = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/effects.png"));
	public static final ImageIcon EFFECTS_NIGHT_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/effects-night-small.png"));
	public static final ImageIcon EFFECTS_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/effects-small.png"));
	public static final ImageIcon GO_DOWN_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/go-down-small.png"));
	public static final ImageIcon GO_NEXT = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/go-next.png"));
	public static final ImageIcon GO_NEXT_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/go-next-small.png"));
	public static final ImageIcon GO_UP_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/go-up-small.png"));
	public static final ImageIcon HELP_BROWSER_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/help-browser-small.png"));
	public static final ImageIcon IMAGE_BACKGROUND = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/image-background.png"));
	public static final ImageIcon IMAGE_DOWNSIZE = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/image-downsize.png"));
	public static final ImageIcon IMAGE_SELECTION = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/image-selection.png"));
	public static final ImageIcon LIST_ADD = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/list-add.png"));
	public static final ImageIcon LIST_ADD_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/list-add-small.png"));
	public static final ImageIcon LIST_REMOVE_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/list-remove-small.png"));
	public static final ImageIcon LOADING = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/loading.png"));
	public static final ImageIcon MEDIA_FLOPPY = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/media-floppy.png"));
	/**
	 * The path string must match the file name exactly, including the orginal spelling, and inside
	 * a jar that match is also case sensitive.
	 */
	public static final ImageIcon ORGINAL_SIZE_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/orginal-size-small.png"));
	public static final ImageIcon PREFERENCES_DESKTOP_WALLPAPER = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/preferences-desktop-wallpaper.png"));
	public static final ImageIcon PREFERENCES_SYSTEM = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/preferences-system.png"));
	/**
	 * Three sizes of one image are listed side by side, each a different file; a caller picks the
	 * size by choosing the constant, and each icon keeps the pixel size of its PNG.
	 */
	public static final ImageIcon PREFERENCES_SYSTEM_LARGE = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/preferences-system-large.png"));
	public static final ImageIcon PREFERENCES_SYSTEM_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/preferences-system-small.png"));
	public static final ImageIcon PROCESS_STOP = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/process-stop.png"));
	public static final ImageIcon PROCESS_STOP_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/process-stop-small.png"));
	public static final ImageIcon SYSTEM_LOGOUT_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/system-logout-small.png"));
	/**
	 * About uses this icon's Image as its window icon, so opening that dialog can be what first
	 * loads every icon in this class.
	 */
	public static final ImageIcon SYSTEM_USERS_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/system-users-small.png"));
	public static final ImageIcon VIEW_FULLSCREEN_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/view-fullscreen-small.png"));
	public static final ImageIcon VIEW_REFRESH = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/view-refresh.png"));
	public static final ImageIcon VIEW_REFRESH_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/view-refresh-small.png"));
	public static final ImageIcon ZOOM_IN_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/zoom-in-small.png"));
	/**
	 * Adding an icon means adding one more line here and its PNG under img; nothing else registers
	 * it.
	 */
	public static final ImageIcon ZOOM_OUT_SMALL = new ImageIcon(Icons.class.getResource("/com/pelvodor/gui/img/zoom-out-small.png"));
}
