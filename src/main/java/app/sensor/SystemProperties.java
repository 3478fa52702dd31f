/*
 * Reads and writes Android system properties by calling the hidden android.os.SystemProperties
 * class through reflection. Each looked-up Method is cached in a volatile field using
 * double-checked locking, so each lookup succeeds at most once. Every failure is caught and only
 * printed through ErrorLogger in debug mode; get then falls back to dfValue.
 */
package app.sensor;

import java.lang.reflect.Method;

public class SystemProperties {

    public static volatile Method setMethod, getMethod;

    public static void set(String key, String value) {
        try {
            if (setMethod == null) {
                synchronized (SystemProperties.class) {
                    if (setMethod == null) {
                        Class<?> systemCls = Class.forName("android.os.SystemProperties");
                        Method sm = systemCls.getDeclaredMethod("set", String.class, String.class);

                        setMethod = sm;
                    }
                }
            }
            // The target is a static method, so the receiver is null.
            setMethod.invoke(null, key, value);

        } catch (Throwable e) {
            ErrorLogger.printStackTrace(e);
        }
    }

    public static String get(String key, String dfValue) {
        String v = dfValue;
        try {
            if (getMethod == null) {
                synchronized (SystemProperties.class) {
                    if (getMethod == null) {
                        Class<?> systemCls = Class.forName("android.os.SystemProperties");
                        Method gm = systemCls.getDeclaredMethod("get", String.class, String.class);

                        getMethod = gm;
                    }
                }
            }
            v = (String) getMethod.invoke(null, key, dfValue);
        } catch (Throwable e) {
            ErrorLogger.printStackTrace(e);
        }
        return v;
    }
}
