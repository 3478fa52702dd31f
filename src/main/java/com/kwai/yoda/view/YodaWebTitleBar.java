/*
 * Concrete title bar that lays out up to four button slots and a centered title in a
 * RelativeLayout. Each slot is a child whose view ID is the slot's mPositionId, so finding,
 * replacing and anchoring buttons all go through findViewById on those IDs. init reads bar and
 * button sizes from dimension resources once, and createLayoutParams uses them to size and
 * vertically center every button and title. A secondary slot is anchored to its primary slot, so
 * adding a secondary first inserts an empty placeholder under the primary ID, which a later
 * primary add replaces. TitleBarBuilder creates image and text views styled from resources.
 */
package com.kwai.yoda.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwai.yoda.R;
import com.kwai.yoda.models.ButtonParams;

import com.app.webview.widget.TitleImageView;

public class YodaWebTitleBar extends YodaTitleBar {

    public Context mContext;
    /**
     * Pixel sizes loaded by init from dimension resources; minButtonWidth is the minimum width
     * given to every added button and the width a hidden button shrinks to.
     */
    public int titleBarHeight;
    public int minButtonWidth;
    public int buttonWidth;
    public int buttonHeight;

    public YodaWebTitleBar(Context context) {
        this(context, null);
    }

    public YodaWebTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YodaWebTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        titleBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
        minButtonWidth = context.getResources().getDimensionPixelOffset(R.dimen.title_bar_button_min_width);
        buttonWidth = context.getResources().getDimensionPixelOffset(R.dimen.title_bar_button_width);
        buttonHeight = context.getResources().getDimensionPixelOffset(R.dimen.title_bar_button_height);
    }

    /**
     * TextViews get WRAP_CONTENT width so their width follows their text, other views get
     * buttonWidth; all get buttonHeight.
     */
    private RelativeLayout.LayoutParams createLayoutParams(View view) {
        RelativeLayout.LayoutParams layoutParams;
        if (view instanceof TextView) {
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        }
        // Centers the view vertically: titleBarHeight 48 and buttonHeight 32 give a top margin of
        // 8, and a button taller than the bar gets 0 rather than a negative margin.
        layoutParams.topMargin = Math.max(0, (titleBarHeight - buttonHeight) / 2);
        return layoutParams;
    }

    @Override
    public void addButton(ButtonParams.PositionId position, View view) {
        view.setFocusable(true);
        view.setVisibility(View.VISIBLE);
        view.setMinimumWidth(minButtonWidth);
        RelativeLayout.LayoutParams layoutParams = createLayoutParams(view);
        // alignWithParent makes RelativeLayout fall back to the parent edge when an anchor sibling
        // is GONE.
        layoutParams.alignWithParent = true;
        // A null position throws NullPointerException here; a position outside the four cases
        // leaves the view unattached, though its focus, visibility and minimum width have already
        // been changed.
        switch (position) {
            case LEFT1:
                addLeftPrimary(layoutParams, view);
                break;
            case LEFT2:
                addLeftSecondary(layoutParams, view);
                break;
            case RIGHT1:
                addRightPrimary(layoutParams, view);
                break;
            case RIGHT2:
                addRightSecondary(layoutParams, view);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideButton(View view) {
        if (view != null) {
            // INVISIBLE rather than GONE keeps the view taking layout space, so views anchored to
            // it keep their position.
            view.setVisibility(View.INVISIBLE);
            view.setFocusable(false);
            // The view must already carry RelativeLayout params, as views added by this bar do;
            // otherwise the cast throws, and a view with no params throws at the width assignment.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = minButtonWidth;
            view.setLayoutParams(layoutParams);
        }
    }

    private void addLeftPrimary(RelativeLayout.LayoutParams layoutParams, View view) {
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Any current LEFT1 view, including a placeholder made by addLeftSecondary, is removed so
        // that only one child holds that ID.
        View leftPrimary = findViewById(ButtonParams.PositionId.LEFT1.mPositionId);
        if (leftPrimary == null) {
            addView(view, layoutParams);
        } else {
            removeView(leftPrimary);
            addView(view, layoutParams);
        }
        // The new view takes the same LEFT1 ID, so an existing LEFT2 button anchored RIGHT_OF that
        // ID now follows the new view.
        view.setId(ButtonParams.PositionId.LEFT1.mPositionId);
    }

    private void addLeftSecondary(RelativeLayout.LayoutParams layoutParams, View view) {
        View leftPrimary = findViewById(ButtonParams.PositionId.LEFT1.mPositionId);
        if (leftPrimary == null) {
            // Placeholder so the secondary button keeps its place next to the primary slot
            leftPrimary = new View(mContext);
            RelativeLayout.LayoutParams leftPrimaryBtnLp = createLayoutParams(leftPrimary);
            leftPrimary.setId(ButtonParams.PositionId.LEFT1.mPositionId);
            leftPrimary.setMinimumWidth(minButtonWidth);
            leftPrimaryBtnLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            addView(leftPrimary, leftPrimaryBtnLp);
        }
        // Anchors to whatever holds the LEFT1 ID, whether a real button or the placeholder.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, ButtonParams.PositionId.LEFT1.mPositionId);
        View leftSecondary = findViewById(ButtonParams.PositionId.LEFT2.mPositionId);
        if (leftSecondary == null) {
            addView(view, layoutParams);
        } else {
            removeView(leftSecondary);
            addView(view, layoutParams);
        }
        view.setId(ButtonParams.PositionId.LEFT2.mPositionId);
    }

    private void addRightPrimary(RelativeLayout.LayoutParams layoutParams, View view) {
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        View rightPrimary = findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);
        if (rightPrimary == null) {
            addView(view, layoutParams);
        } else {
            removeView(rightPrimary);
            addView(view, layoutParams);
        }
        view.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
    }

    private void addRightSecondary(RelativeLayout.LayoutParams layoutParams, View view) {
        // The existing RIGHT2 view is looked up before any placeholder is created; the placeholder
        // only takes the RIGHT1 ID, so the lookup result is unaffected.
        View rightSecondary = findViewById(ButtonParams.PositionId.RIGHT2.mPositionId);
        View rightPrimary = findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);
        if (rightPrimary == null) {
            // Placeholder so the secondary button keeps its place next to the primary slot
            rightPrimary = new View(mContext);
            RelativeLayout.LayoutParams rightPrimaryBtnLp = createLayoutParams(rightPrimary);
            rightPrimary.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
            rightPrimary.setMinimumWidth(minButtonWidth);
            rightPrimaryBtnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addView(rightPrimary, rightPrimaryBtnLp);
        }
        // Mirrors the left side: the secondary sits LEFT_OF the primary, which is pinned to the
        // right edge.
        layoutParams.addRule(RelativeLayout.LEFT_OF, ButtonParams.PositionId.RIGHT1.mPositionId);
        if (rightSecondary == null) {
            addView(view, layoutParams);
        } else {
            removeView(rightSecondary);
            addView(view, layoutParams);
        }
        view.setId(ButtonParams.PositionId.RIGHT2.mPositionId);
    }

    @Override
    public void setPageTitle(View view) {
        // A TextView title gets WRAP_CONTENT width and any other view gets buttonWidth, both with
        // the button height and top margin, before CENTER_IN_PARENT is added.
        RelativeLayout.LayoutParams layoutParams = createLayoutParams(view);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // No earlier title is removed and the view gets no slot ID, so each call adds another
        // child.
        addView(view, layoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Walks up to the outermost parent view; the result is not used
        ViewParent parent = getParent();
        while (parent instanceof View) {
            parent = parent.getParent();
        }
    }

    // Builder class to quickly build images and text for title bar
    public static class TitleBarBuilder {
        public Context mContext;
        /**
         * Stays 0 until setImageResourceId is called.
         */
        public int imageResId;
        public String normalUrl;
        public String selectedUrl;
        public String mText;
        public int titleTextSize;
        public int horizontalPadding;
        public int titleTextColor;
        public int textColor;
        public int textSize;

        /**
         * Loads every style default from resources at construction; of these, only titleTextColor
         * can be changed afterwards through a setter.
         */
        public TitleBarBuilder(Context context) {
            mContext = context;
            titleTextSize = context.getResources().getDimensionPixelSize(R.dimen.title_bar_title_text_size);
            horizontalPadding = context.getResources().getDimensionPixelOffset(R.dimen.title_bar_button_padding);
            titleTextColor = context.getResources().getColor(R.color.titleTextColor);
            textColor = context.getResources().getColor(R.color.title_bar_button_text_color);
            textSize = context.getResources().getDimensionPixelSize(R.dimen.title_bar_button_text_size);
        }

        public TitleBarBuilder setNormalUrl(String url) {
            this.normalUrl = url;
            return this;
        }

        public TitleBarBuilder setSelectedUrl(String url) {
            this.selectedUrl = url;
            return this;
        }

        public YodaURLImageView buildUrlImageView() {
            YodaURLImageView urlImageView = new YodaURLImageView(mContext);
            // setUrl starts loading the normal image right away, or installs no controller when
            // normalUrl is null; the two stored URLs are what setSelected later switches between.
            urlImageView.setUrl(normalUrl);
            urlImageView.setNormalUrl(normalUrl);
            urlImageView.setSelectedUrl(selectedUrl);
            urlImageView.setBackgroundColor(Color.TRANSPARENT);
            return urlImageView;
        }

        public TitleImageView buildImageView() {
            TitleImageView titleImageView = new TitleImageView(mContext);
            titleImageView.setBackgroundColor(Color.TRANSPARENT);
            titleImageView.setImageResource(imageResId);
            return titleImageView;
        }

        public TextView buildTextView() {
            TextView textView = new TextView(mContext);
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            // textSize holds pixels from getDimensionPixelSize, so the unit must be
            // COMPLEX_UNIT_PX; a scaled unit would enlarge it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            textView.setText(mText);
            return textView;
        }

        public TextView buildTitleTextView() {
            // Starts from the button style, including single line and padding, then overrides size
            // and color; end ellipsizing works because the base view is already single line.
            TextView textView = buildTextView();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            textView.setTextColor(titleTextColor);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            return textView;
        }

        public TitleBarBuilder setImageResourceId(int resId) {
            this.imageResId = resId;
            return this;
        }

        public TitleBarBuilder setText(String text) {
            this.mText = text;
            return this;
        }

        /**
         * Affects only buildTitleTextView; button text keeps the color loaded from resources.
         */
        public TitleBarBuilder setTitleTextColor(int textColor) {
            this.titleTextColor = textColor;
            return this;
        }
    }
}
