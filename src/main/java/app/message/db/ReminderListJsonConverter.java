/*
 * Stores a list of reminders as a JSON array string and reads it back as a new list sorted with
 * REMINDER_ORDER. Empty or malformed input reads as an immutable empty list, and a null or empty
 * list is written as "[]".
 */
package app.message.db;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.im.model.Reminder;
import app.chat.session.util.SessionSync;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReminderListJsonConverter implements PropertyConverter<List<Reminder>, String> {
    // Orders by type first, then by message seq, largest first.
    public static final Comparator<Reminder> REMINDER_ORDER = (o1, o2) -> {
        int cmp = SessionSync.compareSessionStatus(o1.mType, o2.mType);
        if (cmp != 0) {
            return cmp;
        }

        // The tie-break matches the blob converter: the larger msgId comes first, so the pair (3,
        // 7) returns 1 and 7 sorts before 3.
        if (o1.msgId != o2.msgId) {
            return o1.msgId < o2.msgId ? 1 : -1;
        }
        return 0;
    };


    @Override
    public List<Reminder> convertToEntityProperty(String databaseValue) {
        if (!TextUtils.isEmpty(databaseValue)) {
            try {
                JSONArray array = new JSONArray(databaseValue);
                if (databaseValue != null) {
                    List<Reminder> reminders = new ArrayList<>();
                    // Each element must be a JSON object; any other element throws JSONException,
                    // and the whole read then returns the empty list.
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject object = array.getJSONObject(index);
                        reminders.add(new Reminder(object));
                    }
                    Collections.sort(reminders, REMINDER_ORDER);
                    return reminders;
                }
            } catch (JSONException e) {
                return Collections.emptyList();
            }

        }
        return Collections.emptyList();
    }

    @Override
    public String convertToDatabaseValue(List<Reminder> entityProperty) {
        if (entityProperty != null && entityProperty.size() > 0) {
            JSONArray array = new JSONArray();
            // Each reminder is written through its own toJSONObject in list order, without
            // sorting.
            for (Reminder oo : entityProperty) {
                array.put(oo.toJSONObject());
            }
            return array.toString();
        }
        return "[]";
    }
}
