/*
 * Initializes AuthManager with the application object once. Later calls do nothing while the
 * static flag is set.
 */
package app.login.share;

import com.kuaishou.athena.KwaiApp;

import sdk.auth.AuthManager;

public class KwaiSdk {
  public static final String APP_ID = "";
  public static boolean inited;

  public static void init() {
    if (inited) {
      return;
    }
    AuthManager.init(KwaiApp.theApp);
    inited = true;
  }
}
