/*
 * Network settings for the Aegon stack. Gson fills the fields from camelCase keys, and
 * getAegonConfigJson writes them back out as one snake_case JSON string. Along the way it turns
 * each quic hint written as host:port, host:port:quicPort or host:port:quicPort:version into a
 * JSON array.
 */
package com.kwai.video.ksvodplayerkit.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AegonConfig {
  /**
   * 是否启动quic链接
   */
  @SerializedName("enableQuic")
  public boolean mEnableQuic = true;
  /**
   * 当quic连接空闲超过此时间后，将会自动关闭。
   */
  @SerializedName("quicIdleTimeoutSec")
  public int mQuicIdleTimeoutSec = 30;
  /**
   * 开启quic form http模式，可以配置的host列表
   */
  @SerializedName("quicHints")
  public List<String> mQuicHints;
  /**
   * 预连接quic数
   */
  @SerializedName("preconnectNumStreams")
  public int mPreconnectNumStreams = 3;
  /**
   * preconnect来覆盖没有alt-svc header的情况(通常是非alt-svc请求)
   */
  @SerializedName("preconnectNonAltsvc")
  public boolean mPreconnectNonAltsvc = true;
  /**
   * 收到 alt-svc 头，默认 broken time (单位: 秒)
   */
  @SerializedName("altsvcBrokenTimeBase")
  public int mAltsvcBrokenTimeBase = 300;
  /**
   * 收到 alt-svc 头，经衰减后的 broken time (单位: 秒)
   * 此参数表示，如果有 alt-svc 持续 broken ，broken time 会逐次衰减。衰减最大不超过此值)
   */
  @SerializedName("altsvcBrokenTimeMax")
  public int mAltsvcBrokenTimeMax = 24 * 60 * 60;

  /**
   * 是否启用aegon
   */
  @SerializedName("enableAegon")
  public boolean mEnableAegon = true;

  /**
   * QUIC 是否使用 BBR
   */
  @SerializedName("quicUseBbr")
  public boolean mQuicUseBbr = true;


  /**
   * Every key, including quic_hints, is always written, with an empty array when there are no
   * hints. A JSONException returns an empty string instead of JSON.
   */
  public String getAegonConfigJson() {
    JSONObject jb = new JSONObject();
    try {
      jb.put("enable_quic", mEnableQuic);
      jb.put("quic_idle_timeout_sec", mQuicIdleTimeoutSec);
      jb.put("preconnect_num_streams", mPreconnectNumStreams);
      jb.put("preconnect_non_altsvc", mPreconnectNonAltsvc);
      jb.put("altsvc_broken_time_base", mAltsvcBrokenTimeBase);
      // The default max is 24 * 60 * 60 = 86400 seconds, one day.
      jb.put("altsvc_broken_time_max", mAltsvcBrokenTimeMax);
      jb.put("quic_use_bbr", mQuicUseBbr);
      JSONArray jbHosts = new JSONArray();
      if (mQuicHints != null && !mQuicHints.isEmpty()) {
        List<QuicHintModel> quicHintModels = convertQuicHintModel(mQuicHints);
        for (QuicHintModel model : quicHintModels) {
          // For example, a.com:80:443:v becomes [a.com, 80, 443, v]; an empty version is left out,
          // which gives three elements.
          JSONArray jsonArray = new JSONArray();
          jsonArray.put(model.mHost);
          jsonArray.put(model.mPort);
          jsonArray.put(model.mQuicPort);
          if (!TextUtils.isEmpty(model.mQuicVersion)) {
            jsonArray.put(model.mQuicVersion);
          }
          jbHosts.put(jsonArray);
        }
        jb.put("quic_hints", jbHosts);
      } else{
        jb.put("quic_hints", new JSONArray());
      }
      return jb.toString();
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Gives one model per string, in input order. parseHintModel never returns null, so every hint
   * produces an entry.
   */
  private List<QuicHintModel> convertQuicHintModel(List<String> list) {
    List<QuicHintModel> modelList = new ArrayList<>();
    if (list == null || list.isEmpty()) {
      return modelList;
    } else {
      for (String hint : list) {
        modelList.add(parseHintModel(hint));
      }
    }
    return modelList;
  }

  /**
   * With two parts, the one port fills both fields, so h:8080 gives 8080 and 8080. Three and four
   * parts add a separate QUIC port and then a version. Any other part count, or a port that fails
   * to parse, falls through to the fallback below.
   */
  public static QuicHintModel parseHintModel(String hint) {
    QuicHintModel model = new QuicHintModel();
    try {
      // split drops trailing empty parts, so h: yields one part and takes the fallback with host
      // h:, while h::443 fails to parse its empty port.
      if (hint.contains(":")) {
        String[] items = hint.split(":");
        if (items.length == 2) {
          model.mHost = items[0];
          model.mPort = Integer.parseInt(items[1]);
          model.mQuicPort = Integer.parseInt(items[1]);
          return model;
        } else if (items.length == 3) {
          model.mHost = items[0];
          model.mPort = Integer.parseInt(items[1]);
          model.mQuicPort = Integer.parseInt(items[2]);
          return model;
        } else if (items.length == 4) {
          model.mHost = items[0];
          model.mPort = Integer.parseInt(items[1]);
          model.mQuicPort = Integer.parseInt(items[2]);
          model.mQuicVersion = items[3];
          return model;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // fall back to the whole string as host with default ports
    model.mHost = hint;
    // This overwrites whatever partial values an exception left, and mQuicVersion stays null on
    // this path.
    model.mPort = 80;
    model.mQuicPort = 443;
    return model;
  }

  private static class QuicHintModel {
    public String mHost;
    public int mPort;
    public int mQuicPort;
    public String mQuicVersion;
  }

}
