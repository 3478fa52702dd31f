/*
 * Switches an activity's window between translucent and opaque by calling non-public Activity
 * methods through reflection. The translucent path first reads the activity's current
 * ActivityOptions and then passes them into convertToTranslucent. makeOpaque reverses this through
 * convertFromTranslucent. Every reflective failure is caught and printed, so callers get no error
 * signal.
 */
package app.compat;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class ActivityTranslucency {

    public static void makeTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            makeTranslucentByReflection(activity);
        } else {
            makeTranslucentByReflection(activity);
        }
    }

    public static void makeTranslucentByReflection(Activity activity) {
        try {
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);

            // The listener type is found by matching simple names among Activity's nested classes,
            // because the method lookup needs its exact type. If several classes match, the last
            // one in the array wins.
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // A null listener is passed, so no callback is registered for when the conversion
            // finishes.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void makeOpaque(Activity activity) {
        try {
            Method convertFromTranslucent = Activity.class.getDeclaredMethod("convertFromTranslucent");
            convertFromTranslucent.setAccessible(true);
            convertFromTranslucent.invoke(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
