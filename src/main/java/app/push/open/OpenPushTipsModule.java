/*
 * Init task tied to main-activity creation and app foregrounding that reads the tips and
 * push-popup preferences. On the first launch after the popup feature it only clears that
 * first-launch flag. Later launches go on only when the tips are unshown and fewer than three
 * popups have happened.
 */
package app.push.open;

import com.kuaishou.athena.MainActivity;

import app.init.InitTask;
import app.main.AppPrefs;
import app.push.open.tips.PushTipsHelper;

public class OpenPushTipsModule extends InitTask {
    public static String TAG = "OpenPushTipsInitModule";

    // when set, the tips state is checked again each time the app comes to the foreground
    public static boolean pendingShow;
    public io.reactivex.disposables.Disposable showDisposable;
    public io.reactivex.disposables.Disposable dismissDisposable;

    @Override
    public void onActivityCreated(MainActivity activity) {
        tryShowTips();
        // The flag is cleared here, so the else branch runs from the next main-activity creation
        // on.
        if (AppPrefs.getFirstLaunchAfterPushPopupFunction()) {
            AppPrefs.setFirstLaunchAfterPushPopupFunction(false);
        }else {
            if (!PushTipsHelper.isTipsShown() && AppPrefs.getPushPopupCount() < 3) {
                long lastTs = AppPrefs.getLastPushPopupTs();
                // 14 days since the last popup
                if ((System.currentTimeMillis() - lastTs) >= 1209600000L) {
                }
            }
        }
    }

    private void tryShowTips() {
        PushTipsHelper.isTipsShown();
        AppPrefs.getPushStatus();
    }

    private void clearTips() {

    }

    /**
     * Static, so every instance shares the flag that onForeground reads.
     */
    public static void setPendingShow(boolean pendingShow) {
        OpenPushTipsModule.pendingShow = pendingShow;
    }

    @Override
    public void onForeground() {
        if (OpenPushTipsModule.pendingShow) {
            tryShowTips();
        }
    }
}
