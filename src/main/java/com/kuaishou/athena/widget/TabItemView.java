/*
 * A tab label whose animated text changes size and color with the tab strip's selection percent,
 * and which can report that text's bounds as its outline. Attributes override the dp and color
 * defaults. init(text) must run after inflation: it finds both child text views, puts the static
 * text at the maximum size and the animated text at the minimum size in the normal color.
 * setPercent then interpolates the size between the minimum and maximum and blends the color
 * between the normal and selected colors.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import androidx.core.graphics.ColorUtils;
import app.ViewUtils;

public class TabItemView extends RelativeLayout
        implements PagerSlidingTabStrip.Tab.PercentChangeListener, PagerSlidingTabStrip.Tab.OutlineBoundsProvider {
    /**
     * Defaults are 16dp and 18dp, converted through the application context.
     */
    public int minTextSize = ViewUtils.dip2px(KwaiApp.theApp, 16f);
    public int maxTextSize = ViewUtils.dip2px(KwaiApp.theApp, 18f);
    public int normalColor = 0xff666666;
    public int selectedColor = 0xff333333;
    public boolean outlineEnabled = false;
    /**
     * Set to maxTextSize in init and never changed by setPercent.
     */
    public TextView staticText;
    public TextView animatedText;
    /**
     * Last percent applied, used to skip repeated calls.
     */
    public float mPercent;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices: 0 outline flag, 1 selected color, 2 max size, 3 normal color, 4 min size.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.njh, defStyleAttr, 0);
        maxTextSize = ta.getDimensionPixelSize(2, maxTextSize);
        minTextSize = ta.getDimensionPixelSize(4, minTextSize);
        selectedColor = ta.getColor(1, selectedColor);
        normalColor = ta.getColor(3, normalColor);
        outlineEnabled = ta.getBoolean(0, false);
        ta.recycle();
    }

    public static TabItemView create(Context context) {
        return (TabItemView) ViewUtils.inflateView(context, R.layout.IZg);
    }

    @Override
    public void fillOutlineBounds(Rect rect) {
        if (outlineEnabled) {
            rect.set(animatedText.getLeft(), animatedText.getTop(), animatedText.getRight(), animatedText.getBottom());
        }
    }

    @Override
    public void setPercent(float percent) {
        if (mPercent != percent) {
            if (animatedText != null) {
                // The absolute value is used and capped at 1, so -0.3 acts like 0.3.
                float p = Math.abs(percent);
                if (p > 1) p = 1;
                // With min 48px, max 54px and p 0.5, the size is round(51.0) = 51px.
                animatedText.setTextSize(TypedValue.COMPLEX_UNIT_PX
                        , Math.round(minTextSize + (maxTextSize - minTextSize) * p));
                int blendedColor = ColorUtils.blendARGB(normalColor, selectedColor, p);
                animatedText.setTextColor(blendedColor);
            }

            // Stored even when animatedText is null, so the same value later is skipped.
            mPercent = percent;
        }
    }

    public void init(String text) {
        staticText = (TextView) findViewById(R.id.qUg);
        animatedText = (TextView) findViewById(R.id.NNg);
        if (staticText != null) {
            staticText.setText(text);
            staticText.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        }
        if (animatedText != null) {
            animatedText.setText(text);
            animatedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
            animatedText.setTextColor(normalColor);
        }
    }

    public void setEnableOutline(boolean enableOutline) {
        this.outlineEnabled = enableOutline;
    }

    /**
     * Both setters only store values; the views change at the next init or at a setPercent call
     * with a new value.
     */
    public void setTextSizes(int minSize, int maxSize) {
        this.minTextSize = minSize;
        this.maxTextSize = maxSize;
    }

    public void setTextColor(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public void setText(String titile) {
        if (staticText != null) {
            staticText.setText(titile);
        }
        if (animatedText != null) {
            animatedText.setText(titile);
        }
    }
}
