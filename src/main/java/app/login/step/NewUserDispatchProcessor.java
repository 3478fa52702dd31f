/*
 * Chooses a login strategy from the account response stored in the context and runs it. A new user
 * gets NEW, an existing user gets USER_DETAIL, and a missing response gets MAIN_PAGE.
 */
package app.login.step;

import android.util.ArrayMap;

import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.chain.BaseProcessor;
import app.login.strategy.LoginStrategy;

import java.util.Map;

public class NewUserDispatchProcessor extends BaseProcessor {
  /**
   * The keys match onProcess: 1 for a new user, 0 for an existing user, and 2 when no response is
   * stored.
   */
  public Map<Integer, LoginStrategy> dispatchers = new ArrayMap<>(3);

  public NewUserDispatchProcessor() {
    dispatchers.put(1, LoginStrategy.NEW);
    dispatchers.put(0, LoginStrategy.USER_DETAIL);
    dispatchers.put(2, LoginStrategy.MAIN_PAGE);
  }

  @Override
  public void onProcess(ProcessorContext context) {
    AccountResponse response =
      (AccountResponse) context.getValue("KEY_LOGIN_ACCOUNT_RESPONSE");
    if (response == null) {
      dispatchers.get(2).execute(context);
      return;
    }
    int stage = response.isNewUser ? 1 : 0;
    dispatchers.get(stage).execute(context);
  }

  @Override
  public void release() {
    dispatchers.clear();
  }
}
