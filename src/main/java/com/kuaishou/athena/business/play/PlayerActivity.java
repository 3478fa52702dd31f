/*
 * Full-screen player page that hosts a single `SlideFragment` inside a transparent window.
 * `onCreate` sets the enter animation and the transparent background and status bar. It then
 * finishes a `RandomPlayActivity` if one is the app's secondary activity, attaches the fragment
 * and registers on the event bus. `onNewIntent` stores the new intent and runs the same fragment
 * setup again. An `AudioStub` event closes the page, and `finish` always plays the exit animation.
 */
package com.kuaishou.athena.business.play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.randomplay.RandomPlayActivity;

import app.audio.player.AudioPlayManager;
import app.audio.model.AudioStub;
import app.util2.EventBusUtils;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerActivity extends BaseActivity {
    public SlideFragment fragment;

    @Override
    public String getPageName() {
        return "PLAY_PAGE";
    }

    @Override
    public Bundle getReportParams() {
        // With no current task or no play info, the report has no parameters at all, rather than a
        // bundle with an empty item_id.
        if (AudioPlayManager.getInstance().currentTask == null
                || AudioPlayManager.getInstance().currentTask.playInfo == null) {
            return null;

        }
        Bundle bundle = new Bundle();
        bundle.putString("item_id", AudioPlayManager.getInstance().currentTask.playInfo.itemId);
        return bundle;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after `super.finish()`, so the exit animation applies to this close.
        overridePendingTransition(R.anim.Egg, R.anim.Kgg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.Igg, R.anim.Egg);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.LUg);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        StatusBarUtil.setColor(this, Color.TRANSPARENT, null);
        StatusBarUtil.apply(this);
        // A random-play screen that is still open is closed, so it does not stay underneath the
        // player.
        if (KwaiApp.getSecondaryActivity() instanceof RandomPlayActivity) {
            KwaiApp.getSecondaryActivity().finish();
        }
        init();
        // Registration here is matched by the unregister call in `onDestroy`.
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayNoDataEvent(AudioStub empty) {
        // The `isFinishing` check keeps a repeated event from calling `finish` and its animation a
        // second time.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void init() {
        // Without an intent, no fragment is attached.
        if (getIntent() == null) {
            return;
        }
        // A fragment restored under the same tag is reused, so recreation or `onNewIntent` never
        // stacks a second copy. `replace` keeps exactly one fragment in the container.
        // `commitAllowingStateLoss` lets the commit run even after state has been saved.
        fragment = (SlideFragment) getSupportFragmentManager().findFragmentByTag("fragment_player_slide");
        if (fragment == null) {
            fragment = new SlideFragment();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.GEg, fragment, "fragment_player_slide")
                .commitAllowingStateLoss();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first, so `init` and any later `getIntent` call see it.
        setIntent(intent);
        init();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, PlayerActivity.class);
        ShortcutHelper.startActivity(context, intent, null);
    }
}
