/*
 * Holds a play item and a debug TextView for a playlist row. onBind does nothing, so this
 * presenter never writes to tvDebug itself. The tag methods return a PlayListDebugInjector only
 * for the name "injector".
 */
package com.kuaishou.athena.business.play.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.db.migration.entity.PlayInfoEntity;
import app.play.binding.PlayListDebugInjector;
import app.play.binding.PlayListDebugViewBinding;
import app.feed.presenter.TrackedPresenter;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

public class PlayListDebugPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  @TagName
  public PlayInfoEntity downloadItem;

  @BindView(R.id.iPg)
  public TextView tvDebug;

  @Override
  public Object getObjectByTag(String name) {
    if (name.equals("injector")) {
      return new PlayListDebugInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String name) {
    // The map always has this class as its key; its value is null for any name other than
    // "injector".
    Map<Class, Object> objContainer = new HashMap<>();
    if (name.equals("injector")) {
      objContainer.put(PlayListDebugPresenter.class, new PlayListDebugInjector());
    } else {
      objContainer.put(PlayListDebugPresenter.class, null);
    }
    return objContainer;
  }

  @Override
  public void onBind() {
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new PlayListDebugViewBinding((PlayListDebugPresenter) target, source);
  }
}
