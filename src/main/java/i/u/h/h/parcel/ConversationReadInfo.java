/*
 * Holds one conversation's read state: target, seq, read and unread counts, read time, and whether
 * a read receipt was sent. The column name constants are plain strings kept alongside the fields.
 * The read and unread count setters return this for chaining, while the other setters return
 * nothing.
 */
package i.u.h.h.parcel;

import androidx.annotation.RestrictTo;

public class ConversationReadInfo {
    public final static String COLUMN_TARGET = "target";
    public final static String COLUMN_TARGET_TYPE = "targetType";
    public final static String COLUMN_SEQ = "seq";
    public final static String COLUMN_READ_COUNT = "readCount";
    public final static String COLUMN_UNREAD_COUNT = "unreadCount";
    public final static String COLUMN_SERVER_TIME = "serverTime";
    public final static String COLUMN_HAS_RECEIPTED = "hasReceipted";

    /**
     * Boxed, so it stays null until setId or the full constructor gives it a value.
     */
    public Long id;

    public String targetId;

    public int targetType;

    public long seqId;

    /**
     * 已读
     */
    public long readCount;
    public long unreadCount;

    /**
     * 服务器的时间
     */
    public long readTime;

    public boolean receipted = false;


    /**
     * Leaves every field at its default: counts and seq are 0, id and target are null, and
     * receipted is false.
     */
    public ConversationReadInfo() {
    }

    public String getTargetId() {
        return targetId;
    }

    public ConversationReadInfo setReadCount(long readCount) {
        this.readCount = readCount;
        return this;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public ConversationReadInfo setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
        return this;
    }

    /**
     * 是否发送了已读回执
     *
     * @return true：发送了已读回执，false：未发送已读回执
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean isReceipted() {
        return receipted;
    }

    /**
     * 已读消息数
     *
     * @return 已读消息数
     */
    public long getReadCount() {
        return readCount;
    }

    /**
     * 已读时间
     *
     * @return 已读时间
     */
    public long getReadTime() {
        return readTime;
    }

    /**
     * <p>
     * 判断会话是否已读
     * <p/>
     *
     * @return true，会话已读，否则 false
     */
    public boolean isRead() {
        // Read means at least one read message and none unread: readCount 3 with unreadCount 0 is
        // read, readCount 3 with unreadCount 1 is not, and readCount 0 is never read.
        return getReadCount() > 0 && getUnreadCount() <= 0;
    }

    /**
     * Returns the same field as isReceipted, but without the library-group restriction.
     */
    public boolean isReceiptedFlag() {
        return receipted;
    }

    public Long getId() {
        return id;
    }

    public long getSeqId() {
        return seqId;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public void setReceipted(boolean receipted) {
        this.receipted = receipted;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public ConversationReadInfo(Long id, String targetId, int targetType, long seqId, long readCount, long unreadCount, long readTime, boolean hasReceipted) {
        this.id = id;
        this.targetId = targetId;
        this.targetType = targetType;
        this.seqId = seqId;
        this.readCount = readCount;
        this.unreadCount = unreadCount;
        this.readTime = readTime;
        this.receipted = hasReceipted;
    }

    /**
     * Only target, type and seq are set; counts, read time and id keep their defaults, and
     * receipted stays false.
     */
    public ConversationReadInfo(String targetId, int targetType, long seq) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.seqId = seq;
    }
}
