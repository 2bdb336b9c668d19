/*
 * Holds one shared progress state in static fields: a message, a maximum, a current value and an
 * intermediate flag, read and written without any instance.
 */
package com.pelvodor.util;

//Status class to know what is going on
public class Status {
		private static String msg = "";
		private static int maximum = 0;
		private static int value = 0;
		private static Boolean intermediate = false;

		public static String getStatus() { return msg; }
		public static void setStatus(String new_msg) { msg = new_msg; }
		public static void setProgressMaximum(int new_maximum) { maximum = new_maximum; }
		public static int getProgressMaximum() { return maximum; }
		public static int getValue() { return value; }
		public static void setValue(int new_value) { value = new_value; }
		/**
		 * A null stored here makes getIntermediate throw NullPointerException when unboxing.
		 */
		public static void setIntermediate(Boolean value) { intermediate = value; }
		public static boolean getIntermediate() { return intermediate; }

}
