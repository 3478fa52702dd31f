/*
 * Launch screen that decides when to leave for the main screen or the login page. A warm start
 * posts SplashStartTask after one second. A cold start either shows the privacy dialog after 50 ms
 * or loads the splash config, and the dialog's accept action also loads it. Any emission on
 * splashSubject, the static continueLaunch, and a config error all lead to
 * checkLauncherAndProceed, which reports boot-up, navigates and finishes. onDestroy releases the
 * presenter, the handler's pending callbacks and the config disposable.
 */
package com.kuaishou.athena;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.recommend.widget.PrivacyDialogFragment;
import com.kuaishou.athena.business.splash.presenter.SplashPresenter;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.main.AppPrefs;
import app.main.BootUpErrorConsumer;
import app.main.BootUpReporter;
import app.main.SplashCacheConsumer;
import app.main.SplashCacheMapper;
import app.main.SplashStartTask;
import app.login.flow.LoginProcessorManager;
import app.core.main.event.model.PrivacyAgreedEvent;
import app.splash.manager.SplashConfigDataManager;
import app.dialog2.DialogUtils;
import app.util2.RxUtils;
import app.log2.SpaceShipLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity {
    public static final String TAG = "SplashActivity";
    /**
     * Read from preferences once in onCreate and used by navigateToMain to choose the main screen.
     */
    public boolean privacyAccepted;

    public PresenterV2 presenter;

    @Override
    public boolean usesTransition() {
        return false;
    }

    @Override
    public boolean usesWhiteBackground() {
        return false;
    }

    public Disposable disposable;

    /**
     * Taken from the launch tracker right after it is told the splash was created.
     */
    public boolean isColdStart = false;

    @Override
    public String getPageName() {
        return "SPLASH";
    }

    @Override
    public void returnToHome() {
    }

    /**
     * Holds the delayed privacy-dialog post; onDestroy clears all of its callbacks, so the dialog
     * cannot show after the screen is destroyed.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each value emitted here, true or false, triggers checkLauncherAndProceed.
     */
    public PublishSubject<Boolean> splashSubject = PublishSubject.create();

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.QUg);
        KwaiApp.LAUNCH_TRACKER.onSplashCreate();
        isColdStart = KwaiApp.LAUNCH_TRACKER.isColdStart();
        SpaceShipLog.d(TAG,  "isColdStart = " + isColdStart);

        SpaceShipLog.d("LaunchUriAction",  "splash started");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        }

        privacyAccepted = AppPrefs.getAgreePrivacyDialog();

        presenter = new SplashPresenter();
        View view = findViewById(R.id.GEg);
        presenter.create(view);

        // Subscribed before any start path runs, so an emission from those paths is not missed.
        splashSubject.subscribe(aBoolean -> checkLauncherAndProceed(), Log::getStackTraceString);

        if (!isColdStart) {
            SpaceShipLog.d("LaunchUriAction",  "splash not isColdStart");
            // On a warm start, the privacy and config steps here are skipped, and the task runs
            // after 1000 ms.
            view.postDelayed(new SplashStartTask(this), 1000);
        } else {
            if (shouldShowPrivacyDialog()) {
                mHandler.postDelayed(() -> showPrivacyDialog(), 50L);
            } else {
                splashConfig();
            }
        }
    }

    private boolean shouldShowPrivacyDialog() {
        // The dialog is needed only when the KwaiApp flag equals 1 and the user has not yet
        // agreed.
        return KwaiApp.SPLASH_PRIVACY_DIALOG == 1 && !AppPrefs.getAgreePrivacyDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (presenter != null) {
            presenter.destroy();
        }

        RxUtils.dispose(disposable);
    }

    @SuppressLint("CheckResult")
    private void reportBootUp() {
        // Sends whether the dialog would still be shown; the reply goes to BootUpReporter and any
        // error to BootUpErrorConsumer.
        KwaiApp.getApiService().reportBootUp(shouldShowPrivacyDialog()).subscribe(new BootUpReporter(this), new BootUpErrorConsumer(this));
    }

    private void navigateToMain() {
        // The main screen opens if privacy was accepted when onCreate ran or skip-login is
        // enabled; otherwise the login page opens. The splash finishes in both cases.
        if (privacyAccepted || AppPrefs.getEnableSkipLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            LoginProcessorManager.getInstance().startLoginPage(true);
        }


        finish();
    }

    private void showPrivacyDialog() {
        PrivacyDialogFragment dialogFragment = new PrivacyDialogFragment();
        DialogUtils.showFragmentDialog(SplashActivity.this, dialogFragment);
        dialogFragment.setActionListener(actionId -> {
            // Accepting saves the choice, posts PrivacyAgreedEvent and then loads the splash
            // config. The other button ends the process, and any other action id does nothing.
            if (actionId == R.id.YCg) {
                AppPrefs.setAgreePrivacyDialog(true);
                EventBus.getDefault().post(new PrivacyAgreedEvent());
                splashConfig();
            } else if (actionId == R.id.WCg) {
                System.exit(0);
            }
        });
    }

    private void splashConfig() {
        // Each config item passes through SplashCacheMapper and reaches SplashCacheConsumer on the
        // main thread. The disposable is kept so onDestroy can cancel it.
        disposable = SplashConfigDataManager.getInstance().getSplashSubject()
                .flatMap(new SplashCacheMapper(this))
                // 切回主线程，之后的subscribe里可以直接操作UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashCacheConsumer(this),
                        throwable -> {
                            SpaceShipLog.e("Splash", "getConfigSubject error");
                            throwable.printStackTrace();
                            // If the config fails, launch goes on rather than staying on the
                            // splash.
                            checkLauncherAndProceed();
                        });
        // The request is made only after subscribing, so the subscriber can see what it produces.
        SplashConfigDataManager.getInstance().requestSplash(0);
    }

    /**
     * Lets code outside this class move the launch forward.
     */
    public static void continueLaunch(SplashActivity activity) {
        activity.checkLauncherAndProceed();
    }

    public static PublishSubject<Boolean> getSplashSubject(SplashActivity activity) {
        return activity.splashSubject;
    }

    public static PresenterV2 getPresenter(SplashActivity activity) {
        return activity.presenter;
    }

    private void checkLauncherAndProceed() {
        // When this activity is not the task root and was started as a launcher MAIN intent, it
        // just finishes, leaving the existing task's screens in front without reporting or
        // navigating. If this check throws, the error is ignored and launch goes on.
        if (!isTaskRoot()) {
            try {
                Intent intent = getIntent();
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            } catch (Exception e) {
            }
        }
        // The boot-up report is sent before navigateToMain, which finishes the activity.
        reportBootUp();
        navigateToMain();
    }
}
