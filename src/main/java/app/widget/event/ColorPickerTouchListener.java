/*
 * Touch listener that picks a color from the picker's bitmap. A touch inside the view's on-screen
 * bounds is mapped to a bitmap row by its height. The pixel in the bitmap's middle column at that
 * row is read and sent to the color listener. The horizontal touch position never changes the
 * result.
 */
package app.widget.event;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.drabelia.widget.ColorPickerView;
import com.velbeno.utility.Log;

public class ColorPickerTouchListener implements View.OnTouchListener {
    public final ColorPickerView colorPickerView;

    public ColorPickerTouchListener(ColorPickerView colorPickerView) {
        this.colorPickerView = colorPickerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.v("onTouch", event.getRawX() + " " + event.getRawY());
        // With no color listener set, nothing is sampled, but the event is still consumed below.
        if (ColorPickerView.getColorListener(colorPickerView) != null) {
            float rx = event.getRawX();
            float ry = event.getRawY();
            final Rect rect = new Rect();
            colorPickerView.getGlobalVisibleRect(rect);
            // Raw coordinates are screen-relative, matching getGlobalVisibleRect; the edges count
            // as inside.
            if (rx >= rect.left && rx <= rect.right && ry >= rect.top && ry <= rect.bottom) {
                float y = ry - rect.top;
                if (ColorPickerView.getPickerBitmap(colorPickerView) == null) {
                    // The bitmap is taken from the drawable on the first touch only and reused
                    // afterwards; the cast requires a BitmapDrawable.
                    ColorPickerView.setPickerBitmap(colorPickerView, ((BitmapDrawable) colorPickerView.getDrawable()).getBitmap());
                }
                // Map the touched height onto the bitmap's rows
                y = y * ColorPickerView.getPickerBitmap(colorPickerView).getHeight() / rect.height();
                // Example: rect height 200, bitmap height 400, touch 50 px below the top gives row
                // 100. A touch on the bottom edge gives row 400, which Math.min clamps to 399.
                ColorPickerView.getColorListener(colorPickerView).onColorChanged(ColorPickerView.getPickerBitmap(colorPickerView).getPixel(ColorPickerView.getPickerBitmap(colorPickerView).getWidth() / 2,
                        (int) Math.min(ColorPickerView.getPickerBitmap(colorPickerView).getHeight() - 1, y)));
            }
        }
        // Returns true for every event, including touches outside the bounds.
        return true;
    }
}
