/*
 * Injects a NonCreateOrderAudioPresenter's data fields from a tagged source object via
 * TagStoreProxy and clears them on reset. register copies the AudioDownloadEntity and
 * PlayInfoEntity found by class, and the adapter position found by the name ADAPTER_POSITION. Each
 * is copied only when its tag is present, so a missing tag leaves the earlier value in place. The
 * registered class and name sets are created lazily and empty on first request.
 */
package app.audio.order;

import com.kuaishou.athena.business.audio.order.NonCreateOrderAudioPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.PlayInfoEntity;

import java.util.HashSet;
import java.util.Set;

public final class PresenterBinder implements ScopeRegistry<NonCreateOrderAudioPresenter> {
    public Set<String> stringKeys;

    public Set<Class> classKeys;

    private void initClassKeys() {
        this.classKeys = new HashSet<>();
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.classKeys == null) {
            this.initClassKeys();
        }

        return this.classKeys;
    }

    private void initStringKeys() {
        this.stringKeys = new HashSet<>();
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.stringKeys == null) {
            this.initStringKeys();
        }

        return this.stringKeys;
    }

    @Override
    public final void register(NonCreateOrderAudioPresenter target, Object source) {
        if (TagStoreProxy.hasClassTag(source, AudioDownloadEntity.class)) {
            target.audioItemSource = TagStoreProxy.getByClass(source, AudioDownloadEntity.class);

        }
        if (TagStoreProxy.hasClassTag(source, PlayInfoEntity.class)) {
            target.audioItemInfo = TagStoreProxy.getByClass(source, PlayInfoEntity.class);

        }
        if (TagStoreProxy.hasNameTag(source, "ADAPTER_POSITION")) {
            // The tagged value is cast to Integer, so a value of any other type throws
            // ClassCastException here.
            target.position = (Integer) TagStoreProxy.getByName(source, "ADAPTER_POSITION");

        }
    }

    @Override
    public final void reset(NonCreateOrderAudioPresenter target) {

        target.audioItemSource = null;

        target.audioItemInfo = null;

        // reset sets position to 0, the same value as a real first row.
        target.position = 0;

    }
}
