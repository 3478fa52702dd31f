/*
 * Measures a RelativeLayout with its width spec used for both axes, so its height follows the same
 * constraint as its width.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initialize(){

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width spec of EXACTLY 300 is also used as the height spec, giving a 300 by
        // 300 square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
