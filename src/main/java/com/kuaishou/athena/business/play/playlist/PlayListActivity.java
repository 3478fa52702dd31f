/*
 * A transparent, immersive activity that shows the playlist panel by hosting a
 * PlayListContainerFragment, with custom enter and exit animations. It closes itself in these
 * cases: a click on the close view, back press, an AudioEventEmpty event, or a PositionEvent
 * carrying a hash other than its own. Event-bus registration spans onCreate to onDestroy. The
 * current play list type sets tabName, which is reported as the "tab" page parameter.
 */
package com.kuaishou.athena.business.play.playlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.audio.model.AudioEventHolder.AudioEventEmpty;
import app.play.order.PlayDataManager;
import app.player.detail.event.PositionEvent;
import app.player.playlist.ClosePlayListClickListener;
import app.util2.EventBusUtils;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;
import app.log2.SpaceShipLog;
import app.logging.LogManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayListActivity extends BaseActivity {

    public PlayListContainerFragment containerFragment;
    public String tabName;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlayListActivity.class);
        // Launching goes through ShortcutHelper with only the bare intent; no extras are passed.
        ShortcutHelper.startActivity(context, intent, null);
    }

    private void initFragment() {

        // A fragment already held in the field is reused rather than replaced with a new instance.
        if (containerFragment == null) {
            containerFragment = new PlayListContainerFragment();
        }

        findViewById(R.id.IEg).setOnClickListener(new ClosePlayListClickListener(PlayListActivity.this));

        // Marks the container as visible to the user before it is attached.
        containerFragment.setUserVisibleHint(true);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.NLg, containerFragment, "fragment_play_list_container")
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowPlayListEvent(PositionEvent event) {
        SpaceShipLog.e("BaseActivity", "ShowPlayListEvent ");
        // The container fragment posts its host activity's hashCode from onViewCreated. When a
        // newer PlayListActivity opens, older instances see a different value and finish, so a
        // single panel stays open. Hiding the content first makes the old panel disappear at once
        // instead of during its exit animation.
        if (event.position != hashCode() && !isFinishing()) {
            View rootView = findViewById(android.R.id.content);
            rootView.setVisibility(View.GONE);
            finish();
            LogManager.log(2, "HidePlayListEvent ", "PlayListActivity", new Object[0]);
        }
    }

    @Override
    public String getPageName() {
        return "PLAY_LIST";
    }

    @Override
    public Bundle getReportParams() {
        Bundle params = new Bundle();
        // tabName is set in onCreate to "queue" or "order", or later by setTabName.
        params.putString("tab",tabName);
        return  params;
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is applied after super.finish, so every finish path uses the same
        // animation.
        overridePendingTransition(R.anim.Egg, R.anim.fade_out);
    }

    @Override
    public void reportPage() {
        super.reportPage();
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back press also clears the play data manager's page lists, which the other close paths
        // (finish from events or the close button) do not do here.
        PlayDataManager.getInstance().clearPageLists();
        LogManager.log(2, "用户手动关闭 ", "PlayListActivity", new Object[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the enter transition applies to this launch.
        overridePendingTransition(R.anim.Igg, R.anim.Egg);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oVg);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.applyImmersive(this);
        initFragment();
        EventBusUtils.register(this);
       // Play list type 1 maps to "queue" and every other value maps to "order".
       tabName = PlayDataManager.getInstance().getCurrentPlayListType() == 1?"queue":"order";
        LogManager.log(2, "onCreate  currentTabName:  " + tabName, "PlayListActivity", new Object[0]);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideEvent(AudioEventEmpty event) {
        SpaceShipLog.e("BaseActivity", "onHideEvent  set gone");
        // Avoids calling finish a second time if the activity is already closing.
        if (!isFinishing()) {
            finish();
        }
        LogManager.log(2, "HideViewEvent ", "PlayListActivity", new Object[0]);
    }

}
