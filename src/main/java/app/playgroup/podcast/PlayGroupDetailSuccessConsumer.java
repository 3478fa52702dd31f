/*
 * Success callback of the play group detail request. It hides the loading tips and makes the title
 * bar transparent. It then binds both presenters to the group, passing the fragment as a named
 * value, and finally stores the group and rebuilds the tabs.
 */
package app.playgroup.podcast;

import android.graphics.Color;

import app.bridge.NamedValue;
import app.playgroup.model.PlayGroup;

import io.reactivex.functions.Consumer;

public class PlayGroupDetailSuccessConsumer implements Consumer<PlayGroup>{

    public final PlayGroupDetailFragment fragment;

    public PlayGroupDetailSuccessConsumer(PlayGroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(PlayGroup playGroup) throws Exception {

        if (fragment.getTipsController() != null) {
            fragment.getTipsController().hideLoadingTips();
        }
        // Undoes the white background set in onViewCreated now that content is shown.
        fragment.titleBar.setBackgroundColor(Color.parseColor("#00000000"));
        fragment.titlePresenter.bind(new NamedValue("FRAGMENT",fragment),playGroup);
        fragment.infoPresenter.bind(new NamedValue("FRAGMENT",fragment),playGroup);

        // playlist must be set before refreshTabs, because createDelegates returns no tab while it
        // is null.
        fragment.playlist = playGroup;
        fragment.refreshTabs();
    }
}
