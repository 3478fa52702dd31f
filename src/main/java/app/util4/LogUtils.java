/*
 * Writes colored log lines to a floating logcat view, one fixed color per level. Each static level
 * method replaces a null message with an empty string and passes it through printColored.
 * printColored formats the line as "tag : msg" and hands it to LogcatFloatingManager with that
 * color. Each level method then reads the bridge config's debug level, so the bridge singleton
 * must be reachable whenever anything logs. The JSON variants are instance methods, so they need a
 * LogUtils object.
 */
package app.util4;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.kwai.yoda.YodaBridge;

import app.logcat.LogcatFloatingManager;
import app.helper.StringUtils2;

import org.json.JSONObject;

public class LogUtils {

    @ColorInt
    public static final int ERROR_COLOR   = Color.parseColor("#FF0006");
    @ColorInt
    public static final int VERBOSE_COLOR = Color.parseColor("#BBBBBB");
    @ColorInt
    public static final int DEBUG_COLOR   = Color.parseColor("#0070BB");
    @ColorInt
    public static final int INFO_COLOR = Color.parseColor("#48BB31");
    @ColorInt
    public static final int WARN_COLOR	= Color.parseColor("#BBBB23");

    /**
     * For error("Net", null), the line "Net : " is logged in ERROR_COLOR.
     */
    public static void error(String tag, String msg) {
        printColored(ERROR_COLOR, tag, StringUtils2.emptyIfNull(msg));

        // The debug-level check takes a different upper bound per level: 5 for error, 4 for warn,
        // 3 for info, 2 for debug and 1 for verbose. A level of 0 or below is never in range.
        if (YodaBridge.get().getConfig() != null && YodaBridge.get().getConfig().getDebugLevel() > 0
                && YodaBridge.get().getConfig().getDebugLevel() <= 5) {
            StringUtils2.emptyIfNull(msg);
        }
    }

    public static void printColored(@ColorInt int color, String tag, String msg) {
        // A null tag becomes the text "null" through string concatenation, for example "null :
        // msg".
        String printString = StringUtils2.emptyIfNull(tag + " : " + msg);
        Spannable spannable = new SpannableString(printString);
        spannable.setSpan(new ForegroundColorSpan(color), 0, printString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The floating manager gets the plain string together with the color int, not the
        // Spannable.
        LogcatFloatingManager.get().log(color, printString);
    }

    public static void info(String tag, String msg) {
        printColored(INFO_COLOR, tag, StringUtils2.emptyIfNull(msg));

        if (YodaBridge.get().getConfig() != null && YodaBridge.get().getConfig().getDebugLevel() > 0
                && YodaBridge.get().getConfig().getDebugLevel() <= 3) {
            StringUtils2.emptyIfNull(msg);
        }
    }

    public static void debug(String tag, String msg) {
        printColored(DEBUG_COLOR, tag, StringUtils2.emptyIfNull(msg));

        if (YodaBridge.get().getConfig() != null && YodaBridge.get().getConfig().getDebugLevel() > 0
                && YodaBridge.get().getConfig().getDebugLevel() <= 2) {
            StringUtils2.emptyIfNull(msg);
        }
    }

    public static void verbose(String tag, String msg) {
        printColored(VERBOSE_COLOR, tag, StringUtils2.emptyIfNull(msg));

        if (YodaBridge.get().getConfig() != null && YodaBridge.get().getConfig().getDebugLevel() > 0
                && YodaBridge.get().getConfig().getDebugLevel() <= 1) {
            StringUtils2.emptyIfNull(msg);
        }
    }

    public static void warn(String tag, String msg) {
        printColored(WARN_COLOR, tag, StringUtils2.emptyIfNull(msg));

        if (YodaBridge.get().getConfig() != null && YodaBridge.get().getConfig().getDebugLevel() > 0
                && YodaBridge.get().getConfig().getDebugLevel() <= 4) {
            StringUtils2.emptyIfNull(msg);
        }
    }

    public void infoJson(String tag, JSONObject jsonObject) {
        // jsonObject must not be null, because toString() is called on it before the message
        // reaches info. The same holds for the other JSON variants.
        info(tag, jsonObject.toString());
    }

    public void debugJson(String tag, JSONObject jsonObject) {
        debug(tag, jsonObject.toString());
    }

    public void errorJson(String tag, JSONObject jsonObject) {
        error(tag, jsonObject.toString());
    }

    public void verboseJson(String tag, JSONObject jsonObject) {
        verbose(tag, jsonObject.toString());
    }

    public void warnJson(String tag, JSONObject jsonObject) {
        warn(tag, jsonObject.toString());
    }
}
