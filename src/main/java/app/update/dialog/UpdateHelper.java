/*
 * Process-wide singleton whose resetState zeroes the last update-check time, so checkUpdate's
 * interval test passes on its next run, and re-registers all push channels.
 */
package app.update.dialog;

import android.content.Context;

import app.main.AppPrefs;
import push.core.PushManager;

public class UpdateHelper {

    public static UpdateHelper sInstance = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return sInstance;
    }

    public void resetState(Context activity) {
        AppPrefs.setLastCheckUpdateTime(0);
        PushManager.getInstance().registerAllChannels();
    }
}
