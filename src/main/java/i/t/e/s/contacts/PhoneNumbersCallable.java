/*
 * Defers ContactsHelper.queryPhoneNumbers for one activity and Contacts cursor so the query can
 * run off the main thread. The call closes that cursor, so each instance works only once.
 */
package i.t.e.s.contacts;

import android.database.Cursor;

import com.kuaishou.athena.base.BaseActivity;

import java.util.List;
import java.util.concurrent.Callable;

public final class PhoneNumbersCallable implements Callable<List<String>> {
    @Override
    public List<String> call() throws Exception {
        return ContactsHelper.queryPhoneNumbers(this.activity, this.cursor);
    }

    public PhoneNumbersCallable(BaseActivity activity, Cursor cursor) {
        this.activity = activity;
        this.cursor = cursor;
    }

    public final BaseActivity activity;
    public final Cursor cursor;
}
