package app.card.proto;

import app.card.proto.MessageTypes.UserId;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface ContactModels {

    /**
     * Nano protobuf message. Fields are public and mutable, and they are declared in a different
     * order from their wire field numbers. computeSerializedSize, writeTo and mergeFrom all go by
     * field number 1 to 24, so keep those three in step when a field is added or renumbered.
     */
    final class Message2 extends MessageNano {
        /**
         * Volatile so the double-checked lazy init in emptyArray() publishes a fully built array
         * to other threads.
         */
        public static volatile Message2[] _emptyArray;
        public long expireTime;
        public MessageTypes.UserId origin;
        public String summary;
        public boolean read;
        public boolean pinned;
        public int level;
        public MessageTypes.UserId[] attachments;
        public boolean flagged;
        public MessageExtension extension;
        public MessageTypes.UserId reply;
        public String tag;
        public int priority;
        public long createdTime;
        public int status;
        public int state;
        public MessageTypes.UserId sender;
        public long seqId;
        public long targetId;
        public String title;
        public int contentType;
        public byte[] content;
        public MessageTypes.UserId[] receivers;
        public boolean receiptRequired;
        public byte[] extra;

        public Message2() {
            clear();
        }

        /**
         * Returns one shared zero-length array, so callers can use it as a default without
         * allocating each time.
         */
        public static Message2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Message2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Message2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ((Message2) MessageNano.mergeFrom(new Message2(), data));
        }

        /**
         * Resets every field to the value writeTo treats as absent. title, summary and tag must
         * stay non-null and content and extra must stay arrays, because the size and write paths
         * call equals and Arrays.equals on them directly.
         */
        public Message2 clear() {
            this.seqId = 0;
            this.createdTime = 0;
            this.expireTime = 0;
            this.sender = null;
            this.targetId = 0;
            this.origin = null;
            this.title = "";
            this.contentType = 0;
            this.content = WireFormatNano.EMPTY_BYTES;
            this.summary = "";
            this.receivers = MessageTypes.UserId.emptyArray();
            this.read = false;
            this.state = 0;
            this.priority = 0;
            this.status = 0;
            this.pinned = false;
            this.level = 0;
            this.tag = "";
            this.attachments = MessageTypes.UserId.emptyArray();
            this.flagged = false;
            this.extension = null;
            this.extra = WireFormatNano.EMPTY_BYTES;
            this.receiptRequired = false;
            this.reply = null;
            // Drops any cached size so the next size query recomputes it after the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must test exactly the same conditions as writeTo. A field counted here but skipped
         * there, or the reverse, makes the computed length disagree with the bytes actually
         * written.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.seqId != 0) {
                // First field, so size is still 0 and plain assignment is equivalent to +=.
                size = 0 + CodedOutputByteBufferNano.computeInt64Size(1, this.seqId);
            }
            if (this.createdTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.createdTime);
            }
            if (this.expireTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.expireTime);
            }
            if (this.sender != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.sender);
            }
            if (this.targetId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.targetId);
            }
            if (this.origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.origin);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.title);
            }
            if (this.contentType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.contentType);
            }
            // Compares contents, so any zero-length array counts as absent, not just the shared
            // EMPTY_BYTES instance.
            if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(9, this.content);
            }
            if (!this.summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.summary);
            }
            // Null elements are skipped here and in writeTo, so they take no space and do not
            // round-trip.
            if (this.receivers != null && this.receivers.length > 0) {
                for (int i = 0; i < this.receivers.length; i++) {
                    UserId element = this.receivers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (this.read) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.read);
            }
            if (this.state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.state);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.priority);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.status);
            }
            if (this.pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.pinned);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.level);
            }
            if (!this.tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.tag);
            }
            if (this.attachments != null && this.attachments.length > 0) {
                for (int i2 = 0; i2 < this.attachments.length; i2++) {
                    UserId element2 = this.attachments[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, element2);
                    }
                }
            }
            if (this.flagged) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, this.flagged);
            }
            if (this.extension != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.extension);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(22, this.extra);
            }
            if (this.receiptRequired) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, this.receiptRequired);
            }
            return this.reply != null ? size + CodedOutputByteBufferNano.computeMessageSize(24, this.reply) : size;
        }

        /**
         * Default values (0, false, "", empty bytes, null) are not written. After a round trip, a
         * field set to its default cannot be told apart from one never set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.seqId != 0) {
                output.writeInt64(1, this.seqId);
            }
            if (this.createdTime != 0) {
                output.writeInt64(2, this.createdTime);
            }
            if (this.expireTime != 0) {
                output.writeInt64(3, this.expireTime);
            }
            if (this.sender != null) {
                output.writeMessage(4, this.sender);
            }
            if (this.targetId != 0) {
                output.writeInt64(5, this.targetId);
            }
            if (this.origin != null) {
                output.writeMessage(6, this.origin);
            }
            if (!this.title.equals("")) {
                output.writeString(7, this.title);
            }
            if (this.contentType != 0) {
                output.writeInt32(8, this.contentType);
            }
            if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(9, this.content);
            }
            if (!this.summary.equals("")) {
                output.writeString(10, this.summary);
            }
            if (this.receivers != null && this.receivers.length > 0) {
                for (int i = 0; i < this.receivers.length; i++) {
                    UserId element = this.receivers[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (this.read) {
                output.writeBool(12, this.read);
            }
            if (this.state != 0) {
                output.writeInt32(13, this.state);
            }
            if (this.priority != 0) {
                output.writeInt32(14, this.priority);
            }
            if (this.status != 0) {
                output.writeInt32(15, this.status);
            }
            if (this.pinned) {
                output.writeBool(16, this.pinned);
            }
            if (this.level != 0) {
                output.writeInt32(17, this.level);
            }
            if (!this.tag.equals("")) {
                output.writeString(18, this.tag);
            }
            if (this.attachments != null && this.attachments.length > 0) {
                for (int i2 = 0; i2 < this.attachments.length; i2++) {
                    UserId element2 = this.attachments[i2];
                    if (element2 != null) {
                        output.writeMessage(19, element2);
                    }
                }
            }
            if (this.flagged) {
                output.writeBool(20, this.flagged);
            }
            if (this.extension != null) {
                output.writeMessage(21, this.extension);
            }
            if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(22, this.extra);
            }
            if (this.receiptRequired) {
                output.writeBool(23, this.receiptRequired);
            }
            if (this.reply != null) {
                output.writeMessage(24, this.reply);
            }
        }

        /**
         * Reads until tag 0 (end of input) or an end-group tag. Each tag is (field number << 3) |
         * wire type. For example, 34 = (4 << 3) | 2 is the length-delimited sender, and 128 = (16
         * << 3) | 0 is the varint pinned. Scalars overwrite, so the last occurrence wins.
         */
        @Override
        public Message2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.seqId = input.readInt64();
                        break;
                    case 16:
                        this.createdTime = input.readInt64();
                        break;
                    case 24:
                        this.expireTime = input.readInt64();
                        break;
                    // Merges into an existing sender instead of replacing it, so repeated
                    // occurrences of field 4 combine their contents.
                    case 34:
                        if (this.sender == null) {
                            this.sender = new UserId();
                        }
                        input.readMessage(this.sender);
                        break;
                    case 40:
                        this.targetId = input.readInt64();
                        break;
                    case 50:
                        if (this.origin == null) {
                            this.origin = new UserId();
                        }
                        input.readMessage(this.origin);
                        break;
                    case 58:
                        this.title = input.readString();
                        break;
                    case 64:
                        this.contentType = input.readInt32();
                        break;
                    case 74:
                        this.content = input.readBytes();
                        break;
                    case 82:
                        this.summary = input.readString();
                        break;
                    // 90 = (11 << 3) | 2. getRepeatedFieldArrayLength counts the consecutive
                    // field-11 entries ahead and leaves the input where it was. New entries are
                    // appended after any receivers already present. For example, 2 existing
                    // entries and 3 incoming ones give an array of 5.
                    case 90:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = this.receivers == null ? 0 : this.receivers.length;
                        UserId[] newArray = new UserId[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.receivers, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by another field-11 tag, and
                        // readTag consumes it. The last element is read without consuming a tag,
                        // so the outer loop's readTag sees the next field.
                        while (i < newArray.length - 1) {
                            newArray[i] = new UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // arrayLength is at least 1 because this case was entered on a field-11
                        // tag, so this final slot always exists.
                        newArray[i] = new UserId();
                        input.readMessage(newArray[i]);
                        this.receivers = newArray;
                        break;
                    case 96:
                        this.read = input.readBool();
                        break;
                    case 104:
                        this.state = input.readInt32();
                        break;
                    case 112:
                        this.priority = input.readInt32();
                        break;
                    case 120:
                        this.status = input.readInt32();
                        break;
                    // Field numbers 16 and up need a two-byte tag varint. 128 is the first such
                    // tag here.
                    case 128:
                        this.pinned = input.readBool();
                        break;
                    case 136:
                        this.level = input.readInt32();
                        break;
                    case 146:
                        this.tag = input.readString();
                        break;
                    // 154 = (19 << 3) | 2. Same append-and-count scheme as receivers, applied to
                    // attachments.
                    case 154:
                        int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i2 = this.attachments == null ? 0 : this.attachments.length;
                        UserId[] newArray2 = new UserId[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(this.attachments, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length - 1) {
                            newArray2[i2] = new UserId();
                            input.readMessage(newArray2[i2]);
                            input.readTag();
                            i2++;
                        }
                        newArray2[i2] = new UserId();
                        input.readMessage(newArray2[i2]);
                        this.attachments = newArray2;
                        break;
                    case 160:
                        this.flagged = input.readBool();
                        break;
                    case 170:
                        if (this.extension == null) {
                            this.extension = new MessageExtension();
                        }
                        input.readMessage(this.extension);
                        break;
                    case 178:
                        this.extra = input.readBytes();
                        break;
                    case 184:
                        this.receiptRequired = input.readBool();
                        break;
                    case 194:
                        if (this.reply == null) {
                            this.reply = new UserId();
                        }
                        input.readMessage(this.reply);
                        break;
                    // Unknown fields are skipped, not kept, so re-serializing this message drops
                    // them. A false return means an end-group tag, which ends this message.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Reads from the current position of the stream to its end or an end-group tag.
         */
        public static Message2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Message2().mergeFrom(input);
        }
    }

    /**
     * Plain int constants. Message2 never checks a field against these sets, so any int value is
     * stored and written as-is.
     */
    interface ContentType {
        int CONTENT_AUDIO = 3;

        int CONTENT_CARD = 7;

        int CONTENT_FILE = 5;

        int CONTENT_IMAGE = 2;

        int CONTENT_LINK = 6;

        int CONTENT_STICKER = 8;

        int CONTENT_TEXT = 0;

        int CONTENT_VIDEO = 4;
    }

    interface DeliveryState {
        int DELIVERY_DELIVERED = 3;

        int DELIVERY_IDLE = 0;

        int DELIVERY_QUEUED = 1;

        int DELIVERY_READ = 4;

        int DELIVERY_SENDING = 2;

        /**
         * Negative values sent through int32 fields take ten bytes on the wire as a varint.
         */
        int DELIVERY_UNKNOWN = -1;
    }

    interface FilterType {
        int FILTER_ALL = 0;

        int FILTER_NONE = 1;
    }

    interface ModeFlags {
        int MODE_AUTO = 3;

        int MODE_OFF = 0;

        int MODE_ON = 1;

        int NORMAL = 2;
    }

    interface ReceiptState {
        int RECEIPT_FAILED = 2;

        int RECEIPT_PENDING = 0;

        int RECEIPT_SENT = 1;
    }

    interface SortOrder {
        int SORT_ASC = 1;

        int SORT_DESC = 2;

        int SORT_NONE = 0;

        int SORT_TIME = 3;
    }

    interface SyncMode {
        int SYNC_OFF = 0;

        int SYNC_ON = 1;
    }
}
