/*
 * Stores a list of reminders as a FlatBuffers EntryList blob for greenDAO and reads it back as a
 * sorted list. Reading sorts with REMINDER_ORDER, so the stored order is not kept. Any null, empty
 * or unreadable value becomes an empty list.
 */
package app.message.db;

import com.kwai.chat.components.mylogger.MyLog;

import app.schema.EntryList;
import app.schema.EntryListCodec;
import app.im.model.Reminder;
import app.im.model.ReminderList;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.SessionSync;
import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ReminderListBlobConverter implements PropertyConverter<List<Reminder>, byte[]> {
    // Orders by type first, then by message seq, largest first.
    public static final Comparator<Reminder> REMINDER_ORDER = (o1, o2) -> {
        int cmp = SessionSync.compareSessionStatus(o1.mType, o2.mType);
        if (cmp != 0) {
            return cmp;
        }
        // Within one type, the larger msgId sorts first. For the pair (7, 3) the comparator
        // returns -1, which puts 7 ahead of 3.
        if (o1.msgId != o2.msgId) {
            return o1.msgId < o2.msgId ? 1 : -1;
        }
        return 0;
    };


    @Override
    public List<Reminder> convertToEntityProperty(byte[] databaseValue) {
        if (databaseValue != null && databaseValue.length > 0) {
            try {
                EntryList entryList = EntryList.fromBuffer(ByteBuffer.wrap(databaseValue));
                if (entryList == null) {
                    return Collections.emptyList();
                }
                ReminderList reminderList = EntryListCodec.readColumns(entryList);
                // Sorts the decoded items in place and returns that same list object.
                Collections.sort(reminderList.items, REMINDER_ORDER);
                return reminderList.items;
            }catch (Exception e){
                MyLog.e(e);
                // Collections.emptyList is immutable, so callers cannot add to the result on this
                // path.
                return Collections.emptyList();
            }

        }
        return Collections.emptyList();
    }

    @Override
    public byte[] convertToDatabaseValue(List<Reminder> entityProperty) {
        // 200 is only the initial buffer size; the builder grows beyond it when needed.
        FlatBufferBuilder builder = new FlatBufferBuilder(200);
        int entryIndexAry = EntryListCodec.writeColumnEntries(builder, entityProperty);
        int rootIndex = EntryList.createEntryList(builder, entryIndexAry);
        builder.finish(rootIndex);
        return builder.sizedByteArray();
    }
}
