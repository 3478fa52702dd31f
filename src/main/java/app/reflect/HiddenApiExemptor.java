package app.reflect;

import android.os.Build;

import com.velbeno.utility.Log;

import java.lang.reflect.Method;

public class HiddenApiExemptor {
    public static final String TAG = "ReflectionHack";
    public static boolean bootstrapped;
    public static Object sVmRuntime;
    public static Method setHiddenApiExemptions;

    public static boolean exempt(String... signaturePrefixes) {
        if (sVmRuntime != null && setHiddenApiExemptions != null) {
            try {
                // Wrapping in Object[] passes the whole array as the single argument instead of
                // spreading it as varargs.
                setHiddenApiExemptions.invoke(sVmRuntime, new Object[]{signaturePrefixes});
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static boolean exempt(String signaturePrefix) {
        return exempt(new String[]{signaturePrefix});
    }

    public static boolean exemptAll() {
        initReflection();
        // "L" begins every class type signature, so this prefix covers all classes.
        return exempt(new String[]{"L"});
    }

    public static boolean isLegacySdk() {
        // Level 28 counts as legacy only when it is not a preview build.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Build.VERSION.PREVIEW_SDK_INT == 0 ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }

    public static boolean isExemptionAllowed() {
        // Legacy levels short-circuit, so the reflective lookup runs only on newer levels.
        return isLegacySdk() || exemptAll();
    }

    /**
     * Looks up VMRuntime and its setHiddenApiExemptions method through Class's own
     * reflective methods. Runs only once.
     */
    public static void initReflection() {
        if (bootstrapped) {
            return;
        }

        // Set before trying, so a failed lookup is never retried.
        bootstrapped = true;
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClz = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClz, "getRuntime", null);
            setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClz, "setHiddenApiExemptions", new Class[]{String[].class});
            sVmRuntime = getRuntime.invoke(null);
        } catch (Throwable e) {
            e.printStackTrace();
            // After a failure the fields stay null and exempt returns false.
            Log.e(TAG, "reflect bootstrap failed:", e);
        }
    }
}
