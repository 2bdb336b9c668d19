package com.pelvodor.generator.Wallpaper;

import java.awt.event.ActionListener;

/**
 * Marker type for listeners of wallpaper drawing events.
 */
public abstract class WallpaperActionListener implements ActionListener {

}
