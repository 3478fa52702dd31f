/*
 * Wraps ContactsHelper.queryContacts in a Callable so that observeContacts can run the blocking
 * contacts query on an RxJava io thread.
 */
package i.t.e.s.contacts;

import android.content.Context;

import app.contact.model.ContactInfo;

import java.util.List;
import java.util.concurrent.Callable;

public final class ContactsCallable implements Callable<List<ContactInfo>> {
    @Override
    public List<ContactInfo> call() throws Exception {
        return ContactsHelper.queryContacts(this.context);
    }

    public ContactsCallable(Context context) {
        this.context = context;
    }

    public final Context context;
}
