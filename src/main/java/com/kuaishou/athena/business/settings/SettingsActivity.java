/*
 * Top-level settings screen. It shows six CommonEntry rows, each handing its tap to a listener
 * built around this activity, followed by the logout item, in the order they are added. start
 * launches the screen through ShortcutHelper with an explicit intent, and the page's report
 * parameters always carry a fixed red_point value.
 */
package com.kuaishou.athena.business.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.settings.account.AboutClickListener;
import app.settings.account.AccountSafetyClickListener;
import app.settings.account.ComplaintClickListener;
import app.settings.account.CopyEmailClickListener;
import app.settings.account.DownloadEntryClickListener;
import app.settings.account.PrivacyClickListener;
import app.settings.entry.EntryBasePresenter;
import app.settings.entry.LogoutFragment;
import app.util2.ShortcutHelper;
import app.helper.StringUtils2;

import java.util.List;

public class SettingsActivity extends BaseSettingsActivity {
  public static void start(Context context) {
    Intent intent = new Intent(context, SettingsActivity.class);
    ShortcutHelper.startActivity(context, intent, null);
  }

  @Override
  public void addEntries(List<EntryBasePresenter> entries) {
    // The order of these add calls is the order of the rows on screen.
    entries.add(new CommonEntry("下载设置", null, null, 0, R.drawable.Ksg, new DownloadEntryClickListener(this)));
    entries.add(new CommonEntry("账号安全", null, null, 0, R.drawable.Ksg, new AccountSafetyClickListener(this)));
    entries.add(new CommonEntry("隐私设置", null, null, 0, R.drawable.Ksg, new PrivacyClickListener(this)));
    entries.add(new CommonEntry("关于我们", null, null, 0, R.drawable.Ksg, new AboutClickListener(this)));
    entries.add(new CommonEntry("侵权投诉指引", null, null, 0, R.drawable.Ksg, new ComplaintClickListener(this)));
    // This row puts its contact text in the info slot and passes 0 for the widget icon, unlike the
    // rows above, which all pass R.drawable.Ksg.
    entries.add(new CommonEntry("联系我们", "service@contact.example", null, 0, 0, new CopyEmailClickListener(this)));
    entries.add(new LogoutFragment());
  }

  @Override
  public String getPageName() {
    return "SETTING";
  }

  @Override
  public Bundle getReportParams() {
    // Every report from this page gets red_point=yes, whatever the screen's state.
    return StringUtils2.bundleOf("red_point", "yes");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("设置");
  }
}
