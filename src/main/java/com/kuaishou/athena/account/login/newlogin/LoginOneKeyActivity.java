/*
 * Hosts the one-key login screen inside a shared login flow: on create and on each new Intent it
 * looks up the flow's ProcessorContext, registers itself with it, and shows a fresh
 * OneKeyLoginFragment. start puts the context into TempDataCache and passes the returned id as an
 * Intent extra; the fragment receives that same id in its arguments, so activity and fragment
 * reach the same context through the cache. A missing context is only logged, and the fragment is
 * still shown.
 */
package com.kuaishou.athena.account.login.newlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.base.BaseActivity;

import app.IntentExtras;
import app.login.fragment.OneKeyLoginFragment;
import app.login.flow.LoginContextFetcher;
import app.util2.StatusBarUtil;
import app.util2.ShortcutHelper;
import app.logging.LogManager;
import app.cache.TempDataCache;

public class LoginOneKeyActivity extends BaseActivity {
    /**
     * Extra and argument key for the cache id of the flow's ProcessorContext; LoginPhoneActivity
     * uses the same string.
     */
    public static final String FETCHER_ID_KEY = "PARAMS_FETCHER_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.LUg);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.adjustStatusBar(this);

        // Registering makes this activity the context's current KEY_ACTIVITY and adds it to the
        // list that ProcessorContext.destroy finishes.
        ProcessorContext context = LoginContextFetcher.getProcessorContext(this);
        if (context != null) {
            context.addActivity(this);
        } else {
            LogManager.log(2, "LoginOneKeyActivity Fetcher is null", "RegsiterTAG");
        }
        showPhoneFragment();
    }

    public static void start(Context context, ProcessorContext fetcher) {
        Intent intent = new Intent(context, LoginOneKeyActivity.class);
        intent.putExtra(FETCHER_ID_KEY, TempDataCache.put(fetcher, fetcher)); // 把Fetcher放到缓存里，传递下去
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public String getPageName() {
        return "LOG_IN_PHONE_CONVENIENT";
    }

    /**
     * A repeated start brings a new Intent; the activity joins that Intent's flow and the fragment
     * is rebuilt so it reads the fetcher id from that Intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ProcessorContext context = LoginContextFetcher.getProcessorContext(this);
        if (context != null) {
            context.addActivity(this);
        }
        showPhoneFragment();
    }

    private void showPhoneFragment() {
        OneKeyLoginFragment fragment = new OneKeyLoginFragment(true);
        // Read from getIntent(), which onNewIntent updates through setIntent, so a new Intent's id
        // is picked up here.
        String fetcherId = IntentExtras.getStringExtra(getIntent(), FETCHER_ID_KEY);
        fragment.setUserVisibleHint(true);
        Bundle bundle = new Bundle();

        bundle.putString(FETCHER_ID_KEY, fetcherId);
        fragment.setArguments(bundle);
        replaceFragment(fragment, "login_bind_phone");
    }

    @Override
    public boolean isPlayerAllowed() {
        return false;
    }

    /**
     * Swaps the fragment in the single container without animation; commitAllowingStateLoss lets
     * the swap run even after state was saved, and any exception is dropped, leaving the old
     * fragment in place.
     */
    public void replaceFragment(final Fragment fragment, String tag) {
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.GEg, fragment, tag)
                    .setCustomAnimations(0, 0)
                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                    .setTransitionStyle(0)
                    .commitAllowingStateLoss();
        } catch (Exception ignored) {

        }
    }

}
