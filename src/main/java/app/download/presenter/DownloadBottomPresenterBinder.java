/*
 * Registers no names, only the ArrayList and PublishSubject classes, and builds both sets lazily
 * on first request. In register, a missing tag leaves the field unchanged, while a tag that is
 * present with a null value throws IllegalArgumentException.
 */
package app.download.presenter;

import com.kuaishou.athena.business.download.presenter.DoDownloadBottomPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 从作用域对象中为{@link com.kuaishou.athena.business.download.presenter.DoDownloadBottomPresenter}
 * 注入 list 与 publishSubject 字段，重置时将其置空
 */
final public class DownloadBottomPresenterBinder implements ScopeRegistry<DoDownloadBottomPresenter> {

    /**
     * Stays empty once built, because this binder looks things up by class only.
     */
    public Set<String> bundleKeys;
    public Set<Class> bundleTypes;


    private void initKeys() {
        bundleKeys = new HashSet<>();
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
        // These two classes match the class tags that register reads.
        bundleTypes.add(ArrayList.class);
        bundleTypes.add(PublishSubject.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (bundleTypes == null) {
            initTypes();
        }
        return bundleTypes;
    }

    @Override
    public final void register(DoDownloadBottomPresenter data, Object scopeObject) {

        if (TagStoreProxy.hasClassTag(scopeObject, ArrayList.class)) {
            final ArrayList list = TagStoreProxy.getByClass(scopeObject, ArrayList.class);
            if (list != null) {
                data.list = list;

            } else {
                throw new IllegalArgumentException("list 不能为空");
            }
        }
        if (TagStoreProxy.hasClassTag(scopeObject, PublishSubject.class)) {
            // Only the raw class is matched, so any PublishSubject tagged on the scope is taken
            // whatever its element type.
            final PublishSubject publishSubject = TagStoreProxy.getByClass(scopeObject, PublishSubject.class);
            if (publishSubject != null) {
                data.refreshSubject = publishSubject;

            } else {
                throw new IllegalArgumentException("publishSubject 不能为空");
            }
        }
    }

    @Override
    public final void reset(DoDownloadBottomPresenter data) {
        data.list = null;
        data.refreshSubject = null;
    }
}
