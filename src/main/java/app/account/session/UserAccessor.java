/*
 * Reads and writes the user field of the wrapped CurrentUser, so registry consumers see that
 * object's current user. A set changes what every later get returns. The registrar is stored but
 * not used here.
 */
package app.account.session;

import com.kuaishou.athena.account.CurrentUser;
import com.kuaishou.athena.model.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class UserAccessor extends Accessor<User> {
    public final AccessorRegistrar registrar;
    public final CurrentUser currentUser;

    public UserAccessor(AccessorRegistrar registrar, CurrentUser currentUser) {
        this.registrar = registrar;
        this.currentUser = currentUser;
    }

    @Override
    public void set(User user) {
        currentUser.user = user;
    }

    @Override
    public User get() {
        return currentUser.user;
    }
}
