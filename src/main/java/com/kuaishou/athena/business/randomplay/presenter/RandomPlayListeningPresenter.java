/*
 * Shows how many people are listening on the current random-play channel, and refreshes that
 * number by polling the API. Channel ids arrive on an injected subject, and a one-minute ticker
 * replays the last id. Both sources feed a switchMap that calls fmListeningUsers and passes each
 * result to ListeningUsersConsumer. The channelId field links the two sources, so every tick
 * repeats whatever channel the subject last sent. Polling starts in onBind. When the host is an
 * RxFragmentActivity, polling is dropped on STOP and rebuilt on RESUME.
 */
package com.kuaishou.athena.business.randomplay.presenter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.helper.StringUtils2;
import app.randomplay.ui.ErrorConsumer;
import app.randomplay.ui.ListeningUsersConsumer;
import app.randomplay.ui.RandomPlayListeningPresenterBinding;
import app.randomplay.ui.RandomPlayListeningPresenterInjector;
import app.util2.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RandomPlayListeningPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
  @BindView(R.id.HBg)
  public FrameLayout avatarContainer;

  @BindView(R.id.OSg)
  public TextView usersTextView;

  public String channelId;

  /**
   * Holds the current polling chain so that lifecycle events can dispose it. Each call to
   * subscribeListeningUsers replaces it.
   */
  public Disposable subscription;

  @Override
  public Object getObjectByTag(String tag) {
    // Only the tag "injector" yields an object; every other tag returns null.
    if (tag.equals("injector")) {
      return new RandomPlayListeningPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // The map always holds exactly one entry keyed by this class, and its value is null for any
    // tag other than "injector".
    Map<Class, Object> injector = new HashMap<>();
    if (tag.equals("injector")) {
      injector.put(RandomPlayListeningPresenter.class, new RandomPlayListeningPresenterInjector());
    } else {
      injector.put(RandomPlayListeningPresenter.class, null);
    }
    return injector;
  }

  /**
   * Each emission names the channel whose listeners should be shown, and it also becomes the id
   * that the ticker repeats.
   */
  @TagName("channelSubject")
  public PublishSubject<String> channelSubject;

  private void subscribeListeningUsers() {
    // switchMap drops any request still in flight when a newer id or tick arrives, so only the
    // newest answer reaches the consumer. A failed request is reported and then swapped for an
    // empty stream, which keeps the outer chain alive for the next tick.
    subscription = channelSubject
        .doOnNext(channel -> channelId = channel)
        .mergeWith(createChannelIdTicker())
        .switchMap(channel -> StringUtils2.mapWithFunction(KwaiApp.getApiService().fmListeningUsers(channel))
            .doOnError(new ErrorConsumer(this))
            .onErrorResumeNext(Observable.empty()))
        .subscribe(new ListeningUsersConsumer(this), new ErrorConsumer(this));
    addDisposable(subscription);
  }

  // Gives the presenter's helper classes access to its context.
  public static Context contextOf(RandomPlayListeningPresenter presenter) {
    return presenter.getContext();
  }

  @Override
  public void onBind() {
    subscribeListeningUsers();
    // Lifecycle hooks attach only for an RxFragmentActivity host; otherwise the chain from onBind
    // runs until the presenter disposes it.
    if (getActivity() instanceof RxFragmentActivity) {
      addDisposable(((RxFragmentActivity) getActivity())
          .lifecycle()
          .subscribe(event -> {
            if (event == ActivityEvent.RESUME) {
              // Disposing before resubscribing keeps a single poller running when RESUME follows a
              // chain that is still live.
              RxUtils.dispose(subscription);
              subscribeListeningUsers();
            } else if (event == ActivityEvent.STOP) {
              RxUtils.dispose(subscription);
            }
          }));
    }
  }

  /**
   * The first tick comes one minute after subscribing and then every minute after that. For
   * example, with channel "a" set at 0 min, "a" is requested again at 1, 2 and 3 min.
   */
  private Observable<String> createChannelIdTicker() {
    return Observable.interval(1L, 1L, TimeUnit.MINUTES)
        .map(ignored -> channelId);
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new RandomPlayListeningPresenterBinding((RandomPlayListeningPresenter) target, source);
  }
}
