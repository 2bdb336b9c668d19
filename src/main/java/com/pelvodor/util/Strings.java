package com.pelvodor.util;

/**
 * String helpers.
 */
public class Strings {

	/**
	 * Compares two strings in natural order: runs of digits are compared as numbers, so "img2"
	 * comes before "img10"; everything else is compared by its ASCII value.
	 */
	public static int compareNaturalAscii(String a, String b) {
		int i = 0;
		int j = 0;
		while (i < a.length() && j < b.length()) {
			char ca = a.charAt(i);
			char cb = b.charAt(j);
			if (Character.isDigit(ca) && Character.isDigit(cb)) {
				int endA = i;
				while (endA < a.length() && Character.isDigit(a.charAt(endA)))
					endA++;
				int endB = j;
				while (endB < b.length() && Character.isDigit(b.charAt(endB)))
					endB++;
				// leading zeros do not count for the value
				String numA = a.substring(i, endA).replaceFirst("^0+(?=.)", "");
				String numB = b.substring(j, endB).replaceFirst("^0+(?=.)", "");
				int compare = numA.length() != numB.length() ? numA.length() - numB.length()
						: numA.compareTo(numB);
				if (compare != 0)
					return compare;
				i = endA;
				j = endB;
			} else {
				if (ca != cb)
					return ca - cb;
				i++;
				j++;
			}
		}
		return (a.length() - i) - (b.length() - j);
	}
}
