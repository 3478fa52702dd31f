/*
 * Fills a map with the common parameters attached to log reports: app id, SDK version string, and
 * the link server's IP and port. The server address is cached in a static field after the first
 * non-empty lookup.
 */
package com.kwai.chat.sdk.logreport.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.kwai.chat.sdk.signal.KwaiSignalManager;

import androidx.annotation.WorkerThread;

import java.util.HashMap;
import java.util.Map;

@Keep
public class LogProvider {

  public static String serverAddress;

  @WorkerThread
  public static Map<String, Object> getCommonParams() {
    Map<String, Object> result = new HashMap<>();
    getCommonParams(result);
    return result;
  }

  public static Map<String, Object> getCommonParams(Map<String, Object> params) {
    params.put("appId",
        KwaiSignalManager.INSTANCE.getClientUserInfo() != null
            ? KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId() : "");
    params.put("imsdkVersion", "3.3.0");
    // The address is looked up only while the cached value is empty, so once it is set, later
    // calls reuse it.
    if (TextUtils.isEmpty(serverAddress)) {
      serverAddress = KwaiSignalManager.INSTANCE.getKwaiLinkClient().getMasterSessionServerAddress();
    }
    if (!TextUtils.isEmpty(serverAddress)) {
      String[] ipAndPort = serverAddress.split(":");
      if (ipAndPort.length >= 2) {
        params.put("serverLinkIP", ipAndPort[0]);
        params.put("serverLinkPort", ipAndPort[1]);
      }
    }
    return params;
  }

}
