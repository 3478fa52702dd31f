/*
 * Holds either literal text or a string resource id and resolves the resource lazily; setting one
 * kind clears the other, so the latest setter wins.
 */
package app.ui.widget;

import android.content.Context;

import androidx.annotation.StringRes;

public class TextHolder {
    public CharSequence text;
    public int textResId;

    public TextHolder() {
    }

    public TextHolder(@StringRes int resId) {
        this.textResId = resId;
    }

    public TextHolder(CharSequence charSequence) {
        this.text = charSequence;
    }

    public CharSequence resolveText(Context context) {
        if(text != null) {
            return text;
        }
        // Resource id 0 means none, so null comes back; a resolved string is cached in text.
        if(textResId != 0) {
            text = context.getResources().getString(textResId);
        }
        return text;
    }

    public void setText(CharSequence text) {
        this.textResId = 0;
        this.text = text;
    }

    public void setText(@StringRes int textResId) {
        this.text = null;
        this.textResId = textResId;
    }
}
