/*
 * ActionListener type that the image list loader accepts; Process uses it to turn loading events
 * into progress.
 */
package com.pelvodor.generator;

import java.awt.event.ActionListener;

public abstract class XMLLoaderListener implements ActionListener{

}
