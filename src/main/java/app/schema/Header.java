package app.schema;

import i.o.e.d_2;
import i.o.e.h_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Header extends h_2 {

    public static void addHeaderVersion(d_2 builder, int headerVersion) {
        builder.Z(0, headerVersion, 0);
    }

    /**
     * A little-endian relative offset at the buffer position locates the header table.
     */
    public static Header readFrom(ByteBuffer _bb, Header obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        int offset = _bb.getInt(_bb.position());
        offset += _bb.position();
        return obj.wrap(offset, _bb);
    }

    public static void addFirstStamp(d_2 builder, long firstStamp) {
        builder.f(1, firstStamp, 0);
    }

    public static void addSecondStamp(d_2 builder, long secondStamp) {
        builder.f(2, secondStamp, 0);
    }

    public static void addHeaderType(d_2 builder, int headerType) {
        builder.Y(3, headerType, 0);
    }

    public static void startHeader(d_2 builder) {
        builder.yq(4);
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
        HGe = i;
        vGe = bb;
        KGe = HGe - vGe.getInt(HGe);
        LGe = vGe.getShort(KGe);
    }

    public long getFirstStamp() {
        // Offset 6 is slot 1, firstStamp; offset 8 is slot 2, secondStamp.
        int o = Aq(6);
        return o != 0 ? vGe.getLong(o + HGe) : 0;
    }

    public long getSecondStamp() {
        int o = Aq(8);
        return o != 0 ? vGe.getLong(o + HGe) : 0;
    }

    public String getTitle() {
        // Offset 4 is slot 0, which createHeader fills with the int headerVersion, so reading it
        // as a string reinterprets that value as an offset.
        int o = Aq(4);
        return o != 0 ? Bq(o + HGe) : null;
    }

    public ByteBuffer getTitleBytes() {
        return Wd(4, 1);
    }

    public int type() {
        // Offset 10 is slot 3, written by createHeader through Y.
        int o = Aq(10);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public ByteBuffer getTitleInBuffer(ByteBuffer builder) {
        return a(builder, 4, 1);
    }

    public static int endHeader(d_2 builder) {
        return builder.endObject();
    }

    public static int createHeader(d_2 builder, int headerVersion, long firstStamp, long secondStamp, int headerType) {
        // Four slots; both longs are added before the 4-byte fields.
        builder.yq(4);
        builder.f(2, secondStamp, 0);
        builder.f(1, firstStamp, 0);
        builder.Y(3, headerType, 0);
        builder.Z(0, headerVersion, 0);
        return builder.endObject();
    }
}
