/*
 * Stores a SeqRange as its JSON string for a greenDAO column and rebuilds it by passing the stored
 * string to the SeqRange constructor.
 */
package app.message.db;

import org.greenrobot.greendao.converter.PropertyConverter;

import im.conversation.result.SeqRange;

public class PlaceHolderJsonConverter implements PropertyConverter<SeqRange, String> {
    @Override
    public SeqRange convertToEntityProperty(String databaseValue) {
        return new SeqRange(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(SeqRange entityProperty) {
        return entityProperty.toJSONString();
    }
}
