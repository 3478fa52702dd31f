/*
 * Lists two legal documents as rows. Tapping either row opens its page in WebViewActivity, using
 * this activity, captured by each click lambda, as the launching context.
 */
package com.kuaishou.athena.business.settings;

import com.kuaishou.athena.common.webview.WebViewActivity;

import app.settings.entry.DescribedEntry;
import app.settings.entry.EntryBasePresenter;

import java.util.List;

public class LawSettingsActivity extends BaseSettingsActivity {
  @Override
  public void addEntries(List<EntryBasePresenter> entries) {
    entries.add(new DescribedEntry("用户服务协议", null, null, 0, (entry, view) -> WebViewActivity.open(this, "https://m.content-site.example/html/yitian/app/content/index.html?cid=useragreement&app=kayak")));
    entries.add(new DescribedEntry("隐私政策", null, null, 0, (entry, view) -> WebViewActivity.open(this, "https://m.content-site.example/html/yitian/app/content/index.html?cid=policy&app=kayak")));
  }
}
