/*
 * greenDAO converter that stores a GroupLocation as a Gson JSON string. Null maps to null in both
 * directions, and each call builds a new Gson instance.
 */
package app.message.db;

import com.google.gson.Gson;
import com.kwai.imsdk.internal.db.GroupLocation;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GroupLocationConverter implements PropertyConverter<GroupLocation, String> {
    @Override
    public String convertToDatabaseValue(GroupLocation value) {
        if (value == null) {
            return null;
        }
        return new Gson().toJson(value);
    }

    @Override
    public GroupLocation convertToEntityProperty(String value) {
        if (value == null) {
            return null;
        }
        return new Gson().fromJson(value, GroupLocation.class);
    }
}
