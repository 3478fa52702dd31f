/*
 * Converts between ReminderList model objects and EntryList/FileEntry flatbuffer tables, in both
 * directions. Writing creates each reminder's three strings, then its FileEntry table, then the
 * offset vector and finally the EntryList table, because the builder cannot start one object while
 * another is open. Reading walks the vector by index and hands each FileEntry's eight fields to a
 * new Reminder.
 */
package app.schema;

import com.kwai.chat.components.utils.StringUtils;

import app.im.model.Reminder;
import app.im.model.ReminderList;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntryListCodec {

	public static int writeReminderList(FlatBufferBuilder builder, ReminderList reminders) {
		// A missing list is written as an empty vector.
		List<Reminder> entries = reminders != null ? reminders.items : Collections.emptyList();
		int entriesVec = writeColumnEntries(builder, entries);
		return EntryList.createEntryList(builder, entriesVec);
	}

	public static ReminderList readColumns(EntryList entryList) {
		// A null table reads as zero entries, so the result is an empty ReminderList rather than
		// an exception.
		final int columnsCount = entryList != null ? entryList.getEntryCount() : 0;
		// Capacity is 1.5 times the count, truncated: 4 entries give 6, 0 gives 0.
		ArrayList<Reminder> reminders = new ArrayList<Reminder>((int) (columnsCount * 1.5f));
		for (int i = 0; i < columnsCount; ++i) {
			FileEntry column = entryList.getEntry(i);
			reminders.add(new Reminder(column.type(), column.getTimestamp(),
					column.getPath(), column.getCount(), column.length(), column.getName(),
					column.getFlags(), column.getDescription()));
		}
		return new ReminderList(reminders);
	}

	public static int writeColumnEntries(FlatBufferBuilder builder, List<Reminder> columns) {
		// A null list, including a null items field reached through writeReminderList, yields an
		// empty vector.
		int entryCount = columns != null ? columns.size() : 0;

		int[] elements = new int[entryCount];
		for (int i = 0; i < elements.length; ++i) {
			final Reminder column = columns.get(i);
			// All three strings are created before createEntry opens the table, since the builder
			// rejects creating a string while a table is being built.
			int name   = builder.createString(StringUtils.getStringNotNull(column.conversationId));
			int path   = builder.createString(StringUtils.getStringNotNull(column.targetId));
			int description = builder.createString(StringUtils.getStringNotNull(column.targetName));
			// msgId goes to the timestamp slot, targetId to path, startIndex to count, mLength to
			// length, conversationId to name, conversationType to flags and targetName to
			// description; readColumns reads them back through those getters.
			elements[i] = FileEntry.createEntry(builder,
					column.msgId, column.mType, path, column.startIndex, column.mLength, name, column.conversationType, description);
		}
		return EntryList.createEntryVector(builder, elements);
	}

}
