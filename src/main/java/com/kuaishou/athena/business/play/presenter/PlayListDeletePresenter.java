/*
 * Shows the delete icon of one play-list row. onBind hands clicks on iconDelete to a
 * PlayListDeleteClickListener built with this presenter, so that listener can reach the injected
 * row position, host fragment and PlayInfoEntity through the public fields. The tag lookups return
 * a PlayListDeleteInjector for the "injector" tag, and getBinder builds the view binding that
 * fills iconDelete.
 */
package com.kuaishou.athena.business.play.presenter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.db.migration.entity.PlayInfoEntity;
import app.feed.presenter.TrackedPresenter;
import app.play.binding.PlayListDeleteClickListener;
import app.play.binding.PlayListDeleteInjector;
import app.play.binding.PlayListDeleteViewBinding;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

public class PlayListDeletePresenter
        extends TrackedPresenter
        implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.icon_delete)
    public ImageView iconDelete;

    @TagName("ADAPTER_POSITION")
    public int position;

    @TagName("FRAGMENT")
    public Fragment fragment;

    @TagName
    public PlayInfoEntity playInfo;


    @Override
    public void onBind() {
        // Wired again on each bind, so the listener always holds this presenter instead of a
        // captured row value.
        ViewClickUtils.setOnClick(iconDelete, new PlayListDeleteClickListener(this));
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new PlayListDeleteInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(PlayListDeletePresenter.class, new PlayListDeleteInjector());
        } else {
            objectMap.put(PlayListDeletePresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public Unbinder getBinder(Object targetObject, View source) {
        return new PlayListDeleteViewBinding((PlayListDeletePresenter) targetObject, source);
    }
}
