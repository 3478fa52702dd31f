/*
 * Handles a link that applies a debug logger configuration, then finishes at once. It acts only
 * when analytics debug mode is on and the link's host and scheme match. In that case it parses the
 * "data" query parameter as JSON into HostDurationParams and passes the result to
 * DebugConfigManager. On every path, the finally block applies DebugHelper, clears the intent and
 * finishes the activity.
 */
package com.kwai.kanas.debug;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.kwai.kanas.R;

import im.sdk.evmero.Analytics;
import app.sdk.tracking.debug.DebugConfigManager;
import app.net.params.HostDurationParams;
import app.AppContextHolder;
import app.helper.StringUtils2;
import app.util3.DebugHelper;
import app.util3.JsonHolder;

public class DebugLoggerActivity extends Activity {
  public static final String OPEN_LOGGER_CHANNEL_HOST = "openloggerchannel";
  
  // Reads a debug logger config from the "data" query parameter of the opening link, then closes itself.
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    try {
      // super.onCreate sits inside the try, so a failure there is logged and the activity still
      // finishes.
      super.onCreate(savedInstanceState);
      Intent intent = getIntent();
      // An early return still runs the finally block, so the activity closes even when debug mode
      // is off.
      if (!Analytics.get().getConfig().isDebugEnabled() || intent == null)
        return; 
      Uri uri = intent.getData();
      // The host literal equals OPEN_LOGGER_CHANNEL_HOST, and the scheme comes from a string
      // resource. A link missing either match is ignored.
      if (uri == null || StringUtils2.isEmpty(uri.toString()) || !StringUtils2.equals("openloggerchannel", uri.getHost()) || 
        !StringUtils2.equals(getString(R.string.debug_logger_scheme), uri.getScheme()))
        return; 
      // When "data" is absent, this is null and Gson's fromJson returns null, which is then passed
      // on as the config.
      String data = uri.getQueryParameter("data");
      try {
        HostDurationParams mediaDebugLoggerConfig = JsonHolder.GSON.fromJson(data, HostDurationParams.class);
        String debugInfo = "DebugLoggerConfig: " + JsonHolder.GSON.toJson(mediaDebugLoggerConfig);
        DebugConfigManager.getInstance().setConfig(mediaDebugLoggerConfig);
        return;
      } catch (JsonParseException e) {
        // Malformed JSON leaves the existing config unchanged. Control then falls through to the
        // finally block.
        String debugInfo = "扫码链接无效配置：" + data;
      } 
    } catch (Throwable e) {
      // Any other throwable is reported through the analytics logger and is not rethrown.
      Analytics.get().getConfig().getLogger().logException(e);
    } finally {
      DebugHelper.apply(AppContextHolder.get().getContext());
      setIntent(null);
      finish();
    } 
  }
}
