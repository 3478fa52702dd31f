package app.util;

import android.content.Context;

import i.o.f.Gson;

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
