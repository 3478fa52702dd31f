package app.schema;

import i.o.e.d_2;
import i.o.e.h_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends h_2 {

    /**
     * The first little-endian int at the buffer position is an offset relative to that position,
     * so the root table sits at position plus that value.
     */
    public static RootTable readFrom(ByteBuffer _bb, RootTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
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
        HGe = i;
        vGe = bb;
        KGe = HGe - vGe.getInt(HGe);
        LGe = vGe.getShort(KGe);
    }

    public static int createRoot(d_2 builder, int header) {
        // One field slot; the header reference goes in slot 0, which the reader finds at vtable
        // offset 4.
        builder.yq(1);
        builder.Z(0, header, 0);
        return builder.endObject();
    }

    /**
     * Returns null when the header field is absent, so callers must check before use.
     */
    public Header getHeader(Header obj) {
        int o = Aq(4);
        return o != 0 ? obj.wrap(zq(o + HGe), vGe) : null;
    }

    public static void addRootValue(d_2 builder, int rootValue) {
        builder.Z(0, rootValue, 0);
    }

    public static void startRoot(d_2 builder) {
        builder.yq(1);
    }

    public static int endRoot(d_2 builder) {
        return builder.endObject();
    }
}
