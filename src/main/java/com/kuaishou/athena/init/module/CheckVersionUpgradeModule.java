/*
 * After the main activity is created, a delayed main-thread task compares the stored version code
 * with the running one and, on a change, resets popup state, stores the new code and clears the
 * saved latest version name; Google Play builds skip this.
 */
package com.kuaishou.athena.init.module;

import android.content.SharedPreferences;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;

import app.init.InitTask;
import app.main.AppPrefs;
import app.core.main.feature.popup.dialog.PopupHelper;
import app.prefs.PrefFacade;

public class CheckVersionUpgradeModule extends InitTask {
    @Override
    public void onActivityCreated(MainActivity mainActivity) {
        runOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                checkVersionUpgrade();
            }
        });
    }

    public void checkVersionUpgrade() {
        if (KwaiApp.isGooglePlayChannel()) {
            return;
        }
        try {
            SharedPreferences sp = (SharedPreferences) PrefFacade.get(KwaiApp.NAME);
            // Defaulting to the current code makes a first install look unchanged, so popups are
            // not reset; the code is then stored so the next upgrade is detected.
            int versionCode = sp.getInt("version_code", KwaiApp.VERSION_CODE);
            if (!sp.contains("version_code")) {
                sp.edit().putInt("version_code", KwaiApp.VERSION_CODE).apply();
            }
            if (versionCode != KwaiApp.VERSION_CODE) {
                PopupHelper.INSTANCE.reset(KwaiApp.theApp);
                sp.edit().putInt("version_code", KwaiApp.VERSION_CODE).apply();
                AppPrefs.setLatestVersionName(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
