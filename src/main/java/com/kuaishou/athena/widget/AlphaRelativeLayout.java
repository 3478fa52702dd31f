/*
 * RelativeLayout that gives touch feedback by dropping its own alpha to 0.6 while pressed and
 * restoring full opacity when released.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public class AlphaRelativeLayout extends RelativeLayout {

    public AlphaRelativeLayout(Context context) {
        super(context);
    }

    public AlphaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument superclass constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AlphaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Super runs first so the normal pressed state still applies; the alpha set below replaces
        // any alpha given to this view elsewhere.
        super.setPressed(pressed);

        if (pressed) {
            setAlpha(0.6f);
        } else {
            setAlpha(1);
        }
    }
}
