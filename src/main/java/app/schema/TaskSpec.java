package app.schema;

import i.o.e.d_2;
import i.o.e.h_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TaskSpec extends h_2 {

    public static TaskSpec readFrom(ByteBuffer _bb, TaskSpec obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        int offset = _bb.getInt(_bb.position());
        offset += _bb.position();
        return obj.wrap(offset, _bb);
    }

    public static void addStartTime(d_2 builder, long startTime) {
        builder.f(2, startTime, 0);
    }

    public static int endTaskSpec(d_2 builder) {
        return builder.endObject();
    }

    public static void startTaskSpec(d_2 builder) {
        // Sixteen field slots; the highest vtable offset read is 34, which is slot 15.
        builder.yq(16);
    }

    public static void addRetries(d_2 builder, int retries) {
        builder.Z(9, retries, 0);
    }

    public static void addPriority(d_2 builder, int priority) {
        builder.Z(12, priority, 0);
    }

    public static void addFlags(d_2 builder, int flags) {
        builder.Y(4, flags, 0);
    }

    public static TaskSpec fromBuffer(ByteBuffer buffer) {
        return readFrom(buffer, new TaskSpec());
    }

    public static void addMode(d_2 builder, int mode) {
        builder.Z(7, mode, 0);
    }

    public static void addLimit(d_2 builder, int taskLimit) {
        builder.Z(8, taskLimit, 0);
    }

    public static void addFlagBytes(d_2 builder, int numElems) {
        builder.ca(1, numElems, 1);
    }

    public static void addTagBytes(d_2 builder, int numElems) {
        builder.ca(1, numElems, 1);
    }

    public int getFlagAt(int j) {
        int o = Aq(22);
        // Each byte is masked to 0..255; reading past getFlagCount is not checked.
        return o != 0 ? vGe.get(j * 1 + Cq(o)) & 0xFF : 0;
    }

    /**
     * Offset 4 is slot 0, which createTaskSpec fills from baseTime, not startTime (slot 2, offset
     * 8).
     */
    public long getStartTime() {
        int o = Aq(4);
        return o != 0 ? vGe.getLong(o + HGe) : 0;
    }

    public int getTagAt(int j) {
        int o = Aq(28);
        return o != 0 ? vGe.get(j * 1 + Cq(o)) & 0xFF : 0;
    }

    public long getDeadline() {
        int o = Aq(10);
        return o != 0 ? vGe.getLong(o + HGe) : 0;
    }

    public ByteBuffer getFlagsBytes() {
        return Wd(22, 1);
    }

    public int getFlagCount() {
        int o = Aq(22);
        return o != 0 ? Dq(o) : 0;
    }

    public ByteBuffer getTagBytes() {
        return Wd(28, 1);
    }

    public int getTagCount() {
        int o = Aq(28);
        return o != 0 ? Dq(o) : 0;
    }

    public int getRetries() {
        int o = Aq(12);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public int getPriority() {
        int o = Aq(16);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public int getMode() {
        int o = Aq(14);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public int getLimit() {
        int o = Aq(34);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public EntryList getEntries() {
        return getEntries(new EntryList());
    }

    public long getCreatedAt() {
        int o = Aq(24);
        return o != 0 ? vGe.getLong(o + HGe) : 0;
    }

    public String getName() {
        int o = Aq(6);
        return o != 0 ? Bq(o + HGe) : null;
    }

    public ByteBuffer getNameBytes() {
        return Wd(6, 1);
    }

    public long getUpdatedAt() {
        int o = Aq(8);
        return o != 0 ? vGe.getLong(o + HGe) : 0;
    }

    public ByteBuffer getPayloadBytes() {
        return Wd(30, 1);
    }

    public String getLabel() {
        int o = Aq(18);
        return o != 0 ? Bq(o + HGe) : null;
    }

    public TaskSpec wrap(int i, ByteBuffer bb) {
        initTable(i, bb);
        return this;
    }

    public ByteBuffer getLabelBytes() {
        return Wd(18, 1);
    }

    // Caches the table position and the bounds of its vtable.
    public void initTable(int i, ByteBuffer bb) {
        HGe = i;
        vGe = bb;
        KGe = HGe - vGe.getInt(HGe);
        LGe = vGe.getShort(KGe);
    }

    public String getOwner() {
        int o = Aq(20);
        return o != 0 ? Bq(o + HGe) : null;
    }

    public ByteBuffer getOwnerBytes() {
        return Wd(20, 1);
    }

    public ByteBuffer getFlagsInBuffer(ByteBuffer builder) {
        return a(builder, 22, 1);
    }

    public ByteBuffer getTagsInBuffer(ByteBuffer builder) {
        return a(builder, 28, 1);
    }

    public ByteBuffer getNameInBuffer(ByteBuffer builder) {
        return a(builder, 6, 1);
    }

    public ByteBuffer getPayloadInBuffer(ByteBuffer builder) {
        return a(builder, 30, 1);
    }

    /**
     * Offset 30 is slot 13, the same slot that addTargetType writes with Z.
     */
    public String target() {
        int o = Aq(30);
        return o != 0 ? Bq(o + HGe) : null;
    }

    /**
     * Offset 32 is slot 14, the slot that addTargetOffset writes.
     */
    public int targetType() {
        int o = Aq(32);
        return o != 0 ? vGe.getInt(o + HGe) : 0;
    }

    public ByteBuffer getLabelInBuffer(ByteBuffer builder) {
        return a(builder, 18, 1);
    }

    public ByteBuffer getOwnerInBuffer(ByteBuffer builder) {
        return a(builder, 20, 1);
    }

    public static void addDeadline(d_2 builder, long deadline) {
        builder.f(3, deadline, 0);
    }

    public static void addNameOffset(d_2 builder, int nameOffset) {
        builder.Y(6, nameOffset, 0);
    }

    public static void addTagOffset(d_2 builder, int tagOffset) {
        builder.Y(5, tagOffset, 0);
    }

    public static void addOwnerOffset(d_2 builder, int ownerOffset) {
        builder.Y(15, ownerOffset, 0);
    }

    public static void addAttemptCount(d_2 builder, int attemptCount) {
        builder.Z(11, attemptCount, 0);
    }

    public static void addVersion(d_2 builder, int version) {
        builder.Z(1, version, 0);
    }

    public static void addTargetType(d_2 builder, int targetType) {
        builder.Z(13, targetType, 0);
    }

    public static void addTargetOffset(d_2 builder, int targetOffset) {
        builder.Y(14, targetOffset, 0);
    }

    public static int createFlagsVector(d_2 builder, byte[] data) {
        builder.ca(1, data.length, 1);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.g(data[i]);
        }
        return builder.wqa();
    }

    public EntryList getEntries(EntryList obj) {
        // Offset 26 is slot 11, which createTaskSpec fills from attemptCount.
        int o = Aq(26);
        return o != 0 ? obj.wrap(zq(o + HGe), vGe) : null;
    }

    public static int createTaskSpec(d_2 builder, long baseTime, int version, long startTime, long deadline, int flags, int tagOffset, int nameOffset, int mode, int taskLimit, int retries, long updatedAt, int attemptCount, int priority, int targetType, int targetOffset, int ownerOffset) {
        // The 8-byte fields go first, then the 4-byte ones in descending slot order, keeping the
        // wider values aligned. Slot to read offset: n becomes 4 + 2n, e.g. slot 10 gives 24.
        builder.yq(16);
        builder.f(10, updatedAt, 0);
        builder.f(3, deadline, 0);
        builder.f(2, startTime, 0);
        builder.f(0, baseTime, 0);
        builder.Y(15, ownerOffset, 0);
        builder.Y(14, targetOffset, 0);
        builder.Z(13, targetType, 0);
        builder.Z(12, priority, 0);
        builder.Z(11, attemptCount, 0);
        builder.Z(9, retries, 0);
        builder.Z(8, taskLimit, 0);
        builder.Z(7, mode, 0);
        builder.Y(6, nameOffset, 0);
        builder.Y(5, tagOffset, 0);
        builder.Y(4, flags, 0);
        builder.Z(1, version, 0);
        return builder.endObject();
    }

    public static void addUpdatedAt(d_2 builder, long updatedAt) {
        builder.f(10, updatedAt, 0);
    }

    public static void addBaseTime(d_2 builder, long baseTime) {
        builder.f(0, baseTime, 0);
    }

    public static int createTagsVector(d_2 builder, byte[] data) {
        builder.ca(1, data.length, 1);
        // Bytes are pushed from the end so element 0 is first in the finished vector.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.g(data[i]);
        }
        return builder.wqa();
    }
}
