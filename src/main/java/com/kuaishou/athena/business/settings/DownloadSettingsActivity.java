/*
 * Builds the download settings screen. It has a switch for downloading over mobile data, which
 * starts from the stored preference. It also has a row that shows the downloaded audio size in
 * whole megabytes and opens a clean-up dialog when tapped. The size row is kept in a field so the
 * static accessor can hand it out, and the same size is reported in a show event.
 */
package com.kuaishou.athena.business.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.main.AppPrefs;
import app.download.task.AudioDownloadManager;
import app.settings.account.CleanDialogClickListener;
import app.settings.account.DownloadSwitchListener;
import app.settings.entry.EntryBasePresenter;
import app.settings.entry.SwitchEntry;
import app.log3.ShowLogger;
import app.util2.ResourceUtils;

import java.util.List;

public class DownloadSettingsActivity extends BaseSettingsActivity {
  public CommonEntry clearCacheEntry;

  // Accessor used by the clean-cache helpers of app.settings.account.
  public static CommonEntry getCacheSizeEntry(DownloadSettingsActivity activity) {
    return activity.clearCacheEntry;
  }

  @Override
  public void addEntries(List<EntryBasePresenter> entries) {
    entries.add(new SwitchEntry("允许非Wi-Fi网络下载", "开启后使用移动流量下载不再提示", null, ResourceUtils.getDrawable(R.drawable.yAg), AppPrefs.getAllowMobileDownload(), new DownloadSwitchListener(this)));
    // Integer division truncates to whole MiB. For example, 5,767,168 bytes gives 5, and anything
    // under 1,048,576 bytes gives 0, shown as "0M".
    long cacheSize = AudioDownloadManager.getInstance().getCacheSize() / 1024 / 1024;
    // The row is assigned to clearCacheEntry in the same statement that adds it, so the field
    // stays null until addEntries has run.
    entries.add(clearCacheEntry  = new CommonEntry("清空已下载单集", cacheSize + "M", null, 0, R.drawable.Ksg, new CleanDialogClickListener(this)));
    Bundle bundle = new Bundle();
    // Reports the truncated megabyte value the row displays, not the raw byte count.
    bundle.putLong("real_cache_file_size", cacheSize);
    ShowLogger.showEventWithBundle("FUNCTION_BUTTON", bundle);
  }

  @Override
  public String getPageName() {
    return "DOWNLOAD_SETTING";
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("下载设置");
  }

  public static class DownloadFlags {
    public static boolean wifiOnlyDownload;
  }
}
