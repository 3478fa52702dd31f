/*
 * retryWhen handler that allows one retry. The first PushException with result -401 while the user
 * is logged in triggers an account refresh, whose emission resubscribes the source. Any other
 * error, and any later -401, is passed on as the error.
 */
package app.push.api;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.push.api.PushException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LoginRetryHandler implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

  /**
   * Shared across all errors of the stream it is attached to, so each handler instance refreshes
   * at most once.
   */
  public boolean hasRetriedLogin = false;

  @Override
  public ObservableSource<?> apply(Observable<? extends Throwable> errorObservable) throws Exception {
    return errorObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
      @Override
      public ObservableSource<?> apply(Throwable throwable) throws Exception {
          if (!hasRetriedLogin && KwaiApp.ME.isLogin() && throwable instanceof PushException
                  && ((PushException) throwable).result == -401L) {
            hasRetriedLogin = true;
            return Account.refreshAccount();
          }
          return Observable.error(throwable);
      }
    });
  }
}
