/*
 * Shows a ProfileRegisterFragment that receives the Parcelable profile from the Intent's profile
 * extra, under the same key. On a new Intent it stores that Intent first and then rebuilds the
 * fragment, so the fragment gets the latest profile.
 */
package com.kuaishou.athena.account.login.newlogin;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.fragment.ProfileRegisterFragment;
import com.kuaishou.athena.base.BaseActivity;

import app.IntentExtras;
import app.util2.StatusBarUtil;

public class ProfileRegisterActivity extends BaseActivity {

    /**
     * Key used both for the Intent extra and for the fragment's argument.
     */
    public static final String KEY_PROFILE = "profile";

    @Override
    public String getPageName() {
        return "EDIT_NEWER";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.LUg);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.adjustStatusBar(this);
        showProfileRegister();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would still return the first Intent, and the rebuilt
        // fragment would show the old profile.
        setIntent(intent);
        showProfileRegister();
    }

    private void showProfileRegister() {
        Fragment fragment = new ProfileRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PROFILE, IntentExtras.getParcelableExtra(getIntent(), KEY_PROFILE));
        fragment.setArguments(bundle);
        replaceFragment(fragment, "profile_register");
    }

    @Override
    public boolean isPlayerAllowed() {
        return false;
    }

    /**
     * Same container swap as the other pages: no animation, allowed after state was saved,
     * exceptions dropped.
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
