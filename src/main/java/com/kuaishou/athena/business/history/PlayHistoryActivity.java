/*
 * Shows the listen-history pager inside a swipe-back activity with a light status bar. start opens
 * it through ShortcutHelper with an explicit intent. onCreate and onNewIntent both go through
 * handleIntent, which finishes the activity when it has no intent and otherwise installs the pager
 * fragment under the tag "play_history".
 */
package com.kuaishou.athena.business.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import app.history.fragment.ListenHistoryPagerFragment;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class PlayHistoryActivity extends SwipeBackBaseActivity {
  public static void start(Context context) {
    Intent intent = new Intent(context, PlayHistoryActivity.class);
    ShortcutHelper.startActivity(context, intent, null);
  }

  @Override
  public String getPageName() {
    return "LISTEN_HISTORY";
  }

  private void showHistoryFragment() {
    // A ListenHistoryPagerFragment already registered under the tag is reused, for example when a
    // new intent arrives, so repeated calls do not create duplicate instances. Any other result
    // gets a fresh pager.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("play_history");
    if (!(fragment instanceof ListenHistoryPagerFragment)) {
      fragment = new ListenHistoryPagerFragment();
    }
    getSupportFragmentManager().beginTransaction().replace(R.id.GEg, fragment, "play_history").commitAllowingStateLoss();
  }

  private void handleIntent() {
    if (getIntent() == null) {
      finish();
    } else {
      showHistoryFragment();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.LUg);
    StatusBarUtil.setStatusBarStyle(this, 0, null);
    StatusBarUtil.setStatusBarLightMode(this);
    handleIntent();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent();
  }
}
