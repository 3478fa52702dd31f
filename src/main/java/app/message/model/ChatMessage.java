package app.message.model;

import app.im.model.ClientSeqProvider;
import app.im.model.ReminderList;
import i.u.h.h.parcel.ConversationReadInfo;
import im.conversation.result.SeqRange;

/**
 * A chat message as the IM SDK keeps it: one row of the message table (see KwaiMsgDao, whose column
 * order the full constructor follows) plus what the SDK works out from it. Subclasses read their own
 * body from {@link #getContentBytes()} in {@link #handleContent(byte[])}.
 * <p>
 * Outbound status: 0 sending, 1 sent, 2 failed.
 */
public class ChatMessage implements ClientSeqProvider, Cloneable {

    /** Seq given to messages that have none yet (failed sends), and the paging anchor "from the end". */
    public static final long INVALID_SEQ = -2147389650L;

    public static final int OUTBOUND_STATUS_SENDING = 0;
    public static final int OUTBOUND_STATUS_SENT = 1;
    public static final int OUTBOUND_STATUS_FAILED = 2;

    protected Long id;
    protected String subBiz;
    public String target;
    public int targetType;
    protected String sender;
    protected long seq;
    protected long clientSeq = INVALID_SEQ;
    protected long sentTime;
    protected int msgType;
    protected int readStatus;
    protected int outboundStatus;
    public String text;
    protected String unknownTips;
    protected SeqRange placeHolder;
    protected byte[] contentBytes;
    protected int impactUnread;
    protected int priority;
    protected int categoryId;
    protected int accountType;
    protected long localSortSeq;
    protected ReminderList reminders;
    protected byte[] extra;
    protected byte[] localExtra;
    protected int receiptRequired;
    protected int notCreateSession;
    public boolean forward;
    protected String attachmentFilePath;
    protected long createTime;
    protected String realFrom;

    /** Read state of the receivers, attached after loading; not stored with the message. */
    protected transient ConversationReadInfo receiptStatus;

    public ChatMessage() {
    }

