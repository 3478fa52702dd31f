/*
 * Stores a ReminderList as its JSON string for a greenDAO column and rebuilds it by passing the
 * stored string to the ReminderList constructor.
 */
package app.message.db;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.im.model.ReminderList;

public class ReminderJsonConverter implements PropertyConverter<ReminderList, String> {
    @Override
    public ReminderList convertToEntityProperty(String databaseValue) {
        return new ReminderList(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(ReminderList entityProperty) {
        return entityProperty.toJSONString();
    }
}
