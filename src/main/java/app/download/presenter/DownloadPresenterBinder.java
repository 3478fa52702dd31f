/*
 * Fills an item presenter's fields from a scope object. The entity is found by class tag, and the
 * selection list and refresh subject by the name tags DO_DOWNLOAD_LIST and
 * DO_DOWNLOAD_PUBLISH_SUBJECT. The name and class sets are built lazily. In each of the three
 * lookups, a missing tag leaves the field unchanged and a present tag with a null value throws
 * IllegalArgumentException.
 */
package app.download.presenter;

import com.kuaishou.athena.business.download.presenter.DoDownloadPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.db.migration.entity.AudioDownloadEntity;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 从作用域对象中为{@link com.kuaishou.athena.business.download.presenter.DoDownloadPresenter}
 * 注入 audioDownloadEntity、list 与 publishSubject 字段，重置时将其置空
 */
final public class DownloadPresenterBinder implements ScopeRegistry<DoDownloadPresenter> {

    /**
     * Holds the two name tags that register reads, built on the first getRegisteredNames call.
     */
    public Set<String> bundleKeys;
    public Set<Class> bundleTypes;

    private void initKeys() {
        bundleKeys = new HashSet<>();
        bundleKeys.add("DO_DOWNLOAD_LIST");
        bundleKeys.add("DO_DOWNLOAD_PUBLISH_SUBJECT");
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (bundleKeys == null) {
            initKeys();
        }
        return bundleKeys;
    }


    private void initTypes() {
        bundleTypes = new HashSet<>();
        // Only the entity is found by class here, while DownloadBottomPresenterBinder finds its
        // list and subject by class.
        bundleTypes.add(AudioDownloadEntity.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (bundleTypes == null) {
            initTypes();
        }
        return bundleTypes;
    }

    @Override
    public final void register(DoDownloadPresenter data, Object scopeObject) {

        if(TagStoreProxy.hasClassTag(scopeObject,AudioDownloadEntity.class)){
            final AudioDownloadEntity item = TagStoreProxy.getByClass(scopeObject, AudioDownloadEntity.class);
            if(item!=null){
                data.item = item;
            }else{
                throw new IllegalArgumentException("audioDownloadEntity 不能为空");
            }
        }

        if (TagStoreProxy.hasNameTag(scopeObject, "DO_DOWNLOAD_LIST")) {
            // Whatever is stored under this name is cast to ArrayList. Another type throws
            // ClassCastException here, and the element type is not checked.
            final ArrayList<AudioDownloadEntity> DO_DOWNLOAD_LIST = (ArrayList<AudioDownloadEntity>) TagStoreProxy.getByName(scopeObject, "DO_DOWNLOAD_LIST");
            if (DO_DOWNLOAD_LIST != null) {
                // The list object itself is shared, so toggles made through one presenter are seen
                // by every presenter holding the same list.
                data.list = DO_DOWNLOAD_LIST;
            } else {
                throw new IllegalArgumentException("list 不能为空");
            }

        }
        if (TagStoreProxy.hasNameTag(scopeObject, "DO_DOWNLOAD_PUBLISH_SUBJECT")) {
            final PublishSubject<Boolean> publishSubject = (PublishSubject<Boolean>) TagStoreProxy.getByName(scopeObject, "DO_DOWNLOAD_PUBLISH_SUBJECT");
            if (publishSubject != null) {
                data.refreshSubject = publishSubject;
            } else {
                throw new IllegalArgumentException("publishSubject 不能为空");
            }

        }
    }

    @Override
    public final void reset(DoDownloadPresenter data) {
        // Clearing all three fields drops the presenter's links to shared state between bindings.
        data.item = null;
        data.list = null;
        data.refreshSubject = null;
    }
}
