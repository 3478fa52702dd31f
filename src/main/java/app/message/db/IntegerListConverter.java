/*
 * greenDAO converter that stores a list of integers as comma-separated text. Writing puts a comma
 * after every element, so [1, 2] becomes "1,2,". String.split drops the trailing empty piece, so
 * that text reads back as [1, 2].
 */
package app.message.db;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntegerListConverter implements PropertyConverter<List<Integer>, String> {
    @Override
    public List<Integer> convertToEntityProperty(String value) {
        List<Integer> result;
        // Null or empty text yields null, so an empty list, stored as "", reads back as null; a
        // non-numeric piece throws NumberFormatException.
        if (!TextUtils.isEmpty(value)) {
            String[] parts = value.split(",");
            if (parts != null) {
                result = new ArrayList<>();
                for (String part : parts) {
                    result.add(Integer.valueOf(part));
                }
                return result;
            }
        }
        return null;
    }

    @Override
    public String convertToDatabaseValue(List<Integer> value) {
        if (value == null) {
            return null;
        }
        StringBuilder buffer = new StringBuilder();
        for (Integer i : value) {
            buffer.append(i.intValue());
            buffer.append(",");
        }
        return buffer.toString();
    }
}
