/*
 * Flatbuffer table with four slots: a string offset in slot 0 read by getTitle, longs in slots 1
 * and 2 and an int in slot 3. RootTable holds its offset and reaches it through getHeader, though
 * it can also be read directly from a buffer whose root it is. createHeader needs the title string
 * created beforehand, writes the two longs first, then the int and last the string offset.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Header extends Table {

    public static void addHeaderVersion(FlatBufferBuilder builder, int headerVersion) {
        // addOffset turns the value into a relative offset at write time, so it must be an offset
        // returned by the same builder, such as from createString.
        builder.addOffset(0, headerVersion, 0);
    }

    public static Header readFrom(ByteBuffer _bb, Header obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is relative to the buffer's current position, which must sit at the
        // start of the finished data.
        int offset = _bb.getInt(_bb.position());
        offset += _bb.position();
        return obj.wrap(offset, _bb);
    }

    public static void addFirstStamp(FlatBufferBuilder builder, long firstStamp) {
        builder.addLong(1, firstStamp, 0);
    }

    public static void addSecondStamp(FlatBufferBuilder builder, long secondStamp) {
        builder.addLong(2, secondStamp, 0);
    }

    public static void addHeaderType(FlatBufferBuilder builder, int headerType) {
        builder.addInt(3, headerType, 0);
    }

    public static void startHeader(FlatBufferBuilder builder) {
        builder.startTable(4);
    }

    public static Header fromBuffer(ByteBuffer buffer) {
        return readFrom(buffer, new Header());
    }

    public Header wrap(int i, ByteBuffer bb) {
        initTable(i, bb);
        return this;
    }

    // Caches the table position and the bounds of its vtable.
    public void initTable(int i, ByteBuffer bb) {
        __reset(i, bb);
    }

    public long getFirstStamp() {
        int o = __offset(6);
        // Vtable offset 6 is slot 1, filled by addFirstStamp or createHeader's firstStamp; absent
        // or zero reads as 0.
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public long getSecondStamp() {
        int o = __offset(8);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public String getTitle() {
        // Offset 4 is slot 0, which createHeader fills with the offset of the title string.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer getTitleBytes() {
        return __vector_as_bytebuffer(4, 1);
    }

    public int type() {
        // Vtable offset 10 is slot 3, written by addHeaderType.
        int o = __offset(10);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public ByteBuffer getTitleInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 4, 1);
    }

    public static int endHeader(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createHeader(FlatBufferBuilder builder, int headerVersion, long firstStamp, long secondStamp, int headerType) {
        // Four slots match vtable offsets 4 through 10, the range the getters read.
        builder.startTable(4);
        // Adding the 8-byte fields before the 4-byte ones keeps the builder's alignment padding
        // small.
        builder.addLong(2, secondStamp, 0);
        builder.addLong(1, firstStamp, 0);
        builder.addInt(3, headerType, 0);
        builder.addOffset(0, headerVersion, 0);
        return builder.endTable();
    }
}
