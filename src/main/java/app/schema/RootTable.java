/*
 * Outermost flatbuffer table, whose one slot holds the offset of a Header table. Writers build the
 * Header first and pass its offset to createRoot (or startRoot, addRootValue, endRoot); readers
 * call fromBuffer and then getHeader.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends Table {

    public static RootTable readFrom(ByteBuffer _bb, RootTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset read here is relative to the buffer's position, so the position must be
        // at the start of the serialized data.
        int offset = _bb.getInt(_bb.position());
        offset += _bb.position();
        return obj.wrap(offset, _bb);
    }

    public static RootTable fromBuffer(ByteBuffer buffer) {
        return readFrom(buffer, new RootTable());
    }

    public Header getHeader() {
        return getHeader(new Header());
    }

    public RootTable wrap(int i, ByteBuffer bb) {
        initTable(i, bb);
        return this;
    }

    // Caches the table position and the bounds of its vtable.
    public void initTable(int i, ByteBuffer bb) {
        __reset(i, bb);
    }

    public static int createRoot(FlatBufferBuilder builder, int header) {
        builder.startTable(1);
        // The header offset must come from the same builder and be finished before this table
        // starts.
        builder.addOffset(0, header, 0);
        return builder.endTable();
    }

    public Header getHeader(Header obj) {
        int o = __offset(4);
        // Slot 0 stores a relative offset; __indirect adds it to its own position to reach the
        // Header, and the passed Header is rewrapped so one object can be reused across reads.
        return o != 0 ? obj.wrap(__indirect(o + bb_pos), bb) : null;
    }

    public static void addRootValue(FlatBufferBuilder builder, int rootValue) {
        builder.addOffset(0, rootValue, 0);
    }

    public static void startRoot(FlatBufferBuilder builder) {
        builder.startTable(1);
    }

    public static int endRoot(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
