package com.kuaishou.athena.widget.snackbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RestrictTo;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.kuaishou.athena.R;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.helper.StringUtils2;
import app.swipe.dismiss.ActionClickListener;
import app.swipe.dismiss.BaseTransientBar;

/**
 * LENGTH_ values are duration codes for setDuration; a plain millisecond duration goes through
 * setDurationMs instead.
 */
public final class Snackbar extends BaseTransientBar<Snackbar> {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    @Nullable
    public BaseCallback<Snackbar> mCallback;

    public Snackbar(ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback, null);
    }

    public Snackbar(ViewGroup parent, View content, ContentViewCallback contentViewCallback, SnackbarLayout snackbarLayout) {
        super(parent, content, contentViewCallback, snackbarLayout);
    }

    /**
     * Make a Snackbar to display a message.
     *
     * <p>Snackbar will walk up the view tree from {@code view} trying to find a suitable parent,
     * which is a {@link CoordinatorLayout} or the window decor's content view, whichever comes
     * first.
     *
     * @param view     The view to find a parent from.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the message.
     */
    @NonNull
    public static Snackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        // Throws instead of showing nothing when no CoordinatorLayout or FrameLayout ancestor
        // exists.
        final ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        // The inflated root must be a SnackbarContentLayout, because it serves as both the content
        // view and the content animation callback.
        final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        StringUtils2.inflateView(parent, R.layout.GXg, parent, false);
        final Snackbar snackbar = new Snackbar(parent, content, content);
        snackbar.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    /**
     * Returns the nearest CoordinatorLayout, or the content FrameLayout if that comes first.
     * Otherwise it returns the outermost FrameLayout passed, since each one found replaces the
     * previous fallback. A null view yields null.
     */
    public static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            // With a null start view nothing is dereferenced and the loop ends with the null
            // fallback.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * Make a Snackbar to display a message from a string resource.
     *
     * @param view     The view to find a parent from.
     * @param resId    The resource id of the string resource to use.  Can be formatted text.
     * @param duration How long to display the message.
     */
    @NonNull
    public static Snackbar makeFromResource(@NonNull View view, @StringRes int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /**
     * Set snackbar duration in milliseconds.
     */
    public Snackbar setDurationMs(int durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    /**
     * Set the action button text color.
     *
     * @see #setActionTextColorList(ColorStateList)
     */
    @NonNull
    public Snackbar setActionTextColor(@ColorInt int color) {
        ((SnackbarContentLayout) container.getChildAt(0)).getActionView().setTextColor(color);
        return this;
    }

    /**
     * Set the action button text color.
     *
     * @see #setActionTextColor(int)
     */
    @NonNull
    public Snackbar setActionTextColorList(ColorStateList colors) {
        ((SnackbarContentLayout) container.getChildAt(0)).getActionView().setTextColor(colors);
        return this;
    }

    /**
     * Set the Snackbar show animator.
     *
     * @param animator the show animator.
     */
    public Snackbar setInAnimator(ViewPropertyAnimator animator) {
        this.inAnimator = animator;
        return this;
    }

    /**
     * Set the Snackbar out animator.
     *
     * @param animator the out animator.
     */
    public Snackbar setOutAnimator(ViewPropertyAnimator animator) {
        this.outAnimator = animator;
        return this;
    }

    /**
     * Set the message view background from a color resource; failures are ignored.
     */
    public Snackbar setBackgroundColor(int res) {
        // Any failure, such as a missing view or resource, is swallowed and leaves the background
        // unchanged.
        try {
            container.findViewById(R.id.Xtd).setBackgroundColor(this.getContext().getResources().getColor(res));
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Set the message of the Snackbar to be displayed.
     */
    @NonNull
    public Snackbar setText(@NonNull CharSequence message) {
        // Expects the first child of container to be a SnackbarContentLayout; any other type
        // throws ClassCastException.
        final TextView tv = ((SnackbarContentLayout) container.getChildAt(0)).getMessageView();
        this.message = message;
        tv.setText(message);
        return this;
    }

    /**
     * Set the message of the Snackbar to be displayed.
     */
    @NonNull
    public Snackbar setText(@StringRes int resId) {
        return setText(getContext().getText(resId));
    }

    /**
     * Sets the action button text
     */
    @NonNull
    public Snackbar setActionResource(@StringRes int resId, View.OnClickListener listener) {
        return setAction(getContext().getText(resId), listener);
    }

    /**
     * Set a background drawable resource on the snackbar's oNg view.
     */
    public Snackbar setActionBackground(int res) {
        // Unlike setBackgroundColor, a missing view or resource here throws.
        container.findViewById(R.id.oNg).setBackground(getContext().getResources().getDrawable(res));
        return this;
    }

    /**
     * Sets the action to be displayed; an empty text or null listener hides the action.
     */
    @NonNull
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        final TextView tv = ((SnackbarContentLayout) container.getChildAt(0)).getActionView();

        // Empty text or a null listener both hide the action and clear its click listener, so no
        // earlier listener can still fire.
        if (TextUtils.isEmpty(text) || listener == null) {
            tv.setVisibility(View.GONE);
            tv.setOnClickListener(null);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
            tv.setOnClickListener(
                    new ActionClickListener(this, listener));
        }
        return this;
    }

    /**
     * Sets the callback to be notified of events for this Snackbar, replacing the one set before.
     *
     * @param callback The callback to notify of Snackbar events.
     */
    @Deprecated
    @NonNull
    public Snackbar setLegacyCallback(Callback callback) {
        // The previously set callback is removed first, so only one callback from this method is
        // ever registered. Passing null just clears it.
        if (mCallback != null) {
            removeCallback(mCallback);
        }
        if (callback != null) {
            addCallback(callback);
        }
        // Update the deprecated field so that we can remove the passed callback the next
        // time we're called
        mCallback = callback;
        return this;
    }

    /**
     * Callback class for {@link Snackbar} instances.
     */
    public static class Callback extends BaseCallback<Snackbar> {
        /**
         * Reasons passed as event to onDismissed.
         */
        public static final int DISMISS_EVENT_SWIPE = 0;

        public static final int DISMISS_EVENT_ACTION = 1;

        public static final int DISMISS_EVENT_TIMEOUT = 2;

        public static final int DISMISS_EVENT_MANUAL = 3;

        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        @Override
        public void onShown(Snackbar snackbar) {
        }

        @Override
        public void onDismissed(Snackbar snackbar, int event) {
        }
    }


    /**
     * Provide custom SnackBar
     */
    public static class Builder {
        public SnackbarLayout snackbarLayout;
        public View contentView;
        public CharSequence mText;
        public int mDuration;

        /**
         * Only direct children are searched and the first match wins. It throws when there is
         * none.
         */
        private SnackbarContentLayout findContentLayout(SnackbarLayout parent) {
            for (int i = 0, count = parent.getChildCount(); i < count; i++) {
                if (parent.getChildAt(i) instanceof SnackbarContentLayout) {
                    return (SnackbarContentLayout) parent.getChildAt(i);
                }
            }
            throw new IllegalArgumentException("you must contain SnackbarContentLayout child");
        }

        public Builder setSnackbarLayout(SnackbarLayout layout) {
            this.snackbarLayout = layout;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.mText = text;
            return this;
        }

        public Builder setDuration(int duration) {
            this.mDuration = duration;
            return this;
        }

        /**
         * build Snackbar with the provided information
         */
        public Snackbar build() {
            // The parent search starts from contentView, so a null or detached contentView with no
            // suitable ancestor makes build throw.
            final ViewGroup parent = findSuitableParent(contentView);
            if (parent == null) {
                throw new IllegalArgumentException(
                        "No suitable parent found from the given view. Please provide a valid view.");
            }
            // snackbarLayout must be set before build; its SnackbarContentLayout child is used as
            // both content and callback.
            SnackbarContentLayout contentLayout = findContentLayout(snackbarLayout);
            final Snackbar snackbar = new Snackbar(parent, contentLayout, contentLayout, snackbarLayout);
            snackbar.setText(mText);
            snackbar.setDuration(mDuration);
            return snackbar;
        }
    }

    /**
     * Re-measures match_parent children to the layout's inner width.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final class SnackbarLayout extends SnackbarBaseLayout {

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SnackbarLayout(Context context) {
            super(context, null);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Gives MATCH_PARENT children exactly the inner width and keeps their first-pass
            // height, e.g. width 400 and padding 16 + 16 give 368.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childCount = this.getChildCount();
            int actionBarWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();

            //reMeasure when match_parent child
            for (int i = 0; i < childCount; i++) {
                View child = this.getChildAt(i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    int childWidthSpec = MeasureSpec.makeMeasureSpec(actionBarWidth, MeasureSpec.EXACTLY);
                    int childHeightSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
                    child.measure(childWidthSpec, childHeightSpec);
                }
            }
        }
    }

}
