package app.schema;

import i.o.e.d_2;
import i.o.e.h_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FileEntry extends h_2 {

    /**
     * The root offset is read relative to the buffer position and the buffer is forced to
     * little-endian order.
     */
    public static FileEntry readFrom(ByteBuffer _bb, FileEntry obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        int offset = _bb.getInt(_bb.position());
        offset += _bb.position();
        return obj.wrap(offset, _bb);
    }

    public static void startEntry(d_2 builder) {
        builder.yq(8);
    }

    public static void addChecksum(d_2 builder, int checksum) {
        builder.Y(4, checksum, 0);
    }

    public static void addMode(d_2 builder, int mode) {
        builder.Y(3, mode, 0);
    }

    public static void addOwner(d_2 builder, int owner) {
        builder.Z(2, owner, 0);
    }

    public static void addGroup(d_2 builder, int group) {
        builder.Z(7, group, 0);
    }

    public static void addAttr(d_2 builder, int attr) {
        builder.Y(1, attr, 0);
    }

    public static FileEntry fromBuffer(ByteBuffer buffer) {
        return readFrom(buffer, new FileEntry());
    }

    public String getName() {
        // Vtable offset 14 is field slot 5, matching Z(5) in createEntry; absent fields read as
        // null.
        int o = Aq(14);
        return o != 0 ? Bq(o + HGe) : null;
    }

    public ByteBuffer getNameBytes() {
        return Wd(14, 1);
    }

    public int getFlags() {
        int o = Aq(16);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public long getTimestamp() {
        // Offset 4 is slot 0, the 8-byte timestamp written with f(0).
        int o = Aq(4);
        return o != 0 ? vGe.getLong(o + HGe) : 0;
    }

    public int getCount() {
        int o = Aq(10);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public String getPath() {
        int o = Aq(8);
        return o != 0 ? Bq(o + HGe) : null;
    }

    public ByteBuffer getPathBytes() {
        return Wd(8, 1);
    }

    public String getDescription() {
        int o = Aq(18);
        return o != 0 ? Bq(o + HGe) : null;
    }

    public ByteBuffer getDescriptionBytes() {
        return Wd(18, 1);
    }

    public FileEntry wrap(int i, ByteBuffer bb) {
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

    public ByteBuffer getNameInBuffer(ByteBuffer builder) {
        return a(builder, 14, 1);
    }

    public int length() {
        int o = Aq(12);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public ByteBuffer getPathInBuffer(ByteBuffer builder) {
        return a(builder, 8, 1);
    }

    public ByteBuffer getDescriptionInBuffer(ByteBuffer builder) {
        return a(builder, 18, 1);
    }

    public int type() {
        // Offset 6 is slot 1; an absent field reads as 0, the same value as the write default, so
        // a 0 is never stored.
        int o = Aq(6);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public static void addType(d_2 builder, int type) {
        builder.Y(6, type, 0);
    }

    /**
     * Eight field slots; the 8-byte field is added first, then the others, so larger values are
     * placed before smaller ones. Slot n is read back at vtable offset 4 + 2n.
     */
    public static int createEntry(d_2 builder, long timestamp, int attr, int owner, int mode, int checksum, int length, int type, int group) {
        builder.yq(8);
        builder.f(0, timestamp, 0);
        builder.Z(7, group, 0);
        builder.Y(6, type, 0);
        builder.Z(5, length, 0);
        builder.Y(4, checksum, 0);
        builder.Y(3, mode, 0);
        builder.Z(2, owner, 0);
        builder.Y(1, attr, 0);
        return builder.endObject();
    }

    public static void addSizeField(d_2 builder, int sizeField) {
        builder.Z(5, sizeField, 0);
    }

    public static int endEntry(d_2 builder) {
        return builder.endObject();
    }

    public static void addTimestamp(d_2 builder, long timestamp) {
        builder.f(0, timestamp, 0);
    }
}
