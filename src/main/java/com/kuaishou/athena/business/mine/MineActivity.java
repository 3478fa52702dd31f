/*
 * Hosts MineFragment in a container with full-screen swipe and the fixed page name "MY_SPACE".
 * start launches it; onCreate sets a translucent status bar and the layout, then init adds the
 * fragment.
 */
package com.kuaishou.athena.business.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import app.mine.MineFragment;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class MineActivity extends SwipeBackBaseActivity {

    public MineFragment userDetailFragment;

    @Override
    public boolean isFullScreenSwipe() {
        return true;
    }

    @Override
    public String getPageName() {
        return "MY_SPACE";
    }

    public static void start(Context context) {
        ShortcutHelper.startActivity(context, new Intent(context, MineActivity.class), null);
    }

    private void init() {
        // The field always refers to the fragment created by the latest init call.
        this.userDetailFragment = new MineFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, this.userDetailFragment, "UserDetailFragment").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, 0, null);
        StatusBarUtil.setTranslucent(this);
        // The layout must be set before init, because init targets R.id.fragment_container.
        setContentView(R.layout.activity_container);
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent.
        setIntent(intent);
        // Each new intent runs init again, replacing the existing MineFragment and the field's
        // reference.
        init();
    }
}
