package app.randomplay.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;

/**
 * When a background has faded in, it also goes behind the background view, so the next fade-in
 * starts from it instead of from an empty background.
 */
public class PreviewManager extends AnimatorListenerAdapter {
    public final BackgroundBitmapConsumer consumer;
    public final Bitmap bitmap;

    public PreviewManager(BackgroundBitmapConsumer consumer, Bitmap bitmap) {
        this.consumer = consumer;
        this.bitmap = bitmap;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        consumer.presenter.rootBgViewPlaceHolder.setImageBitmap(bitmap);
    }
}
