/*
 * Binds a title cell: onBind writes the injected interest's name into the title view. Injector
 * lookup and view binding follow the same tag pattern as the other guidance presenters.
 */
package com.kuaishou.athena.business.guidance.presenter;

import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.FakeBoldTextView;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import i.t.e.c.i.model.InterestItem;
import app.guidance.interest.InterestTitlePresenterBinding;
import app.guidance.interest.InterestTitlePresenterInjector;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 兴趣选项标题试图
 */
@ClassIds
public class InterestTitlePresenter extends TrackedPresenter implements TaggedObjects,
    ViewBindingProvider {
  @BindView(R.id.title)
  public FakeBoldTextView titleView;

  @TagName
  public InterestItem interest;

  @Override
  public Object getObjectByTag(String tag) {
    // Only "injector" yields an injector; other tags yield null.
    if (tag.equals("injector")) {
      return new InterestTitlePresenterInjector();
    } else {
      return null;
    }
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String name) {
    // Other tags still map this class, to null.
    Map<Class, Object> objectsByTag = new HashMap();
    if (name.equals("injector")) {
      objectsByTag.put(InterestTitlePresenter.class, new InterestTitlePresenterInjector());
    } else {
      objectsByTag.put(InterestTitlePresenter.class, null);
    }
    return objectsByTag;
  }

  @Override
  public void onBind() {
    titleView.setText(interest.name);
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new InterestTitlePresenterBinding((InterestTitlePresenter) target, source);
  }
}
