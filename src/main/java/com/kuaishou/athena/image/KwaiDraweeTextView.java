package com.kuaishou.athena.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text carries images loaded later (drawee image spans): it redraws whenever one
 * of those images changes.
 */
public class KwaiDraweeTextView extends AppCompatTextView {

    public KwaiDraweeTextView(Context context) {
        super(context);
    }

    public KwaiDraweeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiDraweeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        invalidate();
    }
}
