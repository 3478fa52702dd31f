/*
 * Injects a FeedItem from a tagged component store into FeedBannerPresenter.feed, which
 * FeedBannerClickListener later reads for the banner id and link. It registers one class,
 * FeedItem, and no names. Both sets are created on first request and then reused, and reset clears
 * the field.
 */
package app.feed.ui;

import com.kuaishou.athena.business.recommend.presenter.FeedBannerPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class FeedBannerPresenterInjector implements ScopeRegistry<FeedBannerPresenter> {

    public Set<String> supportedKeys;

    public Set<Class> supportedClasses;

    private void initSupportedKeys() {

        this.supportedKeys = new HashSet<String>();
    }

    private void initSupportedClasses() {

        this.supportedClasses = new HashSet<Class>();

        supportedClasses.add(FeedItem.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (supportedClasses == null) {
            initSupportedClasses();
        }
        return supportedClasses;
    }

    @Override
    public final void register(FeedBannerPresenter target, Object components) {
        // An absent tag leaves feed unchanged, while a FeedItem tag holding null throws
        // IllegalArgumentException.
        if (TagStoreProxy.hasClassTag(components, FeedItem.class)) {
            FeedItem feedInfo = TagStoreProxy.getByClass(components, FeedItem.class);
            if (feedInfo == null) {
                throw new IllegalArgumentException("feedInfo 不能为空");
            }
            target.feed = feedInfo;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (supportedKeys == null) {
            initSupportedKeys();
        }
        return supportedKeys;
    }

    @Override
    public final void reset(FeedBannerPresenter target) {
        // register must run again before a banner click, because FeedBannerClickListener
        // dereferences feed.
        target.feed = null;
    }
}
