/*
 * Hosts the phone-number login or phone-binding screen within a shared login flow. onCreate turns
 * the fetcher id from the Intent into a ProcessorContext through TempDataCache, reads its
 * KEY_IS_BIND flag, and closes a still-open one-key login page if that page is the context's most
 * recently registered activity. It then registers itself, and a PhoneLoginFragment gets the same
 * id so it can reach the same context. Without a cached context the page logs this and still shows
 * the fragment, with isBind left false.
 */
package com.kuaishou.athena.account.login.newlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.fragment.PhoneLoginFragment;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.base.BaseActivity;

import app.IntentExtras;
import app.util2.StatusBarUtil;
import app.util2.ShortcutHelper;
import app.logging.LogManager;
import app.cache.TempDataCache;

import java.lang.ref.SoftReference;

public class LoginPhoneActivity extends BaseActivity {
    public static final String FETCHER_ID_KEY = "PARAMS_FETCHER_ID";

    /**
     * Set only in onCreate from the context; it selects the page name, so getPageName reports the
     * verification page until then, or when no context was found.
     */
    public boolean isBind;

    /**
     * Kept from the Intent so showPhoneFragment hands the same id on to the fragment.
     */
    public String fetcherId;

    @Override
    public String getPageName() {
        return isBind ? "PHONE_BINDING" : "LOG_IN_PHONE_VERIFICATION";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.LUg);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.adjustStatusBar(this);

        fetcherId = IntentExtras.getStringExtra(getIntent(), FETCHER_ID_KEY);
        if (TempDataCache.get(fetcherId) != null) {
            ProcessorContext context = (ProcessorContext) TempDataCache.get(fetcherId).getData();
            isBind = context.getBoolean("KEY_IS_BIND");

            // KEY_ACTIVITY holds the last activity registered or, after a registered activity is
            // destroyed, the app's current one, so a one-key page is finished here only when it
            // sits in that slot.
            SoftReference<BaseActivity> activityRef = context.getActivityRef();
            // 关闭一键登录页面
            if (activityRef != null && activityRef.get() instanceof LoginOneKeyActivity && !activityRef.get().isFinishing()) {
                activityRef.get().finish();
            }
            // Registering after the check means the slot read above still pointed at the previous
            // page.
            context.addActivity(this);
            LogManager.log(2, "LoginPhoneActivity ", "RegsiterTAG");
        } else {
            LogManager.log(2, "LoginPhoneActivity  Fetcher is null", "RegsiterTAG");
        }
        showPhoneFragment();
    }

    public static void start(Context context, ProcessorContext fetcher) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        intent.putExtra(FETCHER_ID_KEY, TempDataCache.put(fetcher, fetcher)); // 把Fetcher放到缓存里，传递下去
        ShortcutHelper.startActivity(context, intent, null);
    }

    private void showPhoneFragment() {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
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
