/*
 * Flatbuffer table of sixteen slots combining 8-byte longs, ints, strings, two byte vectors and a
 * nested EntryList. The getters give each slot a fixed type: longs in slots 0, 2, 3 and 10, ints
 * in 4, 5, 6, 14 and 15, strings in 1, 7, 8 and 13, byte vectors in 9 and 12, and the entry list
 * in 11. The adders from addMsgId through addReceipt write those slots with the same types. Byte
 * vectors, strings and the EntryList must be built before startTaskSpec opens the table, and
 * endTaskSpec returns its offset.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TaskSpec extends Table {

    public static TaskSpec readFrom(ByteBuffer _bb, TaskSpec obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is read relative to the buffer's position, and the caller's buffer is
        // left in little-endian order.
        int offset = _bb.getInt(_bb.position());
        offset += _bb.position();
        return obj.wrap(offset, _bb);
    }

    public static void addStartTime(FlatBufferBuilder builder, long startTime) {
        builder.addLong(2, startTime, 0);
    }

    public static int endTaskSpec(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void startTaskSpec(FlatBufferBuilder builder) {
        // Sixteen slots cover vtable offsets 4 through 34, the highest being the one getLimit
        // reads.
        builder.startTable(16);
    }

    public static void addRetries(FlatBufferBuilder builder, int retries) {
        builder.addInt(9, retries, 0);
    }

    public static void addPriority(FlatBufferBuilder builder, int priority) {
        builder.addInt(12, priority, 0);
    }

    public static void addFlags(FlatBufferBuilder builder, int flags) {
        builder.addOffset(4, flags, 0);
    }

    public static TaskSpec fromBuffer(ByteBuffer buffer) {
        return readFrom(buffer, new TaskSpec());
    }

    public static void addMode(FlatBufferBuilder builder, int mode) {
        builder.addInt(7, mode, 0);
    }

    public static void addLimit(FlatBufferBuilder builder, int taskLimit) {
        builder.addInt(8, taskLimit, 0);
    }

    public static void addFlagBytes(FlatBufferBuilder builder, int numElems) {
        builder.startVector(1, numElems, 1);
    }

    public static void addTagBytes(FlatBufferBuilder builder, int numElems) {
        builder.startVector(1, numElems, 1);
    }

    public int getFlagAt(int j) {
        int o = __offset(22);
        // Elements are single bytes j past the vector start, masked with 0xFF so a stored 0x80
        // reads as 128, not -128; callers keep j below getFlagCount.
        return o != 0 ? bb.get(j * 1 + __vector(o)) & 0xFF : 0;
    }

    /**
     * Offset 4 is slot 0, where ChatMessageBlobConverter stores the message id (addMsgId).
     */
    public long getStartTime() {
        int o = __offset(4);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public int getTagAt(int j) {
        int o = __offset(28);
        // Same reading as getFlagAt, for the slot 12 vector; j must stay below getTagCount.
        return o != 0 ? bb.get(j * 1 + __vector(o)) & 0xFF : 0;
    }

    public long getDeadline() {
        // Offset 10 is slot 3, written by addClientSeq and addDeadline.
        int o = __offset(10);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public ByteBuffer getFlagsBytes() {
        return __vector_as_bytebuffer(22, 1);
    }

    public int getFlagCount() {
        // Counts the bytes in the slot 9 vector that addContent points at; 0 when absent.
        int o = __offset(22);
        return o != 0 ? __vector_len(o) : 0;
    }

    public ByteBuffer getTagBytes() {
        return __vector_as_bytebuffer(28, 1);
    }

    public int getTagCount() {
        int o = __offset(28);
        return o != 0 ? __vector_len(o) : 0;
    }

    public int getRetries() {
        // Offset 12 is slot 4, written as an int by addMsgType.
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public int getPriority() {
        // Offset 16 is slot 6, written by addOutboundStatus.
        int o = __offset(16);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public int getMode() {
        int o = __offset(14);
        // Offset 14 is slot 5, written by addReadStatus.
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public int getLimit() {
        // Offset 34 is slot 15, written by addReceipt.
        int o = __offset(34);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public EntryList getEntries() {
        return getEntries(new EntryList());
    }

    public long getCreatedAt() {
        // Offset 24 is slot 10, written by addSentTime and addUpdatedAt.
        int o = __offset(24);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public String getName() {
        // Offset 6 is slot 1, the string offset written by addSender.
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer getNameBytes() {
        return __vector_as_bytebuffer(6, 1);
    }

    public long getUpdatedAt() {
        int o = __offset(8);
        // Offset 8 is slot 2, written by addSeq and addStartTime.
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public ByteBuffer getPayloadBytes() {
        // Slot 13 as raw UTF-8 bytes; target() decodes the same slot as a string.
        return __vector_as_bytebuffer(30, 1);
    }

    public String getLabel() {
        // Offset 18 is slot 7, the string written by addText.
        int o = __offset(18);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public TaskSpec wrap(int i, ByteBuffer bb) {
        initTable(i, bb);
        return this;
    }

    public ByteBuffer getLabelBytes() {
        return __vector_as_bytebuffer(18, 1);
    }

    // Caches the table position and the bounds of its vtable.
    public void initTable(int i, ByteBuffer bb) {
        __reset(i, bb);
    }

    public String getOwner() {
        int o = __offset(20);
        // Offset 20 is slot 8, the string written by addUnknownTips.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer getOwnerBytes() {
        return __vector_as_bytebuffer(20, 1);
    }

    public ByteBuffer getFlagsInBuffer(ByteBuffer builder) {
        // Points the passed buffer, which must share this table's bytes, at the slot 9 vector
        // without allocating a duplicate.
        return __vector_in_bytebuffer(builder, 22, 1);
    }

    public ByteBuffer getTagsInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 28, 1);
    }

    public ByteBuffer getNameInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 6, 1);
    }

    public ByteBuffer getPayloadInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 30, 1);
    }

    /**
     * Offset 30 is slot 13, the slot that addTargetOffset and addTarget write.
     */
    public String target() {
        int o = __offset(30);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Offset 32 is slot 14, the slot that addTargetType writes.
     */
    public int targetType() {
        int o = __offset(32);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public ByteBuffer getLabelInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 18, 1);
    }

    public ByteBuffer getOwnerInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 20, 1);
    }

    public static void addDeadline(FlatBufferBuilder builder, long deadline) {
        builder.addLong(3, deadline, 0);
    }

    public static void addNameOffset(FlatBufferBuilder builder, int nameOffset) {
        builder.addOffset(6, nameOffset, 0);
    }

    public static void addTagOffset(FlatBufferBuilder builder, int tagOffset) {
        builder.addOffset(5, tagOffset, 0);
    }

    public static void addOwnerOffset(FlatBufferBuilder builder, int ownerOffset) {
        builder.addOffset(15, ownerOffset, 0);
    }

    public static void addAttemptCount(FlatBufferBuilder builder, int attemptCount) {
        builder.addOffset(11, attemptCount, 0);
    }

    public static void addVersion(FlatBufferBuilder builder, int version) {
        builder.addInt(1, version, 0);
    }

    public static void addTargetType(FlatBufferBuilder builder, int targetType) {
        builder.addInt(14, targetType, 0);
    }

    public static void addTargetOffset(FlatBufferBuilder builder, int targetOffset) {
        builder.addOffset(13, targetOffset, 0);
    }

    public static int createFlagsVector(FlatBufferBuilder builder, byte[] data) {
        builder.startVector(1, data.length, 1);
        // Bytes are added last to first because the builder writes backwards: {1,2,3} is added
        // 3,2,1 and reads back as 1,2,3.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addByte(data[i]);
        }
        // Returns the vector's offset, to be passed to addContent or addFlags once the table is
        // open.
        return builder.endVector();
    }

    public EntryList getEntries(EntryList obj) {
        // Offset 26 is slot 11, which createTaskSpec fills with the entry list offset passed as
        // attemptCount.
        int o = __offset(26);
        return o != 0 ? obj.wrap(__indirect(o + bb_pos), bb) : null;
    }

    public static int createTaskSpec(FlatBufferBuilder builder, long baseTime, int version, long startTime, long deadline, int flags, int tagOffset, int nameOffset, int mode, int taskLimit, int retries, long updatedAt, int attemptCount, int priority, int targetType, int targetOffset, int ownerOffset) {
        // Longs come first, then offsets and ints from the highest slot down; any value equal to
        // 0, including a 0 offset, is left out of the table and reads back as 0 or null.
        builder.startTable(16);
        builder.addLong(10, updatedAt, 0);
        builder.addLong(3, deadline, 0);
        builder.addLong(2, startTime, 0);
        builder.addLong(0, baseTime, 0);
        builder.addOffset(15, ownerOffset, 0);
        builder.addOffset(13, targetOffset, 0);
        builder.addInt(14, targetType, 0);
        builder.addInt(12, priority, 0);
        builder.addOffset(11, attemptCount, 0);
        builder.addInt(9, retries, 0);
        builder.addInt(8, taskLimit, 0);
        builder.addInt(7, mode, 0);
        builder.addOffset(6, nameOffset, 0);
        builder.addOffset(5, tagOffset, 0);
        builder.addOffset(4, flags, 0);
        builder.addInt(1, version, 0);
        return builder.endTable();
    }

    public static void addUpdatedAt(FlatBufferBuilder builder, long updatedAt) {
        builder.addLong(10, updatedAt, 0);
    }

    public static void addBaseTime(FlatBufferBuilder builder, long baseTime) {
        builder.addLong(0, baseTime, 0);
    }

    public static int createTagsVector(FlatBufferBuilder builder, byte[] data) {
        builder.startVector(1, data.length, 1);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addByte(data[i]);
        }
        return builder.endVector();
    }

    // The chat message's fields, each in the slot its getter reads (ChatMessageBlobConverter).

    public static void addMsgId(FlatBufferBuilder builder, long msgId) {
        builder.addLong(0, msgId, 0);
    }

    public static void addSender(FlatBufferBuilder builder, int senderOffset) {
        // Must be an offset of a string created before the table was started; getName decodes it.
        builder.addOffset(1, senderOffset, 0);
    }

    public static void addSeq(FlatBufferBuilder builder, long seq) {
        // Slot 2, read back by getUpdatedAt.
        builder.addLong(2, seq, 0);
    }

    public static void addClientSeq(FlatBufferBuilder builder, long clientSeq) {
        builder.addLong(3, clientSeq, 0);
    }

    public static void addMsgType(FlatBufferBuilder builder, int msgType) {
        // Slot 4, read back by getRetries.
        builder.addInt(4, msgType, 0);
    }

    public static void addReadStatus(FlatBufferBuilder builder, int readStatus) {
        builder.addInt(5, readStatus, 0);
    }

    public static void addOutboundStatus(FlatBufferBuilder builder, int outboundStatus) {
        builder.addInt(6, outboundStatus, 0);
    }

    public static void addText(FlatBufferBuilder builder, int textOffset) {
        // Offset of a string made before startTaskSpec; getLabel reads it.
        builder.addOffset(7, textOffset, 0);
    }

    public static void addUnknownTips(FlatBufferBuilder builder, int unknownTipsOffset) {
        // Read back as a string by getOwner.
        builder.addOffset(8, unknownTipsOffset, 0);
    }

    public static int createContentVector(FlatBufferBuilder builder, byte[] data) {
        // Content uses the same one-byte vector layout as the flags vector, so that builder is
        // shared.
        return createFlagsVector(builder, data);
    }

    public static void addContent(FlatBufferBuilder builder, int contentOffset) {
        builder.addOffset(9, contentOffset, 0);
    }

    public static void addSentTime(FlatBufferBuilder builder, long sentTime) {
        // Slot 10, read back by getCreatedAt.
        builder.addLong(10, sentTime, 0);
    }

    public static void addReminders(FlatBufferBuilder builder, int remindersOffset) {
        // The offset should come from EntryListCodec.writeReminderList or
        // EntryList.createEntryList, since getEntries wraps it as an EntryList.
        builder.addOffset(11, remindersOffset, 0);
    }

    public static int createExtraVector(FlatBufferBuilder builder, byte[] data) {
        return createTagsVector(builder, data);
    }

    public static void addExtra(FlatBufferBuilder builder, int extraOffset) {
        // Slot 12, read byte by byte through getTagAt and getTagCount.
        builder.addOffset(12, extraOffset, 0);
    }

    public static void addTarget(FlatBufferBuilder builder, int targetOffset) {
        builder.addOffset(13, targetOffset, 0);
    }

    public static void addReceipt(FlatBufferBuilder builder, int receipt) {
        // Stored as a plain int in slot 15, read back by getLimit.
        builder.addInt(15, receipt, 0);
    }
}
