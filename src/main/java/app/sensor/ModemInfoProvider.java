package app.sensor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the device id (egid) is kept: the app's own cache (preferences, with the time it was saved)
 * and the shared copy on external storage that other apps of the maker read. The shared copy and the
 * system setting hold a JSON object mapping business codes to ids.
 */
public final class ModemInfoProvider {
    static final String PREFS_NAME = "kwdfp_egid";
    static final String KEY_EGID = "cache_e";
    static final String KEY_TIME = "cache_t";
    /** A cached id older than this is used but refreshed. */
    public static final long CACHE_TTL_MS = 7L * 24 * 60 * 60 * 1000;
    static final String EXTERNAL_DIR = ".kwdfp";
    static final String EXTERNAL_FILE = "egid";

    private static volatile ModemInfoProvider instance;

    private final Context context;

    private ModemInfoProvider(Context context) {
        this.context = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static ModemInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ModemInfoProvider.class) {
                if (instance == null) {
                    instance = new ModemInfoProvider(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The id in the app's cache, or "" when there is none. */
    public String getCachedEgid() {
        try {
            SharedPreferences prefs = prefs();
            return prefs == null ? "" : prefs.getString(KEY_EGID, "");
        } catch (Throwable e) {
            Logger2.logError(e);
            return "";
        }
    }

    /**
     * The cached id with its state: second maps "cache_e" to the id (null when there is none); first
     * is (true, "7") when the id is older than CACHE_TTL_MS and should be refreshed, (false, "0") when
     * it is fresh, and null when its age is unknown.
     */
    public Pair<Pair<Boolean, String>, ConcurrentHashMap<String, String>> getCachedPair() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return null;
        }
        String egid = prefs.getString(KEY_EGID, "");
        if (TextUtils.isEmpty(egid)) {
            return null;
        }
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put(KEY_EGID, egid);
        long time = prefs.getLong(KEY_TIME, 0L);
        Pair<Boolean, String> state = null;
        if (time > 0) {
            boolean stale = System.currentTimeMillis() - time > CACHE_TTL_MS;
            state = new Pair<>(stale, stale ? "7" : "0");
        }
        return new Pair<>(state, map);
    }

    /** Stores the id in the app's cache with the current time. */
    public void saveEgid(String egid) {
        try {
            SharedPreferences prefs = prefs();
            if (prefs != null && !TextUtils.isEmpty(egid)) {
                prefs.edit().putString(KEY_EGID, egid).putLong(KEY_TIME, System.currentTimeMillis()).apply();
            }
        } catch (Throwable e) {
            Logger2.logError(e);
        }
    }

    /** The shared copy on external storage, or "" when it is missing or unreadable. */
    public String readExternal() {
        FileInputStream in = null;
        try {
            File file = new File(new File(Environment.getExternalStorageDirectory(), EXTERNAL_DIR), EXTERNAL_FILE);
            if (!file.isFile()) {
                return "";
            }
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("utf-8");
        } catch (Throwable e) {
            Logger2.logError(e);
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /** Same as readExternal. */
    public String getStorageEgid() {
        return readExternal();
    }

    /** Parses a JSON object of business code to id; null when the text is empty or not such an object. */
    public LinkedHashMap<String, String> parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(data.trim());
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json.optString(key, "");
                if (!TextUtils.isEmpty(value)) {
                    map.put(key, value);
                }
            }
            return map;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Same as parse. */
    public LinkedHashMap<String, String> parseEgidMap(String data) {
        return parse(data);
    }
}
