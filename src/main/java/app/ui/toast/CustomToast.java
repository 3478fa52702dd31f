package app.ui.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast the app's toast factories make; it shows through the system toast.
 */
public class CustomToast {
    private final Toast mToast;

    protected CustomToast(Toast toast) {
        mToast = toast;
    }

    public static CustomToast makeText(Context context, CharSequence text, int duration) {
        return new CustomToast(Toast.makeText(context, text,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        mToast.show();
    }

    public void cancel() {
        mToast.cancel();
    }
}
