package app.util2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.AppContextHolder;

/**
 * Resources of the app context, and drawables set on views.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Resources resources() {
        return AppContextHolder.get().getContext().getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(AppContextHolder.get().getContext(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(AppContextHolder.get().getContext(), drawableId);
    }

    public static int getDimensionPixelSize(int dimenId) {
        return resources().getDimensionPixelSize(dimenId);
    }

    public static String getString(int stringId) {
        return resources().getString(stringId);
    }

    /** The drawable at the start of the text (left), in its own size. */
    public static void setCompoundDrawable(TextView view, int drawableId) {
        view.setCompoundDrawablesWithIntrinsicBounds(getDrawable(drawableId), null, null, null);
    }

    /** The drawable at the end of the text (right), in its own size. */
    public static void setDrawableEnd(TextView view, int drawableId) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(drawableId), null);
    }

    /** A solid background with corner radii: top-left, top-right, bottom-right, bottom-left. */
    public static void setRoundBackground(View view, int color, float topLeft, float topRight,
            float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        view.setBackground(drawable);
    }

    public static void setRoundedBackground(View view, int color, float topLeft, float topRight,
            float bottomRight, float bottomLeft) {
        setRoundBackground(view, color, topLeft, topRight, bottomRight, bottomLeft);
    }
}
