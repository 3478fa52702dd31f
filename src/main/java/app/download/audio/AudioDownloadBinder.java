/*
 * Wires an AudioDownloadHolder into an AccessorRegistry. Its list and subject fields become
 * fetchable under the same keys as their @Fetchable annotations, and the holder itself becomes
 * fetchable by its class. bind is the entry point and casts the target; toRegistry and init
 * delegate to ProviderUtils.
 */
package app.download.audio;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class AudioDownloadBinder implements ObjectBinder {

    @Override
    public void bind(AccessorRegistry registry, Object target) {
        bindDownloads(registry, (AudioDownloadHolder) target);
    }

    public final void bindDownloads(AccessorRegistry registry, AudioDownloadHolder target) {
        registry.registerKey("DO_DOWNLOAD_LIST", new AudioListAccessor(this, target));
        registry.registerKey("DO_DOWNLOAD_PUBLISH_SUBJECT", new AudioSubjectAccessor(this, target));
        // If registerClass throws IllegalArgumentException, the exception is swallowed: the two
        // key registrations above stay in place and only the class accessor is missing.
        try {
            registry.registerClass(AudioDownloadHolder.class, new AudioHolderAccessor(this, target));
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public AccessorRegistry toRegistry(Object target) {
        return ProviderUtils.bindToRegistry(this, target);
    }

    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }
}
