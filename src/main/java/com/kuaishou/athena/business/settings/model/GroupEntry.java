/*
 * Shows a section header row that carries a title string. The entry's title field and the
 * presenter's title field are marked with the same "title_res" key. GroupEntryBinder and
 * TitleBinder are returned as the "provider" and "injector" objects. onBind writes the presenter's
 * title into the header's TextView.
 */
package com.kuaishou.athena.business.settings.model;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.accessor.annotation.Fetchable;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.settings.entry.EntryBasePresenter;
import app.settings.entry.GroupEntryBinder;
import app.settings.entry.GroupSpliterViewBinder;
import app.settings.entry.TitleBinder;

import java.util.HashMap;
import java.util.Map;

public class GroupEntry extends EntryBasePresenter implements TaggedObjects {
  @Fetchable("title_res")
  public String title;

  /**
   * The title may be null, in which case the TextView shows empty text.
   */
  public GroupEntry(String title) {
    this.title = title;
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Only "provider" yields an object, a new binder on each call. Other tags give null, and a
    // null tag throws from equals.
    if (tag.equals("provider"))
      return new GroupEntryBinder();
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("provider"))
      map.put(GroupEntry.class, new GroupEntryBinder());
    else
      map.put(GroupEntry.class, null);

    return map;
  }

  @Override
  public TrackedPresenter createPresenter() {
    return new SpliterPresenter();
  }

  @Override
  public int getLayout() {
    return R.layout.BZg;
  }

  /**
   * An inner class whose title field is separate from the entry's and is never set inside this
   * class.
   */
  public class SpliterPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @TagName("title_res")
    public String title;
    @BindView(R.id.title)
    public TextView textView;

    @Override
    public Object getObjectByTag(String tag) {
      if (tag.equals("injector"))
        return new TitleBinder();
      return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
      Map<Class, Object> map = new HashMap<>();
      if (tag.equals("injector"))
        map.put(SpliterPresenter.class, new TitleBinder());
      else
        map.put(SpliterPresenter.class, null);

      return map;
    }

    @Override
    public void onBind() {
      // Writes whatever title was supplied before binding. If none was supplied, the field is null
      // and the header shows empty text.
      textView.setText(title);
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
      return new GroupSpliterViewBinder((SpliterPresenter) target, view);
    }
  }
}
