/*
 * Carries the download list and a Boolean PublishSubject between the download list adapter and its
 * presenters, exposing both through the @Fetchable keys that AudioDownloadBinder registers.
 */
package app.download.audio;

import app.accessor.annotation.Fetchable;
import app.bridge.TaggedObjects;
import app.db.migration.entity.AudioDownloadEntity;

import java.util.HashMap;
import java.util.Map;

public class AudioDownloadHolder implements TaggedObjects {

    @Fetchable("DO_DOWNLOAD_LIST")
    public java.util.ArrayList<AudioDownloadEntity> list;

    @Fetchable("DO_DOWNLOAD_PUBLISH_SUBJECT")
    public io.reactivex.subjects.PublishSubject<java.lang.Boolean> subject;

    @Override
    public Object getObjectByTag(String val) {
        // Only the exact tag "provider" yields a fresh binder and any other tag gives null; a null
        // tag throws from equals.
        if (val.equals("provider")) {
            return new AudioDownloadBinder();
        } else {
            return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String val) {
        // Always returns one entry keyed by AudioDownloadHolder.class, whose value is a new binder
        // for "provider" and null otherwise.
        Map<Class, Object> result = new HashMap();
        if (val.equals("provider")) {
            result.put(AudioDownloadHolder.class, new AudioDownloadBinder());
        } else {
            result.put(AudioDownloadHolder.class, null);
        }
        return result;
    }
 
}
