/*
 * Hosts the social-login screen for a login flow whose ProcessorContext is passed through
 * TempDataCache, not inside the intent. start stores the context in the cache and puts the
 * returned key in the intent. onCreate and onNewIntent read that key back, register this activity
 * with the context, and show a new SnsLoginFragment that receives the same key. If onCreate finds
 * no cache entry, it finishes at once. On destroy, the shared LoginProcessorManager is cleared
 * unless the user is logged in.
 */
package com.kuaishou.athena.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.base.BaseActivity;

import app.IntentExtras;
import app.login.fragment.SnsLoginFragment;
import app.login.flow.LoginProcessorManager;
import app.log3.PageTracker;
import app.main.AppPrefs;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;
import app.cache.TempDataCache;
import app.account.login.GlobalLayoutFinisher;

public class LoginActivity extends BaseActivity {
    public static final String KEY_PROFILE = "profile";
    public static final String KEY_FETCHER_ID = "PARAMS_FETCHER_ID";
    public static final String KEY_IS_LOGOUT = "is_logout";

    @Override
    public boolean usesTransition() {
        return false;
    }

    /**
     * The context is passed as both arguments of TempDataCache.put, and only the returned key goes
     * into the intent, so the receiver must look the context up in the cache.
     */
    public static void start(Context context, ProcessorContext processorContext) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_FETCHER_ID, TempDataCache.put(processorContext, processorContext));
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public boolean isPlayerAllowed() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this close animation replaces the default exit transition.
        overridePendingTransition(R.anim.Egg, R.anim.Kgg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the entering animation applies to this
        // launch.
        overridePendingTransition(R.anim.Igg, R.anim.Egg);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.LUg);
        StatusBarUtil.setColor(this, 0, null);
        StatusBarUtil.applyForLogin(this);

        String fetcherId = IntentExtras.getString(getIntent(), KEY_FETCHER_ID);
        // With no matching entry the activity finishes without adding a fragment, but the page
        // name below is still recorded.
        if (TempDataCache.get(fetcherId) != null) {
            ProcessorContext processorContext = (ProcessorContext) TempDataCache.get(fetcherId).getData();
            processorContext.addActivity(this);
            this.addSnsFragment();
        } else {
            finish();
        }
        PageTracker.setCurrentPage("LOG_IN");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After a successful login the processor manager is left as it is; otherwise it is cleared
        // when this screen goes away.
        if (!KwaiApp.ME.isLogin()) {
            LoginProcessorManager.SingletonHolder.INSTANCE.clear();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String fetcherId = IntentExtras.getString(intent, KEY_FETCHER_ID);
        // Unlike onCreate, a missing cache entry here does not finish the activity; the fragment
        // is replaced anyway.
        if (TempDataCache.get(fetcherId) != null) {
            ((ProcessorContext) TempDataCache.get(fetcherId).getData()).addActivity(this);
        }
        addSnsFragment();
    }

    private void listenLayoutOnLogout() {
        if (IntentExtras.getBoolean(getIntent(), KEY_IS_LOGOUT, false)) {
            View view = findViewById(R.id.GEg);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutFinisher(this, view));
        }
    }

    private void addSnsFragment() {
        // getIntent() returns the latest intent, since onNewIntent calls setIntent, so the
        // current fetcher id is used.
        String fetcherId = IntentExtras.getString(getIntent(), KEY_FETCHER_ID);
        SnsLoginFragment fragment = new SnsLoginFragment();
        fragment.setUserVisibleHint(true);
        Bundle bundle = new Bundle();
        bundle.putString("account_type", AppPrefs.getLastLoginType());
        bundle.putString(KEY_FETCHER_ID, fetcherId);
        fragment.setArguments(bundle);
        // Because replace swaps out whatever is in the container, repeated calls from onNewIntent
        // leave a single SnsLoginFragment; commitAllowingStateLoss lets the commit go through even
        // after state has been saved.
        addFragment(fragment, "sns");
    }

    public void addFragment(Fragment fragment, String tag) {
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.GEg, fragment, tag)
                    .setCustomAnimations(0, 0)
                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                    .setTransitionStyle(0)
                    .commitAllowingStateLoss();
        } catch (Exception e) {

        }

    }
}
