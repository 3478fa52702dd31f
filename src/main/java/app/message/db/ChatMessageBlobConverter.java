/*
 * Packs a ChatMessage into a FlatBuffers byte array for a greenDAO blob column and rebuilds a
 * message from such bytes. Writing creates every string, vector and the reminder list first, then
 * fills the TaskSpec table with their offsets and the scalar fields. Reading takes each field back
 * through TaskSpec accessors and copies the two byte vectors into new arrays.
 */
package app.message.db;

import com.kwai.chat.components.utils.StringUtils;

import app.schema.EntryListCodec;
import app.schema.TaskSpec;
import app.chat.session.util.Optional2;
import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChatMessageBlobConverter implements PropertyConverter<ChatMessage, byte[]> {
    @Override
    public byte[] convertToDatabaseValue(ChatMessage e) {
        // Starts with a zero-size buffer, and the builder grows it as data is added.
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        // Strings pass through getStringNotNull and byte arrays through Optional2 with an
        // empty-array fallback before they are written.
        int senderOffset = builder.createString(StringUtils.getStringNotNull(e.getSender()));
        int textOffset = builder.createString(StringUtils.getStringNotNull(e.getText()));
        int unknownTipsOffset = builder.createString(StringUtils.getStringNotNull(e.getUnknownTips()));
        int targetOffset = builder.createString(StringUtils.getStringNotNull(e.getTarget()));
        int extraOffset = TaskSpec.createExtraVector(builder, Optional2.of(e.getExtra()).or(new byte[0]));
        int contentBytesOffset = TaskSpec.createContentVector(builder, Optional2.of(e.getContentBytes()).or(new byte[0]));
        int reminderOffset = EntryListCodec.writeReminderList(builder, e.reminder);

        // Nested values must be written before the table is started.
        TaskSpec.startTaskSpec(builder);
        TaskSpec.addMsgId(builder, e.getId());
        TaskSpec.addSender(builder, senderOffset);
        TaskSpec.addSeq(builder, e.getSeq());
        TaskSpec.addClientSeq(builder, e.getClientSeq());
        TaskSpec.addMsgType(builder, e.getMsgType());
        TaskSpec.addReadStatus(builder, e.getReadStatus());
        TaskSpec.addOutboundStatus(builder, e.getOutboundStatus());
        TaskSpec.addText(builder, textOffset);
        TaskSpec.addUnknownTips(builder, unknownTipsOffset);
        TaskSpec.addContent(builder, contentBytesOffset);
        TaskSpec.addSentTime(builder, e.getSentTime());
        TaskSpec.addReminders(builder, reminderOffset);
        TaskSpec.addExtra(builder, extraOffset);
        TaskSpec.addTarget(builder, targetOffset);
        TaskSpec.addTargetType(builder, e.getTargetType());
        TaskSpec.addReceipt(builder, e.mReceipt);
        // forward, attachmentFilePath, mCreateTime and realFrom are not written, so a message read
        // back has their defaults of false, null, 0 and null.
        builder.finish(TaskSpec.endTaskSpec(builder));
        // sizedByteArray returns only the finished bytes, not the builder's whole backing buffer.
        return builder.sizedByteArray();
    }

    @Override
    public ChatMessage convertToEntityProperty(byte[] databaseValue) {
        TaskSpec taskSpec = TaskSpec.fromBuffer(ByteBuffer.wrap(databaseValue));
        ChatMessage message = new ChatMessage();
        message.msgId = taskSpec.getStartTime();
        message.sender = taskSpec.getName();
        message.seq = taskSpec.getUpdatedAt();
        message.clientSeq = taskSpec.getDeadline();
        message.msgType = taskSpec.getRetries();
        message.readStatus = taskSpec.getMode();
        message.outboundStatus = taskSpec.getPriority();
        message.text = taskSpec.getLabel();
        message.unknownTips = taskSpec.getOwner();
        // The array is sized from the vector count and then filled from its ByteBuffer view in one
        // get call.
        byte[] contentBytes = new byte[taskSpec.getFlagCount()];
        taskSpec.getFlagsBytes().get(contentBytes);
        message.contentBytes = contentBytes;
        message.sentTime = taskSpec.getCreatedAt();
        {
            message.reminder = EntryListCodec.readColumns(taskSpec.getEntries());
        }
        byte[] extraBytes = new byte[taskSpec.getTagCount()];
        taskSpec.getTagBytes().get(extraBytes);
        message.extra = extraBytes;
        message.mTarget = taskSpec.target();
        message.targetType = taskSpec.targetType();
        message.mReceipt = taskSpec.getLimit();
        return message;
    }
}
