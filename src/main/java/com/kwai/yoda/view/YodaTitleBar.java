/*
 * Abstract RelativeLayout title bar that defines the contract for placing a view at a button
 * position, hiding a button view and setting the title view; its constructors only pass through to
 * RelativeLayout.
 */
package com.kwai.yoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.yoda.models.ButtonParams;

public abstract class YodaTitleBar extends RelativeLayout {

    public YodaTitleBar(Context context) {
        super(context);
    }

    public YodaTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YodaTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void addButton(ButtonParams.PositionId position, View view);

    public abstract void hideButton(View view);

    public abstract void setPageTitle(View view);
}
