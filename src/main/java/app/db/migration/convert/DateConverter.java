/*
 * Converts between Date and epoch milliseconds for Room, mapping a null on either side to null.
 */
package app.db.migration.convert;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {

    @TypeConverter
    public static Long toLong(Date date)
    {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date toDate(Long dateLongValue)
    {
        return dateLongValue == null ? null : new Date(dateLongValue);
    }
}
