package com.kuaishou.android.security.ku;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File and native-library helpers of the security SDK's plugin loader.
 */
public final class SecurityUtils {

    private SecurityUtils() {
    }

    public static boolean isSystemApp(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }

    /** True when the app runs from a patched apk (its source is not where the package manager put it). */
    public static boolean isPatchedApp(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && info.sourceDir != null && info.publicSourceDir != null
                && !info.sourceDir.equals(info.publicSourceDir);
    }

    /** True when native libraries are not extracted from the apk (they have to be read from it). */
    public static boolean preferApkExtraction(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS) == 0;
    }

    /** The path of the named native library as the class loader finds it, or null. */
    public static String findLibrary(ClassLoader classLoader, String name) {
        try {
            Method method = findMethod(classLoader.getClass(), "findLibrary", String.class);
            method.setAccessible(true);
            return (String) method.invoke(classLoader, name);
        } catch (Exception e) {
            return null;
        }
    }

    /** Loads a native library file through the given class loader. */
    public static void loadLibrary(ClassLoader classLoader, String path) throws KSException {
        try {
            Runtime runtime = Runtime.getRuntime();
            Method load = findMethod(Runtime.class, "load0", Class.class, String.class);
            load.setAccessible(true);
            load.invoke(runtime, classLoader.loadClass(SecurityUtils.class.getName()), path);
        } catch (NoSuchMethodException e) {
            try {
                System.load(path);
            } catch (Throwable t) {
                throw new KSException(t, 103);
            }
        } catch (Throwable t) {
            throw new KSException(t, 103);
        }
    }

    /** Copies one zip entry to the file (through a temp file); false when it fails. */
    public static boolean extractEntry(ZipFile zipFile, ZipEntry entry, File target) {
        File temp = new File(target.getAbsolutePath() + ".tmp");
        try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            temp.delete();
            return false;
        }
        return temp.renameTo(target);
    }

    private static Method findMethod(Class<?> clazz, String name, Class<?>... types) throws NoSuchMethodException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }
}
