/*
 * Holds one icon as either a Drawable or a drawable resource id, plus an optional icon URL that is
 * stored independently. getDrawable loads the resource lazily and caches the result. Each setIcon
 * overload clears the other source, so the two never disagree.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

public class IconHolder {
    public Drawable drawable;
    public String iconUrl;
    public int iconResId;

    public IconHolder() {
    }

    public IconHolder(@NonNull Drawable drawable) {
        this.drawable = drawable;
    }

    public IconHolder(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
    }

    public Drawable getDrawable(Context context) {
        if (this.drawable != null) {
            return this.drawable;
        } else {
            if (this.iconResId != 0) {
                // The loaded Drawable is cached in drawable and reused by later calls. With
                // neither source set, the result is null.
                this.drawable = context.getResources().getDrawable(this.iconResId);
            }

            return this.drawable;
        }
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIcon(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
        this.drawable = null;
    }

    public void setIcon(Drawable drawable) {
        this.drawable = drawable;
        this.iconResId = 0;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
