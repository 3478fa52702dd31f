/*
 * Rx consumer that casts each item to an AccountResponse and passes it, tagged "PHONE", with the
 * held context to LoginResultHandler.handleAccountResponse.
 */
package app.login.step;

import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.flow.LoginResultHandler;

import io.reactivex.functions.Consumer;

public final class PhoneLoginConsumer implements Consumer {
  private final ProcessorContext context;

  @Override
  public final void accept( Object it) {
    AccountResponse response = (AccountResponse) it;
    LoginResultHandler.handleAccountResponse("PHONE", response, context);
  }

  public PhoneLoginConsumer(ProcessorContext context) {
    this.context = context;
  }
}
