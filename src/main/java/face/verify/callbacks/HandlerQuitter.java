package face.verify.callbacks;

import android.os.Handler;

// Quits the preview handler thread and clears the handler reference
public class HandlerQuitter implements Runnable {
    public final EmotionPresenter page;
    public HandlerQuitter(EmotionPresenter page) {
        this.page = page;
    }
    @Override
    public void run() {
        // The null check makes a repeated run harmless. Clearing the handler makes later
        // getHandler null checks skip their work.
        if (EmotionPresenter.getHandler(page) != null) {
            EmotionPresenter.getHandler(page).quit();
            EmotionPresenter.setHandler(page, (Handler) null);
        }
    }
}
