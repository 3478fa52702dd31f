/*
 * A Runnable that dismisses the share tip manager's popup window when it runs, and does nothing if
 * the window is null or already hidden.
 */
package app.main.core.business.share;

import app.share.panel.ShareTipManager;

public class EmotionPresenter implements Runnable {
    public final ShareTipManager shareTipManager;

    public EmotionPresenter(ShareTipManager shareTipManager) {
        this.shareTipManager = shareTipManager;
    }

    @Override
    public void run() {
        if (this.shareTipManager.window != null && this.shareTipManager.window.isShowing()) {
            this.shareTipManager.window.dismiss();
        }
    }
}
