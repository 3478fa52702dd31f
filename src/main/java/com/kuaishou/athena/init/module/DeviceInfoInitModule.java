/*
 * Fills KwaiApp's static device fields at app creation: the platform device ID from
 * EvmeroEventHelper, manufacturer and model from Build, and RELEASE as RELEASE_PREFIX joined to
 * the OS version string.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.os.Build;

import com.kuaishou.athena.KwaiApp;

import app.init.InitTask;
import im.sdk.evmero.EvmeroEventHelper;

public class DeviceInfoInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        KwaiApp.DEVICE_ID = EvmeroEventHelper.getPlatformDeviceId(application);
        KwaiApp.MANUFACTURER = Build.MANUFACTURER;
        KwaiApp.MODEL = Build.MODEL;
        KwaiApp.RELEASE = KwaiApp.RELEASE_PREFIX + Build.VERSION.RELEASE;
    }
}
