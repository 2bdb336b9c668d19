/*
 * Edits a filter's property bag through a property sheet. fillProperties turns each
 * ExtendedProperty into a sheet row, showing a WallpaperColor as a plain Color so the sheet can
 * edit it. Apply checks every row first (non-null, accepted image file, Integer or Double bounds)
 * and writes values back, turning Color back into WallpaperColor, only after all rows pass.
 * Default reloads the bundled filter definitions, copies the stock values of the filter with the
 * same name into this one and rebuilds the sheet. The filter is changed in place, so the caller
 * sees the edits in its own object; cancel only hides the dialog.
 */
package com.pelvodor.gui;

import com.l2fprod.common.propertysheet.DefaultProperty;
import com.l2fprod.common.propertysheet.Property;
import com.pelvodor.gui.orginal.DialogProperties;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.Filter;
import com.pelvodor.image.filter.WallpaperFilter;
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

public class functDialogEffectProperties extends DialogProperties {
    /**
     * Shared with the caller; apply and default change this object directly.
     */
    WallpaperFilter filter;
    private static final long serialVersionUID = 1L;

    public functDialogEffectProperties(Frame parent, boolean modal, WallpaperFilter filter) {
        super(parent, modal);
        this.filter = filter;
        this.setTitle("Properties for " + filter.toString());
        butApply.setIcon(Icons.GO_NEXT_SMALL);
        butCancel.setIcon(Icons.PROCESS_STOP_SMALL);
        this.setIconImage(Icons.EFFECTS_SMALL.getImage());
        this.butDefault.setEnabled(true);

        // A filter without properties gets an empty set to show.
        if (filter.getProperties() == null) {
            // Gives fillProperties and the apply checks a bag to iterate even when the filter has
            // no properties.
            filter.setProperties(new PropertyBag());
        }

        fillProperties();
    }

