/*
 * Shows one playlist's detail screen. It reads an item id and an optional passback parameter from
 * the launching intent, passes both to a detail fragment as arguments, and puts that fragment into
 * the layout's container. createIntent and start build the launching intent, and only start adds
 * the passback parameter. Both onCreate and onNewIntent run init, so an intent delivered to a
 * running instance rebuilds the fragment for the new id. getReportParams reports the current id
 * with a fixed "podcast" playlist type.
 */
package com.kuaishou.athena.business.playgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.IntentExtras;
import app.helper.StringUtils2;
import app.playgroup.podcast.PlayGroupDetailFragment;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class PlayGroupDetailActivity extends SwipeBackBaseActivity {

    public static final String ITEM_ID_KEY = "itemId";
    public static final String COUNT_KEY = "count";

    /**
     * Holds the last id read by init and is also what getReportParams reports.
     */
    public String itemId;

    public PlayGroupDetailFragment detailFragment;

    @Override
    public String getPageName() {
        return "DETAIL_PLAYLIST";
    }

    @Override
    public Bundle getReportParams() {
        Bundle params = new Bundle();
        params.putString("playlist_id", itemId);
        params.putString("playlist_type", "podcast");
        return params;
    }

    /**
     * Carries only the id; unlike start, it sets no passback extra for init to forward.
     */
    public static Intent createIntent(Context context, String id) {
        return StringUtils2.newIntentWithExtra(context, PlayGroupDetailActivity.class, ITEM_ID_KEY, id);
    }

    public static void start(Context context, String id, String passbackParam) {
        Intent intent = StringUtils2.newIntentWithExtra(context, PlayGroupDetailActivity.class, ITEM_ID_KEY, id);
        intent.putExtra("passbackParam", passbackParam);
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, 0, null);
        StatusBarUtil.setLightMode(this);
        setContentView(R.layout.LUg);
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before init, because init reads getIntent(); without it a new
        // launch would rebuild the fragment from the old intent.
        setIntent(intent);
        init();
    }

    private void init() {
        if (getIntent() == null) return;

        itemId = IntentExtras.getString(getIntent(), ITEM_ID_KEY);
        // A missing or empty id closes the screen instead of showing a fragment with no playlist
        // to load.
        if (TextUtils.isEmpty(itemId)) {
            finish();
            return;
        }

        detailFragment = new PlayGroupDetailFragment();
        Bundle args = new Bundle();
        args.putString(ITEM_ID_KEY, itemId);
        args.putString("passbackParam", IntentExtras.getString(getIntent(), "passbackParam"));
        detailFragment.setArguments(args);
        // replace, not add, so a second init from onNewIntent swaps out the previous fragment
        // rather than stacking one on top of it; commitAllowingStateLoss lets the swap go through
        // even after the activity has saved its state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.GEg, detailFragment, "PlayGroupDetailFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public boolean isSwipeEnabledByDefault() {
        return true;
    }
}
