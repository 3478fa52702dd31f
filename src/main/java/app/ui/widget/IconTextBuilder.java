/*
 * Builds text prefixed by an inline icon. build inserts the separator at the front and covers its
 * first character with a DrawableSpan at the icon's intrinsic size. Without an icon, it returns a
 * plain String that still has the separator prepended.
 */
package app.ui.widget;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.kuaishou.athena.KwaiApp;

import androidx.annotation.NonNull;

import app.text.emoji.span.DrawableSpan;

public class IconTextBuilder {
    public IconHolder icon = new IconHolder();
    public SpannableStringBuilder text;
    public String separator = " ";

    public IconTextBuilder(CharSequence text) {
        this.text = new SpannableStringBuilder(text);
    }

    public CharSequence build() {
        // build mutates text in place, so each call prepends another separator.
        this.text.insert(0, this.separator);
        Drawable drawable = this.getIconDrawable();
        if (drawable == null) {
            return this.text.toString();
        } else {
            // The span covers only index 0, so with a multi-character separator the remaining
            // separator characters stay visible after the icon.
            this.text.setSpan((new DrawableSpan(drawable, "·")).setAutoSize(false).setFixedSize(drawable.getBounds().width(), drawable.getBounds().height()), 0, 1, 18);
            return this.text;
        }
    }

    public Drawable getIconDrawable() {
        Drawable drawable = this.icon.getDrawable(KwaiApp.theApp);
        if (drawable != null) {
            // Bounds are reset to the intrinsic size on every call because build reads them as the
            // span's fixed size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public void setIcon(int icon) {
        this.icon.setIcon(icon);
    }

    public void setIcon(Drawable icon) {
        this.icon.setIcon(icon);
    }

    public void setSeparator(@NonNull String separator) {
        this.separator = separator;
    }
}
