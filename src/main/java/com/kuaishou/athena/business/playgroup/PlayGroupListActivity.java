/*
 * Shows the playlist grid screen: start launches it, and onCreate sets a light status bar,
 * inflates the shared container layout and places a grid fragment in it.
 */
package com.kuaishou.athena.business.playgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.playgroup.podcast.PlaylistGridFragment;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class PlayGroupListActivity extends SwipeBackBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PlayGroupListActivity.class);
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public String getPageName() {
        return "COLLECTION_PLAYLIST";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, 0, null);
        StatusBarUtil.setLightMode(this);
        setContentView(R.layout.LUg);
        // A new fragment is built on every onCreate, including recreation from saved state, and
        // replace removes whatever fragment already sits in the container.
        PlaylistGridFragment fragment = new PlaylistGridFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.GEg, fragment, "PlayGroupListFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public boolean isSwipeEnabledByDefault() {
        return true;
    }
}
