/*
 * Hosts the onboarding interest-choice screen. onCreate loads the shared fragment container
 * layout, sets a light status bar and puts a ChooseInterestFragment into the container. It then
 * records in AppPrefs that the interest list has been shown, and finishes the secondary activity
 * if that is a ProfileRegisterActivity. Back presses do nothing. An ImportResultHolder event
 * delivered on the main thread finishes the screen.
 */
package com.kuaishou.athena.business.guidance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.newlogin.ProfileRegisterActivity;
import com.kuaishou.athena.base.BaseActivity;

import androidx.annotation.Nullable;

import app.guidance.choose.ChooseInterestFragment;
import app.main.AppPrefs;
import app.util2.StatusBarUtil;
import app.util2.ShortcutHelper;
import app.util.marker.TypeMarker;
import app.importresult2.ImportResults;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 新人引导兴趣主类
 */
@TypeMarker
public class ChooseInterestActivity extends BaseActivity {

  /**
   * Starts the screen with a plain intent and no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, ChooseInterestActivity.class);
    ShortcutHelper.startActivity(context, intent, null);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_dynamic_content);
    StatusBarUtil.setStatusBarStyle(this, 0, null);
    StatusBarUtil
        .setLightStatusBar(this);
    ChooseInterestFragment fragment = new ChooseInterestFragment();
    // commitAllowingStateLoss lets the replace go through even if state was already saved, at the
    // cost of the transaction not being kept in that saved state.
    getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, fragment, "ChooseInterestFragment")
            .commitAllowingStateLoss();
    AppPrefs.setHasShowInterestList(true);
    // Closes the registration screen under this one, so it is not left behind once interests are
    // being chosen.
    if (KwaiApp.getSecondaryActivity() instanceof ProfileRegisterActivity) {
      KwaiApp.getSecondaryActivity()
              .finish();
    }
  }

  /**
   * Empty override without super, so the back key cannot leave this screen.
   */
  @Override
  public void onBackPressed() {
  }

  /**
   * Runs on the main thread; the isFinishing check avoids calling finish a second time.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onIdentifySuccess(ImportResults.ImportResultHolder holder) {
    if (!isFinishing()) {
      this.finish();
    }
  }

  /**
   * Returning false here reports that a player is not allowed on this page.
   */
  @Override
  public boolean isPlayerAllowed() {
    return false;
  }

  @Override
  public String getPageName() {
    return "INTEREST_INPUT";
  }
}
