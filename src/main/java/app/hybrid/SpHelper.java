/*
 * Stores values in one SharedPreferences file named by SP_NAME. Objects, lists and maps are
 * Java-serialized and Base64-encoded on the caller's thread, and a PreferenceSaveTask on
 * TaskExecutor writes the string, so a read right after a put may still see the old value.
 * Primitive and string getters read the cached preferences directly. Object readers swallow
 * failures: getMap yields an empty map, while getObject and getList yield null.
 */
package app.hybrid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.async.TaskExecutor;
import app.helper.StringUtils2;

import androidx.annotation.WorkerThread;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpHelper {
    /**
     * Created from the first context passed in and reused for every later call, whatever context
     * those calls pass.
     */
    public static SharedPreferences sSharedPreferences;
    public static String SP_NAME = "yoda_hybrid_sp";

    public static <E extends Serializable> List<E> getList(Context context, String key) {
        try {
            // A stored value that is not a list fails this cast and yields null; wrong element
            // types surface only at the caller.
            return (List<E>) readObject(context, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    @WorkerThread
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(Context context, String key) {
        try {
            // A stored value that is not a map throws here and becomes an empty map, so a missing,
            // corrupt or mistyped entry all read as empty.
            Map<K, V> map = (Map<K, V>) readObject(context, key);
            return map == null ? new HashMap() : map;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap();
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        return getSharedPreferences(context);
    }

    public static <T extends Serializable> T getObject(Context context, String key) {
        try {
            // The cast to T is unchecked, so a stored object of another type is returned and fails
            // only where the caller uses it.
            return (T) readObject(context, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first calls create the instance only once.
     */
    public static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (sSharedPreferences == null)
            sSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sSharedPreferences;
    }

    public static <T extends Serializable> void putSerializable(Context context, String key, T value) {
        try {
            writeObject(context, key, value);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static <K extends Serializable, V extends Serializable> void putMap(Context context, String key, Map<K, V> value) {
        try {
            writeObject(context, key, value);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * putLong, putBoolean and putInt commit synchronously, unlike object writes.
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    @WorkerThread
    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, which readObject treats as no value.
        return getSharedPreferences(context).getString(key, "");
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    // values are stored as Base64-encoded Java serialization
    public static Object readObject(Context context, String paramString) throws IOException, ClassNotFoundException {
        paramString = getString(context, paramString);
        if (StringUtils2.isEmpty(paramString))
            return null;
        // Base64.DEFAULT decoding accepts the line breaks that DEFAULT encoding inserts.
        byte[] serializedBytes = Base64.decode(paramString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(serializedBytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        // Throws ClassNotFoundException or IOException for data that does not deserialize; the
        // typed getters catch these.
        Object object = objectInputStream.readObject();
        byteArrayInputStream.close();
        objectInputStream.close();
        return object;
    }

    public static void putStringAsync(Context context, String key, String value) {
        TaskExecutor.submit(new PreferenceSaveTask(context, key, value));
    }

    public static void putList(Context context, String key, List<? extends Serializable> value) {
        try {
            writeObject(context, key, value);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void writeObject(Context context, String key, Object value) throws IOException {
        // A null value writes nothing, leaving any earlier stored value under the key.
        if (value == null)
            return;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(value);
        String encoded = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        byteArrayOutputStream.close();
        objectOutputStream.close();
        // Serialization is complete at this point; only the preference write is deferred.
        putStringAsync(context, key, encoded);
    }
}
