/*
 * Registers an AppInfoProvider as the shared ApiManager's request parameter source.
 */
package app.crash;

import app.base.api.ApiManager;

public class SdkInitializer {
  public static void init() {
    ApiManager.Holder.sInstance.setParamsProvider(new AppInfoProvider());
  }
}
