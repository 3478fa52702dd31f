/*
 * Presenter type that adds nothing and inherits all TrackedPresenter behaviour.
 */
package app.feed.list2;

import app.feed.presenter.TrackedPresenter;

public class PlainListPage  extends TrackedPresenter {
}
