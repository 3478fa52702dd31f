package com.app.webview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An icon button of the web title bar: centred, and dimmed while pressed. */
public class TitleImageView extends AppCompatImageView {

    public TitleImageView(Context context) {
        this(context, null);
    }

    public TitleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
