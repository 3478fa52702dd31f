/*
 * A LinearLayout that, as each touch gesture begins, stops its ancestors from intercepting the
 * rest of that gesture, while its own children still receive touches as usual.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 按下时请求父容器不要拦截本次触摸事件序列
 */
public class ChildLinearLayout extends LinearLayout {
    public ChildLinearLayout(Context context) {
        super(context);
    }

    public ChildLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
       if(ev.getAction() == MotionEvent.ACTION_DOWN){
           // The request travels up through every ancestor ViewGroup, and ViewGroup clears it
           // again when the gesture ends or the next one starts.
           getParent().requestDisallowInterceptTouchEvent(true);
       }
        return super.onInterceptTouchEvent(ev);
    }
}
