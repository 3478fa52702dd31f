/*
 * Hosts a UserDetailFragment for the user id and passback parameter in the launching intent. start
 * and createIntent build that intent, the latter without a passback value. onCreate sets up the
 * status bar and layout and then calls init; onNewIntent swaps in the new intent and calls init
 * again, so a reused activity shows the newly requested user.
 */
package com.kuaishou.athena.business.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.IntentExtras;
import app.profile.ui.UserDetailFragment;
import app.util2.StatusBarUtil;
import app.util2.ShortcutHelper;

public class UserDetailActivity extends SwipeBackBaseActivity {

    public static final String USER_ID_KEY = "userId";
    public String userId;
    public String passbackParam;
    public UserDetailFragment userDetailFragment;


    /**
     * Launches through ShortcutHelper with null options instead of calling context.startActivity
     * directly.
     */
    public static void start(Context context, String userId, String passbackParam) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra(USER_ID_KEY, userId);
        intent.putExtra("passbackParam", passbackParam);
        ShortcutHelper.startActivity(context, intent, null);
    }

    private void init() {
        if (getIntent() != null) {
            userId = IntentExtras.getStringExtra(getIntent(), USER_ID_KEY);
            passbackParam = IntentExtras.getStringExtra(getIntent(), "passbackParam");
            userDetailFragment = new UserDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            bundle.putString("passbackParam", passbackParam);
            userDetailFragment.setArguments(bundle);
            // replace keeps repeated init calls from stacking fragments in the container.
            // commitAllowingStateLoss avoids an exception when onNewIntent runs after state was
            // saved, at the cost of that transaction being lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.GEg, userDetailFragment, "UserDetailFragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * No passbackParam extra is set, so the fragment receives null for it.
     */
    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra(USER_ID_KEY, userId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Color 0 is fully transparent, and light mode switches the status bar icons to dark.
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // The layout must be set first so the fragment container exists when init commits the
        // transaction.
        setContentView(R.layout.LUg);
        init();
    }

    @Override
    public boolean usesPlayerView() {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before init, because init reads its extras through getIntent.
        setIntent(intent);
        init();
    }
}
