/*
 * Holds a host Fragment and a PublishSubject of ContentWebControlSignal in fields tagged with
 * @Fetchable names. It answers lookups by tag: for "provider" each call builds a new
 * ContentWebSignalRegistrar; other tags give null, or a map whose only value is null.
 */
package app.episode.web;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.episode.signal.ContentWebControlSignal;

import app.bridge.TaggedObjects;
import app.accessor.annotation.Fetchable;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class EpisodeDetailProvider implements TaggedObjects {

    @Fetchable("FRAGMENT")
    public Fragment hostFragment;

    @Fetchable("DETAILWEB_CONTROL_SIGNAL")
    public PublishSubject<ContentWebControlSignal> detailWebControlSignal;

    @Override
    public Object getObjectByTag(String tag) {
        // tag.equals is called on the argument, so a null tag throws NullPointerException rather
        // than returning null.
        if (tag.equals("provider")) {
            return new ContentWebSignalRegistrar();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        HashMap objects = new HashMap();
        if (tag.equals("provider")) {
            // The map always has one entry keyed by EpisodeDetailProvider.class; only its value
            // depends on the tag.
            objects.put(EpisodeDetailProvider.class, new ContentWebSignalRegistrar());
        } else {
            objects.put(EpisodeDetailProvider.class, null);
        }
        return objects;
    }
}
