/*
 * Gives a NoInterestPresenter its FeedItem, matched by class, and its list fragment, matched by
 * the name "FRAGMENT". NoInterestSuccessConsumer later reads both: the item's itemId tells it
 * which entry to drop, and the fragment's data source and adapter are the lists it drops the entry
 * from. The registered class and name sets are built on first request and reused afterwards.
 */
package app.feed.ui;

import com.kuaishou.athena.business.recommend.presenter.NoInterestPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.feed.list2.BaseListFragment2;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class NoInterestPresenterInjector implements ScopeRegistry<NoInterestPresenter> {

    public Set<String> supportedKeys;

    public Set<Class> supportedClasses;

    private void initSupportedKeys() {

        this.supportedKeys = new HashSet<String>();

        supportedKeys.add("FRAGMENT");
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
    public final void register(com.kuaishou.athena.business.recommend.presenter.NoInterestPresenter target, Object components) {
        // Each tag is checked on its own, so a store may supply the item, the fragment, both or
        // neither; a missing tag leaves the current field value in place.
        if (TagStoreProxy.hasClassTag(components, FeedItem.class)) {
            FeedItem feedInfo = TagStoreProxy.getByClass(components, FeedItem.class);
            if (feedInfo == null) {
                throw new IllegalArgumentException("feedInfo 不能为空");
            }
            target.feedItem = feedInfo;
        }
        if (TagStoreProxy.hasNameTag(components, "FRAGMENT")) {
            // The named value is cast to BaseListFragment2, so an object of another type throws
            // ClassCastException before the null check runs.
            BaseListFragment2 fragment = (BaseListFragment2) TagStoreProxy.getByName(components, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("fragment 不能为空");
            }
            target.fragment = fragment;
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
    public final void reset(com.kuaishou.athena.business.recommend.presenter.NoInterestPresenter target) {
        // Both fields return to null, so register must run again before a success callback reads
        // them.
        target.feedItem = null;
        target.fragment = null;
    }
}
