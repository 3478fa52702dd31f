/*
 * Wraps a loading indicator and a title in a RelativeLayout, inflating one of two layouts at
 * construction. By default it uses LoadingCircle; a positive drawable id selects a ProgressBar
 * that uses that drawable. The state methods set this view, the circle and the title together. In
 * ProgressBar mode loadingCircle is null, so setLoadingState and showTitleAction return without
 * changing anything. A secondary detail TextView is created lazily and placed in the indicator's
 * container.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbeno.widget.R;

import androidx.annotation.Nullable;

import app.ViewUtils;

public class LoadingView extends RelativeLayout {

    public LoadingCircle loadingCircle;
    public ProgressBar mProgressBar;
    public TextView mTitle;
    public TextView titleDetail;

    public LoadingView(Context context) {
        super(context);
        initialize(0);
    }

    public LoadingView(Context context, int progressRes) {
        super(context);
        initialize(progressRes);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(0);
    }

    /**
     * progressRes is a drawable resource id; 0, passed by every other constructor, selects the
     * circle layout. loading_title is looked up in whichever layout was inflated.
     */
    private void initialize(int progressRes) {
        if (progressRes > 0) {
            LayoutInflater.from(getContext()).inflate(R.layout.loading_view_progress, LoadingView.this, true);
            mProgressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
            mProgressBar.setIndeterminateDrawable(getResources().getDrawable(progressRes));
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.loading_view, LoadingView.this, true);
            loadingCircle = findViewById(R.id.loading_circle);
        }
        mTitle = (TextView) this.findViewById(R.id.loading_title);
    }

    public void centerVertical() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) ((LinearLayout) getChildAt(0)).getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // -1 is RelativeLayout.TRUE; requestLayout makes the rule take effect.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        requestLayout();
    }

    public void setLoadingState(boolean isLoading, CharSequence title) {
        if (loadingCircle == null) {
            return;
        }
        // A non-null but empty title keeps this view visible while the title itself is hidden
        // below. Only isLoading false together with a null title hides everything.
        if (isLoading || title != null) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }

        // Hiding the circle makes its next start-phase frame see isShown() false, which ends its
        // animation loop.
        this.loadingCircle.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        try {
            mTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears any icon left by showTitleAction.
        mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setLoadingStateWithResId(boolean isLoading, int title) {
        // A resource id of 0 means no title and maps to null, so with isLoading false the whole
        // view is hidden.
        setLoadingState(isLoading, title == 0 ? null : getResources().getString(title));
    }

    public void showTitleIcon(CharSequence content, int icon) {
        showTitleAction(content, icon, null);
    }

    /**
     * Replaces the spinner with a message. The icon resource is drawn above the text (0 leaves
     * none), and a null listener clears any earlier click handler.
     */
    public void showTitleAction(
            CharSequence content, int icon, @Nullable OnClickListener onClickListener) {
        if (loadingCircle == null) {
            return;
        }

        loadingCircle.setVisibility(View.GONE);

        this.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(content)) {
            mTitle.setText(null);
        } else {
            try {
                mTitle.setText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mTitle.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setOnClickListener(onClickListener);
    }

    public TextView getTitleDetailView() {
        if (titleDetail == null) {
            // Built on first use and appended to the layout that holds the circle or progress
            // bar, 5 dp below the preceding child.
            titleDetail = new TextView(getContext(), null, R.style.LoadingTitleDetailText);
            titleDetail.setGravity(Gravity.CENTER);
            titleDetail.setTextColor(0xFFC6C6C6);
            // COMPLEX_UNIT_PX matches getDimension returning pixels.
            titleDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.loading_title_detail_text_size));

            // Uses whichever indicator this instance inflated; the other field is null.
            ViewGroup container = (ViewGroup) (loadingCircle != null ? loadingCircle : mProgressBar).getParent();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = ViewUtils.dip2px(getContext(), 5.0F);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            container.addView(titleDetail, lp);
        }
        return titleDetail;
    }

    public TextView getTitleView() {
        return mTitle;
    }

    public void setTitleDetailText(CharSequence text) {
        // Null or empty text hides the detail view only if it already exists, so clearing never
        // creates it; non-empty text creates it on first use.
        if (TextUtils.isEmpty(text)) {
            if (titleDetail != null) {
                titleDetail.setVisibility(View.GONE);
            }
        } else {
            getTitleDetailView().setVisibility(View.VISIBLE);
            getTitleDetailView().setText(text);
        }
    }
}
