/*
 * Error callback for the user detail request: it shows the failure on the fragment's tips
 * controller, and the null check is on that same object because both accessors return
 * visibilityHelper.
 */
package app.profile.ui;

import io.reactivex.functions.Consumer;

public class UserDetailErrorHandler implements Consumer<Throwable> {
    public final UserDetailFragment fragment;

    public UserDetailErrorHandler(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (UserDetailFragment.getLoadingPresenter(fragment) != null) {
            UserDetailFragment.getRetryPresenter(fragment).showError(true, throwable);
        }
    }
}
