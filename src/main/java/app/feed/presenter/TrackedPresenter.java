/*
 * A PresenterV2 with empty create and destroy hooks and one static instance set shared by every
 * TrackedPresenter.
 */
package app.feed.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.HashSet;
import java.util.Set;

public class TrackedPresenter extends PresenterV2 {
    public static Set<TrackedPresenter> liveInstances = new HashSet<>();

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

}
