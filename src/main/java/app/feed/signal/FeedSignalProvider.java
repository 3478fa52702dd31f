package app.feed.signal;

import com.kuaishou.athena.business.recommend.signal.FeedItemControlSignal;

import app.accessor.annotation.Fetchable;
import app.bridge.TaggedObjects;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the feed's shared signal channels as three PublishSubjects, each tagged with the key that
 * FeedSignalBinder registers. FeedItemRenderer.createData gives each item a new provider by
 * default. The tag methods hand out a new binder only for the "provider" tag.
 */
public class FeedSignalProvider implements TaggedObjects {
    /**
     * Each subject is created eagerly, so subscribers can attach at any time. A PublishSubject
     * delivers only values emitted after a subscriber joins.
     */
    @Fetchable("FEED_ITEM_CONTROL_SIGNAL")
    public PublishSubject<FeedItemControlSignal> feedItemControlSignal = PublishSubject.create();

    @Fetchable("FRAGMENT_VISIBLE_SIGNAL")
    public PublishSubject<Boolean> fragmentVisibleSignal = PublishSubject.create();

    @Fetchable("RV_SCROLL_SIGNAL")
    public PublishSubject<Integer> rvScrollSignal = PublishSubject.create();


    @Override
    public Object getObjectByTag(String tag) {
        Object target = null;
        // A null tag throws NullPointerException. Any tag other than "provider" returns null.
        if (tag.equals("provider")) {
            target = new FeedSignalBinder();
        }
        return target;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        // Each call builds a new one-entry map. The value is a new binder for "provider" and null
        // for any other tag.
        if (tag.equals("provider")) {
            map.put(FeedSignalProvider.class, new FeedSignalBinder());
        } else {
            map.put(FeedSignalProvider.class, null);
        }
        return map;
    }
}
