/*
 * Small stand-in for l2fprod-common's PropertySheetPanel (not the original), written from this
 * project's calls: gui/functDialogEffectProperties and gui/functDialogWallpaperProperties add a
 * DefaultProperty per value, let the user edit them and read them back with getProperties() when
 * Apply is clicked; gui/orginal/DialogProperties puts the panel into its layout.
 */
package com.l2fprod.common.propertysheet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A sheet of name/value rows, grouped under a heading per category. Each value is edited by its
 * type: Boolean with a check box, Integer, Double, Float and String in a text field, Color with a
 * colour chooser, File with a path field and a file chooser. Every change is written to the
 * property at once, so getProperties() always hands back what the user sees; text that does not
 * parse to the type keeps the value the property had before (shown red, and put back when the
 * field loses the focus).
 */
public class PropertySheetPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final List<Property> properties = new ArrayList<Property>();
	private final JPanel rows = new JPanel(new GridBagLayout());

	public PropertySheetPanel() {
		super(new BorderLayout());
		// the rows stay at the top, the space below them is left empty
		JPanel top = new JPanel(new BorderLayout());
		top.add(rows, BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(top);
		scroll.getVerticalScrollBar().setUnitIncrement(16);
		add(scroll, BorderLayout.CENTER);
	}

	public void addProperty(Property property) {
		properties.add(property);
		rebuild();
	}

	public void removeProperty(Property property) {
		properties.remove(property);
		rebuild();
	}

	public Property[] getProperties() {
		return properties.toArray(new Property[properties.size()]);
	}

	/**
	 * Lays out all rows again: categories in the order they first appear, rows in the order they
	 * were added; rows without a category come first, without a heading.
	 */
	private void rebuild() {
		rows.removeAll();
		List<String> categories = new ArrayList<String>();
		for (Property property : properties) {
			String category = category(property);
			if (!categories.contains(category)) {
				categories.add(category == null ? 0 : categories.size(), category);
			}
		}
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = 0;
		for (String category : categories) {
			if (category != null) {
				JLabel heading = new JLabel(category);
				heading.setFont(heading.getFont().deriveFont(Font.BOLD));
				heading.setBorder(BorderFactory.createCompoundBorder(
						BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY),
						BorderFactory.createEmptyBorder(6, 2, 2, 2)));
				c.gridx = 0;
				c.gridwidth = 2;
				c.weightx = 1;
				c.fill = GridBagConstraints.HORIZONTAL;
				c.insets = new Insets(2, 2, 2, 2);
				rows.add(heading, c);
				c.gridy++;
			}
			for (Property property : properties) {
				if (!Objects.equals(category, category(property))) {
					continue;
				}
				String description = property instanceof DefaultProperty ? ((DefaultProperty) property).getShortDescription() : null;
				JLabel name = new JLabel(property.getDisplayName() != null ? property.getDisplayName() : property.getName());
				name.setToolTipText(description);
				c.gridx = 0;
				c.gridwidth = 1;
				c.weightx = 0;
				c.fill = GridBagConstraints.NONE;
				c.anchor = GridBagConstraints.WEST;
				c.insets = new Insets(2, 8, 2, 8);
				rows.add(name, c);

				JComponent editor = createEditor(property);
				editor.setToolTipText(description);
				c.gridx = 1;
				c.weightx = 1;
				c.fill = GridBagConstraints.HORIZONTAL;
				c.insets = new Insets(2, 0, 2, 4);
				rows.add(editor, c);
				c.gridy++;
			}
		}
		rows.revalidate();
		rows.repaint();
	}

	private static String category(Property property) {
		return property instanceof DefaultProperty ? ((DefaultProperty) property).getCategory() : null;
	}

	/**
	 * The editor for the property's type (the class of its value when no type is set); values of
	 * other types and properties that are not DefaultProperty are only shown.
	 */
	private JComponent createEditor(Property property) {
		if (!(property instanceof DefaultProperty)) {
			return new JLabel(String.valueOf(property.getValue()));
		}
		final DefaultProperty prop = (DefaultProperty) property;
		Class<?> type = prop.getType();
		if (type == null) {
			type = prop.getValue() != null ? prop.getValue().getClass() : String.class;
		}
		if (type == Boolean.class) {
			final JCheckBox box = new JCheckBox();
			box.setSelected(Boolean.TRUE.equals(prop.getValue()));
			box.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					prop.setValue(Boolean.valueOf(box.isSelected()));
				}
			});
			return box;
		}
		if (Color.class.isAssignableFrom(type)) {
			return createColorEditor(prop);
		}
		if (File.class.isAssignableFrom(type)) {
			return createFileEditor(prop);
		}
		TextEditor field = new TextEditor(prop, type);
		if (type != Integer.class && type != Double.class && type != Float.class && type != String.class) {
			field.setEditable(false);
		}
		return field;
	}

	private JComponent createColorEditor(final DefaultProperty prop) {
		final JButton button = new JButton();
		button.setHorizontalAlignment(JButton.LEFT);
		button.setIcon(new Icon() {
			public void paintIcon(Component c, Graphics g, int x, int y) {
				if (prop.getValue() instanceof Color) {
					g.setColor((Color) prop.getValue());
					g.fillRect(x, y, getIconWidth(), getIconHeight());
				}
				g.setColor(Color.DARK_GRAY);
				g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
			}

			public int getIconWidth() {
				return 28;
			}

			public int getIconHeight() {
				return 14;
			}
		});
		button.setText(colorText(prop.getValue()));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Color old = prop.getValue() instanceof Color ? (Color) prop.getValue() : Color.WHITE;
				Color chosen = JColorChooser.showDialog(button, prop.getDisplayName(), old);
				if (chosen != null) {
					prop.setValue(chosen);
					button.setText(colorText(chosen));
					button.repaint();
				}
			}
		});
		return button;
	}

	private static String colorText(Object value) {
		if (!(value instanceof Color)) {
			return "";
		}
		Color color = (Color) value;
		return "[" + color.getRed() + ", " + color.getGreen() + ", " + color.getBlue() + "]";
	}

	/**
	 * A path field, written to the property as a File on each change (an empty field is null),
	 * and a button that opens a file chooser.
	 */
	private JComponent createFileEditor(final DefaultProperty prop) {
		JPanel panel = new JPanel(new BorderLayout());
		final JTextField field = new JTextField(prop.getValue() != null ? ((File) prop.getValue()).getPath() : "");
		field.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				changed();
			}

			public void removeUpdate(DocumentEvent e) {
				changed();
			}

			public void changedUpdate(DocumentEvent e) {
				changed();
			}

			private void changed() {
				prop.setValue(field.getText().length() > 0 ? new File(field.getText()) : null);
			}
		});
		JButton choose = new JButton("...");
		choose.setMargin(new Insets(0, 4, 0, 4));
		choose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				if (prop.getValue() != null) {
					chooser.setSelectedFile(((File) prop.getValue()).getAbsoluteFile());
				}
				if (chooser.showOpenDialog(field) == JFileChooser.APPROVE_OPTION) {
					field.setText(chooser.getSelectedFile().getPath());
				}
			}
		});
		field.setToolTipText(prop.getShortDescription());
		panel.add(field, BorderLayout.CENTER);
		panel.add(choose, BorderLayout.EAST);
		return panel;
	}

	/**
	 * Text field for Integer, Double, Float and String values. Each change that parses is written
	 * to the property; one that does not puts back the value from when the field got the focus
	 * and shows the text red until the field loses the focus, which shows the value again.
	 */
	private static class TextEditor extends JTextField implements DocumentListener, FocusListener {
		private static final long serialVersionUID = 1L;

		private final DefaultProperty prop;
		private final Class<?> type;
		private final Color normal;
		private Object before;
		private boolean valid = true;

		TextEditor(DefaultProperty prop, Class<?> type) {
			super(prop.getValue() != null ? prop.getValue().toString() : "");
			this.prop = prop;
			this.type = type;
			normal = getForeground();
			before = prop.getValue();
			getDocument().addDocumentListener(this);
			addFocusListener(this);
		}

		private void changed() {
			if (!isEditable()) {
				return;
			}
			try {
				String text = getText();
				Object value = text;
				if (type == Integer.class) {
					value = Integer.valueOf(text.trim());
				} else if (type == Double.class) {
					value = Double.valueOf(text.trim());
				} else if (type == Float.class) {
					value = Float.valueOf(text.trim());
				}
				prop.setValue(value);
				valid = true;
				setForeground(normal);
			} catch (NumberFormatException e) {
				prop.setValue(before);
				valid = false;
				setForeground(Color.RED);
			}
		}

		public void insertUpdate(DocumentEvent e) {
			changed();
		}

		public void removeUpdate(DocumentEvent e) {
			changed();
		}

		public void changedUpdate(DocumentEvent e) {
			changed();
		}

		public void focusGained(FocusEvent e) {
			before = prop.getValue();
		}

		public void focusLost(FocusEvent e) {
			if (!valid) {
				setText(prop.getValue() != null ? prop.getValue().toString() : "");
			}
		}
	}
}
