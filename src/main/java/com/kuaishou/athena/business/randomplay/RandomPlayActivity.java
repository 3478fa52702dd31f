/*
 * Hosts the random-play screen. onCreate sets the enter animation, the layout and a transparent
 * status bar, adds one RandomPlayFragment and prepares the shared RandomPlayAudioPlayer. finish
 * plays the exit animation, and onDestroy points PlayReporter back at AudioPlayManager.
 */
package com.kuaishou.athena.business.randomplay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.base.BaseFragment;
import app.audio.player.AudioPlayManager;
import app.audio.player.RandomPlayAudioPlayer;
import app.passback.PlayReporter;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class RandomPlayActivity extends BaseActivity {

    private void addFragment() {
        BaseFragment randomPlayFragment = new RandomPlayFragment();
        // The hint is set before the add, so the fragment is marked as visible from the moment it
        // is attached.
        randomPlayFragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.GEg, randomPlayFragment, "fragment_random_play")
                .commitAllowingStateLoss();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RandomPlayActivity.class);
        ShortcutHelper.startActivity(activity, intent, null);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.Egg, R.anim.Kgg);
    }

    @Override
    public void onCreate(Bundle saveBundle) {
        overridePendingTransition(R.anim.Igg, R.anim.Egg);
        super.onCreate(saveBundle);
        setContentView(R.layout.LUg);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtil.setStatusBarTranslucent(this);
        // After a recreation the fragment manager restores the tagged fragment itself, so adding
        // only when the tag is missing keeps a single instance.
        if (getSupportFragmentManager().findFragmentByTag("fragment_random_play") == null) {
            addFragment();
        }
        RandomPlayAudioPlayer.getInstance().prepare();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This screen plays through RandomPlayAudioPlayer; once it is gone, reporting goes back to
        // the global AudioPlayManager.
        PlayReporter.getInstance().setPlayer(AudioPlayManager.getInstance());
    }

    @Override
    public String getPageName() {
        return "RADIO_CHANNEL";
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return the latest launch, not the
        // first one.
        setIntent(intent);
    }
}
