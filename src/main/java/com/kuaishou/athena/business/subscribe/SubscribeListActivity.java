/*
 * Hosts a subscription list for a given user. start packs the user id and self flag into the
 * intent, and onCreate reads them back and passes them as arguments to a SubscribeListFragment
 * placed in the container. The page name and report params are derived from the same two values.
 */
package com.kuaishou.athena.business.subscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.IntentExtras;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;
import app.util2.ShortcutHelper;
import app.subscribe.ui.SubscribeListFragment;
import app.util2.StatusBarUtil;

public class SubscribeListActivity extends SwipeBackBaseActivity {

  public boolean isSelf;
  public String userId;

  /**
   * These keys name both the intent extras and the fragment arguments, so the same strings appear
   * on both sides.
   */
  public static final String USER_ID_KEY = "PARAM_USER_ID";
  public static final String IS_SELF_KEY = "PARAM_IS_SELF";

  public static void start(Context context, String userId, boolean isSelf) {
    Intent intent = new Intent(context, SubscribeListActivity.class);
    intent.putExtra(USER_ID_KEY, userId);
    intent.putExtra(IS_SELF_KEY, isSelf);
    ShortcutHelper.startActivity(context, intent, null);
  }


  @Override
  public Bundle getReportParams() {
    Bundle bundle = new Bundle();
    bundle.putString("user_id", userId);
    return bundle;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.LUg);
    StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, null);
    StatusBarUtil.makeTranslucent(this);

    userId = IntentExtras.getString(getIntent(), USER_ID_KEY);
    // A missing self flag defaults to false, which selects the SUBSCRIBE_LIST page name.
    isSelf = IntentExtras.getBoolean(getIntent(), IS_SELF_KEY, false);
    Fragment fragment = new SubscribeListFragment();
    Bundle bundle = new Bundle();
    bundle.putString(USER_ID_KEY, userId);
    bundle.putBoolean(IS_SELF_KEY, isSelf);
    fragment.setArguments(bundle);
    // commitAllowingStateLoss lets the replace go through even after state has been saved, at the
    // cost that the change may not survive a state restore.
    getSupportFragmentManager().beginTransaction().replace(R.id.GEg, fragment, "SubscribeListFragment").commitAllowingStateLoss();
  }

  @Override
  public String getPageName() {
    if (isSelf) {
      return "SUBSCRIBE_UPDATE";
    } else {
      return "SUBSCRIBE_LIST";
    }
  }

  @Override
  public boolean isSwipeEnabledByDefault() {
    return true;
  }

}
