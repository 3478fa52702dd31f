/*
 * A NestedScrollView that ignores child-focus requests when the focused view is a WebView, so the
 * notes web content gaining focus does not make the scroll view jump to it.
 */
package com.kuaishou.athena.business.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 对NestedScrollView的requestChildFocus做处理
 */
public class SlideNestedScrollView extends NestedScrollView {

    public SlideNestedScrollView(@NonNull Context context) {
        super(context, null, 0);
    }

    public SlideNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SlideNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Returning early skips NestedScrollView's own handling, which would scroll the focused
        // child into view; all other focus changes go to super as usual.
        if(focused instanceof WebView){
            return;
        }

        super.requestChildFocus(child, focused);
    }
}
