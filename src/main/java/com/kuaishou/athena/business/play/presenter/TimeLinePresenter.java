/*
 * Binds one timeline entry to its row: the description, the elapsed-time form of its timepoint,
 * and a selected background driven by isSelect. The @TagName fields are filled by tag-based
 * injection before onBind runs. For the tag "injector", the lookup methods hand out a
 * TimeLinePresenterInjector. onBind reads timeLineInfo directly, so injection must happen first.
 */
package com.kuaishou.athena.business.play.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.model.TimeLineInfo;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.player.detail.TimeLineAdapter;
import app.play.binding.TimePointClickListener;
import app.play.binding.TimeLinePresenterBinding;
import app.play.binding.TimeLinePresenterInjector;
import app.util2.DateUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class TimeLinePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @TagName
    public TimeLineInfo timeLineInfo;
    @TagName
    public TimeLineAdapter timeLineCallback;

    // Binders

    @BindView(R.id.NBg)
    public View selectedBg;
    @BindView(R.id.jPg)
    public TextView tvDesc;
    @BindView(R.id.cSg)
    public TextView tvTime;

    @Override
    public Object getObjectByTag(String tag) {
        // A null tag throws here, and any tag other than "injector" returns null.
        if (tag.equals("injector")) {
            return new TimeLinePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(TimeLinePresenter.class, new TimeLinePresenterInjector());
        } else {
            // For other tags the map still holds this class as a key, mapped to null, so callers
            // get one entry rather than an empty map.
            map.put(TimeLinePresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        tvDesc.setText(timeLineInfo.desc);
        tvTime.setText(DateUtils.formatElapsed(timeLineInfo.timepoint));

        updateSelectedState();

        // A new click listener holding this presenter is bound on every onBind call.
        ViewClickUtils.bindClick(getRootView(), new TimePointClickListener(this));
    }

    private void updateSelectedState() {
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the background.
        selectedBg.setVisibility(timeLineInfo.isSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    public Unbinder getBinder(Object target, View root) {
        return new TimeLinePresenterBinding((TimeLinePresenter) target, root);
    }
}
