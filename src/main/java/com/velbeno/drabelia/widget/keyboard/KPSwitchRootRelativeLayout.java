/*
 * A RelativeLayout for the root of a screen with a keyboard panel, which reports its size to a
 * KeyboardRootHelper on each measure pass and then lays out its children as usual.
 */
package com.velbeno.drabelia.widget.keyboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.core.widget.custom.keyboard.helper.KeyboardRootHelper;

public class KPSwitchRootRelativeLayout extends RelativeLayout {

    public KeyboardRootHelper switchHelper;

    public KPSwitchRootRelativeLayout(Context context) {
        super(context);
        init();

    }

    public KPSwitchRootRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KPSwitchRootRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KPSwitchRootRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        switchHelper = new KeyboardRootHelper(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the pixel sizes are passed, without their measure modes, and this runs before
        // super.onMeasure, so the helper sees the new size before any child is measured.
        switchHelper.handleMeasure(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        );
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
