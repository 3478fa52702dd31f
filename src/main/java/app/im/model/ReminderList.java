/*
 * Holds an ordered list of Reminder items and converts it to and from JSON and Android Parcels. In
 * JSON the items form an array that is stored as a string under the remind_body key, so the outer
 * object holds a string rather than a nested array, and parseJSONString expects that same shape.
 * In a Parcel the list is written and read as a typed list using Reminder.CREATOR.
 */
package app.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;

import im.conversation.result.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReminderList implements JsonSerializable, Parcelable {

    public static final String REMIND_BODY_KEY = "remind_body";
    public static final int DEFAULT_CAPACITY = 4;
    public static final Parcelable.Creator<ReminderList> CREATOR = new ReminderCreator();
    @Deprecated
    public final String legacyText;
    /**
     * The reference never changes; parseJSONString clears and refills this same list in place.
     */
    public final List<Reminder> items;

    public ReminderList() {
        this.legacyText = "";
        this.items = new ArrayList<>(DEFAULT_CAPACITY);
    }

    @Deprecated
    public ReminderList(String jsonReminderString) {
        this.legacyText = "";
        this.items = new ArrayList<>(DEFAULT_CAPACITY);
        parseJSONString(jsonReminderString);
    }

    public ReminderList(Parcel in) {
        this.legacyText = "";
        this.items = new ArrayList<>(DEFAULT_CAPACITY);
        in.readTypedList(this.items, Reminder.CREATOR);
    }

    /**
     * Copies the given items into a new list, so later changes to the argument are not seen; a
     * null argument throws NullPointerException.
     */
    public ReminderList(List<Reminder> items) {
        this.legacyText = "";
        this.items = new ArrayList<>(DEFAULT_CAPACITY);
        this.items.addAll(items);
    }

    private void readFromParcel(Parcel in) {
        in.readTypedList(this.items, Reminder.CREATOR);
    }

    /**
     * Items are cleared only after the outer text parses as a JSON object. If remind_body is
     * missing or its string is not an array, the list is left empty and false is returned.
     * Example: {"remind_body":"[{\"type\":1}]"} yields one reminder with type 1 and every other
     * field defaulted.
     */
    @Override
    public boolean parseJSONString(String jsonReminderString) {
        boolean parsed = false;
        if (TextUtils.isEmpty(jsonReminderString)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(jsonReminderString);
            this.items.clear();
            JSONArray jsonArray = new JSONArray(json.optString(REMIND_BODY_KEY));
            for (int i = 0; i < jsonArray.length(); i++) {
                this.items.add(new Reminder(jsonArray.optJSONObject(i)));
            }
            parsed = true;
        } catch (JSONException e) {
            MyLog.e(e);
        }
        return parsed;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObj = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (Reminder item : this.items) {
                jsonArray.put(item.toJSONObject());
            }
            jsonObj.put(REMIND_BODY_KEY, jsonArray.toString());
        } catch (JSONException e) {
            MyLog.e(e);
        }
        return jsonObj;
    }

    @Override
    public String toJSONString() {
        return toJSONObject().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }
}
