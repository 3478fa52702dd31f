/*
 * Opens an episode detail screen for one item, reading the item id, a tab index and a passback
 * value from the launch intent and passing them as arguments to an EpisodeDetailTabFragment placed
 * in the layout container. The two start helpers build that intent, launch it through
 * ShortcutHelper and report a click with the same id and passback value, while createIntent
 * carries only the id. Both onCreate and onNewIntent run init, so a new intent delivered to a
 * running instance rebuilds the fragment from the new extras.
 */
package com.kuaishou.athena.business.episode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.IntentExtras;
import app.picker.EpisodeDetailTabFragment;
import app.passback.ReportUtil;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class EpisodeDetailActivity extends SwipeBackBaseActivity {

    /**
     * These keys name both the intent extras and the fragment arguments, so the same value travels
     * under one name from start through init to the fragment.
     */
    public static final String ITEM_ID_KEY = "itemId";
    public static final String INDEX_KEY = "index";

    public String itemId;
    public EpisodeDetailTabFragment tabFragment;

    public static void start(final Context context, final String itemId, final int index, final String passbackParam) {
        Intent intent = new Intent(context, EpisodeDetailActivity.class);
        intent.putExtra(ITEM_ID_KEY, itemId);
        intent.putExtra(INDEX_KEY, index);
        intent.putExtra("passbackParam", passbackParam);
        ShortcutHelper.startActivity(context, intent, null);
        ReportUtil.reportClick(itemId, passbackParam);
    }

    /**
     * No index extra is put here, so init falls back to tab index 0.
     */
    public static void start(final Context context, final String itemId, final String passbackParam) {
        Intent intent = new Intent(context, EpisodeDetailActivity.class);
        intent.putExtra(ITEM_ID_KEY, itemId);
        intent.putExtra("passbackParam", passbackParam);
        ShortcutHelper.startActivity(context, intent, null);
        ReportUtil.reportClick(itemId, passbackParam);
    }

    private void init() {
        if (getIntent() != null) {
            this.itemId = IntentExtras.getString(getIntent(), ITEM_ID_KEY);
            int index = IntentExtras.getInt(getIntent(), INDEX_KEY, 0);
            // A missing or empty id ends the activity before any fragment is built, and the return
            // stops init from going on to create one.
            if (TextUtils.isEmpty(itemId)) {
                finish();
                return;
            }
            tabFragment = new EpisodeDetailTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ITEM_ID_KEY, itemId);
            bundle.putString("passbackParam", IntentExtras.getString(getIntent(), "passbackParam"));
            bundle.putInt(INDEX_KEY, index);
            tabFragment.setArguments(bundle);

            // replace swaps out whatever fragment is already in the container, so each init call
            // leaves one fragment. commitAllowingStateLoss lets the commit go ahead even when it
            // runs after the activity state was saved, as can happen on the onNewIntent path.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.GEg, tabFragment, "EpisodeDetailFragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Only the id is set, so init uses index 0 and puts no passback extra into the fragment
     * arguments.
     */
    public static Intent createIntent(Context context, String itemId) {
        Intent intent = new Intent(context, EpisodeDetailActivity.class);
        intent.putExtra(ITEM_ID_KEY, itemId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtil.setTranslucent(this);
        setContentView(R.layout.LUg);

        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent inside init would still return the first launch intent and
        // the fragment would be rebuilt with the old extras.
        setIntent(intent);

        init();
    }

    @Override
    public boolean usesSwipeBack() {
        return true;
    }
}
