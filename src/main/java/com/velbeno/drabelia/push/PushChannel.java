/*
 * Enumerates the push channels, each pairing a string name with an integer type code, and turns a
 * name string back into its constant.
 */
package com.velbeno.drabelia.push;

import android.text.TextUtils;

public enum PushChannel {
  LOCAL("local", -2),

  UNKNOWN("unknown", -1),

  GETUI("getui", 0),

  XIAOMI("xiaomi", 1),

  HUAWEI("huawei", 2),

  MEIZU("meizu", 3),

  JPUSH("jiguang", 5),

  XINGE("XG", 7),

  OPPO("oppo", 8),

  VIVO("vivo", 9),

  FIREBASE("firebase", 6),

  KUAISHOU("ks", 11),
  ;

  public final String mName;
  /**
   * Type codes neither follow declaration order nor run without gaps, so ordinal() is not mType:
   * GETUI has ordinal 2 but type 0, and FIREBASE (6) comes after VIVO (9).
   */
  public final int mType;

  PushChannel(String name, int type) {
    mName = name;
    mType = type;
  }

  /**
   * 根据渠道名解析推送渠道，为空或无法识别时返回 UNKNOWN
   */
  public static PushChannel parsePushChannel(String type) {
    if (TextUtils.isEmpty(type)) {
      return UNKNOWN;
    }
    // Matching is exact and case-sensitive against the same strings kept in mName, so "xg" or
    // "Xiaomi" give UNKNOWN, and so does "local" because LOCAL has no case here.
    switch (type) {
      case "xiaomi": {
        return XIAOMI;
      }
      case "huawei": {
        return HUAWEI;
      }
      case "meizu": {
        return MEIZU;
      }
      case "oppo": {
        return OPPO;
      }
      case "vivo": {
        return VIVO;
      }
      case "getui": {
        return GETUI;
      }
      case "XG": {
        return XINGE;
      }
      case "jiguang": {
        return JPUSH;
      }
      case "firebase": {
        return FIREBASE;
      }
      case "ks": {
        return KUAISHOU;
      }
      default: {
        return UNKNOWN;
      }
    }
  }
}
