/*
 * Checked exception meaning no images are available; the default message says so.
 */
package com.pelvodor.image;

public class NoImagesExection extends Exception {
	private static final long serialVersionUID = -5768463905840715418L;
	public NoImagesExection() { super("No images available!"); }
	public NoImagesExection(String msg) { super(msg); }
}
