/*
 * Presenter for a row bound from an injected TextItem: it shows the title, shows or hides the
 * container by showText, and picks one of three click listeners by substrings in the title. Each
 * listener receives this presenter. The TaggedObjects and ViewBindingProvider methods supply the
 * injector and view binder objects.
 */
package com.kuaishou.athena.business.search.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.search.presenter.MoreResultBinder;
import app.search.presenter.MoreResultViewBinder;
import app.search.presenter.SearchMoreAction1Listener;
import app.search.presenter.SearchMoreAction2Listener;
import app.search.presenter.SearchMoreAction3Listener;
import app.util2.ViewClickUtils;
import search.item.TextItem;

import java.util.HashMap;
import java.util.Map;

public class SearchMorePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.OJg) public View container;
    @BindView(R.id.wRg) public TextView titleView;

    @TagName
    public TextItem moreItem;

    @Override
    public void onBind() {
        titleView.setText(moreItem.title);
        // showText only controls visibility; the click listener below is still attached when the
        // container is hidden.
        if (moreItem.showText) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
        // Checks run in order, so a title holding more than one marker gets the first matching
        // listener, and a title holding none gets no listener here. contains is called on the
        // title, so it must be non-null.
        if (moreItem.title.contains("节目")) {
            ViewClickUtils.setOnClick(container, new SearchMoreAction1Listener(this));
        } else if (moreItem.title.contains("播客")) {
            ViewClickUtils.setOnClick(container, new SearchMoreAction2Listener(this));
        } else if (moreItem.title.contains("用户")) {
            ViewClickUtils.setOnClick(container, new SearchMoreAction3Listener(this));
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // The tag must be non-null; any tag other than "injector" returns null.
        if (tag.equals("injector")) {
            return new MoreResultBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has one entry keyed by this class, with a null value for any tag other
        // than "injector".
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(SearchMorePresenter.class, new MoreResultBinder());
        } else
            map.put(SearchMorePresenter.class, null);
        return map;
    }

    @Override
    public Unbinder getBinder(Object source, View view) {
        return new MoreResultViewBinder((SearchMorePresenter) source, view);
    }
}
