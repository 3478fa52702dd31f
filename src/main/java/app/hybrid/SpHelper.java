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

/**
 * Stores values in one shared preferences file, objects as Base64 Java serialization.
 */
public class SpHelper {
    public static SharedPreferences sSharedPreferences;
    public static String SP_NAME = "yoda_hybrid_sp";

    /**
     * Returns null when the key is missing or the value cannot be read.
     */
    public static <E extends Serializable> List<E> getList(Context paramContext, String paramString) {
        try {
            return (List<E>) readObject(paramContext, paramString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    @WorkerThread
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(Context paramContext, String paramString) {
        try {
            Map<K, V> map = (Map<K, V>) readObject(paramContext, paramString);
            return map == null ? new HashMap() : map;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap();
        }
    }

    public static SharedPreferences getPrefs(Context paramContext) {
        return getSharedPreferences(paramContext);
    }

    public static <T extends Serializable> T getObject(Context paramContext, String paramString) {
        try {
            return (T) readObject(paramContext, paramString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first context given fixes the preferences instance for the life of the process.
     */
    public static synchronized SharedPreferences getSharedPreferences(Context paramContext) {
        if (sSharedPreferences == null)
            sSharedPreferences = paramContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sSharedPreferences;
    }

    /**
     * Write errors are only printed, and the string itself is written later on the executor.
     */
    public static <T extends Serializable> void putSerializable(Context paramContext, String paramString, T paramT) {
        try {
            writeObject(paramContext, paramString, paramT);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static <K extends Serializable, V extends Serializable> void putMap(Context paramContext, String paramString, Map<K, V> paramMap) {
        try {
            writeObject(paramContext, paramString, paramMap);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * These plain value writes commit synchronously, unlike object writes.
     */
    public static long getLong2(Context paramContext, String paramString, long defaultValue) {
        return getSharedPreferences(paramContext).getLong(paramString, defaultValue);
    }

    public static void putLong(Context paramContext, String paramString, long paramLong) {
        SharedPreferences.Editor editor = getSharedPreferences(paramContext).edit();
        editor.putLong(paramString, paramLong);
        editor.commit();
    }

    public static int getInt3(Context paramContext, String paramString, int defaultValue) {
        return getSharedPreferences(paramContext).getInt(paramString, defaultValue);
    }

    public static boolean getBoolean2(Context paramContext, String paramString, boolean defaultValue) {
        return getSharedPreferences(paramContext).getBoolean(paramString, defaultValue);
    }

    public static void putBoolean(Context paramContext, String paramString, boolean paramBoolean) {
        SharedPreferences.Editor editor = getSharedPreferences(paramContext).edit();
        editor.putBoolean(paramString, paramBoolean);
        editor.commit();
    }

    @WorkerThread
    public static String getString5(Context paramContext, String paramString) {
        return getSharedPreferences(paramContext).getString(paramString, "");
    }

    public static String getStringOrDefault(Context paramContext, String paramString1, String defaultValue) {
        return getSharedPreferences(paramContext).getString(paramString1, defaultValue);
    }

    // values are stored as Base64-encoded Java serialization
    public static Object readObject(Context paramContext, String paramString) throws IOException, ClassNotFoundException {
        // A missing key reads as an empty string and returns null.
        paramString = getString5(paramContext, paramString);
        if (StringUtils2.isEmpty(paramString))
            return null;
        byte[] arrayOfByte = Base64.decode(paramString.getBytes(), 0);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(arrayOfByte);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        Object object = objectInputStream.readObject();
        byteArrayInputStream.close();
        objectInputStream.close();
        return object;
    }

    public static void putStringAsync(Context paramContext, String paramString1, String paramString2) {
        TaskExecutor.submit(new PreferenceSaveTask(paramContext, paramString1, paramString2));
    }

    public static void putList(Context paramContext, String paramString, List<? extends Serializable> paramList) {
        try {
            writeObject(paramContext, paramString, paramList);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static void putInt(Context paramContext, String paramString, int paramInt) {
        SharedPreferences.Editor editor2 = getSharedPreferences(paramContext).edit();
        editor2.putInt(paramString, paramInt);
        editor2.commit();
    }

    /**
     * A null object writes nothing, so an older stored value stays in place.
     */
    public static void writeObject(Context paramContext, String paramString, Object paramObject) throws IOException {
        if (paramObject == null)
            return;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(paramObject);
        String encoded = new String(Base64.encode(byteArrayOutputStream.toByteArray(), 0));
        byteArrayOutputStream.close();
        objectOutputStream.close();
        // The write is queued, so a read right after this may still see the old value.
        putStringAsync(paramContext, paramString, encoded);
    }
}
