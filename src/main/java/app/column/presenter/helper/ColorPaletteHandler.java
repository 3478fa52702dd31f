/*
 * Takes the palette built from a podcast logo and paints the presenter's listen container and
 * triangle in the logo's dominant color, with corners from the LogoBitmapTarget's cornerRadius.
 */
package app.column.presenter.helper;

import android.graphics.Color;
import android.view.View;

import androidx.palette.graphics.Palette;

import app.util2.ResourceUtils;

public class ColorPaletteHandler implements Palette.PaletteAsyncListener {

    public final LogoBitmapTarget logoBitmapTarget;

    public ColorPaletteHandler(LogoBitmapTarget target) {
        logoBitmapTarget = target;
    }

    @Override
    public void onGenerated(Palette palette) {
        int color = palette.getDominantColor(Color.parseColor("#c2cddc"));
        View view = logoBitmapTarget.presenter.listenContainerView;
        if (view == null) {
            return;
        }
        int corner = logoBitmapTarget.cornerRadius;
        // The third radius is 0, so that corner stays square while the other three use
        // cornerRadius; the triangle then gets the same color.
        ResourceUtils.setRoundBackground(view, color, corner, corner, 0.0f, corner);
        logoBitmapTarget.presenter.triangle.setColor(color);
    }
}