    protected void butApplyActionPerformed(ActionEvent evt) {
        // test values and set new properties

        Property[] props = PropertySheet.getProperties();
        // Validation runs as a separate pass before any write at the second loop, so one rejected
        // value leaves every property of the filter unchanged.
        for (int i = 0; i < props.length; i++) {
            if (props[i].getValue() == null) {
                JOptionPane.showMessageDialog(this, "NULL not allowed: " + props[i].getDisplayName(), "Null-Value found", JOptionPane.WARNING_MESSAGE,
                        Icons.DIALOG_WARNING);
                // Returning leaves the dialog open so the user can correct the value.
                return;
            }
            // Which files ImageFilter accepts decides this check; the message names png and jpg.
            if (props[i].getValue() instanceof File && !new ImageFilter().accept((File) props[i].getValue())) {
                JOptionPane.showMessageDialog(this, "Only pngs and jpgs allowed: " + props[i].getDisplayName(), "Unsupported File found",
                        JOptionPane.WARNING_MESSAGE, Icons.DIALOG_WARNING);
                return;
            }
            // Each row is looked up in the bag by its name; fillProperties made every row from the
            // bag's keys. The bound is cast to the value's own type, so an Integer value needs an
            // Integer bound, and values of other types are not range checked.
            if (((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMinValue() != null) {
                Object value = props[i].getValue();
                if (value instanceof Integer) {
                	Integer int_value = (Integer) value;
                    // Worked example: with a minimum of 1, a value of 0 is rejected and 1 passes,
                    // since the test is strictly less than.
                    if (int_value < (Integer) ((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMinValue()) {
                        JOptionPane.showMessageDialog(this,
                            "Value to low: " +
                            props[i].getDisplayName() +
                            "\nMin-Value: " +
                            ((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMinValue(),
                            "Value out of Range",
                            JOptionPane.WARNING_MESSAGE,
                            Icons.DIALOG_WARNING);
                        return;
                    }
                }else if (value instanceof Double) {
                	Double double_value = (Double)value;
                    // Same lower-bound test for Double values: with a minimum of 0.5, 0.4 is
                    // rejected and 0.5 passes.
                    if (double_value < (Double) ((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMinValue()) {
                        JOptionPane.showMessageDialog(this,
                            "Value to low: " +
                            props[i].getDisplayName() +
                            "\nMin-Value: " +
                            ((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMinValue(),
                            "Value out of Range",
                            JOptionPane.WARNING_MESSAGE,
                            Icons.DIALOG_WARNING);
                        return;
                    }
                }
            }
            // The upper bound is checked in the same way and independently, so a property may have
            // only a minimum, only a maximum, or both.
            if (((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMaxValue() != null) {
            	Object value = props[i].getValue();
                if (value instanceof Integer) {
                	Integer int_value = (Integer) value;
                    // With a maximum of 10, a value of 11 is rejected and 10 passes.
                    if (int_value > (Integer) ((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMaxValue()) {
                        JOptionPane.showMessageDialog(this,
                            "Value to high: " +
                            props[i].getDisplayName() +
                            "\nMax-Value: " +
                            ((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMaxValue(),
                            "Value out of Range",
                            JOptionPane.WARNING_MESSAGE,
                            Icons.DIALOG_WARNING);
                        return;
                    }
                }else if (value instanceof Double) {
                	Double double_value = (Double)value;
                    if (double_value > (Double) ((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMaxValue()) {
                        JOptionPane.showMessageDialog(this,
                            "Value to high: " +
                            props[i].getDisplayName() +
                            "\nMax-Value: " +
                            ((ExtendedProperty) filter.getProperties().getProperty(props[i].getName())).getMaxValue(),
                            "Value out of Range",
                            JOptionPane.WARNING_MESSAGE,
                            Icons.DIALOG_WARNING);
                        return;
                    }
                }
            }
        }
        // Reached only when every row passed, so all values are written in one pass.
        for (int i = 0; i < props.length; i++) {
        	Object value = props[i].getValue();
        	// The sheet edits java.awt.Color while the bag stores WallpaperColor; this reverses
        	// the conversion made in fillProperties.
        	if(value instanceof Color)
        		value = new WallpaperColor((Color)value);
            filter.getProperties().getProperty(props[i].getName())
                    .setValue(value);
        }
        this.setVisible(false);
    }

    protected void butCancelActionPerformed(ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Only properties that the stock filter defines are reset; others in this filter keep their
     * values. Failures are only printed, and one after some values were copied leaves those values
     * changed without a refreshed sheet.
     */
    protected void butDefaultActionPerformed(ActionEvent evt) {
        try {
            // Load per default
            Filter temp = Filter
                    .load(getClass().getResource("/com/pelvodor/property/xml/filters.xml")
                            .openStream());
            // The stock filter is matched by the name of the filter being edited.
            AbstractFilter newfilter = temp.getFilterByName(((AbstractFilter) filter).getName());
            // copy all properties
            Iterator<String> props = newfilter.getProperties()
                    .iterator();
            while (props.hasNext()) {
                String name = props.next();
                filter.getProperties()
                        .getProperty(name)
                        .setValue(
                        		newfilter.getProperties().getProperty(name)
                                        .getValue());
            }
            // refill table
            fillProperties();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every existing row and adds one per bag key, so calling it again, as default does,
     * gives no duplicate rows.
     */
    private void fillProperties() {
        // first remove old
        Property[] props = PropertySheet.getProperties();
        for (int i = 0; i < props.length; i++) {
            PropertySheet.removeProperty(props[i]);
        }
        Iterator<String> enumeration = filter.getProperties().iterator();
        // add the properties with their categories
        while (enumeration.hasNext()) {
            String key = enumeration.next();
            ExtendedProperty value = (ExtendedProperty) filter.getProperties()
                    .getProperty(key);
            DefaultProperty prop = new DefaultProperty();
            // The row type comes from the current value's class, so every property needs a
            // non-null value here.
            prop.setType(value.getValue().getClass());
            prop.setName(key);
            prop.setDisplayName(value.getDisplayName());
            Object value_value = value.getValue();
            if(value_value instanceof WallpaperColor){
            	value_value = ((WallpaperColor)value_value).getColor();
            	// The type is overridden to Color so the sheet offers its colour editor and not a
            	// WallpaperColor row.
            	prop.setType(Color.black.getClass());
            }
            prop.setValue(value_value);
            prop.setShortDescription(createDescription(value));
            // The property's group becomes the sheet category, which groups the rows under
            // headings.
            prop.setCategory(value.getGroup());
            PropertySheet.addProperty(prop);
        }
    }

    /**
     * Builds the tooltip from the description and any bounds: description "Radius" with min 1 and
     * max 10 gives "Radius (Min: 1 - Max: 10)", min only gives "Radius (Min: 1)", and no bounds
     * gives "Radius ()".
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
