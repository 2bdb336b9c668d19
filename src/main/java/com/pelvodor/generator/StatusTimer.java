package com.pelvodor.generator;

import com.pelvodor.util.Status;

import java.awt.FontMetrics;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.TimerTask;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * TimerClass to update the Progress JProgressBar and the
 * status_label
 */
public class StatusTimer extends TimerTask {
	// VARIABLES
	JLabel status_label;
	JProgressBar progress_bar;
	
	private long startTime;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
	private FontMetrics metrics;

	/**
	 * Constructor of a status timer
	 * @param status_label jlabel of statusbar
	 * @param progress_bar progressbar of status
	 */
	public StatusTimer(JLabel status_label, JProgressBar progress_bar) {
		//generate date string for the correct time
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		
		//set jlabel and progressbar
		this.status_label = status_label;
		this.progress_bar = progress_bar;
		this.metrics = this.status_label.getFontMetrics(this.status_label.getFont());
	}

	public void run() {
		// update status
		if (!Status.getStatus().equals(status_label.getText())){
			// A status that is too wide keeps being cut in the middle: the first and last thirds
			// stay with "..." between them. A 30 character text keeps characters 0 to 9 and 20 to
			// 29. The cutting stops when a third is no longer than the "..." that replaces it.
			if(metrics.stringWidth(Status.getStatus())>=status_label.getWidth()){
				String text = Status.getStatus();
				
				//cut text till it fits in label
				while(metrics.stringWidth(text)>=status_label.getWidth()){
					int drittel = text.length() / 3;
					if (drittel <= 3)
						break;
					//split sting
					text = text.substring(0,drittel) + "..." + text.substring(drittel*2);
				}
				
				status_label.setText(text);
			}
			else
				status_label.setText(Status.getStatus());
		}
			

		// progress bar:
		if (progress_bar.getMaximum() != Status.getProgressMaximum()){
			progress_bar.setMaximum(Status.getProgressMaximum());
			// A new maximum means a new phase, so the time estimate starts again from now.
			startTime = System.currentTimeMillis();
		}

		if (progress_bar.getValue() != Status.getValue())
			progress_bar.setValue(Status.getValue());
		progress_bar.setIndeterminate(Status.getIntermediate());
		if (Status.getIntermediate()) 
		{
			// The estimate stays off while the bar is indeterminate or full.
			startTime = 0;
			progress_bar.setToolTipText(null);
		}

		//Finished ?
		if (progress_bar.getMaximum() == progress_bar.getValue()){
			startTime = 0;
		}

		
		//Update Tooltip
		if (startTime != 0 && (progress_bar.getValue() != 0)) {
			long elapsed = System.currentTimeMillis() - startTime;
			double percent = progress_bar.getPercentComplete();
			if (percent != 0) {
				// The total time is elapsed divided by the completed fraction; for example 20
				// seconds at 25% gives 80 seconds, so 60 are left.
				double toGo = ((elapsed / (percent * 100)) * 100);
				progress_bar.setToolTipText(
						"Estimated end in: "
								+ dateFormat.format(new Date(
										(long) toGo - elapsed))
		
				);
			}
	}
	}

}
