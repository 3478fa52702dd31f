/*
 * Passes each list emitted by the picked-contact observable on to a ContactsCallback; when the
 * callback is null, the value is dropped silently.
 */
package i.t.e.s.contacts;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ContactsListConsumer implements Consumer {
    private final ContactsHelper.ContactsCallback callback;

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        ContactsHelper.ContactsCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(list);
        }

    }

    public ContactsListConsumer(ContactsHelper.ContactsCallback callback) {
        this.callback = callback;
    }
}
