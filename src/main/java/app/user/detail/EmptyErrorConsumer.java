/*
 * Error handler for a reactive stream that takes any Throwable and drops it, leaving the presenter
 * and its views untouched.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;

import io.reactivex.functions.Consumer;

public class EmptyErrorConsumer implements Consumer<Throwable> {

  public final UserDetailInfoPresenter owner;

  public EmptyErrorConsumer(UserDetailInfoPresenter owner) { this.owner = owner; }

  @Override
  public void accept(Throwable throwable) throws Exception {

  }
}
