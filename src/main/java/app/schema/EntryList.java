package app.schema;

import i.o.e.d_2;
import i.o.e.h_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EntryList extends h_2 {

    public static EntryList readFrom(ByteBuffer _bb, EntryList obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        int offset = _bb.getInt(_bb.position());
        offset += _bb.position();
        return obj.wrap(offset, _bb);
    }

    public static int endEntryList(d_2 builder) {
        return builder.endObject();
    }

    public static void startEntryList(d_2 builder) {
        builder.yq(1);
    }

    public static void addEntryOffset(d_2 builder, int entryOffset) {
        builder.Z(0, entryOffset, 0);
    }

    public static int createEntryList(d_2 builder, int entryOffset) {
        builder.yq(1);
        builder.Z(0, entryOffset, 0);
        return builder.endObject();
    }

    /**
     * Four-byte elements with 4-byte alignment, matching createEntryVector.
     */
    public static void startEntries(d_2 builder, int numElems) {
        builder.ca(4, numElems, 4);
    }

    public static EntryList fromBuffer(ByteBuffer buffer) {
        return readFrom(buffer, new EntryList());
    }

    /**
     * Allocates a new FileEntry per call; pass a reused instance to the two-argument form inside
     * loops.
     */
    public FileEntry getEntry(int j) {
        return getEntry(new FileEntry(), j);
    }

    public int getEntryCount() {
        int o = Aq(4);
        // An absent vector reports length 0 instead of failing.
        return o != 0 ? Dq(o) : 0;
    }

    public EntryList wrap(int i, ByteBuffer bb) {
        initTable(i, bb);
        return this;
    }

    // Caches the table position and the bounds of its vtable.
    public void initTable(int i, ByteBuffer bb) {
        HGe = i;
        vGe = bb;
        KGe = HGe - vGe.getInt(HGe);
        LGe = vGe.getShort(KGe);
    }

    public FileEntry getEntry(FileEntry obj, int j) {
        int o = Aq(4);
        // Element j lies at the vector start plus 4·j and holds a relative offset to its table;
        // the index is not range-checked against getEntryCount.
        return o != 0 ? obj.wrap(zq(j * 4 + Cq(o)), vGe) : null;
    }

    public static int createEntryVector(d_2 builder, int[] data) {
        builder.ca(4, data.length, 4);
        // Elements are pushed in reverse because the builder grows backward, so index 0 ends up
        // first when read.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.tq(data[i]);
        }
        return builder.wqa();
    }
}
