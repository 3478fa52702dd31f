/*
 * Binds a search section title row: onBind copies the title from the TitleItem into the single
 * bound text view. The tag methods hand out a new TitleResultBinder for the "injector" key.
 */
package com.kuaishou.athena.business.search.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.feed.presenter.TrackedPresenter;
import search.item.TitleItem;
import app.search.presenter.TitleResultBinder;
import app.search.presenter.TitleResultViewBinder;

import java.util.HashMap;
import java.util.Map;

import app.bridge.tag.TagName;

public class SearchTitlePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName
    public TitleItem titleModel;

    @BindView(R.id.zRg)
    public TextView titleView;

    @Override
    public Object getObjectByTag(String key) {
        // Only "injector" yields a binder, created anew on each call; any other key gives null.
        if (key.equals("injector")) {
            return new TitleResultBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        // The map always has this class as its only key, with a new binder for "injector" and null
        // for any other key.
        Map<Class, Object> map = new HashMap<>();
        if (key.equals("injector")) {
            map.put(SearchTitlePresenter.class, new TitleResultBinder());
        } else {
            map.put(SearchTitlePresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        titleView.setText(titleModel.title);
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new TitleResultViewBinder((SearchTitlePresenter)target, source);
    }
}
