package app.net;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.Account;

import k.a.A;
import k.a.F;

public class LoginRetryHandler implements k.a.f.o_2<A<? extends Throwable>, F<?>> {
  public boolean loginRetried;

  @Override
  public F<?> apply(A<? extends Throwable> throwableObservable) throws Exception {
    // Retries at most once per handler instance, only for a logged-in user and error codes 0x5 or
    // 0x66. loginRetried is never reset, and every other error is passed on.
    return throwableObservable.flatMap(throwable -> {
      if (!loginRetried
              && KwaiApp.ME.isLogin()
              && throwable instanceof KwaiException) {
        int errorCode = ((KwaiException) throwable).getErrorCode();
        if (errorCode == 0x5 || errorCode == 0x66) {
          loginRetried = true;
          return Account.getLoginState();
        }
      }
      return A.error(throwable);
    });
  }
}
