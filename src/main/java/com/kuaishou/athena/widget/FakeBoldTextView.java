/*
 * Draws bold text by pairing a non-bold typeface with the paint's fake-bold flag instead of a bold
 * typeface. Both setTypeface overloads detect bold from the typeface or the style, remove the bold
 * bit while keeping italic, and hand the result to TextView. The one-argument form turns fake bold
 * on only when a replacement typeface was obtained, and turns it off for non-bold input.
 */
package com.kuaishou.athena.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class FakeBoldTextView extends TextView {

    public FakeBoldTextView(Context context) {
        super(context);
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        boolean needFakeBold = false;
        // Example: a BOLD_ITALIC typeface is recreated as ITALIC, and a plain BOLD one as NORMAL.
        if (tf != null && (tf.isBold() || (tf.getStyle() & Typeface.BOLD) != 0)) {
            int style = (tf.getStyle() & Typeface.ITALIC) != 0 ? Typeface.ITALIC : Typeface.NORMAL;
            // If create throws or returns null, the original typeface is kept and fake bold stays
            // off.
            try {
                Typeface result = Typeface.create(tf, style);
                if (result != null) {
                    needFakeBold = true;
                    tf = result;
                }
            } catch (Exception ignore) {
            }
        }
        super.setTypeface(tf);
        // A bold typeface is replaced by its non-bold variant and drawn with fake bold instead
        getPaint().setFakeBoldText(needFakeBold);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf, int style) {
        boolean needFakeBold = false;
        // Bold can come from the typeface itself or from the requested style.
        if (tf != null && tf.isBold() || (tf != null && (tf.getStyle() & Typeface.BOLD) != 0) || (style & Typeface.BOLD) != 0) {
            style = ((style & Typeface.ITALIC) != 0) ? Typeface.ITALIC : Typeface.NORMAL;
            if (tf != null) {
                try {
                    Typeface result = Typeface.create(tf, style);
                    if (result != null) {
                        needFakeBold = true;
                        tf = result;
                    }
                } catch (Exception ignore) {
                }
            } else {
                // With no typeface, the default one for the stripped style is used. Fake bold is
                // set even if that lookup throws, leaving the typeface null.
                try {
                    tf = Typeface.defaultFromStyle(style);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                needFakeBold = true;
            }
        } else {
            // Non-bold input goes to TextView's own two-argument handling unchanged.
            super.setTypeface(tf, style);
            return;
        }
        // The bold bit is already removed, so the one-argument super setter receives the non-bold
        // typeface.
        super.setTypeface(tf);
        // A bold style is drawn with fake bold on top of the non-bold typeface
        getPaint().setFakeBoldText(needFakeBold);
    }
}
