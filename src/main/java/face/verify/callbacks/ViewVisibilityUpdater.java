/*
 * Runnable that shows or hides the page's tip layout; only View.VISIBLE shows it, and any other
 * value, INVISIBLE included, makes it GONE.
 */
package face.verify.callbacks;

import android.view.View;

// Sets tip layout visibility (VISIBLE / GONE)
public class ViewVisibilityUpdater implements Runnable {
    public final EmotionPresenter page;
    public final int visibility;
    public ViewVisibilityUpdater(EmotionPresenter page, int visibility) {
        this.page = page;
        this.visibility = visibility;
    }
    @Override
    public void run() {
        if (visibility == View.VISIBLE) {
            EmotionPresenter.getTipLayout(page).setVisibility(View.VISIBLE);
        } else {
            EmotionPresenter.getTipLayout(page).setVisibility(View.GONE);
        }
    }
}
