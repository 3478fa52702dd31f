/*
 * Converts between Android color ints and "#rrggbb" strings; alpha is ignored both ways, and the
 * two methods can be used together to check and round-trip colors.
 */
package app.util4;

import app.helper.StringUtils2;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;


import java.util.regex.Pattern;

public class ColorUtils {
    /**
     * Pattern.matches must match the whole string, so exactly six hex digits after '#' pass:
     * "#FFaa00" is true, while "FFaa00" and "#FFaa00FF" are false.
     */
    public static boolean isHexColor(String hexColor) {
        return !TextUtils.isEmpty(hexColor)
            && Pattern.matches("^#([0-9a-fA-F]{6})", hexColor);
    }

    public static String toHexColor(@ColorInt int color) {
        StringBuilder builder = new StringBuilder();

        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));

        // if length of string equal to 1, add a char '0' in head of string
        // we use 16s as calc unit
        red = red.length() == 1 ? StringUtils2.concat("0", red) : red;
        green = green.length() == 1 ? StringUtils2.concat("0", green) : green;
        blue = blue.length() == 1 ? StringUtils2.concat("0", blue) : blue;

        // Each channel is padded to two lowercase digits, so red 10, green 255, blue 0 gives
        // "#0aff00".
        builder.append("#").append(red).append(green).append(blue);

        return builder.toString();
    }
}
