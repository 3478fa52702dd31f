/*
 * greenDAO converter that stores a list of EmotionInfo as Gson JSON items joined by ",,,", parsed
 * back by splitting on that separator.
 */
package app.emoji.storage;

import android.text.TextUtils;

import com.kwai.emotion.db.entity.EmotionInfo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EmotionInfoListConverter implements PropertyConverter<List<EmotionInfo>, String> {

    @Override
    public List<EmotionInfo> convertToEntityProperty(String databaseValue) {
        // A null or empty column reads as null.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            List<String> emotionInfoList = Arrays.asList(databaseValue.split(",,,"));
            List<EmotionInfo> links = new ArrayList<>();
            for (String link : emotionInfoList) {
                links.add(new Gson().fromJson(link, EmotionInfo.class));
            }
            return links;
        }
    }

    @Override
    public String convertToDatabaseValue(List<EmotionInfo> entityProperty) {
        String separator = ",,,";
        // Unlike CDNUrlListConverter, a null or empty list is stored as null rather than an empty
        // string; both read back as null.
        if (entityProperty == null || entityProperty.isEmpty()) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (EmotionInfo link : entityProperty) {
                builder.append(new Gson().toJson(link));
                builder.append(separator);
            }
            String joined = builder.toString();
            // Drops the trailing separator, so one item is stored as plain JSON and three as
            // json1,,,json2,,,json3.
            return joined.substring(0, joined.lastIndexOf(separator));
        }
    }
}