    /** A shallow copy: the copy shares the content arrays and reminders with this message. */
    @Override
    public ChatMessage clone() {
        try {
            return (ChatMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** A new message with its local id already allocated. */
    public ChatMessage(long id) {
        this.id = id;
    }

    /** A message built from stored data; the subclass body is read from the content bytes. */
    public ChatMessage(ClientSeqProvider provider) {
        this.id = provider.getId();
        this.target = provider.getTarget();
        this.targetType = provider.getTargetType();
        this.sender = provider.getSender();
        this.seq = provider.getSeq();
        this.clientSeq = provider.getClientSeq();
        this.sentTime = provider.getSentTime();
        this.msgType = provider.getMsgType();
        this.readStatus = provider.getReadStatus();
        this.outboundStatus = provider.getOutboundStatus();
        this.text = provider.getText();
        this.unknownTips = provider.getUnknownTips();
        this.placeHolder = provider.getPlaceHolder();
        this.contentBytes = provider.getContentBytes();
        this.impactUnread = provider.getImpactUnread();
        this.priority = provider.getPriority();
        this.categoryId = provider.getCategoryId();
        this.accountType = provider.getAccountType();
        this.localSortSeq = provider.getLocalSortSeq();
        this.reminders = provider.getReminder();
        this.extra = provider.getExtra();
        this.localExtra = provider.getLocalExtra();
        this.receiptRequired = provider.receiptRequired() ? 1 : 0;
        this.forward = provider.getForward();
        this.attachmentFilePath = provider.getAttachmentFilePath();
        this.createTime = provider.getCreateTime();
        this.realFrom = provider.getRealFrom();
        if (provider instanceof ChatMessage) {
            ChatMessage other = (ChatMessage) provider;
            this.subBiz = other.subBiz;
            this.notCreateSession = other.notCreateSession;
            this.receiptStatus = other.receiptStatus;
        }
    }

    /** Row constructor, in the column order of the message table. */
    public ChatMessage(Long id, String subBiz, String target, int targetType, String sender, long seq, long clientSeq,
                       long sentTime, int msgType, int readStatus, int outboundStatus, String text,
                       String unknownTips, SeqRange placeHolder, byte[] contentBytes, int impactUnread, int priority,
                       int categoryId, int accountType, long localSortSeq, ReminderList reminders, byte[] extra,
                       byte[] localExtra, int receiptRequired, int notCreateSession, boolean forward,
                       String attachmentFilePath, long createTime, String realFrom) {
        this.id = id;
        this.subBiz = subBiz;
        this.target = target;
        this.targetType = targetType;
        this.sender = sender;
        this.seq = seq;
        this.clientSeq = clientSeq;
        this.sentTime = sentTime;
        this.msgType = msgType;
        this.readStatus = readStatus;
        this.outboundStatus = outboundStatus;
        this.text = text;
        this.unknownTips = unknownTips;
        this.placeHolder = placeHolder;
        this.contentBytes = contentBytes;
        this.impactUnread = impactUnread;
        this.priority = priority;
        this.categoryId = categoryId;
        this.accountType = accountType;
        this.localSortSeq = localSortSeq;
        this.reminders = reminders;
        this.extra = extra;
        this.localExtra = localExtra;
        this.receiptRequired = receiptRequired;
        this.notCreateSession = notCreateSession;
        this.forward = forward;
        this.attachmentFilePath = attachmentFilePath;
        this.createTime = createTime;
        this.realFrom = realFrom;
    }

    /** Seq of a loaded message, or {@link #INVALID_SEQ} for none. */
    public static long getSeq(ChatMessage message) {
        return message != null ? message.getSeq() : INVALID_SEQ;
    }

    /** Reads the subclass body from the content bytes; the base has none. */
    public void handleContent(byte[] content) {
    }

    /** Short text for lists and notifications. */
    public String getSummary() {
        return text == null ? "" : text;
    }

    /** Name of the message kind, for logs and reports. */
    public String getName() {
        return "imsdk_msg";
    }

    /** Fills in what the store needs before the first insert. */
    public void beforeInsert(String subBiz) {
        this.subBiz = subBiz;
        if (createTime <= 0) {
            createTime = System.currentTimeMillis();
        }
    }

    /**
     * 0 sending, 1 sent, 2 failed. A message waiting for its send answer is stored with outbound
     * status 2 and counts as sending while the send tracker still holds its client seq.
     */
    public int getMessageState() {
        if (outboundStatus == OUTBOUND_STATUS_FAILED
                && app.message.receipt.RecentMessageTracker.getInstance().hasTimestamp(clientSeq)) {
            return OUTBOUND_STATUS_SENDING;
        }
        return outboundStatus;
    }

    /** Id of the row in the local store, 0 before it is stored. */
    public long getLocalMsgId() {
        return id == null ? 0L : id;
    }

    /** Whether the conversation view shows a time above this message: it has a send time. */
    public boolean isShowTime() {
        return sentTime > 0;
    }

    public ConversationReadInfo getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(ConversationReadInfo receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    @Override
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    @Override
    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    @Override
    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setSeqId(long seq) {
        this.seq = seq;
    }

    @Override
    public long getClientSeq() {
        return clientSeq;
    }

    public void setClientSeq(long clientSeq) {
        this.clientSeq = clientSeq;
    }

    @Override
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public int getOutboundStatus() {
        return outboundStatus;
    }

    public void setOutboundStatus(int outboundStatus) {
        this.outboundStatus = outboundStatus;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getUnknownTips() {
        return unknownTips;
    }

    public void setUnknownTips(String unknownTips) {
        this.unknownTips = unknownTips;
    }

    @Override
    public SeqRange getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(SeqRange placeHolder) {
        this.placeHolder = placeHolder;
    }

    @Override
    public byte[] getContentBytes() {
        return contentBytes;
    }

    public void setContentBytes(byte[] contentBytes) {
        this.contentBytes = contentBytes;
    }

    @Override
    public int getImpactUnread() {
        return impactUnread;
    }

    public void setImpactUnread(int impactUnread) {
        this.impactUnread = impactUnread;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    @Override
    public long getLocalSortSeq() {
        return localSortSeq;
    }

    public void setLocalSortSeq(long localSortSeq) {
        this.localSortSeq = localSortSeq;
    }

    @Override
    public ReminderList getReminder() {
        return reminders;
    }

    public ReminderList getReminders() {
        return reminders;
    }

    public void setReminders(ReminderList reminders) {
        this.reminders = reminders;
    }

    @Override
    public byte[] getExtra() {
        return extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    @Override
    public byte[] getLocalExtra() {
        return localExtra;
    }

    public void setLocalExtra(byte[] localExtra) {
        this.localExtra = localExtra;
    }

    @Override
    public boolean receiptRequired() {
        return receiptRequired != 0;
    }

    public int getReceiptRequired() {
        return receiptRequired;
    }

    public void setReceiptRequired(int receiptRequired) {
        this.receiptRequired = receiptRequired;
    }

    public int getNotCreateSession() {
        return notCreateSession;
    }

    public void setNotCreateSession(int notCreateSession) {
        this.notCreateSession = notCreateSession;
    }

    @Override
    public boolean getForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    @Override
    public String getAttachmentFilePath() {
        return attachmentFilePath;
    }

    public void setAttachmentFilePath(String attachmentFilePath) {
        this.attachmentFilePath = attachmentFilePath;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getRealFrom() {
        return realFrom;
    }

    public void setRealFrom(String realFrom) {
        this.realFrom = realFrom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChatMessage other = (ChatMessage) o;
        return clientSeq == other.clientSeq && targetType == other.targetType
                && (sender == null ? other.sender == null : sender.equals(other.sender))
                && (target == null ? other.target == null : target.equals(other.target));
    }

    @Override
    public int hashCode() {
        int result = (int) (clientSeq ^ (clientSeq >>> 32));
        result = 31 * result + (sender == null ? 0 : sender.hashCode());
        result = 31 * result + (target == null ? 0 : target.hashCode());
        return 31 * result + targetType;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", subBiz=" + subBiz + ", target=" + target + ", targetType="
                + targetType + ", sender=" + sender + ", seq=" + seq + ", clientSeq=" + clientSeq + ", msgType="
                + msgType + ", outboundStatus=" + outboundStatus + "}";
    }
}
