/*
 * Shows the detail page of one channel: start puts the channel name into the intent, and onCreate
 * reads it back and either finishes at once when it is empty or hosts a ChannelDetailFragment
 * given the same name. The name is kept in a field so getReportParams can report it.
 */
package com.kuaishou.athena.business.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;
import app.IntentExtras;
import app.helper.StringUtils2;

public class ChannelDetailActivity extends SwipeBackBaseActivity {

    public static final String KEY_CHANNEL = "CHANNEL";
    public String name;

    public static void start(Context context, String channelName) {
        // The extra key is the literal "CHANNEL", which matches KEY_CHANNEL and the key onCreate
        // reads back.
        Intent newIntentWithExtra = StringUtils2.newIntentWithExtra(context, ChannelDetailActivity.class, "CHANNEL", channelName);
        ShortcutHelper.startActivity(context, newIntentWithExtra, null);
    }

    @Override
    public Bundle getReportParams() {
        Bundle bundle = new Bundle();
        bundle.putString("channelName", this.name);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.setLightStatusBar(this);
        setContentView(R.layout.LUg);
        this.name = IntentExtras.getString(getIntent(), "CHANNEL");
        // With no name there is nothing to show, so the activity closes before any fragment is
        // added.
        if (StringUtils2.isEmpty(this.name)) {
            finish();
            return;
        }
        ChannelDetailFragment channelDetailFragment = new ChannelDetailFragment();
        Bundle args = new Bundle();
        args.putString("CHANNEL", this.name);
        channelDetailFragment.setArguments(args);
        // The fragment fills the container R.id.GEg under the tag "ChannelDetailFragment".
        // commitAllowingStateLoss does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.GEg, channelDetailFragment, "ChannelDetailFragment").commitAllowingStateLoss();
    }

    @Override
    public boolean usesSwipeBack() {
        return true;
    }

    @Override
    public String getPageName() {
        return "CHANNEL_DETAIL";
    }
}
