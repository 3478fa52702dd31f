/*
 * Reads and writes the subject field of the wrapped holder; set swaps the PublishSubject reference
 * on that holder, so code that already fetched the old subject keeps it.
 */
package app.download.audio;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

public class AudioSubjectAccessor extends Accessor<PublishSubject> {
    public final AudioDownloadBinder binder;
    public final AudioDownloadHolder holder;

    public AudioSubjectAccessor(AudioDownloadBinder binder, AudioDownloadHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }
 
    @Override
    public void set(io.reactivex.subjects.PublishSubject val) {
        holder.subject = val;
    }

    @Override
    public PublishSubject get() {
        return holder.subject;
    }
}
