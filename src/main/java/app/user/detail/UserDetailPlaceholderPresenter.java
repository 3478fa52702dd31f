package app.user.detail;

import app.feed.presenter.TrackedPresenter;

/**
 * Adds nothing to TrackedPresenter.
 */
public class UserDetailPlaceholderPresenter extends TrackedPresenter {
}
