package app.message.db;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of strings (user ids) as a JSON array; null stays null.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(value);
            List<String> result = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getString(i));
            }
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String convertToDatabaseValue(List<String> value) {
        return value == null ? null : new JSONArray(value).toString();
    }
}
