/*
 * Accessor whose get returns the holder given at construction, so the registry can resolve
 * AudioDownloadHolder by class.
 */
package app.download.audio;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AudioHolderAccessor extends Accessor<AudioDownloadHolder> {
    public final AudioDownloadBinder binder;
    public final AudioDownloadHolder holder;

    public AudioHolderAccessor(AudioDownloadBinder binder, AudioDownloadHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }
 
    @Override
    public AudioDownloadHolder get() {
        return holder;
    }
}
