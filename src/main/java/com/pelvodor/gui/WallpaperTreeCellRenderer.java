/*
 * Each cell first gets the default label from DefaultTreeCellRenderer, then the node's user object
 * decides the text, tooltip and icon. A null icon given to the constructor keeps the default icon
 * in that case.
 */
package com.pelvodor.gui;

import com.pelvodor.image.filter.AbstractFilter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the effect tree: filter leaves with the filter icon and their description as tooltip,
 * group nodes with the group icon.
 */
public class WallpaperTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 6023374659210883546L;
	private Icon filterIcon;
	private Icon groupIcon;

	public WallpaperTreeCellRenderer(Icon filterIcon, Icon groupIcon) {
		super();
		this.filterIcon = filterIcon;
		this.groupIcon = groupIcon;
		setBackgroundSelectionColor(new Color(170, 170, 196));
		setBorderSelectionColor(new Color(130, 130, 156));
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		// Must run first: it sets the default text, icon and selection colours, which the lines
		// below then override.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		Object object = value;
		if (value instanceof DefaultMutableTreeNode) {
			object = ((DefaultMutableTreeNode) value).getUserObject();
		}
		if (object instanceof AbstractFilter) {
			setText(" " + ((AbstractFilter) object).getName());
			setToolTipText(((AbstractFilter) object).getDescription());
			if (filterIcon != null) {
				setIcon(filterIcon);
			}
		} else {
			// One renderer component is reused for every cell, so the tooltip is cleared here or a
			// filter's description would stay on later group cells.
			setToolTipText(null);
			if (groupIcon != null) {
				setIcon(groupIcon);
			}
		}
		return this;
	}

}
