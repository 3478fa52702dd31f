/*
 * Keeps the highlight timeline list in step with playback. onBind registers a
 * HighLightScrollListener built from this presenter with AudioPlayManager, and onDestroy removes
 * that same instance. The listener can reach the recycler view, the injected TimeLineAdapter and
 * the timeline list through the public fields. The tag lookups return a HighLightPresenterInjector
 * for the "injector" tag, and getBinder creates the binding for recyclerView.
 */
package com.kuaishou.athena.business.play.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.model.TimeLineInfo;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.audio.player.AudioPlayManager;
import app.player.callback.AudioPlayerListener;
import app.player.detail.TimeLineAdapter;
import app.play.binding.HighLightBinding;
import app.play.binding.HighLightPresenterInjector;
import app.play.binding.HighLightScrollListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerDetailHighLightPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.list_highlight)
    public RecyclerView recyclerView;

    /**
     * Injected under the tag "adapter"; this class does not attach it to recyclerView itself.
     */
    @TagName("adapter")
    public TimeLineAdapter adapter;

    @TagName("timeline")
    public List<TimeLineInfo> timeline;

    /**
     * One instance per presenter, so the listener added in onBind is the same one onDestroy
     * removes.
     */
    public AudioPlayerListener playerListener = new HighLightScrollListener(this);


    @Override
    public void onDestroy() {
        AudioPlayManager.getInstance().removeListener(playerListener);
    }

    @Override
    public void onBind() {
        AudioPlayManager.getInstance().addListener(playerListener);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new HighLightPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        // Other tags still get an entry for this class, holding null.
        if (tag.equals("injector")) {
            objectMap.put(PlayerDetailHighLightPresenter.class, new HighLightPresenterInjector());
        } else {
            objectMap.put(PlayerDetailHighLightPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public Unbinder getBinder(Object targetObject, View source) {
        return new HighLightBinding((PlayerDetailHighLightPresenter) targetObject, source);
    }

}
