/*
 * Feeds HeaderParams into a ColumnDetailTitlePresenter. HeaderParams is the one class key it
 * declares, and the name key set is empty. register copies a tagged HeaderParams from the given
 * object into presenter.param, and reset sets that field back to null. Each key set is created on
 * first request and reused after that.
 */
package app.column.presenter.helper;

import com.kuaishou.athena.business.column.presenter.ColumnDetailTitlePresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class TitlePresenterInjector implements ScopeRegistry<ColumnDetailTitlePresenter> {

    public Set<Class> classKeys;
    public Set<String> stringKeys;

    private void initStringKeys() {
        this.stringKeys = new HashSet<String>();

    }

    private void initClassKeys() {
        this.classKeys = new HashSet<Class>();
        this.classKeys.add(ColumnDetailTitlePresenter.HeaderParams.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.classKeys == null) {
            initClassKeys();
        }
        return this.classKeys;
    }

    @Override
    public final void register(ColumnDetailTitlePresenter presenter, Object object) {
        // Objects that lack a HeaderParams tag leave presenter.param unchanged, while a present
        // tag whose value is null throws IllegalArgumentException rather than injecting null.
        if (TagStoreProxy.hasClassTag(object, ColumnDetailTitlePresenter.HeaderParams.class)) {
            ColumnDetailTitlePresenter.HeaderParams param = TagStoreProxy.getByClass(object, ColumnDetailTitlePresenter.HeaderParams.class);
            if (param != null) {
                presenter.param = param;
            } else {
                throw new IllegalArgumentException("param 不能为空");
            }
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.stringKeys == null) {
            initStringKeys();
        }
        return this.stringKeys;
    }

    @Override
    public final void reset(ColumnDetailTitlePresenter presenter) {
        presenter.param = null;
    }
}
