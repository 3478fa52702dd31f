/*
 * Runnable that sets the blurred bitmap on the page's preview view, then starts its fade; the
 * bitmap goes in first so the fade has an image to act on.
 */
package face.verify.callbacks;

import android.graphics.Bitmap;

// Updates blur ImageView
public class BlurImageUpdater implements Runnable {
    public final EmotionPresenter page;
    public final Bitmap blurBitmap;
    public BlurImageUpdater(EmotionPresenter page, Bitmap blurBitmap) {
        this.page = page;
        this.blurBitmap = blurBitmap;
    }
    @Override
    public void run() {
        EmotionPresenter.getPreviewView(page).setBlurImageView(blurBitmap);
        EmotionPresenter.getPreviewView(page).startBlurFade();
    }
}
