/*
 * Derives per-account database names from the sub-business, the user id and the environment
 * prefix, so each combination gets its own file.
 */
package imsdk.db;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import app.chat.sync.KwaiIMManager;
import app.helper.StringUtils2;

public abstract class DbKeys {
  public static String getEnvPrefix() {
    return KwaiSignalManager.INSTANCE.getClientUserInfo().getEnvPrefix();
  }

  public static String getSubBizPrefix(String subBiz) {
    if (BizDispatcher.isMainBiz(subBiz)) {
      return "";
    }
    return StringUtils2.concatTwo(subBiz, "_");
  }

  public static String getUser() {
    return StringUtils2.nullToEmpty(KwaiIMManager.getInstance().getUid());
  }

  /**
   * Order is subBiz prefix, uid, environment prefix, then name; the main business gets no prefix,
   * so its names start with the uid.
   */
  public static String buildScopedName(String subBiz, String name) {
    String prefix = getSubBizPrefix(subBiz);
    return prefix + getUser() + getEnvPrefix() + name;
  }
}
