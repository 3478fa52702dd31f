/*
 * Hands a download presenter its download entity and play info entity, looked up by class on a
 * tagged source, and nulls both on reset. The registered name and class sets are both built lazily
 * and stay empty.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.DownloadPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.PlayInfoEntity;

import java.util.HashSet;
import java.util.Set;

public final class DownloadPresenterInjector implements ScopeRegistry<DownloadPresenter>
{
    public Set<String> requiredNames;
    public Set<Class> requiredTypes;

    private void initNames() {
        this.requiredNames = new HashSet();
    }

    private void initTypes() {
        this.requiredTypes = new HashSet();
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if(this.requiredTypes == null) {
            initTypes();
        }

        return this.requiredTypes;
    }

    @Override
    public final void register(DownloadPresenter object, Object source) {
        // Each field is set only when the source has that class tag. An untagged field keeps its
        // current value, and a tagged null is stored as null without an error.
        if(TagStoreProxy.hasClassTag(source, AudioDownloadEntity.class)) {
            object.downloadTask = TagStoreProxy.getByClass(source, AudioDownloadEntity.class);
        }

        if(TagStoreProxy.hasClassTag(source, PlayInfoEntity.class)) {
            object.downloadItem = TagStoreProxy.getByClass(source, PlayInfoEntity.class);
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if(this.requiredNames == null) {
            this.initNames();
        }

        return this.requiredNames;
    }

    @Override
    public final void reset(DownloadPresenter object) {
        object.downloadTask = null;
        object.downloadItem = null;
    }
}
