/*
 * Holds text layout settings (text, colour, gravity, line limits, spacing, padding and size
 * limits) and fills them from TextView styled attributes resolved through a theme. Static helpers
 * turn a gravity, or a view's text alignment, into a Layout.Alignment. setGravity fills in missing
 * horizontal and vertical parts, stores the result and reports whether it changed.
 */
package text.spans;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.android.internal.R;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class TextAttributes {
    /**
     * text, initially null
     * */
    public CharSequence mText;
    /**
     * A multiplier of 1.0 leaves line spacing unscaled until an attribute overrides it.
     */
    public float lineSpacingMultiplier = 1.0F;
    public int maxWidth;
    /**
     * MAX_VALUE acts as no limit; readAttributes never assigns this field.
     */
    public int maxHeight = Integer.MAX_VALUE;
    public int textPadding = 15;
    /**
     * MAX_VALUE means unlimited lines unless the attribute is present.
     */
    public int maxLines = Integer.MAX_VALUE;
    /**
     * Stays -1 unless an ellipsize attribute is read.
     */
    public int ellipsize = -1;
    /**
     * Opaque black in ARGB, the same value readAttributes falls back to.
     */
    public int mTextColor = 0xFF000000;
    /**
     * Zero until readAttributes or setGravity assigns it.
     */
    public int gravity;

    /**
     * Converts a Gravity to the appropriate Alignment.
     *
     * @param gravity {@link Gravity}
     * @return the appropriate {@link android.text.Layout.Alignment}
     */
    public static Layout.Alignment alignmentFromGravity(int gravity) {
        // The mask keeps the horizontal bits, including the relative START and END flag.
        // Gravity.CENTER masks down to CENTER_HORIZONTAL and maps to ALIGN_CENTER. Combinations
        // such as FILL_HORIZONTAL fall to the default case and get ALIGN_NORMAL.
        int absoluteGravity = gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        switch (absoluteGravity) {
            case Gravity.LEFT:
                return Layout.Alignment.ALIGN_LEFT;
            case Gravity.RIGHT:
                return Layout.Alignment.ALIGN_RIGHT;
            case Gravity.START:
                return Layout.Alignment.ALIGN_NORMAL;
            case Gravity.END:
                return Layout.Alignment.ALIGN_OPPOSITE;
            case Gravity.CENTER_HORIZONTAL:
                return Layout.Alignment.ALIGN_CENTER;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /**
     * Resolves the layout alignment from the view's text alignment and the given gravity.
     * */
    public static Layout.Alignment resolveAlignment(View view, int gravity) {
        final int api = Build.VERSION.SDK_INT;
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

        // INHERIT and any value not listed keep the ALIGN_NORMAL set above.
        switch (view.getTextAlignment()) {
            case View.TEXT_ALIGNMENT_GRAVITY:
                alignment = alignmentFromGravity(gravity);
                break;
            case View.TEXT_ALIGNMENT_TEXT_START:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case View.TEXT_ALIGNMENT_TEXT_END:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case View.TEXT_ALIGNMENT_CENTER:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case View.TEXT_ALIGNMENT_VIEW_START:
                // View start becomes an absolute side: right for right-to-left layouts, left
                // otherwise. View end is the mirror of this.
                alignment = (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL)
                        ? Layout.Alignment.ALIGN_RIGHT
                        : Layout.Alignment.ALIGN_LEFT;
                break;
            case View.TEXT_ALIGNMENT_VIEW_END:
                alignment = (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL)
                        ? Layout.Alignment.ALIGN_LEFT
                        : Layout.Alignment.ALIGN_RIGHT;
                break;
            case View.TEXT_ALIGNMENT_INHERIT:
                // Do nothing.
                break;
        }

        return alignment;
    }

    public void readAttributes(
            Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes
    ) {
        // Values come from the XML attributes first, then the default style attribute, then the
        // default style resource.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TextView,
                defStyleAttr, defStyleRes
        );
        // Only attributes actually present are visited, so absent ones keep the field defaults
        // above.
        for (int o = 0, sz = array.getIndexCount(); o < sz; o++) {
            // index into the TextView styleable array
            int attr = array.getIndex(o);
            // Each case value is an index into the TextView styleable array, copied into the field
            // that its branch assigns.
            switch (attr) {
                case 53:
                    maxWidth = array.getDimensionPixelSize(attr, maxWidth);
                    break;
                case 2:
                    textPadding = array.getDimensionPixelSize(attr, 15);
                    break;
                case 10:
                    // The LEFT and TOP fallback applies only when the stored value cannot be read
                    // as an int.
                    this.gravity = array.getInt(attr, Gravity.LEFT | Gravity.TOP);
                    break;

                case 22:
                    maxLines = array.getInt(attr, Integer.MAX_VALUE);
                    break;
                case 54:
                    this.lineSpacingMultiplier = array.getFloat(
                            attr, this.lineSpacingMultiplier
                    );
                    break;

                case 5:
                    this.mTextColor = array.getColor(
                            attr, 0xFF000000
                    );
                    break;
                case 9:
                    this.ellipsize = array.getInt(attr, this.ellipsize);
                    break;
                case 18:
                    // getText keeps any styling spans defined in the resource text.
                    this.mText = array.getText(attr);
                    break;

            }
        }
    }


    public int getGravity() {
        return gravity;
    }

    /**
     * Sets the gravity, filling in START and TOP where no horizontal or vertical gravity is given.
     *
     * @param gravity See {@link android.view.Gravity}
     * @return whether the gravity changed
     */
    public boolean setGravity(int gravity) {
        // Example: CENTER_VERTICAL alone gains START. If the stored gravity is already START with
        // CENTER_VERTICAL, nothing changes and false is returned.
        if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.START;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.TOP;
        }

        // Differing horizontal bits already make the two gravities unequal, so changed is true
        // exactly when the normalised gravity differs from the stored one.
        boolean newTextAlign = (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
                != (this.gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        boolean changed = gravity != this.gravity || newTextAlign;

        if (gravity != this.gravity) {
            this.gravity = gravity;
        }

        return changed;
    }
}
