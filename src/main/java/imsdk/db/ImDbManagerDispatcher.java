/*
 * Builds a fresh DbManager whenever BizDispatcher asks create for a sub-business.
 */
package imsdk.db;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class ImDbManagerDispatcher extends BizDispatcher<DbManager> {
  @Override
  public DbManager create(String subBiz) {
    return new DbManager(subBiz);
  }
}
