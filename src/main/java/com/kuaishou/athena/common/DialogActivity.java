/*
 * Hosts any Fragment class as a dialog-style screen. Callers build the intent with createIntent or
 * start, passing the fragment class and its argument Bundle. onCreate creates the class through
 * its no-arg constructor, hands it the arguments and places it in fragment_container. The static
 * sInstance lets isShowing answer from anywhere; onCreate sets it, and both finish and onDestroy
 * clear it. The cancelable flag, read from the intent, decides whether back presses and touch
 * events are acted on.
 */
package com.kuaishou.athena.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import androidx.annotation.Nullable;

import app.IntentExtras;
import app.helper.StringUtils2;
import app.util2.ShortcutHelper;
import im.sdk.evmero.Analytics;

public class DialogActivity extends BaseActivity {

    /**
     * Holds a single value, so a second DialogActivity overwrites it, and finishing either one
     * clears it for both.
     */
    public static DialogActivity sInstance;

    public static final String FRAGMENT_PARAMS_KEY = "fragment_params";
    public static final String FRAGMENT_CLASS_KEY = "fragment_class";
    public static final String DIALOG_CANCELABLE_KEY = "dialog_cancelable";

    public String page;
    public Bundle pageParams;
    public boolean cancelable = true;

    /**
     * Does not set DIALOG_CANCELABLE_KEY, so the screen stays cancelable unless the caller adds
     * that extra as false.
     */
    public static Intent createIntent(Context context, Class<? extends Fragment> fragmentClass, Bundle fragmentParams) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra(FRAGMENT_CLASS_KEY, fragmentClass);
        intent.putExtra(FRAGMENT_PARAMS_KEY, fragmentParams);
        return intent;
    }

    public static void start(Context context, Class<? extends Fragment> fragmentClass, Bundle fragmentParams) {
        Intent intent = createIntent(context, fragmentClass, fragmentParams);
        ShortcutHelper.startActivity(context, intent, null);
    }

    public static boolean isShowing() {
        return sInstance != null;
    }

    @Override
    public Bundle getReportParams() {
        return pageParams;
    }

    /**
     * The page name feeds getPageName and pageParams feeds getReportParams; both stay null until
     * this is called.
     */
    public void setPageInfo(String page, Bundle pageParams) {
        this.page = page;
        this.pageParams = pageParams;
    }

    @Override
    public void finish() {
        sInstance = null;
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        if (!cancelable)
            return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.get().notifyPageCreate();
        sInstance = this;
        setContentView(R.layout.activity_dialog);
        // A missing extra defaults to true, meaning cancelable.
        cancelable = IntentExtras.getBoolean(getIntent(), DIALOG_CANCELABLE_KEY, true);
        Class fragmentClass = (Class) IntentExtras.getSerializable(getIntent(), FRAGMENT_CLASS_KEY);
        Bundle fragmentParams = IntentExtras.hasExtra(getIntent(), FRAGMENT_PARAMS_KEY) ? getIntent().getBundleExtra(FRAGMENT_PARAMS_KEY) : null;

        Fragment fragment;
        // A missing class extra (null throws NullPointerException), a class without an accessible
        // no-arg constructor, or a class that is not a Fragment all land in the catch. The
        // activity then finishes at once without showing anything.
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            finish();
            return;
        }
        fragment.setArguments(fragmentParams);
        // commitAllowingStateLoss lets the commit go through even if the state has already been
        // saved. The fragment is stored under the tag "dialog".
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "dialog").commitAllowingStateLoss();
        fragment.setUserVisibleHint(true);

        overridePendingTransition(0, R.anim.dialog_open_exit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sInstance = null;
        // After destroy, getPageName falls back to an empty string.
        page = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-cancelable dialog returns false here and skips the superclass touch handling.
        if (!cancelable)
            return false;
        return super.onTouchEvent(event);
    }

    @Override
    public String getPageName() {
        return StringUtils2.emptyIfNull(page);
    }
}
