/*
 * Presents one CategoryItem in a slot of the circle by writing its category into a text view.
 * getObjectByTag and getObjectsByTag hand an injector to the injection framework, and getBinder
 * supplies the view binding for itemTextView.
 */
package com.kuaishou.athena.business.randomplay.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import androidx.annotation.Nullable;

import com.media.app.business.randomplay.model.CategoryItem;
import app.randomplay.ui.CategoryItemPresenterBinder;
import app.randomplay.ui.CategoryItemPresenterInjector;
import app.feed.presenter.TrackedPresenter;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

public class CategoryItemPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.kQg)
    @Nullable
    public TextView itemTextView;

    @TagName
    public CategoryItem item;

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag produces an object; every other tag returns null.
        switch (tag) {
            case "injector":
                return new CategoryItemPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectHashMap = new HashMap<>();
        // For an unknown tag the map is not empty: it still holds this class as the key, mapped to
        // null.
        switch (tag) {
            case "injector":
                objectHashMap.put(CategoryItemPresenter.class, new CategoryItemPresenterInjector());
                break;
            default:
                objectHashMap.put(CategoryItemPresenter.class, null);
                break;
        }
        return objectHashMap;
    }

    @Override
    public void onBind() {
        // The view is optional in the layout; when it is absent, binding does nothing. When it is
        // present, item must be non-null.
        if (itemTextView != null) {
            itemTextView.setText(item.category);
        }
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new CategoryItemPresenterBinder((CategoryItemPresenter) target, view);
    }
}
