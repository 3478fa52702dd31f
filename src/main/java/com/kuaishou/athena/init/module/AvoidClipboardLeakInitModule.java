/*
 * On Samsung devices at API level 21 or lower, calls ClipboardUIManager.getInstance once by
 * reflection with the Application, so the manager is first obtained with the application context.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.os.Build;

import app.reflect.ReflectUtils;
import app.init.InitTask;

/**
 * 修复剪切板的leak
 * Android 5.0及以下的三星，在Application启动时先用Application获取一次ClipboardUIManager以避免泄露
 */
public class AvoidClipboardLeakInitModule extends InitTask {

    public static boolean isSamsungClipboardLegacy() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER)
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onAppCreated(Application application) {
        if (!isSamsungClipboardLegacy()) {
            return;
        }
        try {
            // Any reflection failure, such as the class being absent on a given firmware, is
            // ignored.
            ReflectUtils.callStaticMethod(
                    "android.sec.clipboard.ClipboardUIManager", "getInstance", application);
        } catch (Throwable throwable_fix_leak) {
        }
    }
}
