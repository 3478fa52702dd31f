/*
 * Presenter that, for the row at adapter position 0 inside a user-visible ChannelListFragment,
 * arms a one-time play-button tip. It does this by setting a preference flag and attaching a
 * global layout listener to the play view. Tag injection fills position and fragment, and view
 * binding fills playView, before onBind runs. The injector and binding objects come from the
 * TaggedObjects and ViewBindingProvider methods below.
 */
package com.kuaishou.athena.business.recommend.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.channel.list.ChannelListFragment;
import app.feed.presenter.TrackedPresenter;
import app.feed.ui.PlayButtonAnimPresenterBinding;
import app.feed.ui.PlayButtonAnimPresenterInjector;
import app.feed.ui.PlayButtonLayoutListener;
import app.main.AppPrefs;

import java.util.HashMap;
import java.util.Map;

public class PlayButtonAnimPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName("ADAPTER_POSITION")
    public int position;
    @TagName("FRAGMENT")
    public Fragment fragment;

    @BindView(R.id.XEg)
    public View playView;

    @Override
    public void onBind() {
        // The play button tip is shown only once, on the first item
        if (position == 0 && fragment instanceof ChannelListFragment
                && ((ChannelListFragment) fragment).isUserVisible2()
                && !AppPrefs.getHasShowHomePlayTips()) {
            // The flag is written before the listener is attached, so any later bind of a position
            // 0 row fails the check and no second listener is registered.
            AppPrefs.setHasShowHomePlayTips(true);
            playView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayButtonLayoutListener(this));
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // The tag must be non-null, since equals is called on it; any other tag returns null.
        if (tag.equals("injector")) {
            return new PlayButtonAnimPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has exactly one entry keyed by this class; for a tag other than
        // "injector" that entry's value is null rather than the map being empty.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(PlayButtonAnimPresenter.class, new PlayButtonAnimPresenterInjector());
        } else
            map.put(PlayButtonAnimPresenter.class, null);
        return map;
    }

    @Override
    public Unbinder getBinder(Object source, View view) {
        return new PlayButtonAnimPresenterBinding((PlayButtonAnimPresenter) source, view);
    }
}
