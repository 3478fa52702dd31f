package app;

import java.util.regex.Pattern;

public class NumericChecker {
	public static Pattern digitsPattern = Pattern.compile("[0-9]*");

	/**
	 * Returns whether the string consists only of digits 0-9 (an empty string matches).
	 */
	public static boolean isNumeric(String text) {
		// Throws NullPointerException for a null string, since the matcher needs a non-null input.
		return digitsPattern.matcher(text).matches();
	}
}
