/*
 * greenDAO converter that stores an EmotionAuthor as a Gson JSON string. A null author is stored
 * as null, and a null or empty column reads back as null.
 */
package app.emoji.storage;

import android.text.TextUtils;

import com.kwai.emotion.data.EmotionAuthor;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EmotionAuthorConverter implements PropertyConverter<EmotionAuthor, String> {

    @Override
    public EmotionAuthor convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            return new Gson().fromJson(databaseValue, EmotionAuthor.class);
        }
    }

    @Override
    public String convertToDatabaseValue(EmotionAuthor entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
