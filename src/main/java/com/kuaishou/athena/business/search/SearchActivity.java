/*
 * Activity that hosts the search screen: it sets its layout, makes the status bar colour 0 in
 * light mode, and places a new SearchTabsFragment in its container. Callers launch it through
 * start().
 */
package com.kuaishou.athena.business.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.podcast.supplement.SearchTabsFragment;
import app.util2.ShortcutHelper;
import app.util2.StatusBarUtil;

public class SearchActivity extends SwipeBackBaseActivity {

  public static void start(Context context) {
    Intent intent = new Intent(context, SearchActivity.class);
    ShortcutHelper.startActivity(context, intent, null);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.LUg);
    // Colour 0 is fully transparent in ARGB; light mode is applied after it.
    StatusBarUtil.setStatusBarColor(this, 0, null);
    StatusBarUtil.setLightMode(this);

    SearchTabsFragment searchTabsFragment = new SearchTabsFragment();
    // A new fragment replaces whatever sits in the container on every onCreate, including
    // recreation. commitAllowingStateLoss lets the commit proceed even after state has been saved,
    // at the cost of losing it on restore.
    getSupportFragmentManager().beginTransaction()
            .replace(R.id.GEg, searchTabsFragment, "SearchFragment")
            .commitAllowingStateLoss();
  }

  @Override
  public boolean usesPlayerView() {
    return true;
  }

  @Override
  public String getPageName() {
    return "SEARCH";
  }
}
