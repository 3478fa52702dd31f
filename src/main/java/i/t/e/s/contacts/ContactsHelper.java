/*
 * Reads the device contacts in two ways. queryContacts turns every phone row into one ContactInfo
 * per contact id. The pick flow asks for READ_CONTACTS, opens the system contact picker and
 * collects the chosen contact's numbers, running requestPickContact, startPickContact,
 * PickContactListener, getPhoneNumbersObservable, queryPhoneNumbers and finally
 * ContactsListConsumer, which hands the list to a ContactsCallback. The observable variants wrap
 * the blocking queries in callables that run on the io scheduler and deliver on the main thread. A
 * Cursor passed in is always closed here, so callers must not reuse it.
 */
package i.t.e.s.contacts;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import app.util2.PermissionRequester;
import app.contact.model.ContactInfo;

import com.kuaishou.athena.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ContactsHelper {
    /**
     * Request code given to launchForResult, so the picker's result reaches the
     * PickContactListener registered with it.
     */
    public static final int REQUEST_PICK_CONTACT = 100;

    public static List getContacts(Context context) {
        return queryContacts(context);
    }

    /**
     * Rows share a contact id when a contact has several numbers, and they are folded into the
     * first ContactInfo for that id: numbers A and B give one entry with phones [A, B]. A null
     * cursor gives an empty list.
     */
    public static List<ContactInfo> queryContacts(Context context) {
        List<ContactInfo> result = new ArrayList<>();
        // The column order fixes indexes 0 to 3 read in the loop; slot 3 is replaced before the
        // query runs.
        String[] projection = new String[]{"contact_id", "display_name", "data1", "sort_key"};
        int sdkVersion = Build.VERSION.SDK_INT;
        // The value stored in ContactInfo.key is always phonebook_label, whatever the SDK level.
        projection[3] = "phonebook_label";
        // The result list keeps first-seen order, so entries follow this locale-aware name sort.
        String sortOrder = "display_name COLLATE LOCALIZED ASC";
        Cursor cursor = context.getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, sortOrder);

        if (cursor != null) {
            try {
                // 记录每个联系人id在结果列表中的位置,同一联系人的多个号码合并到一起
                Map idIndexMap = new HashMap();
                while(cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    String key = cursor.getString(3);
                    // A repeated id appends its number to the stored entry; the map gives its list
                    // index without scanning.
                    if (idIndexMap.containsKey(id)) {
                        ContactInfo contactInfo = result.get((Integer)idIndexMap.get(id));
                        if (contactInfo.phones == null) {
                            contactInfo.phones = new ArrayList();
                        }

                        List phones = (List)contactInfo.phones;

                        phones.add(number);
                    } else {
                        List phones = new ArrayList();
                        phones.add(number);
                        ContactInfo contactInfo = new ContactInfo();
                        contactInfo.id =  id;
                        contactInfo.key =  key;
                        contactInfo.name =  name;
                        contactInfo.phones =  phones;
                        result.add(contactInfo);
                        idIndexMap.put(id, result.size() - 1);
                    }
                }
            } catch (Throwable e) {
                // The close after the loop is skipped once an exception propagates, so the cursor
                // is closed here. Close errors are only printed, so the caller sees the original
                // exception.
                try {
                    cursor.close();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
                throw e;
            }
        }

        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * The query runs on each subscription, not when this method is called.
     */
    public static Observable<List<ContactInfo>> observeContacts(Context context) {
        return Observable.fromCallable(new ContactsCallable(context)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable observePhoneNumbers(BaseActivity activity, Cursor cursor) {
        return getPhoneNumbersObservable(activity, cursor);
    }

    /**
     * Runs on the calling thread, unlike observePhoneNumbers, and also closes the cursor.
     */
    public static List getPhoneNumbers(BaseActivity activity, Cursor cursor) {
        return queryPhoneNumbers(activity, cursor);
    }

    /**
     * Expects a cursor already positioned on a Contacts row with has_phone_number and _id columns,
     * such as the picker result after moveToFirst. Unless that flag reads "1" the list stays
     * empty. The finally block closes the given cursor on every path.
     */
    public static List<String> queryPhoneNumbers(BaseActivity activity, Cursor cursor) {
        List<String> phones = new ArrayList<>();

        try {
            int hasNumIndex = cursor.getColumnIndex("has_phone_number");
            String hasNum = cursor.getString(hasNumIndex);
            int idIndex = cursor.getColumnIndex("_id");
            String id = cursor.getString(idIndex);
            if ("1".equals(hasNum)) {
                // The id is bound as a selection argument rather than joined into the SQL text.
                Cursor phoneNumberCursor = activity.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?",
                        new String[]{String.valueOf(id)}, null);

                try {
                    while(phoneNumberCursor.moveToNext()) {
                        int numberIndex = phoneNumberCursor.getColumnIndex("data1");
                        String number = phoneNumberCursor.getString(numberIndex);
                        phones.add(number);
                    }
                } finally {
                    try {
                        phoneNumberCursor.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            }
        } finally {
            try {
                cursor.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return phones;
    }

    public static Observable<List<String>> getPhoneNumbersObservable(BaseActivity activity, Cursor cursor) {
        return Observable.fromCallable(new PhoneNumbersCallable(activity, cursor)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts the picker only if the permission is granted; on denial the callback is never called.
     */
    public static void requestPickContact(BaseActivity activity, ContactsCallback callback) {
        PermissionRequester.request(activity, "android.permission.READ_CONTACTS", true).subscribe(permission -> {
            if (permission.granted) {
                startPickContact(activity, callback);
            }
        });
    }

    public static void startPickContact(BaseActivity activity, ContactsCallback callback) {
        // ACTION_PICK on Contacts.CONTENT_URI returns a contact URI in the result Intent, which
        // PickContactListener then queries.
        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
        activity.launchForResult(intent, REQUEST_PICK_CONTACT, new PickContactListener(activity, callback));
    }


    /**
     * Gets the picked contact's numbers on the main thread; the list may be empty.
     */
    public interface ContactsCallback {
        void onResult(List<String> phones);
    }
}
