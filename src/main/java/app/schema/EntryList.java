/*
 * Flatbuffer table whose one slot holds a vector of FileEntry table offsets, with static helpers
 * that build it and instance accessors that read it back. Building goes createEntryVector, then
 * createEntryList (or startEntryList, addEntryOffset, endEntryList), and the vector must be
 * finished before the table is started. Reading starts at fromBuffer or at an enclosing table that
 * calls wrap, after which getEntryCount bounds the index passed to getEntry.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EntryList extends Table {

    public static EntryList readFrom(ByteBuffer _bb, EntryList obj) {
        // The caller's buffer is switched to little-endian here, and every later read on it
        // depends on that order.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The 32-bit root offset is relative to the buffer's current position, so adding the
        // position gives the table's absolute index.
        int offset = _bb.getInt(_bb.position());
        offset += _bb.position();
        return obj.wrap(offset, _bb);
    }

    public static int endEntryList(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void startEntryList(FlatBufferBuilder builder) {
        builder.startTable(1);
    }

    public static void addEntryOffset(FlatBufferBuilder builder, int entryOffset) {
        builder.addOffset(0, entryOffset, 0);
    }

    public static int createEntryList(FlatBufferBuilder builder, int entryOffset) {
        builder.startTable(1);
        builder.addOffset(0, entryOffset, 0);
        return builder.endTable();
    }

    public static void startEntries(FlatBufferBuilder builder, int numElems) {
        // Opens a vector of 4-byte offsets aligned to 4; the caller adds offsets last to first and
        // then calls builder.endVector.
        builder.startVector(4, numElems, 4);
    }

    public static EntryList fromBuffer(ByteBuffer buffer) {
        return readFrom(buffer, new EntryList());
    }

    public FileEntry getEntry(int j) {
        return getEntry(new FileEntry(), j);
    }

    public int getEntryCount() {
        // Vtable offset 4 is slot 0; an absent vector counts as zero entries.
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public EntryList wrap(int i, ByteBuffer bb) {
        initTable(i, bb);
        return this;
    }

    // Caches the table position and the bounds of its vtable.
    public void initTable(int i, ByteBuffer bb) {
        __reset(i, bb);
    }

    public FileEntry getEntry(FileEntry obj, int j) {
        int o = __offset(4);
        // Each element is a 4-byte relative offset, so element j sits j*4 bytes past the vector
        // start and __indirect follows it to the FileEntry table; callers keep j below
        // getEntryCount.
        return o != 0 ? obj.wrap(__indirect(j * 4 + __vector(o)), bb) : null;
    }

    public static int createEntryVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // The builder grows from the end of its buffer, so adding the last offset first leaves
        // element 0 first when read: {a,b,c} is added c,b,a.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }
}
