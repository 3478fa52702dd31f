/*
 * Static holders shared across the process for a user agent, temp directory, context, Gson and a
 * class-to-instance ObjectLoader.
 */
package app.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;

public class AppDirs {

    public static String USER_AGENT;

    public static File TMP_DIR;

    public static Context appContext;

    public static Gson gson;

    public static ObjectLoader loader;

    public interface ObjectLoader {
        <T> T load(Class<T> type);
    }
}
