/*
 * Shows an IMSignalInfo in a push view. The title is always set, while the icon placeholder and
 * the HTML content are set only when those optional views are bound. Views are bound through
 * IMPushPresenterBinding, and the tag lookups hand out a new IMPushPresenterInjector for
 * "injector".
 */
package com.kuaishou.athena.business.message.presenter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.model.IMSignalInfo;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.im.push.IMPushPresenterBinding;
import app.im.push.IMPushPresenterInjector;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class IMPushPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.content)
    @Nullable
    public TextView content;

    @TagName
    public IMSignalInfo info;

    @BindView(R.id.icon)
    @Nullable
    public KwaiImageView iconView;

    @BindView(R.id.title)
    public TextView titleView;

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new IMPushPresenterBinding((IMPushPresenter) target, view);
    }

    @Override
    public void onBind() {
        // iconView and content are @Nullable, so each is checked before use.
        KwaiBindableImageView kwaiBindableImageView = this.iconView;
        if (kwaiBindableImageView != null) {
            kwaiBindableImageView.setPlaceholder(R.drawable.im_push_icon, 0, 0);
        }
        // titleView and info are used without checks, so onBind assumes both are set.
        this.titleView.setText(this.info.title);
        TextView textView = this.content;
        if (textView != null) {
            // Html.fromHtml turns markup in info.content into styled text.
            textView.setText(Html.fromHtml(this.info.content));
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        // Any tag other than "injector" maps the class to null rather than leaving the map empty;
        // a null tag throws from tag.equals.
        if (tag.equals("injector")) {
            map.put(IMPushPresenter.class, new IMPushPresenterInjector());
        } else {
            map.put(IMPushPresenter.class, null);
        }
        return map;
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Uses the same rule as getObjectsByTag: only "injector" gives an object, and every other
        // tag gives null.
        if (tag.equals("injector")) {
            return new IMPushPresenterInjector();
        }
        return null;
    }
}
