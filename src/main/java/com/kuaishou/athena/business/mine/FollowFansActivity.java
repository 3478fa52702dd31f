/*
 * Hosts FollowFansFragment, which shows either the follow list or the fans list. start puts the
 * list flag, count and user id into the intent, and init copies them into the fragment's
 * arguments. onNewIntent swaps in the new intent and runs init again. The page name and report
 * params are read from the same extras.
 */
package com.kuaishou.athena.business.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import i.t.e.c.p.fragment.FollowFansFragment;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;
import app.IntentExtras;

public class FollowFansActivity extends SwipeBackBaseActivity {
    public static final String KEY_COUNT = "KEY_COUNT";
    public static final String KEY_FOLLOWFANS = "KEY_FOLLOWFANS";
    public static final String KEY_UID = "KEY_UID";

    @Override
    public String getPageName() {
        // A true flag gives "FOLLOW_LIST"; a false or missing flag gives "FANS_LIST".
        return IntentExtras.getBoolean(getIntent(), KEY_FOLLOWFANS, false) ? "FOLLOW_LIST" : "FANS_LIST";
    }

    /**
     * showFollows selects the follow list (true) or fans list (false).
     */
    public static void start(Context context, boolean showFollows, int count, String userId) {
        Intent intent = new Intent(context, FollowFansActivity.class);
        // Example: start(ctx, true, 12, "u1") stores KEY_FOLLOWFANS true, KEY_COUNT 12 and KEY_UID
        // "u1".
        intent.putExtra(KEY_FOLLOWFANS, showFollows);
        intent.putExtra(KEY_COUNT, count);
        intent.putExtra("KEY_UID", userId);
        ShortcutHelper.startActivity(context, intent, null);
    }

    private void init() {
        // Without an intent, no fragment is added.
        if (getIntent() == null) {
            return;
        }
        Fragment followFansFragment = new FollowFansFragment();
        Bundle bundle = new Bundle();
        // Uses the same default of false as getPageName, so a missing flag is reported as
        // FANS_LIST; a missing count becomes 0.
        bundle.putBoolean(KEY_FOLLOWFANS, IntentExtras.getBoolean(getIntent(), KEY_FOLLOWFANS, false));
        bundle.putInt(KEY_COUNT, IntentExtras.getInt(getIntent(), KEY_COUNT, 0));
        bundle.putString("KEY_UID", IntentExtras.getString(getIntent(), "KEY_UID"));
        followFansFragment.setArguments(bundle);
        // replace swaps out any fragment already in the container; commitAllowingStateLoss lets
        // the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, followFansFragment, "SubscribeListFragment").commitAllowingStateLoss();
    }

    @Override
    public Bundle getReportParams() {
        if (getIntent() != null) {
            Bundle bundle = new Bundle();
            // Report params hold only the user id.
            bundle.putString("user_id", IntentExtras.getString(getIntent(), "KEY_UID"));
            return bundle;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.setTranslucent(this);
        // The layout must be set before init, because init's replace targets
        // R.id.fragment_container.
        setContentView(R.layout.activity_container);
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes init, getPageName and getReportParams read the new extras.
        setIntent(intent);
        init();
    }
}
