/*
 * Edits a wallpaper's property bag through a property sheet in the same way as the filter dialog.
 * Sheet rows are made from the wallpaper's ExtendedProperty entries, with WallpaperColor shown as
 * Color. Apply checks all rows before writing any value back. Default reloads the bundled
 * wallpaper definitions, copies the stock values of the wallpaper with the same name and rebuilds
 * the sheet. The wallpaper is changed in place, so no result is returned; cancel just hides the
 * dialog.
 */
package com.pelvodor.gui;

import com.l2fprod.common.propertysheet.DefaultProperty;
import com.l2fprod.common.propertysheet.Property;
import com.pelvodor.generator.Wallpaper.AbstractWallpaper;
import com.pelvodor.generator.Wallpaper.Wallpaper;
import com.pelvodor.gui.orginal.DialogProperties;
import com.pelvodor.property.ExtendedProperty;
import com.pelvodor.property.PropertyBag;
import com.pelvodor.property.WallpaperColor;
import com.pelvodor.util.ImageFilter;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JOptionPane;

public class functDialogWallpaperProperties extends DialogProperties {
    /**
     * The caller's wallpaper object; apply and default write into its properties directly.
     */
    AbstractWallpaper wallpaper;
    private static final long serialVersionUID = 1L;

    public functDialogWallpaperProperties(Frame parent, boolean modal, AbstractWallpaper wallpaper) {
        super(parent, modal);
        this.wallpaper = wallpaper;
        this.setTitle("Properties for " + wallpaper.toString());
        butApply.setIcon(Icons.GO_NEXT_SMALL);
        butCancel.setIcon(Icons.PROCESS_STOP_SMALL);
        this.setIconImage(Icons.EFFECTS_SMALL.getImage());
        this.butDefault.setEnabled(true);

        // A wallpaper without properties gets an empty set to show.
        if (wallpaper.getProperties() == null) {
            // Lets fillProperties and apply iterate a bag even for a wallpaper with no properties.
            wallpaper.setProperties(new PropertyBag());
        }

        fillProperties();
    }

