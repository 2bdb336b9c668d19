/*
 * Renders list and combo box entries with alternating row colours and a darker bordered highlight
 * for the selected entry. Filters and settings get their own text and tooltip, and an optional
 * fixed icon is shown on every row.
 */
package com.pelvodor.gui;

import com.pelvodor.generator.Setting;
import com.pelvodor.image.filter.AbstractFilter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

public class WallpaperListCellRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = -347763665250032355L;
	private Icon icon;

	public WallpaperListCellRenderer(Icon icon) {
		super();
		this.icon = icon;
		setOpaque(true);
		setHorizontalAlignment(LEFT);
	}

	public WallpaperListCellRenderer() {
		super();
		this.icon = null;
		setOpaque(true);
		setHorizontalAlignment(LEFT);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Even rows get a light blue-grey stripe and odd rows white, so row 0 is striped and row 1
		// is white.
		if (index % 2 == 0) {
			setBackground(new Color(230, 230, 240));
		} else {
			setBackground(Color.white);
		}
		// Selection is handled after the stripe so that its colour replaces the stripe; unselected
		// rows lose the border a recycled renderer may still carry.
		if (isSelected) {
			setBackground(new Color(170, 170, 196));
			setBorder(BorderFactory.createLineBorder(new Color(130, 130, 156)));
		} else {
			setBorder(null);
		}
		// Filters show as " group / name", settings by name only, and any other value by its
		// toString; only the first two get a tooltip.
		if (value instanceof AbstractFilter) {
			setText(" " + ((AbstractFilter) value).getGroup() + " / " + value.toString());
			setToolTipText(((AbstractFilter) value).getDescription());
		} else if (value instanceof Setting){
			setText(((Setting)value).getName());
			setToolTipText(((Setting)value).getDescription());
		}else{
			setText(" " + value.toString());
		}
		// Without a given icon the icon chosen by the superclass call stays.
		if (icon != null) {
			setIcon(icon);
		}
		return this;
	}

}
