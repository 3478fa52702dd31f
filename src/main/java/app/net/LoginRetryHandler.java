/*
 * Fits RxJava's retryWhen. Each upstream error becomes either the login-state observable, whose
 * emission leads to a resubscription, or the same error re-emitted, which ends retrying.
 */
package app.net;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.Account;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LoginRetryHandler implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
  /**
   * Set at the first re-login and never cleared, so one handler instance retries at most once.
   */
  public boolean loginRetried;

  @Override
  public ObservableSource<?> apply(Observable<? extends Throwable> throwableObservable) throws Exception {
    return throwableObservable.flatMap(throwable -> {
      if (!loginRetried
              && KwaiApp.ME.isLogin()
              && throwable instanceof KwaiException) {
        int errorCode = ((KwaiException) throwable).getErrorCode();
        // Only these two error codes qualify, and only while the user is logged in and the error
        // is a KwaiException.
        if (errorCode == 0x5 || errorCode == 0x66) {
          loginRetried = true;
          return Account.getLoginState();
        }
      }
      return Observable.error(throwable);
    });
  }
}
