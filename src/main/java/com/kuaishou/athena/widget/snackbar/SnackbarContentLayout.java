/*
 * Lays out a message `TextView` and an action `Button` in a `LinearLayout` and fades them in and
 * out for the transient bar. The views are found in `onFinishInflate`, so `onMeasure` and the
 * animations need the layout to be inflated with children carrying those ids. Measuring can cap
 * the width at a styled maximum. It then forces horizontal orientation and zero vertical padding
 * on the message, and measures again only when that changed something.
 */
package com.kuaishou.athena.widget.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

import com.kuaishou.athena.R;

import androidx.core.view.ViewCompat;

import app.swipe.dismiss.BaseTransientBar;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SnackbarContentLayout extends LinearLayout implements BaseTransientBar.ContentViewCallback {
    public TextView messageView;
    public Button actionView;

    /**
     * Pixel cap read from the `maxActionInlineWidth` style attribute.
     */
    public int maxInlineActionWidth;

    public SnackbarContentLayout(Context context) {
        this(context, null);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the max inline action width is read. The -1 default means no width limit,
        // because the check below needs a positive value.
        final TypedArray a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.SnackbarLayout);

        maxInlineActionWidth =
                a.getDimensionPixelSize(
                        com.google.android.material.R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These are the only assignments of the two views; before inflation they are null.
        messageView = (TextView) findViewById(R.id.Xtd);
        actionView = (Button) findViewById(R.id.Wtd);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Limit the width to maxInlineActionWidth when it is set
        if (maxInlineActionWidth > 0) {
            final int measuredWidth = getMeasuredWidth();
            // When the first pass overshoots, it is redone at exactly the cap, e.g. measured 500
            // with cap 400 is measured again at an exact 400.
            if (measuredWidth > maxInlineActionWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxInlineActionWidth, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

        // Orientation 0 is `HORIZONTAL`. The extra measure only runs when `updateLayout` changed
        // something, so later passes measure once or twice, not three times.
        if (updateLayout(0, 0, 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Applies the orientation and the message view's top and bottom padding, and reports whether
     * either differed from the current value.
     */
    private boolean updateLayout(
            int orientation, int messagePadTop, int messagePadBottom) {
        boolean layoutChanged = false;

        if (orientation != getOrientation()) {
            setOrientation(orientation);
            layoutChanged = true;
        }

        if (messageView.getPaddingTop() != messagePadTop
                || messageView.getPaddingBottom() != messagePadBottom) {
            // Setting padding changes the message's size, which is why `layoutChanged` makes
            // `onMeasure` measure again.
            setPaddingCompat(messageView, messagePadTop, messagePadBottom);
            layoutChanged = true;
        }

        return layoutChanged;
    }

    public static void setPaddingCompat(View view, int top, int bottom) {
        // Relative padding keeps its start and end values, so right-to-left layouts keep their
        // sides; otherwise left and right are kept.
        if (ViewCompat.isPaddingRelative(view)) {
            ViewCompat.setPaddingRelative(view, ViewCompat.getPaddingStart(view), top, ViewCompat.getPaddingEnd(view), bottom);
        } else {
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        }
    }

    public Button getActionView() {
        return actionView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        // Delay and duration are in milliseconds and are handed to `ViewPropertyAnimator`. The
        // message always fades from 0 to 1.
        messageView.setAlpha(0f);

        final long animationDuration = duration;
        final long animationDelay = delay;

        messageView.animate().alpha(1f).setDuration(animationDuration).setStartDelay(animationDelay).start();
        // A hidden action is left untouched, so its alpha does not change.
        if (actionView.getVisibility() == VISIBLE) {
            actionView.setAlpha(0f);
            actionView.animate().alpha(1f).setDuration(animationDuration).setStartDelay(animationDelay).start();
        }
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        messageView.setAlpha(1f);

        final long animationDuration = duration;
        final long animationDelay = delay;

        messageView.animate().alpha(0f).setDuration(animationDuration).setStartDelay(animationDelay).start();
        if (actionView.getVisibility() == VISIBLE) {
            actionView.setAlpha(1f);
            actionView.animate().alpha(0f).setDuration(animationDuration).setStartDelay(animationDelay).start();
        }
    }
}
