/*
 * Builds the privacy settings screen with two switch rows, each starting from a stored preference
 * and passing no listener of its own.
 */
package com.kuaishou.athena.business.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;

import app.main.AppPrefs;
import app.settings.entry.EntryBasePresenter;
import app.settings.entry.PersonalizedRecommendEntry;
import app.settings.entry.PushSwitchEntry;
import app.util2.ResourceUtils;

import java.util.List;

public class PrivateSettingsActivity extends BaseSettingsActivity {
  @Override
  public void addEntries(List<EntryBasePresenter> entries) {
    entries.add(new PushSwitchEntry(this, "个人主页展示最近听完记录", null, ResourceUtils.getDrawable(R.drawable.yAg), AppPrefs.getEnableRecentPlayList(), null));
    // The switch shows the inverse of the stored disable flag, so it is on when personalization
    // has not been disabled.
    entries.add(new PersonalizedRecommendEntry(this, "接受内容的个性化推荐", null, ResourceUtils.getDrawable(R.drawable.yAg),
            !AppPrefs.getDisablePersonalization(), null));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("隐私设置");
  }

  @Override
  public String getPageName() {
    return "PRIVATE_SETTING";
  }
}
