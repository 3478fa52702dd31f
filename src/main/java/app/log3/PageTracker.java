/*
 * Static helpers that report the current page to the Analytics singleton in three forms: with a
 * bundle and identity, with a bundle only, or by name alone. Exceptions from the analytics call
 * are swallowed, so an analytics failure does not reach the caller.
 */
package app.log3;

import android.os.Bundle;
import android.text.TextUtils;

import app.config2.BundleJson;
import app.config2.PageEvent;
import app.helper.StringUtils2;
import im.sdk.evmero.Analytics;

public class PageTracker {

  public static void trackPage(String pageName, Bundle bundle, String identity) {
    // A null or empty identity is sent as an empty string.
    if (TextUtils.isEmpty(identity)) {
      identity = "";
    }
    try {
      PageEvent pageEvent = PageEvent.builder()
              .name(pageName)
              .setParams(BundleJson.toJson(bundle))
              .setIdentity(identity)
              .build();
      Analytics.get().setCurrentPage(pageEvent);
    } catch (Exception e) {
      //ignore
    }
    StringBuilder builder = new StringBuilder();
    builder.append("setCurrentPage:" + pageName);
    if (bundle != null) {
      builder.append(StringUtils2.builderOf(" | bundle:").append(bundle.toString()).toString());
    }
    if (!TextUtils.isEmpty(identity)) {
      builder.append(" | identity:" + identity);
    }
    builder.toString();
  }

  /**
   * Returns whatever identity the analytics instance currently holds; this call is not wrapped in
   * a try.
   */
  public static String getIdentity() {
    return Analytics.get().getIdentity();
  }


  public static void trackPage(String pageName, Bundle bundle) {
    try {
      // Passes the raw bundle, with no identity.
      Analytics.get().setCurrentPage(pageName, bundle);
    } catch (Exception e) {
      //ignore
    }
    StringBuilder builder = new StringBuilder();
    builder.append("setCurrentPage:" + pageName);
    if (bundle != null) {
      builder.append(StringUtils2.builderOf(" | bundle:").append(bundle.toString()).toString());
    }
    builder.toString();
  }

  public static void setCurrentPage(String pageName) {
    try {
      Analytics.get().setCurrentPage(pageName);
    } catch (Exception e) {
      //ignore
    }
    StringUtils2.concat("setCurrentPage:", pageName);
  }
}
