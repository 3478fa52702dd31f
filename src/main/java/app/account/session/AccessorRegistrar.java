/*
 * Binds a CurrentUser into an AccessorRegistry. User resolves through a UserAccessor to the user
 * the CurrentUser holds at the time, and CurrentUser resolves to the instance itself. init and
 * toRegistry delegate to ProviderUtils.
 */
package app.account.session;

import com.kuaishou.athena.account.CurrentUser;
import com.kuaishou.athena.model.User;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class AccessorRegistrar implements ObjectBinder {
    @Override
    public void bind(AccessorRegistry registry, Object target) {
        register(registry, (CurrentUser) target);
    }

    public final void register(AccessorRegistry registry, CurrentUser currentUser) {
        registry.registerClass(User.class, new UserAccessor(this, currentUser));
        // An IllegalArgumentException from the CurrentUser registration is swallowed, so the User
        // registration made just before it still stands.
        try {
            registry.registerClass(CurrentUser.class, new CurrentUserAccessor(this, currentUser));
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public AccessorRegistry toRegistry(Object target) {
        return ProviderUtils.bindToRegistry(this, target);
    }
}
