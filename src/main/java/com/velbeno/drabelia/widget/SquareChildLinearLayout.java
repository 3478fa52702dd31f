/*
 * Sizes the visible children of a horizontal LinearLayout as equal squares, columns of them across
 * the width with spacing between, when the width is bounded and the height is unspecified. The
 * layout's height then becomes the tallest square plus vertical margins and padding. Vertical
 * orientation and every other spec combination use LinearLayout's own measuring. Spacing and
 * column count come from XML attributes.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.velbeno.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class SquareChildLinearLayout extends LinearLayout {
    /**
     * Number of squares per row; it stays at least 1 after attributes are read.
     */
    public int columns = 1;
    public int spacing;

    public SquareChildLinearLayout(Context context) {
        super(context);
    }

    public SquareChildLinearLayout(
            Context context,
            @NonNull AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public SquareChildLinearLayout(
                    Context context,
                    @NonNull AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
    }

    @RequiresApi(api = 21)
    public SquareChildLinearLayout(
                    Context context,
                    AttributeSet attrs,
                    int defStyleAttr,
                    int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        if(attrs == null) {
            return;
        }

        TypedArray a= context.obtainStyledAttributes(attrs, R.styleable.SquareChildLinearLayout, defStyle, 0);
        spacing = a.getDimensionPixelSize(R.styleable.SquareChildLinearLayout_spacing, 0);
        // Clamped to 1 so the division and the gap count below stay valid.
        columns = Math.max(a.getInteger(R.styleable.SquareChildLinearLayout_columns ,1), 1);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int orientation = getOrientation();
        if (orientation != LinearLayout.HORIZONTAL) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // square children only when the height is free and the width is bounded
            if (heightMode == MeasureSpec.UNSPECIFIED && widthMode != MeasureSpec.UNSPECIFIED) {
                measureHorizontally(widthMeasureSpec, heightMeasureSpec);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }


    /**
     * Builds the square side from the width spec, forces every visible child to it, and derives
     * the layout's own height from the result.
     */
    private void measureHorizontally(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width;

        int itemWidth = widthSize;
        int maxHeight = 0;

        // With the spec size as the desired size, resolveSizeAndState returns that same size under
        // EXACTLY or AT_MOST.
        width = resolveSizeAndState(itemWidth, widthMeasureSpec, 0);
        itemWidth = width - getPaddingLeft() - getPaddingRight();
        // Padding and the gaps between columns are removed before splitting. Example: width 320,
        // padding 10 on each side, 3 columns, spacing 8 gives (300 - 16) / 3 = 94.
        itemWidth = itemWidth - ((columns - 1) * spacing);

        if (columns > 0) {
            itemWidth = itemWidth / columns;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Each visible child is measured at exactly itemWidth on both axes, a square whatever
            // its own layout params say.
            child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY));
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Margins are rewritten on every measure, so LinearLayout's layout puts spacing before
            // every child except index 0.
            lp.leftMargin = i > 0 ? spacing : 0;
            lp.rightMargin = 0;
            maxHeight = Math.max(maxHeight, itemWidth + lp.topMargin + lp.bottomMargin);
        }

        // Height is the tallest square plus its vertical margins and the padding: 94 + 20 = 114 in
        // the example above, with no margins.
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, maxHeight);
    }
}
