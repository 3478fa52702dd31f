/*
 * Getter-only contract for one stored message record: its sequence numbers, sender and target,
 * timestamps, content and extra bytes, status and priority values, reminders, placeholder range
 * and receipt flag.
 */
package app.im.model;

import im.conversation.result.SeqRange;

public interface ClientSeqProvider {
    int getAccountType();

    String getAttachmentFilePath();

    int getCategoryId();

    long getClientSeq();

    byte[] getContentBytes();

    long getCreateTime();

    byte[] getExtra();

    boolean getForward();

    Long getId();

    int getImpactUnread();

    byte[] getLocalExtra();

    long getLocalSortSeq();

    int getMsgType();

    int getOutboundStatus();

    SeqRange getPlaceHolder();

    int getPriority();

    int getReadStatus();

    String getRealFrom();

    ReminderList getReminder();

    String getSender();

    long getSentTime();

    long getSeq();

    String getTarget();

    int getTargetType();

    String getText();

    String getUnknownTips();

    boolean receiptRequired();
}
