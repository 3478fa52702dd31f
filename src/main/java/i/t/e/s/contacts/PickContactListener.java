/*
 * Handles the contact picker result. On RESULT_OK it queries the returned contact URI, moves to
 * its first row and subscribes the phone-number observable with a ContactsListConsumer, so the
 * callback gets the numbers on the main thread. Any other result code does nothing.
 */
package i.t.e.s.contacts;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import app.activity.result.ActivityResultListener;

import com.kuaishou.athena.base.BaseActivity;

import io.reactivex.Observable;

public final class PickContactListener implements ActivityResultListener {
    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ContactsHelper.ContactsCallback callback = this.callback;
            // queryPhoneNumbers takes over this cursor and closes it.
            Cursor cursor = this.activity.getContentResolver().query(data.getData(), null, null, null, null);
            cursor.moveToFirst();
            Observable observable = ContactsHelper.getPhoneNumbersObservable(this.activity, cursor);
            observable.subscribe(new ContactsListConsumer(callback));
        }

    }

    public PickContactListener(BaseActivity activity, ContactsHelper.ContactsCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final BaseActivity activity;
    public final ContactsHelper.ContactsCallback callback;
}
