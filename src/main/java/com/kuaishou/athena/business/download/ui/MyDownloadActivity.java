/*
 * Hosts the my-downloads screen: onCreate styles the status bar, sets the layout, runs
 * AudioDownloadInitModule.syncAudioDownloads and then places a MyDownloadFragment in the
 * container. Launcher starts it with a plain intent that carries no extras.
 */
package com.kuaishou.athena.business.download.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;
import com.kuaishou.athena.init.module.AudioDownloadInitModule;

import app.download.list.MyDownloadFragment;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public final class MyDownloadActivity extends SwipeBackBaseActivity    {

    public static final Launcher Companion = new Launcher();

    public MyDownloadActivity() {
    }

    @Override
    public boolean usesPlayerView() {
        return true;
    }

    @Override
    public String getPageName() {
        return "MY_DOWNLOADS";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.applyLightMode(this);
        setContentView(R.layout.LUg);
        // Called before the fragment is created or committed.
        AudioDownloadInitModule.syncAudioDownloads();
        MyDownloadFragment fragment = new MyDownloadFragment();
        // replace leaves one fragment in the container; commitAllowingStateLoss avoids
        // IllegalStateException after state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.GEg, fragment, "MyDownloadFragment").commitAllowingStateLoss();
    }


    public static final class Launcher {
        public final void start(Context context) {
            // No extras are added, so the screen needs no input from the caller.
            Intent intent = new Intent(context, MyDownloadActivity.class);
            ShortcutHelper.startActivity(context, intent, null);
        }

        public Launcher() {
        }
    }

}
