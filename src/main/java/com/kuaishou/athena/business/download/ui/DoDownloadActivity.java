/*
 * Hosts the batch-download screen. Starter stores the DownloadListParams in TempDataCache and puts
 * the returned value in the intent. onCreate copies that string under the same key into a
 * DownloadListFragment's arguments and places the fragment in the container. The status bar is set
 * to color 0 in light mode before the layout is inflated.
 */
package com.kuaishou.athena.business.download.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import app.IntentExtras;
import app.cache.TempDataCache;
import app.download.list.DownloadListFragment;
import app.download.list.model.DownloadListParams;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public final class DoDownloadActivity extends SwipeBackBaseActivity {

    /**
     * One key serves both as the intent extra and as the fragment argument name.
     */
    public static final String EXTRA_PASS_BACK_PARAMS = "PASS_BACK_PARAMS";

    public static final Starter Companion = new Starter();

    public DoDownloadActivity() {
    }

    @Override
    public boolean usesPlayerView() {
        return true;
    }

    @Override
    public String getPageName() {
        return "BATCH_DOWNLOAD";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.applyLightMode(this);
        setContentView(R.layout.LUg);
        Fragment fragment = new DownloadListFragment();
        // The literal equals EXTRA_PASS_BACK_PARAMS; the value is the cache result from Starter,
        // not the params object.
        String json = IntentExtras.getStringExtra(getIntent(), "PASS_BACK_PARAMS");
        Bundle args = new Bundle();
        args.putString("PASS_BACK_PARAMS", json);
        fragment.setArguments(args);
        // replace leaves one fragment in the container; commitAllowingStateLoss avoids
        // IllegalStateException after state is saved, but the commit can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.GEg, fragment, "DoDownloadFragment").commitAllowingStateLoss();
    }

    public static final class Starter {
        public final void start(Context context, DownloadListParams params) {
            // Null params make start a no-op, and no activity is launched.
            if(params != null) {
                // params is passed to TempDataCache.put twice, and its result is the extra that
                // onCreate reads back.
                Intent uuid = new Intent(context, DoDownloadActivity.class)
                                .putExtra(EXTRA_PASS_BACK_PARAMS, TempDataCache.put(params, params));
                ShortcutHelper.startActivity(context, uuid, null);
            }

        }

        public Starter() {
        }
    }
}