    protected void butApplyActionPerformed(ActionEvent evt) {
        // test values and set new properties

        Property[] props = PropertySheet.getProperties();
        // Check pass: the first failing row shows a warning and returns, and nothing has been
        // written by then.
        for (int i = 0; i < props.length; i++) {
            if (props[i].getValue() == null) {
                JOptionPane.showMessageDialog(this, "NULL not allowed: " + props[i].getDisplayName(), "Null-Value found", JOptionPane.WARNING_MESSAGE,
                        Icons.DIALOG_WARNING);
                return;
            }
            // ImageFilter decides which file-valued properties are accepted; the message names png
            // and jpg.
            if (props[i].getValue() instanceof File && !new ImageFilter().accept((File) props[i].getValue())) {
                JOptionPane.showMessageDialog(this, "Only pngs and jpgs allowed: " + props[i].getDisplayName(), "Unsupported File found",
                        JOptionPane.WARNING_MESSAGE, Icons.DIALOG_WARNING);
                return;
            }
            // The row's bag entry is found by name. Its bound is cast to the value's type, so only
            // Integer and Double values with bounds of the same type are range checked.
            if (((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMinValue() != null) {
                Object value = props[i].getValue();
                if (value instanceof Integer) {
                	Integer int_value = (Integer) value;
                    // Strictly-less test: with a minimum of 1, 0 is rejected while 1 is allowed.
                    if (int_value < (Integer) ((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMinValue()) {
                        JOptionPane.showMessageDialog(this,
                            "Value to low: " +
                            props[i].getDisplayName() +
                            "\nMin-Value: " +
                            ((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMinValue(),
                            "Value out of Range",
                            JOptionPane.WARNING_MESSAGE,
                            Icons.DIALOG_WARNING);
                        return;
                    }
                }else if (value instanceof Double) {
                	Double double_value = (Double)value;
                    // Double values use the same strict test: with a minimum of 0.5, 0.4 fails and
                    // 0.5 passes.
                    if (double_value < (Double) ((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMinValue()) {
                        JOptionPane.showMessageDialog(this,
                            "Value to low: " +
                            props[i].getDisplayName() +
                            "\nMin-Value: " +
                            ((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMinValue(),
                            "Value out of Range",
                            JOptionPane.WARNING_MESSAGE,
                            Icons.DIALOG_WARNING);
                        return;
                    }
                }
            }
            // Checked separately from the minimum, so a property with only a maximum is still
            // limited.
            if (((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMaxValue() != null) {
            	Object value = props[i].getValue();
                if (value instanceof Integer) {
                	Integer int_value = (Integer) value;
                    // Strictly-greater test: with a maximum of 10, 11 is rejected while 10 is
                    // allowed.
                    if (int_value > (Integer) ((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMaxValue()) {
                        JOptionPane.showMessageDialog(this,
                            "Value to high: " +
                            props[i].getDisplayName() +
                            "\nMax-Value: " +
                            ((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMaxValue(),
                            "Value out of Range",
                            JOptionPane.WARNING_MESSAGE,
                            Icons.DIALOG_WARNING);
                        return;
                    }
                }else if (value instanceof Double) {
                	Double double_value = (Double)value;
                    if (double_value > (Double) ((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMaxValue()) {
                        JOptionPane.showMessageDialog(this,
                            "Value to high: " +
                            props[i].getDisplayName() +
                            "\nMax-Value: " +
                            ((ExtendedProperty) wallpaper.getProperties().getProperty(props[i].getName())).getMaxValue(),
                            "Value out of Range",
                            JOptionPane.WARNING_MESSAGE,
                            Icons.DIALOG_WARNING);
                        return;
                    }
                }
            }
        }
        // Runs only after all rows passed, so the bag is updated as a whole or not at all.
        for (int i = 0; i < props.length; i++) {
        	Object value = props[i].getValue();
        	// Sheet colours are java.awt.Color; they are wrapped back into WallpaperColor, the
        	// type the bag holds.
        	if(value instanceof Color)
        		value = new WallpaperColor((Color)value);
            wallpaper.getProperties().getProperty(props[i].getName())
                    .setValue(value);
        }
        this.setVisible(false);
    }

    protected void butCancelActionPerformed(ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Properties missing from the stock wallpaper keep their current values. Any exception is only
     * printed; values copied before it stay changed and the sheet is not rebuilt.
     */
    protected void butDefaultActionPerformed(ActionEvent evt) {
        try {
            // Load per default
            Wallpaper temp = Wallpaper
                    .load(getClass().getResource("/com/pelvodor/property/xml/Wallpapers.xml")
                            .openStream());
            // The stock definition is matched by the edited wallpaper's name.
            AbstractWallpaper newwallpaper = temp.getWallpaperByName(wallpaper.getName());
            // copy all properties
            Iterator<String> props = newwallpaper.getProperties()
                    .iterator();
            while (props.hasNext()) {
                String name = props.next();
                wallpaper.getProperties()
                        .getProperty(name)
                        .setValue(
                        		newwallpaper.getProperties().getProperty(name)
                                        .getValue());
            }
            // refill table
            fillProperties();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all rows first so repeated calls, for example from default, never duplicate entries,
     * then adds one row per bag key.
     */
    private void fillProperties() {
        // first remove old
        Property[] props = PropertySheet.getProperties();
        for (int i = 0; i < props.length; i++) {
            PropertySheet.removeProperty(props[i]);
        }
        Iterator<String> enumeration = wallpaper.getProperties().iterator();
        // add the properties with their categories
        while (enumeration.hasNext()) {
            String key = enumeration.next();
            ExtendedProperty value = (ExtendedProperty) wallpaper.getProperties()
                    .getProperty(key);
            DefaultProperty prop = new DefaultProperty();
            // Taking the type from the value's class requires a non-null value for each property.
            prop.setType(value.getValue().getClass());
            prop.setName(key);
            prop.setDisplayName(value.getDisplayName());
            Object value_value = value.getValue();
            if(value_value instanceof WallpaperColor){
            	value_value = ((WallpaperColor)value_value).getColor();
            	// Forcing the Color type makes the sheet use its colour editor for WallpaperColor
            	// values.
            	prop.setType(Color.black.getClass());
            }
            prop.setValue(value_value);
            prop.setShortDescription(createDescription(value));
            // Rows are grouped under headings by the property's group.
            prop.setCategory(value.getGroup());
            PropertySheet.addProperty(prop);
        }
    }

    /**
     * Appends any bounds to the description in parentheses: min 0 and max 255 give "Alpha (Min: 0
     * - Max: 255)", max only gives "Alpha (Max: 255)", none gives "Alpha ()".
     */
    private String createDescription(ExtendedProperty prop) {
        String msg = "";
        // description with the allowed range
        msg += prop.getDescription() + " (";
        if (prop.getMinValue() != null)
            msg += "Min: " + prop.getMinValue().toString();
        if (prop.getMaxValue() != null && prop.getMinValue() != null)
            msg += " - ";
        if (prop.getMaxValue() != null)
            msg += "Max: " + prop.getMaxValue().toString();
        msg += ")";
        return msg;
    }
}
