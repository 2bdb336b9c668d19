/*
 * ActionListener type that ProcessThread keeps and notifies with its "started", "stopped" and
 * "error" events.
 */
package com.pelvodor.generator;

import java.awt.event.ActionListener;

public abstract class ProcessListener implements ActionListener{

}
