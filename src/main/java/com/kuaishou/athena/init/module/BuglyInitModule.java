/*
 * Initializes Bugly crash reporting when the context is attached and sets the logged-in user id at
 * app creation, both only after the user has agreed to the privacy dialog.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.tencent.bugly.crashreport.CrashReport;

import app.init.InitTask;
import app.main.AppPrefs;
import app.util2.BuglyHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class BuglyInitModule extends InitTask {

    @Override
    public void onContextAttached(final Context context) {
        // 不允许未同意政策的条件下进行统计
        if (!AppPrefs.getAgreePrivacyDialog()) {
            return;
        }

        final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The callback attaches the X5 WebView crash message and the device id to each crash
        // report; it is synchronized so concurrent crashes build their maps one at a time.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {
                Map<String, String> map = new LinkedHashMap<>();
                String x5CrashInfo = com.tencent.smtt.sdk.WebView.getCrashExtraMessage(context);
                map.put("x5CrashInfo", x5CrashInfo);
                map.put("did", KwaiApp.DEVICE_ID);
                return map;
            }
        });
        BuglyHelper.initInternal(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    @Override
    public void onAppCreated(Application application) {
        // Consent is checked again because onContextAttached may have skipped Bugly init; without
        // a login no user id is set.
        if (!AppPrefs.getAgreePrivacyDialog()) {
            return;
        }
        if (KwaiApp.ME.isLogin()) {
            BuglyHelper.setUserId(KwaiApp.ME.getId());
        }
    }
}
