/*
 * Shows a ProfileCompletionFragment in the shared container and rebuilds it on each new Intent;
 * unlike the login pages it joins no ProcessorContext and passes no arguments.
 */
package com.kuaishou.athena.account.login.newlogin;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;
import com.kuaishou.athena.base.BaseActivity;

import app.base.BaseFragment;
import app.util2.StatusBarUtil;

public class ProfileEditActivity extends BaseActivity {

    @Override
    public String getPageName() {
        return "EDIT_USER_INFORMATION";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.LUg);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.adjustStatusBar(this);
        showProfileEdit();
    }

    /**
     * The new Intent is not stored, and the rebuilt fragment reads nothing from it, so each call
     * simply gives a fresh fragment.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showProfileEdit();
    }

    private void showProfileEdit() {
        BaseFragment fragment = new ProfileCompletionFragment();
        fragment.setUserVisibleHint(true);
        replaceFragment(fragment, "profile_edit");
    }

    /**
     * Replaces the container's fragment without animation; commitAllowingStateLoss allows the swap
     * after state was saved, and an exception is dropped, keeping the previous fragment.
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
