/*
 * Caches at app creation whether the user has agreed to the privacy dialog, in a static flag that
 * stays false until then.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import app.main.AppPrefs;

public class AgreePrivacyInitModule extends InitTask {

    public static boolean privacyAgreed = false;

    @Override
    public void onAppCreated(Application application) {
        privacyAgreed = AppPrefs.getAgreePrivacyDialog();
    }

}
