/*
 * Factory hook that tells BizDispatcher how to build a UserFacade for a sub-business id.
 */
package app.chat.sync;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class UserFacadeDispatcher extends BizDispatcher<UserFacade> {

  @Override
  public UserFacade create(String subBiz) {
    return new UserFacade(subBiz);
  }
}
