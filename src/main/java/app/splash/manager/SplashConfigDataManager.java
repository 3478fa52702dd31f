/*
 * Fetches the splash screen config, publishes one result per request through a shared subject,
 * maps each result's type to a loader, and finishes the splash activity. requestSplash races the
 * network request against an empty value delayed by 500 ms, and whichever emits first reaches
 * splashSubject. If the privacy dialog was not accepted, an immediate empty value takes the
 * network's place. splashSubject is a PublishSubject, so observers must subscribe before
 * requestSplash emits or they miss the value.
 */
package app.splash.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.ArrayMap;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.SplashActivity;
import com.kuaishou.athena.business.splash.model.SplashCache;
import com.kuaishou.athena.business.splash.model.SplashScreenInfo;
import com.kwai.yoda.R;

import app.main.AppPrefs;
import app.splash.handler.SplashLoader;
import app.log3.TaskEvent;
import app.util2.RxUtils;
import app.net.retrofit.rx.ResponseObservables;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SplashConfigDataManager {
    public static final String TAG = "SplashConfigDataManager";
    public Disposable disposable;
    public boolean showSplash = true;
    public io.reactivex.subjects.PublishSubject<SplashScreenInfo> splashSubject = io.reactivex.subjects.PublishSubject.create();
    public long startTime;
    /**
     * Holds one loader per splash type code, and only -1 and 0 are registered.
     */
    public Map<Integer, SplashLoader> typeHandlers = new ArrayMap<>();

    public io.reactivex.subjects.PublishSubject<SplashScreenInfo> getSplashSubject() {
        return this.splashSubject;
    }

    public SplashConfigDataManager() {
        this.typeHandlers.put(Integer.valueOf(-1), SplashLoader.NOTHING);
        this.typeHandlers.put(Integer.valueOf(0), SplashLoader.IMAGE);
    }

    public static SplashConfigDataManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void logEvent(String event) {
    }

    /**
     * A null activity is ignored. Only a SplashActivity starts MainActivity with a fade
     * transition, and any other activity is simply finished.
     */
    public void finishSplash(Activity activity) {
        if (activity != null) {
            if (activity instanceof SplashActivity) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            activity.finish();
        }
    }

    public Observable<SplashCache> loadSplashCache(SplashScreenInfo info) {
        SplashLoader handler = this.typeHandlers.get(Integer.valueOf(info.type));
        if (handler != null) {
            return handler.load(info);
        }
        // A type with no registered loader gets an observable that never emits or completes, so
        // its subscribers wait with no end.
        return Observable.never();
    }

    public void requestSplash(int tryCount) {
        Observable<SplashScreenInfo> result;
        // Passes the previous request's subscription to RxUtils.dispose so that an older request
        // cannot publish after a newer one.
        RxUtils.dispose(this.disposable);
        this.startTime = SystemClock.elapsedRealtime();
        if (AppPrefs.getAgreePrivacyDialog()) {
            result = ResponseObservables.toObservable(KwaiApp.getApiService().splashConfig());
        } else {
            result = Observable.just(SplashScreenInfo.EMPTY);
        }
        // Falls back to an empty splash when the config does not arrive within 500 ms.
        this.disposable = result.ambWith(Observable.just(SplashScreenInfo.EMPTY).delay(500, TimeUnit.MILLISECONDS))
                .subscribe(info -> this.splashSubject.onNext(info), this::onSplashError);
    }

    /**
     * A network error publishes EMPTY so observers still get a value, and this includes an error
     * that arrives before the 500 ms fallback. The failure is then logged.
     */
    private void onSplashError(Throwable throwable) {
        this.splashSubject.onNext(SplashScreenInfo.EMPTY);
        TaskEvent.sendTask("SPLASH_NETWORK_ERROR");
    }

    /**
     * JVM class initialization creates INSTANCE once, on the first call to getInstance.
     */
    private static final class SingletonHolder {
        public static final SplashConfigDataManager INSTANCE = new SplashConfigDataManager();
    }
}
