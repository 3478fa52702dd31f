package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Makes toasts and shows them on the main thread, whichever thread asks.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void show(final Toast toast) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.show();
        } else {
            MAIN.post(toast::show);
        }
    }
}
