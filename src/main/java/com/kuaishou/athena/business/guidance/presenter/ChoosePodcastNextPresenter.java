/*
 * Drives the footer of the podcast choice screen: a tip line, an import entry, a Next button and a
 * none button. onBind subscribes a PodcastCheckedConsumer to the selection subject, sets the views
 * from list, and attaches three click listeners built around this presenter. onDestroy disposes
 * the subscription. updateButtonState derives the footer's look from the size of list. reportClick
 * sends a FUNCTION_BUTTON task event built from selectedNames and that size. Static accessors
 * expose both lists and the two private methods to outside code.
 */
package com.kuaishou.athena.business.guidance.presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import i.t.e.c.i.model.PodcastItem;
import app.guidance.interest.ChoosePodcastNextPresenterBinding;
import app.guidance.interest.ChoosePodcastNextPresenterInjector;
import app.guidance.interest.PodcastCheckedConsumer;
import app.guidance.interest.PodcastImportClickListener;
import app.guidance.interest.PodcastNotYetClickListener;
import app.guidance.interest.PodcastSubmitClickListener;
import app.log3.TaskEvent;
import app.helper.StringUtils2;
import app.CollectionUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * @description: 播客选择下一步导航试图
 */
public class ChoosePodcastNextPresenter extends TrackedPresenter implements TaggedObjects,
    ViewBindingProvider {
  @BindView(R.id.podcast_tips)
  public TextView tipsView;
  @BindView(R.id.podcast_import)
  public View importView;
  @BindView(R.id.podcast_next)
  public TextView nextView;
  @BindView(R.id.podcast_none)
  public TextView noneView;

  @TagName
  public PublishSubject<PodcastItem> selectionSubject;

  public Disposable disposable;
  /**
   * Its size drives the button text, the tip text and the reported count.
   */
  public List<String> list = new ArrayList<>();
  /**
   * Joined with commas into the "name" field of the click report.
   */
  public List<String> selectedNames = new ArrayList<>();

  @Override
  public Object getObjectByTag(String tag) {
    // Only "injector" gives an injector; any other tag gives null.
    if (tag.equals("injector")) {
      return new ChoosePodcastNextPresenterInjector();
    } else {
      return null;
    }
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String name) {
    // Always holds one entry for this class, null for tags other than "injector".
    Map<Class, Object> objectsByTag = new HashMap();
    if (name.equals("injector")) {
      objectsByTag.put(ChoosePodcastNextPresenter.class, new ChoosePodcastNextPresenterInjector());
    } else {
      objectsByTag.put(ChoosePodcastNextPresenter.class, null);
    }
    return objectsByTag;
  }

  @Override
  public void onDestroy() {
    // Null when onBind never subscribed.
    if (disposable != null) {
      disposable.dispose();
    }
  }

  @Override
  public void onBind() {
    disposable = selectionSubject.subscribe(new PodcastCheckedConsumer(this));
    // Sets the views before any selection arrives, so an empty list shows the none button and
    // hides the tips.
    updateButtonState();
    nextView.setOnClickListener(new PodcastSubmitClickListener(this));
    noneView.setOnClickListener(new PodcastNotYetClickListener(this));
    importView.setOnClickListener(new PodcastImportClickListener(this));
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new ChoosePodcastNextPresenterBinding((ChoosePodcastNextPresenter) target, source);
  }

  private void updateButtonState() {
    nextView.setEnabled(!CollectionUtils
        .isEmpty(list));
    // With 3 items the label reads "选好了 3个"; with none it is just "选好了".
    nextView.setText(
        !CollectionUtils.isEmpty(list) ? StringUtils2.newBuilderWith("选好了 ").append(list.size())
            .append("个")
            .toString() : "选好了");
    // The none button and the tips are never shown together: one is VISIBLE exactly when the other
    // is GONE.
    noneView.setVisibility(CollectionUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
    tipsView.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
    // Bands: 1–9 first tip, 10–19 second, 20–29 third, 30 or more the last. An empty list also
    // falls to the last branch, but the tips are hidden then.
    if (list.size() > 0 && list.size() < 10) {
      tipsView.setText("😮哇哦有点厉害哦");
    } else if (list.size() >= 10 && list.size() < 20) {
      tipsView.setText("👏🏽了不起，居然听了这么多播客");
    } else if (list.size() >= 20 && list.size() < 30) {
      tipsView.setText("🙌🏽Respect！知识渊博！");
    } else {
      tipsView.setText("👀船长我自叹不如");
    }
  }

  /**
   * 上报统计信息
   *
   * @param clickArea 点击区域
   */
  private void reportClick(String clickArea) {
    Bundle extra = new Bundle();
    // Stays empty when nothing is selected, so "name" is sent as an empty string.
    String names = "";
    if (!CollectionUtils
        .isEmpty(selectedNames)) {
      for (int index = 0; index < selectedNames.size(); index++) {
        // A comma goes before every name except the first: ["A","B","C"] gives "A,B,C".
        if (index != 0) {
          names = StringUtils2.concatTwo(names, ",");
        }
        names = StringUtils2.newBuilderWith(names).append(selectedNames.get(index))
            .toString();
      }
    }
    extra.putString("name", names);
    // count comes from list, not selectedNames, so the two may differ if they are filled
    // differently.
    extra.putInt("count", list.size());
    extra.putString("click_area", clickArea);
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", extra);
  }

  public static void accessReportClick(ChoosePodcastNextPresenter presenter, String clickArea) {
    presenter.reportClick(clickArea);
  }

  public static List accessList(ChoosePodcastNextPresenter presenter) {
    return presenter.list;
  }

  public static List accessSelectedNames(ChoosePodcastNextPresenter presenter) {
    return presenter.selectedNames;
  }

  public static void accessUpdateButtonState(ChoosePodcastNextPresenter presenter) {
    presenter.updateButtonState();
  }
}
