/*
 * Drives the Next and Skip buttons under the interest list. onBind subscribes an
 * InterestCheckedConsumer to the injected selection subject, enables Next from whether list is
 * empty, and attaches confirm and skip listeners built around this presenter. onDestroy disposes
 * that subscription. The static access methods let code outside this class read list and the two
 * counters, step the counters, get the context and call the private navigateToMain.
 */
package com.kuaishou.athena.business.guidance.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import i.t.e.c.i.model.InterestItem;
import i.t.e.c.i.page.InterestPageList;
import app.guidance.interest.ChooseInterestNextPresenterBinding;
import app.guidance.interest.ChooseInterestNextPresenterInjector;
import app.guidance.interest.InterestCheckedConsumer;
import app.guidance.interest.InterestConfirmClickListener;
import app.guidance.interest.InterestSkipClickListener;
import app.util2.ShortcutHelper;
import app.CollectionUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * @description: 新人兴趣选择下一步导航试图
 */
public class ChooseInterestNextPresenter extends TrackedPresenter implements TaggedObjects,
    ViewBindingProvider {

  @BindView(R.id.interest_next)
  public TextView nextView;
  @BindView(R.id.interest_skip)
  public TextView skipView;

  @TagName
  public PublishSubject<InterestItem> selectionSubject;
  public Disposable disposable;
  /**
   * Ids collected from selections; whether it is empty decides if Next is enabled at bind time.
   */
  public List<String> list = new ArrayList<>();
  public int selectedCount = 0;
  public int secondaryCount = 0;

  @TagName
  public InterestPageList interestStore;

  @Override
  public Object getObjectByTag(String tag) {
    // Only the tag "injector" yields an object; any other tag gives null.
    if (tag.equals("injector")) {
      return new ChooseInterestNextPresenterInjector();
    } else {
      return null;
    }
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String name) {
    // Always maps this class; tags other than "injector" map it to null rather than leaving it
    // out.
    Map<Class, Object> objectsByTag = new HashMap();
    if (name.equals("injector")) {
      objectsByTag.put(ChooseInterestNextPresenter.class,
          new ChooseInterestNextPresenterInjector());
    } else {
      objectsByTag.put(ChooseInterestNextPresenter.class, null);
    }
    return objectsByTag;
  }

  @Override
  public void onDestroy() {
    // Null when onBind never ran, so there is nothing to dispose.
    if (disposable != null) {
      disposable.dispose();
    }
  }

  @Override
  public void onBind() {
    // Each item published on the selection subject is handed to the consumer; the Disposable is
    // kept for onDestroy.
    disposable = selectionSubject.subscribe(new InterestCheckedConsumer(this));
    // Evaluated once here from the current list; with an empty list Next starts disabled.
    nextView.setEnabled(!CollectionUtils
        .isEmpty(list));
    nextView.setOnClickListener(new InterestConfirmClickListener(this));
    skipView.setOnClickListener(new InterestSkipClickListener(this));
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new ChooseInterestNextPresenterBinding((ChooseInterestNextPresenter) target, source);
  }

  public static void accessNavigateToMain(ChooseInterestNextPresenter presenter, int storyOrPodcast) {
    presenter.navigateToMain(storyOrPodcast);
  }

  public static List accessList(ChooseInterestNextPresenter presenter) {
    return presenter.list;
  }

  public static int accessSelectedCount(ChooseInterestNextPresenter presenter) {
    return presenter.selectedCount;
  }

  /**
   * Post-increment returns the old value: with selectedCount 2 this returns 2 and leaves the field
   * at 3.
   */
  public static int accessIncrementSelectedCount(ChooseInterestNextPresenter presenter) {
    return presenter.selectedCount++;
  }

  /**
   * Post-decrement also returns the old value: with selectedCount 3 this returns 3 and leaves 2.
   */
  public static int accessDecrementSelectedCount(ChooseInterestNextPresenter presenter) {
    return presenter.selectedCount--;
  }

  public static int accessSecondaryCount(ChooseInterestNextPresenter presenter) {
    return presenter.secondaryCount;
  }

  /**
   * Same post-increment rule for secondaryCount: 0 is returned and the field becomes 1.
   */
  public static int accessIncrementSecondaryCount(ChooseInterestNextPresenter presenter) {
    return presenter.secondaryCount++;
  }

  public static int accessDecrementSecondaryCount(ChooseInterestNextPresenter presenter) {
    return presenter.secondaryCount--;
  }

  public static Context accessContext(ChooseInterestNextPresenter presenter) {
    return presenter.getContext();
  }

  /**
   * 当前页是任务根页面时先打开首页，再关闭当前页
   */
  private void navigateToMain(int storyOrPodcast) {
    // Without a host activity there is nothing to start or finish.
    if (getActivity() == null) {
      return;
    }
    if (getActivity()
        .isTaskRoot()) {
      Intent intent = new Intent(getActivity(), MainActivity.class);
      // Any non-zero argument is sent as the value 1, e.g. 2 becomes 1; with 0 the extra is left
      // out.
      if (storyOrPodcast != 0) {
        intent.putExtra("extra_story_or_podcast", 1);
      }
      ShortcutHelper.startActivity(getActivity(), intent, null);
    }
    // Skips finish when the activity is already finishing, so finish is not called twice.
    if (!getActivity()
        .isFinishing()) {
      getActivity()
          .finish();
    }
  }
}
