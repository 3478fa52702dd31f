/*
 * Shows the full channel list. start launches it with a plain intent that carries no extras, and
 * onCreate puts a ChannelGridFragment into the same layout and container that the detail activity
 * uses.
 */
package com.kuaishou.athena.business.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.channel.ui.ChannelGridFragment;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class ChannelListActivity extends SwipeBackBaseActivity {

    public static void start(Context context) {
        ShortcutHelper.startActivity(context, new Intent(context, ChannelListActivity.class), null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.setLightStatusBar(this);
        setContentView(R.layout.LUg);
        ChannelGridFragment channelGridFragment = new ChannelGridFragment();
        // Unlike the detail page, there is no input to check, so the grid fragment is always
        // added. Its tag is "ChannelListFragment", not the fragment's own class name.
        getSupportFragmentManager().beginTransaction().replace(R.id.GEg, channelGridFragment, "ChannelListFragment").commitAllowingStateLoss();
    }

    @Override
    public boolean usesSwipeBack() {
        return true;
    }

    @Override
    public String getPageName() {
        return "CHANNEL_LIST";
    }
}
