/*
 * Runs a periodic refresh while the user is logged in. An EmptyParams event on EventBus starts an
 * RxJava interval whose ticks go to TimerTick, and an EmptyResultParams event disposes it.
 * registerEvents and unregisterEvents subscribe this singleton and post a foreground flag, and
 * initObserver attaches one shared ApplicationObserver to the process lifecycle on the UI thread.
 * timerSubscription is the only timer state, and both handlers use EventBus BACKGROUND delivery.
 */
package app.chat.sync;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.ApplicationObserver;

import app.util3.EventChecks;
import app.message.client.ClientSeqTracker;
import i.u.h.h.model.EmptyParams;
import i.u.h.h.model.EmptyResultParams;
import i.u.h.h.model.ForegroundParams;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartbeatManager {
    public static HeartbeatManager INSTANCE = new HeartbeatManager();
    /**
     * Null or disposed means no timer is running; only then will startTimer create a new one.
     */
    public Disposable timerSubscription;
    /**
     * Static and created once, then reused by every initObserver call.
     */
    public static ApplicationObserver observer;

    public static HeartbeatManager getInstance() {
        return INSTANCE;
    }

    /**
     * The isRegistered check avoids EventBus rejecting a second registration. The foreground flag
     * is posted on every call, even when already registered.
     */
    public void registerEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post(new ForegroundParams(true));
    }

    /**
     * Unregisters only if registered, but posts the background flag on every call.
     */
    public void unregisterEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().post(new ForegroundParams(false));
    }

    /**
     * 注意，这个方法不对外使用
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void cancelTimer() {
        // Nulling after dispose keeps the state consistent with startTimer's check. Calling this
        // with no timer does nothing.
        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    public void initObserver(@NonNull Application application) {
        // Posted to the UI thread because the lifecycle observer is added there. Repeated calls
        // add the same observer instance.
        EventChecks.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (observer == null) {
                        observer = new ApplicationObserver();
                    }
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
                } catch (IndexOutOfBoundsException e) {
                    // An IndexOutOfBoundsException here is only logged, and the observer is not
                    // attached.
                    MyLog.e(e);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(EmptyParams args) {
        startTimer();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void startTimer() {
        // Does nothing if a live timer exists, the user is not logged in, or the client config is
        // missing or its sdkVersion is 0 or less. Otherwise sdkVersion is the period in seconds
        // with an immediate first tick: a value of 30 gives ticks at 0, 30, 60 seconds and so on.
        if (timerSubscription == null || timerSubscription.isDisposed()) {
            //只有登录状态才能开心跳
            if (KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
                //只有下发了相关配置才开心跳
                if (ClientSeqTracker.getInstance().getClientConfig() != null && ClientSeqTracker.getInstance().getClientConfig().sdkVersion > 0) {
                    // The interval runs on RxJava's computation scheduler by default. Errors go to
                    // the library's default error consumer rather than stopping silently.
                    timerSubscription = Observable.interval(0L, ClientSeqTracker.getInstance().getClientConfig().sdkVersion, TimeUnit.SECONDS)
                            .subscribe(new TimerTick(this), Functions.ERROR_CONSUMER);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(EmptyResultParams args) {
        cancelTimer();
    }
}
