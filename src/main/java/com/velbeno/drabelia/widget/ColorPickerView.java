/*
 * ImageView that shows a fixed drawable and hands its touches to a ColorPickerTouchListener built
 * around this view. It keeps an optional Bitmap and an OnColorChangedListener, which can be
 * reached through static accessors as well as through the listener getter and setter. The bitmap
 * stays null until setPickerBitmap is called.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velbeno.widget.R;

import app.widget.event.ColorPickerTouchListener;

public class ColorPickerView extends ImageView {
    public Bitmap bitmap;
    public OnColorChangedListener colorChangedListener;

    public OnColorChangedListener getColorChangedListener() {
        return colorChangedListener;
    }

    public void setOnColorChangedListener(OnColorChangedListener colorChangedListener) {
        this.colorChangedListener = colorChangedListener;
    }

    public ColorPickerView(Context context) {
        super(context);
        this.init();
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    /**
     * Runs from every constructor after super; setting the touch listener replaces any listener
     * set earlier.
     */
    public void init() {
        setImageResource(R.drawable.Wsd);

        this.setOnTouchListener(new ColorPickerTouchListener(this));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * These static accessors reach the fields through a view argument; getColorListener returns
     * null when no listener has been set.
     */
    public static OnColorChangedListener getColorListener(ColorPickerView view) {
        return view.colorChangedListener;
    }

    public static Bitmap getPickerBitmap(ColorPickerView view) {
        return view.bitmap;
    }

    public static void setPickerBitmap(ColorPickerView view, Bitmap bitmap) {
        view.bitmap = bitmap;
    }
}
