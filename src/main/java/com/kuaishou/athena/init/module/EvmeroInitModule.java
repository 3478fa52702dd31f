/*
 * Configures and starts the Evmero analytics SDK when the app is created. A builder is filled with
 * one report host, the device id, log encryption, an agent that supplies common request params,
 * and a logger. It is then built and passed to Analytics.get().init. Only after init is the
 * first-init preference cleared, so later launches use the longer report interval.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;

import com.kuaishou.athena.KwaiApp;

import app.main.AppPrefs;
import app.init.InitTask;
import im.sdk.evmero.Analytics;
import app.config2.Agent;
import app.config2.ConfigBase;
import app.config2.Logger2;
import app.location.Address2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvmeroInitModule extends InitTask {

    public static class EvmeroPref {
        public static boolean enabled = true;
        public static long timeoutMillis = 2 * 60 * 1000;
    }

    @Override
    public void onAppCreated(Application application) {
        List<String> host = new ArrayList<>();
        host.add("client-log.example");
        // Privacy consent turns on log encryption.
        boolean userOptimize = AppPrefs.getAgreePrivacyDialog();
        ConfigBase.ConfigBuilder builder = ConfigBase.builder(KwaiApp.theApp)
                .setLogReportIntervalMs(AppPrefs.getIsFirstInitEvmero() ? 10 * 1000 : 2 * 60 * 1000)
                .setHosts(host)
                .setDeviceId(KwaiApp.DEVICE_ID)
                .setEncryptLog(userOptimize)
                .setAgent(new Agent() {
                    @Override
                    public Map<String, String> getCommonParams() {
                        Map<String, String> extParams = new HashMap<>();
                        extParams.put("host", "https://api.example/");
                        return extParams;
                    }

                    @Override
                    public Address2 getAddress() {
                        // No address is supplied to the SDK.
                        return null;
                    }
                })
                .setLogger(new Logger2() {
                    // SDK errors are printed to standard error, and the plain log lines below are
                    // dropped.
                    @Override
                    public void logError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void log(String tag, String message) {
                    }
                })
                .setEncryptLog(true)
                .setApiSuccessSampleRatio(1);
        ConfigBase config = builder.build();
        // If init throws, the first-init flag below is not cleared and the next launch again uses
        // the 10-second interval.
        Analytics.get().init(KwaiApp.theApp, config);
        // The first-init flag clears only when isMainProcess() is true, so other processes
        // leave the 10-second interval in place.
        if (isMainProcess()) {
            AppPrefs.setIsFirstInitEvmero(false);
        }
    }

    public static String emptyParam() {
        return "";
    }
}
