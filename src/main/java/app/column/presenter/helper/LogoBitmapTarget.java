/*
 * Receives the podcast logo bitmap for a ColumnDetailPodcastPresenter and starts palette
 * generation, whose result ColorPaletteHandler uses to tint the row. It also carries the
 * cornerRadius that the handler applies. Progress and drawable callbacks are accepted but do
 * nothing.
 */
package app.column.presenter.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.kuaishou.athena.business.column.presenter.ColumnDetailPodcastPresenter;

import app.image.ImageLoadListener;

public class LogoBitmapTarget implements ImageLoadListener {
    public final ColumnDetailPodcastPresenter presenter;

    public final int cornerRadius;

    public LogoBitmapTarget(ColumnDetailPodcastPresenter presenter, int cornerRadius) {
        this.presenter = presenter;
        this.cornerRadius = cornerRadius;
    }

    // Tints the listen container and triangle with a color picked from the logo
    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        // A null bitmap skips palette generation, so the container background and triangle color
        // stay unchanged.
        if (bitmap != null) {
            Palette.from(bitmap).generate(new ColorPaletteHandler(this));
        }
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onDrawableLoaded(@Nullable Drawable drawable) {
    }
}
