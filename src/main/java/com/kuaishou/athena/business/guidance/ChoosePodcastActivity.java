/*
 * Hosts the onboarding podcast-choice screen. start stores the caller's string in the intent under
 * PARAM_LIST_KEY. onCreate reads it back and passes it to a ChoosePodcastFragment as an argument
 * under the same key. finish is overridden to open MainActivity first, so each call to finish
 * lands the user on the main screen.
 */
package com.kuaishou.athena.business.guidance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.guidance.choose.ChoosePodcastFragment;
import app.util2.StatusBarUtil;
import app.util2.ShortcutHelper;
import app.helper.StringUtils2;
import app.IntentExtras;

/**
 * @description: 新人引导播客选择类
 */
public class ChoosePodcastActivity extends SwipeBackBaseActivity {
  /**
   * Key used both for the intent extra and for the fragment argument; the two must match for the
   * fragment to find the value.
   */
  public static final String PARAM_LIST_KEY = "PARAM_LIST";

  public static void start(Context context, String param) {
    Intent intent = StringUtils2.newIntentWithExtra(context, ChoosePodcastActivity.class, PARAM_LIST_KEY, param);
    ShortcutHelper.startActivity(context, intent, null);
  }

  @Override
  public void finish() {
    // Starts MainActivity before super.finish so the user does not drop out of the app when this
    // page closes.
    Intent intent = new Intent(this, MainActivity.class);
    ShortcutHelper.startActivity(this, intent, null);
    super.finish();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_dynamic_content);
    StatusBarUtil
        .setStatusBarStyle(this, 0, null);
    StatusBarUtil
        .setLightStatusBar(this);
    String paramList = IntentExtras.getStringExtra(getIntent(), PARAM_LIST_KEY);
    Fragment fragment = new ChoosePodcastFragment();
    // The string goes through a Bundle because fragment arguments are how ChoosePodcastFragment
    // receives it.
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_LIST_KEY, paramList);
    fragment.setArguments(bundle);
    // commitAllowingStateLoss keeps the replace from failing if state was already saved.
    getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, fragment, "ChoosePodcastFragment")
            .commitAllowingStateLoss();
  }

  @Override
  public String getPageName() {
    return "SUBSCRIBE_INPUT";
  }
}
