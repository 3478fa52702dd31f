package app.settings.entry;

import com.kuaishou.athena.business.settings.model.GroupEntry;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

/**
 * Copies a group title into a GroupEntry.SpliterPresenter from a value tagged by name. It declares
 * title_res as its only name, register copies that tagged string into title, and reset clears it.
 * Both sets are built lazily on first access, and the class set is left empty.
 */
public final class TitleBinder implements ScopeRegistry<GroupEntry.SpliterPresenter> {

    public Set<String> titleKeys;

    private void initTitleKeys() {
        titleKeys = new HashSet<>();
        titleKeys.add("title_res");
    }

    public Set<Class> presenterClasses;

    private void initPresenterClasses() {
        presenterClasses = new HashSet<>();
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (presenterClasses == null) {
            initPresenterClasses();
        }
        return presenterClasses;
    }

    @Override
    public final void register(GroupEntry.SpliterPresenter entity, Object target) {
        // An absent tag leaves title unchanged; a tag that is present but null throws
        // IllegalArgumentException.
        if (TagStoreProxy.hasNameTag(target, "title_res")) {
            // The tagged value must be a String, or the cast throws ClassCastException.
            String titleRes =   (String) TagStoreProxy.getByName(target, "title_res");
            if (titleRes == null) {
                throw new IllegalArgumentException("title 不能为空");
            }
            entity.title = titleRes;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (titleKeys == null) {
            initTitleKeys();
        }
        return titleKeys;
    }

    @Override
    public final void reset(GroupEntry.SpliterPresenter entity) {
        // Clears the copied title so a reused presenter does not keep the last group's value.
        entity.title = null;
    }
}
