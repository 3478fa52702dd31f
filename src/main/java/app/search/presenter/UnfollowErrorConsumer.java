/*
 * Error handler for the unfollow request that hands the throwable to NetworkErrors for display;
 * the follow buttons are left unchanged.
 */
package app.search.presenter;

import app.util2.NetworkErrors;
import io.reactivex.functions.Consumer;

public class UnfollowErrorConsumer implements Consumer<Throwable> {
  public final SearchUserFollowClickListener clickListener;

  public UnfollowErrorConsumer(SearchUserFollowClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    NetworkErrors.showError(throwable, "");
  }
}
