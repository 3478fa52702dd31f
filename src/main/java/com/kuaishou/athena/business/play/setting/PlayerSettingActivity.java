/*
 * Hosts PlaySettingFragment as the settings panel page. startPlayerSetting puts the background
 * image URL into the intent under IMAGE_BG_KEY. setupFragment reuses the fragment found by tag or
 * creates one, passes the URL as an argument and places the fragment into the container. It runs
 * in onCreate and again in onNewIntent after the new intent is stored. Entry and exit use fade
 * transitions, and the report params carry the current item id.
 */
package com.kuaishou.athena.business.play.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.helper.StringUtils2;
import app.IntentExtras;
import app.audio.player.AudioPlayManager;
import app.util2.ShortcutHelper;

/**
 * 播放设置面板
 */
public class PlayerSettingActivity extends BaseActivity {

    public PlaySettingFragment playSettingFragment;

    public static void startPlayerSetting(Activity activity, String imageUrl) {
        Intent intent = StringUtils2.intentWithExtra(activity, PlayerSettingActivity.class, PlaySettingFragment.IMAGE_BG_KEY, imageUrl);
        ShortcutHelper.startActivity(activity, intent, null);
    }

    private void setupFragment() {
        if(getIntent() == null) {
            return;
        }
        // Looking up by tag reuses a fragment the manager already holds, for example after
        // recreation, instead of adding a second one.
        playSettingFragment = (PlaySettingFragment) getSupportFragmentManager().findFragmentByTag("fragment_play_setting");
        if (playSettingFragment == null) {
            playSettingFragment = new PlaySettingFragment();
        }
        playSettingFragment.setUserVisibleHint(true);
        // pass image bg
        String imageUrl = IntentExtras.getStringExtra(getIntent(), "image_bg");
        Bundle bundle = new Bundle();
        // Arguments are set only for a non-empty URL, so a reused fragment keeps whatever
        // arguments it already had.
        if(!StringUtils2.isEmpty(imageUrl)) {
            bundle.putString(PlaySettingFragment.IMAGE_BG_KEY, imageUrl);
            playSettingFragment.setArguments(bundle);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.GEg, playSettingFragment, "fragment_play_setting")
                .commitAllowingStateLoss();
    }

    @Override
    public Bundle getReportParams() {
        // Returns null when there is no current task or no play info, so no item id is reported.
        if (AudioPlayManager.getInstance().currentTask == null || AudioPlayManager.getInstance().currentTask.playInfo == null) {
            return null;
        }
        Bundle params = new Bundle();
        params.putString("item_id", AudioPlayManager.getInstance().currentTask.playInfo.itemId);
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate so it applies to this activity's
        // opening.
        overridePendingTransition(R.anim.fade_in, R.anim.Egg);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.LUg);
        setupFragment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setupFragment reads getIntent, so the new intent must be stored first or the old extras
        // would be used.
        setIntent(intent);
        setupFragment();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so it replaces the default close
        // transition.
        overridePendingTransition(R.anim.Egg, R.anim.fade_out);
    }

    @Override
    public String getPageName() {
        return "PLAY_PAGE";
    }
}
