/*
 * greenDAO converter that stores a list of GroupLabel as a Gson JSON string. A list that
 * CollectionUtils.isEmpty rejects is stored as null, and a null column reads back as null.
 */
package app.message.db;

import com.google.gson.Gson;
import com.kwai.imsdk.group.GroupLabel;

import app.chat.session.util.CollectionUtils;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GroupLabelListConverter implements PropertyConverter<List<GroupLabel>, String> {
    @Override
    public String convertToDatabaseValue(List<GroupLabel> value) {
        if (CollectionUtils.isEmpty(value)) {
            return null;
        }
        return new Gson().toJson(value);
    }

    @Override
    public List<GroupLabel> convertToEntityProperty(String value) {
        if (value != null) {
            // The TypeToken subclass carries the List<GroupLabel> element type, which Gson needs
            // to build GroupLabel objects.
            return new Gson().fromJson(value, new GroupLabelListToken(this).getType());
        }
        return null;
    }
}
