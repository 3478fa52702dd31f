/*
 * Restarts services that were destroyed while the app was in the background once the app returns
 * to the foreground, on API 26 and above. Each subclass broadcasts its concrete class name from
 * onDestroy; one app-wide receiver records distinct names while its foreground flag is false and,
 * on the switch to true, starts every recorded class that extends this base. The receiver is
 * created and registered only by the first setAppForeground call, so broadcasts sent before then
 * are not recorded, and GlobalData.sAppContext must already be set.
 */
package com.kwai.chat.components.clogic.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.AndroidUtils;

import androidx.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

public abstract class BackToForegroundAutoStartService extends Service {
    public static final String TAG = "BackToForegroundAutoStartService";

    public static boolean isSupportInCurrentSdkLevel() {
        // Build.VERSION_CODES.O is API 26; below it onDestroy sends nothing and the receiver
        // records and restarts nothing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();

        if (MyLog.enableDebugLog()) {
            MyLog.d(TAG, "onCreate() " + BackToForegroundAutoStartService.class.getName());
        }
    }

    /**
     * A subclass that skips super.onDestroy() never broadcasts and so is never restarted.
     */
    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (MyLog.enableDebugLog()) {
            MyLog.d(TAG, "onDestroy() " + BackToForegroundAutoStartService.class.getName());
        }

        if (isSupportInCurrentSdkLevel()) {
            // getClass() yields the concrete subclass, so the receiver can later start that exact
            // service.
            sendBroadcast(this.getClass());
        }
    }

    // Collects services that stopped while in background and restarts them once the app is foreground again
    private static class InnerReceiver extends BroadcastReceiver {
        public static final String TAG = "BackToForegroundAutoStartService";
        public static volatile InnerReceiver sInstance;
        public static final String BROADCAST_FILTER = "ACTION_LOCAL_NOTIFY_MY_SERVICE_MANAGER";
        public static final String EXTRA_SERVICE_CLASS = "extra_service_class";

        /**
         * Starts false, so names are recorded from the moment the receiver exists until
         * setForeground(true).
         */
        public boolean isForeground;
        /**
         * Distinct fully qualified class names in arrival order, waiting for the next switch to
         * foreground.
         */
        public List<String> autoStartList = new ArrayList<>();

        public InnerReceiver() {
            // On API 33 and above, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this
            // app or the system.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                GlobalData.sAppContext.registerReceiver(InnerReceiver.this,
                        new IntentFilter(BROADCAST_FILTER), Context.RECEIVER_NOT_EXPORTED);
            } else {
                GlobalData.sAppContext
                        .registerReceiver(InnerReceiver.this, new IntentFilter(BROADCAST_FILTER));
            }
        }

        /**
         * Double-checked locking on a volatile field, so the constructor, and with it the receiver
         * registration, runs at most once per process.
         */
        public static InnerReceiver getInstance() {
            if (sInstance == null) {
                synchronized (InnerReceiver.class) {
                    if (sInstance == null) {
                        sInstance = new InnerReceiver();
                    }
                }
            }
            return sInstance;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BackToForegroundAutoStartService.isSupportInCurrentSdkLevel()) {
                return;
            }

            // While in the foreground nothing is recorded, because restarts happen only on a
            // switch from background to foreground.
            if (isForeground) {
                return;
            }

            if (intent == null) {
                return;
            }

            if (!BROADCAST_FILTER.equals(intent.getAction())) {
                return;
            }

            if (TextUtils.isEmpty(intent.getStringExtra(EXTRA_SERVICE_CLASS))) {
                return;
            }

            String fullClassName = intent.getStringExtra(EXTRA_SERVICE_CLASS);
            if (MyLog.enableDebugLog()) {
                MyLog.d(TAG,
                        "onReceive:" + fullClassName + " isForeground:" + isForeground);
            }

            // Duplicates are dropped: a service destroyed twice in the background is restarted
            // once.
            if (autoStartList.contains(fullClassName)) {
                return;
            }

            autoStartList.add(fullClassName);
        }

        public void setForeground(boolean isForeground) {
            // Repeated calls with the same value return here, so only a real change can trigger
            // restarts; the flag is stored even below API 26.
            if (this.isForeground == isForeground) {
                return;
            }

            this.isForeground = isForeground;

            if (!BackToForegroundAutoStartService.isSupportInCurrentSdkLevel()) {
                return;
            }

            if (!InnerReceiver.this.isForeground) {
                return;
            }

            if (MyLog.enableDebugLog()) {
                MyLog.d(TAG, "autoStartList size:" + autoStartList.size());
            }
            if (autoStartList.isEmpty()) {
                return;
            }

            // Copied and cleared before any start, so each recorded name is tried once and dropped
            // even if starting it fails.
            List<String> autoStartListClone = new ArrayList<>(autoStartList);
            autoStartList.clear();

            int successCount = 0;
            for (String startClassInfo : autoStartListClone) {
                try {
                    // initialize=false loads the class without running its static initializers;
                    // names that do not resolve throw and are skipped by the catch.
                    Class<?> startClass = Class.forName(startClassInfo, false,
                            BackToForegroundAutoStartService.class.getClassLoader());
                    // Any class name that is not a subclass of this base is skipped without
                    // counting.
                    if (!BackToForegroundAutoStartService.class.isAssignableFrom(startClass)) {
                        continue;
                    }
                    AndroidUtils.startServiceWithoutException(GlobalData.sAppContext,
                            new Intent(GlobalData.sAppContext, startClass));
                    // Counts entries that reached the start call without an exception.
                    successCount++;
                } catch (Exception e) {
                }
            }

            if (MyLog.enableDebugLog()) {
                MyLog.d(TAG, "autoStartList success:" + successCount);
            }
        }
    }

    public static void setAppForeground(boolean isForeground) {
        InnerReceiver.getInstance()
                .setForeground(isForeground);
    }

    /**
     * Sends the class name as an extra on an intent carrying only the action; a null class sends
     * nothing.
     */
    public static void sendBroadcast(Class<? extends Service> serviceClass) {
        if (serviceClass == null) {
            return;
        }

        Intent intent = new Intent(InnerReceiver.BROADCAST_FILTER);
        intent.putExtra(InnerReceiver.EXTRA_SERVICE_CLASS, serviceClass.getName());
        GlobalData.sAppContext
                .sendBroadcast(intent);
    }
}
