/*
 * Flatbuffer table of eight fields describing one element of an EntryList: a long in slot 0, ints
 * in slots 1, 3, 4 and 6, and string offsets in slots 2, 5 and 7. createEntry writes all eight in
 * one call once the caller has created the strings, and the getters find each field through the
 * vtable, returning 0 or null when it was not stored. The builder omits a value equal to its
 * default 0, so a zero written by createEntry reads back the same as an absent field.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FileEntry extends Table {

    public static FileEntry readFrom(ByteBuffer _bb, FileEntry obj) {
        // Reading the root offset at the buffer's position also switches the caller's buffer to
        // little-endian as a side effect.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        int offset = _bb.getInt(_bb.position());
        offset += _bb.position();
        return obj.wrap(offset, _bb);
    }

    public static void startEntry(FlatBufferBuilder builder) {
        // Opens a table with room for eight slots; add calls must follow before endEntry closes
        // it.
        builder.startTable(8);
    }

    public static void addChecksum(FlatBufferBuilder builder, int checksum) {
        builder.addOffset(4, checksum, 0);
    }

    public static void addMode(FlatBufferBuilder builder, int mode) {
        builder.addOffset(3, mode, 0);
    }

    public static void addOwner(FlatBufferBuilder builder, int owner) {
        builder.addInt(2, owner, 0);
    }

    public static void addGroup(FlatBufferBuilder builder, int group) {
        builder.addInt(7, group, 0);
    }

    public static void addAttr(FlatBufferBuilder builder, int attr) {
        builder.addOffset(1, attr, 0);
    }

    public static FileEntry fromBuffer(ByteBuffer buffer) {
        return readFrom(buffer, new FileEntry());
    }

    public String getName() {
        // Vtable offsets are 4 + 2 × slot, so 14 is slot 5, the name string.
        int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer getNameBytes() {
        // Returns the string's UTF-8 bytes as a view over the table's buffer instead of decoding
        // them, or null when the field is absent.
        return __vector_as_bytebuffer(14, 1);
    }

    public int getFlags() {
        int o = __offset(16);
        // Offset 16 is slot 6, the int createEntry fills from its flags argument.
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public long getTimestamp() {
        int o = __offset(4);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public int getCount() {
        int o = __offset(10);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public String getPath() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer getPathBytes() {
        return __vector_as_bytebuffer(8, 1);
    }

    public String getDescription() {
        int o = __offset(18);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer getDescriptionBytes() {
        return __vector_as_bytebuffer(18, 1);
    }

    public FileEntry wrap(int i, ByteBuffer bb) {
        initTable(i, bb);
        return this;
    }

    // Caches the table position and the bounds of its vtable.
    public void initTable(int i, ByteBuffer bb) {
        __reset(i, bb);
    }

    public ByteBuffer getNameInBuffer(ByteBuffer builder) {
        // Sets the position and limit of the passed buffer, which must hold the same bytes as this
        // table's, around the name string, avoiding a new duplicate.
        return __vector_in_bytebuffer(builder, 14, 1);
    }

    public int length() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public ByteBuffer getPathInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 8, 1);
    }

    public ByteBuffer getDescriptionInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 18, 1);
    }

    public int type() {
        // Offset 6 is slot 1, the int createEntry fills from its type argument; 0 when absent.
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static void addType(FlatBufferBuilder builder, int type) {
        builder.addInt(1, type, 0);
    }

    public static int createEntry(FlatBufferBuilder builder, long timestamp, int type, int pathOffset, int count, int length, int nameOffset, int flags, int descriptionOffset) {
        // Each field goes to the slot its getter reads: the long first, then the rest from the
        // last slot down.
        builder.startTable(8);
        // Adding the 8-byte field before the 4-byte ones keeps the alignment padding the builder
        // inserts small.
        builder.addLong(0, timestamp, 0);
        builder.addOffset(7, descriptionOffset, 0);
        builder.addInt(6, flags, 0);
        builder.addOffset(5, nameOffset, 0);
        builder.addInt(4, length, 0);
        builder.addInt(3, count, 0);
        builder.addOffset(2, pathOffset, 0);
        builder.addInt(1, type, 0);
        // Returns the table's offset, which the caller stores in the array passed to
        // EntryList.createEntryVector.
        return builder.endTable();
    }

    public static void addSizeField(FlatBufferBuilder builder, int sizeField) {
        builder.addInt(5, sizeField, 0);
    }

    public static int endEntry(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addLong(0, timestamp, 0);
    }
}
