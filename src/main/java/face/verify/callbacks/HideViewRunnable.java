/*
 * Runnable that sets the page's overlay view to GONE, removing it from layout as well as from
 * sight.
 */
package face.verify.callbacks;

import android.view.View;

// Hides the overlay view
public class HideViewRunnable implements Runnable {
    public final EmotionPresenter page;
    public HideViewRunnable(EmotionPresenter page) {
        this.page = page;
    }
    @Override
    public void run() {
        EmotionPresenter.getOverlayView(page).setVisibility(View.GONE);
    }
}
