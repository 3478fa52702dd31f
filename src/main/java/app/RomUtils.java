/*
 * Works out which system build the device runs by reading system properties and Build fields, and
 * caches the detected name and version in static fields. check runs detection once: it probes a
 * fixed sequence of properties through getProp, and the first non-empty one decides sName, with
 * Build.DISPLAY and then the manufacturer as fallbacks. getName, getVersion and each isX method
 * that passes a ROM_ or BRAND_ constant go through check, so whichever runs first fills the cache.
 * getProp reads a property by reflection on the hidden SystemProperties class and falls back to
 * running the getprop command.
 */
package app;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <ul>
 * parse system version to detect is which rom
 * <li>{@link #isEmui()}</li>
 * <li>{@link #isMiui()}</li>
 * <li>{@link #isFlyme()}</li>
 * <li>{@link #is360()}</li>
 * <li>{@link #isOppo()}</li>
 * <li>{@link #isVivo()}</li>
 * <li>{@link #isSmartisan()}</li>
 * </ul>
 */

public class RomUtils {

    public static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    public static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    public static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    public static final String KEY_VERSION_SMARTISAN = "ro.smartisan.version";
    public static final String KEY_VERSION_VIVO = "ro.vivo.os.version";

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_QIKU = "QIKU";
    public static final String BRAND_360 = "360";
    public static final String KEY_SYSTEM_MANUFACTURER = "ro.product.system.manufacturer";
    public static final String KEY_MANUFACTURER = "ro.product.manufacturer";
    public static final String BRAND_ONEPLUS = "OnePlus";
    public static final String BRAND_SAMSUNG = "SAMSUNG";

    /**
     * Null until check first runs; after that, every check answers from this value without
     * rereading any property.
     */
    public static String sName;
    /**
     * Holds the value of the property that matched, Build.DISPLAY for the display branch, or
     * "unknown"; set in the same pass as sName.
     */
    public static String sVersion;

    public static boolean isEmui() {
        return check(ROM_EMUI);
    }

    public static boolean isOnePlus() {
        // contains is case-sensitive, so this matches the mixed-case name check stores when the
        // system-manufacturer property is non-empty, not an upper-cased manufacturer fallback.
        return check(BRAND_ONEPLUS);
    }

    public static boolean isSamsung() {
        return check(BRAND_SAMSUNG);
    }

    public static boolean isMiui() {
        return check(ROM_MIUI);
    }

    public static boolean isVivo() {
        return check(ROM_VIVO);
    }

    public static boolean isOppo() {
        return check(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return check(ROM_FLYME);
    }

    public static boolean is360() {
        // Neither constant is set by a property branch of check, so only the upper-cased
        // manufacturer fallback can make this true.
        return check(ROM_QIKU) || check(BRAND_360);
    }

    public static boolean isSmartisan() {
        return check(ROM_SMARTISAN);
    }

    public static boolean isMeizuM5(){
        try {
            // Substring match on the upper-cased model, so any model name containing M5 counts;
            // the catch turns a null model into false.
            return Build.MODEL.toUpperCase().contains("M5");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isMeitu(){
        try {
            return Build.MANUFACTURER.toUpperCase().contains("MEITU");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static String getName() {
        if (sName == null) {
            // The boolean result is discarded; the call is made only to fill sName and sVersion.
            check("");
        }
        return sName;
    }

    public static String getVersion() {
        if (sVersion == null) {
            check("");
        }
        return sVersion;
    }

    /**
     * Returns whether the cached name contains rom, detecting it first if needed. Properties are
     * probed in order: KEY_VERSION_OPPO, KEY_VERSION_VIVO, KEY_VERSION_EMUI, KEY_VERSION_MIUI,
     * KEY_SYSTEM_MANUFACTURER, KEY_VERSION_SMARTISAN, then KEY_MANUFACTURER containing SAMSUNG.
     * The first hit wins, so a device with two of these properties is named after the earlier one.
     * sVersion is reassigned at each probe and keeps the last value read.
     */
    public static boolean check(String rom) {
        if (sName != null) {
            return sName.contains(rom);
        }

        sVersion = getProp(KEY_VERSION_OPPO);
        if (!TextUtils.isEmpty(sVersion)) {
            sName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_VIVO))) {
            sName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_EMUI))) {
            sName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_MIUI))) {
            sName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_SYSTEM_MANUFACTURER))) {
            sName = BRAND_ONEPLUS;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_SMARTISAN))) {
            sName = ROM_SMARTISAN;
        } else if (getProp(KEY_MANUFACTURER).toUpperCase().contains(BRAND_SAMSUNG)) {
            //SAMSUNG
            sName = BRAND_SAMSUNG;
        } else {
            // Reached only when no property matched; the display build string becomes the version,
            // and a FLYME marker in it sets the name.
            sVersion = Build.DISPLAY;
            if (sVersion.toUpperCase().contains(ROM_FLYME)) {
                sName = ROM_FLYME;
            } else {
                // Nothing matched, so the name becomes the upper-cased manufacturer: a
                // manufacturer "Xyz" gives sName "XYZ", which an isX method matches only if it
                // contains that method's constant.
                sVersion = "unknown";
                sName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return sName.contains(rom);
    }

    @SuppressLint("PrivateApi")
    public static String getProp(String name) {
        String line = null;
        try {
            Class classPro = Class.forName("android.os.SystemProperties");
            Method get = classPro.getDeclaredMethod("get", String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored.
            line = (String) get.invoke(classPro, name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Runs only when reflection failed or returned an empty value; the first line of the
        // command's output is taken as the value.
        if (TextUtils.isEmpty(line)) {
            // Fall back to the getprop shell tool
            BufferedReader input = null;
            try {
                Process p = Runtime.getRuntime().exec("getprop " + name);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // input stays null when exec or stream setup threw, so only a reader that was
                // opened gets closed.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        return line;
    }
}
