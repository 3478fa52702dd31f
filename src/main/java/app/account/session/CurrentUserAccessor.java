/*
 * Accessor that hands out the CurrentUser captured at construction; the registrar reference is
 * stored but not read in this class.
 */
package app.account.session;

import com.kuaishou.athena.account.CurrentUser;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CurrentUserAccessor extends Accessor<CurrentUser> {
    public final AccessorRegistrar registrar;
    public final CurrentUser currentUser;

    public CurrentUserAccessor(AccessorRegistrar registrar, CurrentUser currentUser) {
        this.registrar = registrar;
        this.currentUser = currentUser;
    }

    @Override
    public CurrentUser get() {
        return currentUser;
    }
}
