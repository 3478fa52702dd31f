package app.widget.event;

import android.graphics.drawable.GradientDrawable;

import com.velbeno.drabelia.widget.OvalRectangleSwitchView;

import app.AnimationUtils2;

/**
 * Applies the springing corner radius to the switch view's background each frame.
 */
public class RadiusListener extends AnimationUtils2.ProgressSpringListener {
    public final OvalRectangleSwitchView view;

    public RadiusListener(OvalRectangleSwitchView view) {
        this.view = view;
    }

    @Override
    public void onProgress(float radius) {
        int value = Math.round(radius);
        view.currentRadius = value;
        GradientDrawable background = view.background;
        if (background != null) {
            background.setCornerRadius(value);
        }
    }
}
