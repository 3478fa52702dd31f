/*
 * Feeds a PodcastChannel into a ColumnDetailPodcastPresenter. It declares PodcastChannel as its
 * single class key and no name keys. register copies a tagged PodcastChannel from the given object
 * into presenter.podcastItem, and reset clears that field. Each key set is built on first request
 * and then reused.
 */
package app.column.presenter.helper;

import com.kuaishou.athena.business.column.presenter.ColumnDetailPodcastPresenter;

import app.feed.page.PodcastChannel;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class PodcastPresenterInjector implements ScopeRegistry<ColumnDetailPodcastPresenter> {

    public Set<Class> classKeys;
    public Set<String> stringKeys;

    private void initStringKeys() {
        this.stringKeys = new HashSet<String>();
    }

    private void initClassKeys() {
        this.classKeys = new HashSet<Class>();
        this.classKeys.add(PodcastChannel.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.classKeys == null) {
            initClassKeys();
        }
        return this.classKeys;
    }

    @Override
    public final void register(ColumnDetailPodcastPresenter presenter, Object object) {
        // An object without a PodcastChannel tag leaves podcastItem untouched; a tag that is
        // present but holds null throws IllegalArgumentException instead of injecting null.
        if (TagStoreProxy.hasClassTag(object, PodcastChannel.class)) {
            PodcastChannel podcastChannel = TagStoreProxy.getByClass(object, PodcastChannel.class);
            if (podcastChannel != null) {
                presenter.podcastItem = podcastChannel;
            } else {
                throw new IllegalArgumentException("podCasterResponse 不能为空");
            }
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.stringKeys == null) {
            initStringKeys();
        }
        return this.stringKeys;
    }

    @Override
    public final void reset(ColumnDetailPodcastPresenter presenter) {
        presenter.podcastItem = null;
    }
}
