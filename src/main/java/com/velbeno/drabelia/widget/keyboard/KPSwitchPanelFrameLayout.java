/*
 * A FrameLayout used as the panel that switches with the soft keyboard, which hands almost all of
 * its behaviour to a KeyboardPanelHelper built in each constructor. Measuring, visibility changes,
 * height updates and keyboard-state calls all go to that helper, so the helper holds the panel
 * state and this view applies the sizes and visibility it returns.
 */
package com.velbeno.drabelia.widget.keyboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.core.widget.custom.keyboard.KeyboardPanel;
import app.core.widget.custom.keyboard.KeyboardPanelView;
import app.core.widget.custom.keyboard.helper.KeyboardPanelHelper;

public class KPSwitchPanelFrameLayout extends FrameLayout implements KeyboardPanelView, KeyboardPanel {

    public KeyboardPanelHelper panelHelper;

    public KPSwitchPanelFrameLayout(Context context) {
        super(context);
        initHelper(null);

    }

    public KPSwitchPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper(attrs);
    }

    public KPSwitchPanelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KPSwitchPanelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHelper(attrs);
    }

    /**
     * Runs after the super constructor in each constructor; the helper gets the layout attributes,
     * or null from the one-argument constructor.
     */
    private void initHelper(AttributeSet attrs) {
        panelHelper = new KeyboardPanelHelper(this, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper may rewrite the incoming specs; FrameLayout then measures the children
        // against the adjusted pair, and that pair also sets the final measured size.
        int[] panelDimens = panelHelper.adjustMeasureSpecs(widthMeasureSpec,
                heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(panelDimens[0], panelDimens[1]);
    }

    @Override
    public void setIgnoreRecommendHeight(boolean isIgnore) {
        panelHelper.setIgnoreRecommendHeight(isIgnore);
    }

    @Override
    public void refreshHeight(int recommendHeight) {
        panelHelper.refreshHeight(recommendHeight);
    }

    @Override
    public void forceShow() {
        // Calls the superclass directly, skipping the overridden setVisibility, so the helper
        // cannot intercept or block showing the panel.
        super.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {

        // the helper may consume the visibility change
        if(panelHelper.interceptSetVisibility(visibility)) return;

        // Reached only when the helper declines the change.
        super.setVisibility(visibility);
    }

    @Override
    public boolean isPanelHidden() {

        return panelHelper.isPanelHidden();

    }

    @Override
    public void hidePanel() {
        panelHelper.hidePanel();
    }

    @Override
    public void onKeyboardShowing(boolean showing) {
        panelHelper.onKeyboardShowing(showing);
    }

    @Override
    public boolean isVisible() {
        return panelHelper.isVisible();
    }
}
