package app.schema;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Collections;

import app.im.model.Reminder;
import app.im.model.ReminderList;

/** A task built with createTaskSpec gives back the entry list it was built with. */
public class TaskSpecTest {
    @Test
    public void entriesReadBackFromATaskBuiltWithCreate() {
        Reminder reminder = new Reminder();
        reminder.msgId = 42L;
        reminder.targetId = "1002";
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int entries = EntryListCodec.writeReminderList(builder, new ReminderList(Collections.singletonList(reminder)));
        builder.finish(TaskSpec.createTaskSpec(builder, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, entries, 0, 0, 0, 0));

        TaskSpec task = TaskSpec.fromBuffer(ByteBuffer.wrap(builder.sizedByteArray()));
        ReminderList read = EntryListCodec.readColumns(task.getEntries());
        assertEquals(1, read.items.size());
        assertEquals(42L, read.items.get(0).msgId);
        assertEquals("1002", read.items.get(0).targetId);
    }
}
