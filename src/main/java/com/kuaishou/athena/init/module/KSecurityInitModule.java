/*
 * Initializes the security SDK in the main process. Once the SDK reports success, it fetches the
 * device fingerprint through a callback. Every outcome (fingerprint success, fingerprint failure,
 * SDK error) then tries a one-time device activation. Both fingerprint outcomes publish on
 * fingerprintSubject, so waiters built with fingerprintWithTimeout can go on. Activation is
 * remembered in preferences and is retried on later calls under a bounded counter.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.kfree.ISecurityDfpCallback;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.ku.klog.KSecuritySdkILog;
import com.kuaishou.athena.KwaiApp;

import app.main.AppPrefs;
import app.init.InitTask;
import app.helper.StringUtils2;
import app.log2.SpaceShipLog;
import im.sdk.evmero.Analytics;
import app.thread.AppSchedulers;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class KSecurityInitModule extends InitTask {
    private static final String TAG = "KSecurityInitModule";
    public  static boolean sdkInitialized = false;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The counter is checked before it is decremented, so activation runs on at most six calls, at
     * values 5, 4, 3, 2, 1 and 0. Once it reaches -1 it stops.
     */
    public AtomicInteger remainingRetries = new AtomicInteger(5);
    public static PublishSubject<Object> fingerprintSubject = PublishSubject.create();

    private void activateDevice() {
        // After one activation call has succeeded, later calls do nothing.
        if (AppPrefs.getHasActivate()) {
            return;
        }

        if (remainingRetries.get() < 0) {
            return;
        }

        remainingRetries.decrementAndGet();

        StringUtils2.mapWithFunction(KwaiApp.getApiService().deviceActivate())
                .observeOn(AppSchedulers.ASYNC)
                .subscribe(response -> AppPrefs.setHasActivate(true), throwable -> {
                });
    }

    @Override
    public boolean requiresPrivacyAgreement() {
        return true;
    }

    public static Observable<?> fingerprintWithTimeout() {
        // Emits whichever comes first: the next fingerprint event, or the timer's value after 30
        // seconds. A PublishSubject replays nothing, so a caller that subscribes after the
        // fingerprint was published waits the full 30 seconds.
        return fingerprintSubject.ambWith(Observable.timer(30, TimeUnit.SECONDS));
    }

    @Override
    public void onAppCreated(Application application) {
        if (!isMainProcess()) {
            return;
        }
        try {
            // Runs only when isMainProcess() is true; a KSException thrown here is only
            // printed.
            KSecurity.Initialize(
                    KwaiApp.theApp,
                    "YOUR_APP_KID",
                    "YOUR_DFP_TOKEN",
                    "spaceship",
                    KwaiApp.DEVICE_ID,
                    new KSecuritySdkILog() {
                        @Override
                        public void onSecuriySuccess() {
                            SpaceShipLog.d(TAG, "onSecuriySuccess -- ");
                            // Set only on success, so an SDK error leaves it false.
                            sdkInitialized = true;
                            KSecurity.getEGidByCallback("spaceship", new ISecurityDfpCallback() {
                                @Override
                                public void onFailed(int errorCode, String errorMsg) {
                                    activateDevice();
                                    // A failed lookup still publishes, with a plain Object instead
                                    // of a token, so waiters are released.
                                    fingerprintSubject.onNext(new Object());
                                }

                                @Override
                                public void onSuccess(String dfpToken) {
                                    // The token is stored before activation and publishing, so
                                    // subscribers can read DEVICE_FINGERPRINT when they are
                                    // notified.
                                    KwaiApp.DEVICE_FINGERPRINT = dfpToken;
                                    activateDevice();
                                    fingerprintSubject.onNext(dfpToken);
                                }
                            });
                        }

                        @Override
                        public void report(String key, String value) {
                            SpaceShipLog.d(TAG, "report -- " + key + " | " + value);
                            // Each key and value the SDK reports is forwarded to analytics as is.
                            Analytics.get().report(key, value);
                        }

                        @Override
                        public void onSeucrityError(KSException ksException) { //初始化失败之后回调
                            // Activation is tried even though init failed. Nothing is published
                            // here, so waiters fall back to the 30-second timer.
                            activateDevice();
                            SpaceShipLog.d(TAG, "onSeucrityError -- " + ksException.getErrorCode());
                        }
                    }
            );

        } catch (KSException e) {
            e.printStackTrace();
        }

    }
}
