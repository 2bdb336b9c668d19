/*
 * Base class for the image filters, holding the metadata and the PropertyBag that Simple XML reads
 * and writes for each filter entry, plus defaults that subclasses can override. Subclasses read
 * their settings from properties inside apply. doPreProcess reports the expected output size
 * without touching pixels; the default suits filters that keep the size. Filters sort by group and
 * then by name, which is the order Filter uses after loading.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;
import com.pelvodor.property.PropertyBag;

import java.awt.Dimension;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

/**
 * This class is the abstract class for every filter. 
 * Each filter has to implement this class to 
 * perform the xml read write operation.
 */
public abstract class AbstractFilter implements WallpaperFilter, Comparable<AbstractFilter>, Cloneable
{
	
	@Attribute
	protected String name = "undefined";
	
	/**
	 * Required in the XML but left null by the constructor, so setTimeid must be called before a
	 * filter is written, as Filter.main does.
	 */
	@Attribute
	protected Long timeid;
	
	@Attribute(required = false)
	protected String group = "undefined";
	
	@Attribute(required = false)
	protected String description = "undefined";
	
	/**
	 * Boxed so it can hold null; getEnabled reads a null value as enabled.
	 */
	@Attribute(required = false)
	protected Boolean enabled = true;
	
	/**
	 * Optional in the XML, but subclasses that read settings dereference it without a null check,
	 * so those filters need a properties element.
	 */
	@Element(required = false)
	protected PropertyBag properties;
	
	public AbstractFilter()
	{
		timeid = null;
	}
	
	public void setProperties(PropertyBag props)
	{
		properties = props;
	}
	
	public PropertyBag getProperties()
	{
		return properties;
	}
	
	@Override
	public String toString()
	{
		return name;
	}
	
	public String getDescription() 
	{
		return description;
	}

	public String getGroup() 
	{
		return group;
	}
	public Boolean getEnabled()
	{
		if(enabled == null)
			return true;
		
		return enabled;
	}

	public String getName()
	{
		return name;
	}
	
	/**
	 * Group decides first and name breaks ties; for example, two filters in group Blur named Gauss
	 * and Box sort Box first. A null group or name on the receiving side throws
	 * NullPointerException.
	 */
	public int compareTo(AbstractFilter anotherFilter) 
	{
		int compare = group.compareTo(anotherFilter.group); 
		if(compare == 0)
			compare = name.compareTo(anotherFilter.name);
		
		return compare;
	}
	
	/**
	 * The copy is shallow: it shares the same PropertyBag, so a property changed on the clone also
	 * changes on the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException 
	{
	    AbstractFilter newFilter = (AbstractFilter) super.clone();
	    newFilter.description = this.description;
	    newFilter.group = this.group;
	    newFilter.name = this.name;
	    newFilter.properties = this.properties;
	    return newFilter;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	public void setGroup(String group)
	{
		this.group = group;
		
	}

	public void setEnabled(Boolean enabled) 
	{
		this.enabled = enabled;
	}

	public Long getTimeid() 
	{
		return timeid;
	}

	public void setTimeid(Long timeid) 
	{
		this.timeid = timeid;
	}
	
	/**
	 * Default size is the virtual image's current dimension.
	 */
	public Dimension doPreProcess(Image image)
	{
		return image.getVirtualImage().getDimension();
	}
}
