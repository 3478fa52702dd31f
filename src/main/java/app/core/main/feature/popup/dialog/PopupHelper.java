package app.core.main.feature.popup.dialog;

import android.content.Context;

import app.main.AppPrefs;

/**
 * Frequency records of the start-up popups (push prompt, notification prompt, update and rating
 * prompts). After an upgrade they are cleared, so the new version may offer them again.
 */
public final class PopupHelper {
    public static final PopupHelper INSTANCE = new PopupHelper();

    private PopupHelper() {
    }

    public void reset(Context context) {
        AppPrefs.setPushPopupCount(0);
        AppPrefs.setLastPushPopupTs(0);
        AppPrefs.setOpenNotificationDialogShowTimes(0);
        AppPrefs.setLastOpenNotificationDialogShow(0);
        AppPrefs.setLastShowUpdateTime(0);
    }
}
