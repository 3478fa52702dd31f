/*
 * greenDAO converter that stores a String-to-String map as JSON through the shared JsonHolder Gson
 * instance.
 */
package app.emoji.storage;

import com.kwai.emotion.util.Optional;

import com.google.gson.reflect.TypeToken;
import app.util3.JsonHolder;
import app.helper.StringUtils2;

import java.util.Collections;
import java.util.Map;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringMapConverter implements PropertyConverter<Map<String, String>, String> {
    @Override
    public String convertToDatabaseValue(Map<String, String> entityProperty) {
        return JsonHolder.gson.toJson(Optional.of(entityProperty).or(Collections.<String, String>emptyMap()));
    }

    @Override
    public Map<String, String> convertToEntityProperty(String databaseValue) {
        // An empty column value gives Collections.emptyMap(), which cannot be modified.
        if (StringUtils2.isEmpty(databaseValue)) return Collections.emptyMap();
        // The parameterized type makes Gson build a Map<String, String> instead of inferring a raw
        // Map.
        return JsonHolder.gson.fromJson(databaseValue,
                TypeToken.getParameterized(Map.class, String.class, String.class).getType());
    }
}
