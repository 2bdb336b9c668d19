/*
 * Root of the filter catalogue XML: a Filters element holding a FilterList of AbstractFilter
 * subclasses, read and written with Simple XML. TreeStrategy records each element's concrete
 * class, which lets the list restore the right subclass. After a read, the @Commit hook sorts the
 * list by group and name, so getFilters and getFilterByName see it in that order. main round-trips
 * three sample filters through a file.
 */
package com.pelvodor.image.filter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.stream.CamelCaseStyle;
import org.simpleframework.xml.stream.Format;

@Root(name="Filters")
public class Filter 
{
	
	@ElementList(name="FilterList")
	private ArrayList<AbstractFilter> filters;
	
	/**
	 * The no-argument constructor lets Simple XML instantiate the root; filters stays null until
	 * it is read or set.
	 */
	public Filter()
	{
	}
	
	public ArrayList<AbstractFilter> getFilters()
	{
		return filters;
	}

	public static void main(String[] args) 
	{
		Filter filters = new Filter();
		filters.filters = new ArrayList<AbstractFilter>();
		filters.filters.add(new BumpFilter());
		filters.filters.add(new BorderFilter());
		filters.filters.add(new GrayscaleFilter());
		// timeid is a required attribute of the filter XML
		for (int i = 0; i < filters.filters.size(); i++)
			filters.filters.get(i).setTimeid(i + 1L);
		// The format and strategy must match those in load, or files written here may not read
		// back.
		Serializer serializer = new Persister(new TreeStrategy(), new Format(5, "", new CamelCaseStyle()));
		try 
		{
			serializer.write(filters, new File("/home/user/Desktop/newFilters.xml"));
			filters = serializer.read(Filter.class, new File("/home/user/Desktop/newFilters.xml"));
		} 
		catch (Exception e) 
		{
			// Exceptions are only printed, so a failed write or read leaves filters as it was.
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs after deserialization completes; a filter with a null group makes the sort throw.
	 */
	@Commit
	public void sort()
	{
		Collections.sort(filters);
	}
	
	/**
	 * Throws whatever the Persister raises for malformed XML or a missing required attribute such
	 * as timeid.
	 */
	public static Filter load(InputStream file) throws Exception
	{
		Serializer serializer = new Persister(new TreeStrategy(), new Format(5, "", new CamelCaseStyle()));
		return serializer.read(Filter.class, file);
	}
	
	/**
	 * Linear search that returns the first filter whose name equals the argument, or null when
	 * none matches.
	 */
	public AbstractFilter getFilterByName(String name)
	{
		for(int i = 0; i < filters.size(); i++)
		{
			if(filters.get(i).getName().equals(name))
			{
				return filters.get(i);
			}
				
		}
		
		return null;
	}
}
