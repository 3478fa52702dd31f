/*
 * Stores a ChatMessage as its JSON string and rebuilds it through the parsing constructor, so bad
 * or empty text gives a message with default or partly set fields instead of an exception.
 */
package app.message.db;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChatMessageJsonConverter implements PropertyConverter<ChatMessage, String> {
    @Override
    public ChatMessage convertToEntityProperty(String databaseValue) {
        return new ChatMessage(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(ChatMessage entityProperty) {
        return entityProperty.toJSONString();
    }
}
