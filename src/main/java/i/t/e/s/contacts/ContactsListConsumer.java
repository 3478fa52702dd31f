package i.t.e.s.contacts;

import java.util.List;

import k.a.f.g_2;

public final class ContactsListConsumer implements g_2 {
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
