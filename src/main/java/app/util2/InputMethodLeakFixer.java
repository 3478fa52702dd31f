package app.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * The system InputMethodManager keeps views of the last focused window in its fields; when that
 * window's activity is destroyed the activity leaks through them. This clears those fields that
 * still point into the activity (by reflection; a field that cannot be read is skipped).
 */
public final class InputMethodLeakFixer {
    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    private InputMethodLeakFixer() {
    }

    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // the field is missing or hidden on this version
            }
        }
    }
}
