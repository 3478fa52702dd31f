package app.card.proto;

import app.helper.NanoReadHelper;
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
     * Wire message whose field numbers run from 1 to 26, with 6 and 7 not used. Parsing and
     * writing must agree on every number below.
     */
    public static final class PayloadHeader extends MessageNano {
        public static volatile PayloadHeader[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array. The volatile field and the second null
         * check under InternalNano.LAZY_INIT_LOCK ensure at most one array is ever published.
         * Sharing it is harmless because a zero-length array cannot be changed.
         */
        public static PayloadHeader[] emptyArray() {
            // Generated array of size 0.
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayloadHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.UserId target;
        public long startTime;
        public long expireTime;
        public int severity;
        public ActionEntry[] actions;
        public MessageEntry[] entries;
        public int kind;
        public long targetId;
        public long sequence;
        public int priority;
        public int categoryId;
        public String cursor;
        public int accountType;
        public boolean dismissible;
        public int rank;
        public long endTime;
        public long updateTime;
        public String summary;
        public long createdTime;
        public boolean pinned;
        public int status;
        public int flags;
        public byte[] extra;
        public boolean read;

        public PayloadHeader() {
            clear();
        }

        /**
         * Resets every field to its wire default. Repeated fields get the shared empty array
         * instead of null, and strings get "", so writeTo can call equals without a null check.
         */
        public PayloadHeader clear() {
            target = null;
            startTime = 0L;
            expireTime = 0L;
            severity = 0;
            actions = ActionEntry.emptyArray();
            kind = 0;
            targetId = 0L;
            sequence = 0L;
            priority = 0;
            categoryId = 0;
            cursor = "";
            accountType = 0;
            dismissible = false;
            rank = 0;
            endTime = 0L;
            updateTime = 0L;
            summary = "";
            entries = MessageEntry.emptyArray();
            createdTime = 0L;
            pinned = false;
            status = 0;
            flags = 0;
            extra = WireFormatNano.EMPTY_BYTES;
            read = false;
            // -1 marks the cached serialized size as stale, so it is computed again after the
            // reset.
            cachedSize = -1;
            return this;
        }

        /**
         * A field is written only when it differs from the value clear() sets. This is why a round
         * trip of a default value leaves nothing on the wire. The conditions must stay identical
         * to those in computeSerializedSize, or the size computed in advance will not match the
         * bytes written.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (startTime != 0L) {
                output.writeInt64(2, startTime);
            }
            if (expireTime != 0L) {
                output.writeInt64(3, expireTime);
            }
            if (severity != 0) {
                output.writeInt32(4, severity);
            }
            // Null slots in the array are skipped, so the number of field-5 records can be less
            // than actions.length.
            if (actions != null && actions.length > 0) {
                for (int i = 0; i < actions.length; i++) {
                    ActionEntry element = actions[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (kind != 0) {
                output.writeInt32(8, kind);
            }
            if (targetId != 0L) {
                output.writeInt64(9, targetId);
            }
            if (sequence != 0L) {
                output.writeInt64(10, sequence);
            }
            if (priority != 0) {
                output.writeInt32(11, priority);
            }
            if (categoryId != 0) {
                output.writeInt32(12, categoryId);
            }
            // cursor must not be null here; equals would throw NullPointerException. The same
            // holds for summary.
            if (!cursor.equals("")) {
                output.writeString(13, cursor);
            }
            if (accountType != 0) {
                output.writeInt32(14, accountType);
            }
            if (dismissible != false) {
                output.writeBool(15, dismissible);
            }
            if (rank != 0) {
                output.writeInt32(16, rank);
            }
            if (endTime != 0L) {
                output.writeInt64(17, endTime);
            }
            if (updateTime != 0L) {
                output.writeInt64(18, updateTime);
            }
            if (!summary.equals("")) {
                output.writeString(19, summary);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    MessageEntry element = entries[i];
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }
            if (createdTime != 0L) {
                output.writeInt64(21, createdTime);
            }
            if (pinned != false) {
                output.writeBool(22, pinned);
            }
            if (status != 0) {
                output.writeInt32(23, status);
            }
            if (flags != 0) {
                output.writeInt32(24, flags);
            }
            // Arrays.equals compares contents, so any zero-length array counts as the default and
            // is omitted.
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(25, extra);
            }
            if (read != false) {
                output.writeBool(26, read);
            }
        }

        /**
         * Mirrors writeTo field by field. A negative int32 such as severity is sign-extended and
         * takes 10 bytes as a varint.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
            }
            if (expireTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, expireTime);
            }
            if (severity != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, severity);
            }
            if (actions != null && actions.length > 0) {
                for (int i = 0; i < actions.length; i++) {
                    ActionEntry element = actions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, kind);
            }
            if (targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, targetId);
            }
            if (sequence != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, sequence);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, priority);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, categoryId);
            }
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, cursor);
            }
            if (accountType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, accountType);
            }
            if (dismissible != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, dismissible);
            }
            if (rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, rank);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, endTime);
            }
            if (updateTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, updateTime);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, summary);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    MessageEntry element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(20, element);
                    }
                }
            }
            if (createdTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(21, createdTime);
            }
            if (pinned != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, pinned);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, status);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(24, flags);
            }
            if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(25, extra);
            }
            if (read != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(26, read);
            }
            return size;
        }

        /**
         * Reads tags until the input ends, merging into this instance rather than resetting it.
         * Scalars and strings take the last value seen, nested messages merge, and repeated fields
         * append. Each case value is (field number << 3) | wire type, so 10 is field 1
         * length-delimited and 16 is field 2 varint.
         */
        @Override
        public PayloadHeader mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which is the normal way out of
                    // the loop.
                    case 0:
                        return this;
                    // Tags for unhandled fields, including fields 6 and 7, are skipped here.
                    // Parsing stops early only when parseUnknownField returns false.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // An existing target is merged into rather than replaced, so a second field-1
                    // record adds to the first.
                    case 10: {
                        if (target == null) {
                            target = new MessageTypes.UserId();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 16: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        expireTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        severity = input.readInt32();
                        break;
                    }
                    // Field 5, wire type 2 (5 << 3 | 2 = 42). getRepeatedFieldArrayLength counts
                    // the consecutive records with this tag, so arrayLength is at least 1. New
                    // elements are appended after any existing ones: with 2 actions already held
                    // and 3 incoming records, newArray has 5 slots and the new elements fill
                    // indexes 2 to 4.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = actions == null ? 0 : actions.length;
                        ActionEntry[] newArray = new ActionEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(actions, 0, newArray, 0, i);
                        }
                        // Fills every new slot except the last, with i advanced by
                        // NanoReadHelper.readNestedMessage.
                        for (; i < newArray.length - 1; i = NanoReadHelper.readNestedMessage(input, newArray[i], i, 1)) {
                            newArray[i] = new ActionEntry();
                        }
                        // The last element is read with readMessage alone, so the tag after it is
                        // left for readTag at the top of the while loop.
                        newArray[i] = new ActionEntry();
                        input.readMessage(newArray[i]);
                        actions = newArray;
                        break;
                    }
                    // Field 8, varint. Only 0 and 2 through 8 are stored; 1 and any other value
                    // fall to continue below.
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                kind = value;
                                break;
                            default:
                                // This continues the outer while loop, so the value is dropped and
                                // kind keeps whatever it held before.
                                continue;
                        }
                        break;
                    }
                    case 72: {
                        targetId = input.readInt64();
                        break;
                    }
                    case 80: {
                        sequence = input.readInt64();
                        break;
                    }
                    case 88: {
                        priority = input.readInt32();
                        break;
                    }
                    case 96: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 106: {
                        cursor = input.readString();
                        break;
                    }
                    case 112: {
                        accountType = input.readInt32();
                        break;
                    }
                    case 120: {
                        dismissible = input.readBool();
                        break;
                    }
                    case 128: {
                        rank = input.readInt32();
                        break;
                    }
                    case 136: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 144: {
                        updateTime = input.readInt64();
                        break;
                    }
                    case 154: {
                        summary = input.readString();
                        break;
                    }
                    // Field 20, length-delimited (20 << 3 | 2 = 162). Appends to entries in the
                    // same way as the actions case above.
                    case 162: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int i = entries == null ? 0 : entries.length;
                        MessageEntry[] newArray = new MessageEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = NanoReadHelper.readNestedMessage(input, newArray[i], i, 1)) {
                            newArray[i] = new MessageEntry();
                        }
                        newArray[i] = new MessageEntry();
                        input.readMessage(newArray[i]);
                        entries = newArray;
                        break;
                    }
                    case 168: {
                        createdTime = input.readInt64();
                        break;
                    }
                    case 176: {
                        pinned = input.readBool();
                        break;
                    }
                    // Field 23 (23 << 3 = 184). Only 0 and 1 are stored; any other value is
                    // dropped and status is left unchanged.
                    case 184: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                status = value;
                                break;
                            default:
                                continue;
                        }
                        break;
                    }
                    // Field 24 follows the same rule as status: only 0 and 1 are kept.
                    case 192: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                flags = value;
                                break;
                            default:
                                continue;
                        }
                        break;
                    }
                    // Field 25 (25 << 3 | 2 = 202). The bytes replace any earlier value; they are
                    // not concatenated.
                    case 202: {
                        extra = input.readBytes();
                        break;
                    }
                    case 208: {
                        read = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Any existing state is not involved; each call starts from a new cleared instance.
         * Malformed data raises InvalidProtocolBufferNanoException.
         */
        public static PayloadHeader parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayloadHeader(), data);
        }

        /**
         * Reads until the end of the given input, so it should be positioned at a message
         * boundary.
         */
        public static PayloadHeader parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PayloadHeader().mergeFrom(input);
        }
    }

    /**
     * Three-field message. Only icon is nested; the other two fields are varints.
     */
    public static final class FeedBadge extends MessageNano {
        public static volatile FeedBadge[] _emptyArray;
        public static FeedBadge[] emptyArray() {
            // Generated array of size 0.
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedBadge[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageTypes.TimeValue icon;
        public int categoryId;
        public int sortOrder;

        public FeedBadge() {
            clear();
        }

        public FeedBadge clear() {
            icon = null;
            categoryId = 0;
            sortOrder = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields at their default of null or 0 are not written, matching the checks in
         * computeSerializedSize.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            if (icon != null) {
                output.writeMessage(1, icon);
            }
            if (categoryId != 0) {
                output.writeInt32(2, categoryId);
            }
            if (sortOrder != 0) {
                output.writeInt32(3, sortOrder);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (icon != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, icon);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, categoryId);
            }
            if (sortOrder != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, sortOrder);
            }
            return size;
        }

        @Override
        public FeedBadge mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Field 1, length-delimited. Merges into an existing icon instead of replacing
                    // it.
                    case 10: {
                        if (icon == null) {
                            icon = new MessageTypes.TimeValue();
                        }
                        input.readMessage(icon);
                        break;
                    }
                    case 16: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 24: {
                        sortOrder = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static FeedBadge parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedBadge(), data);
        }

        public static FeedBadge parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new FeedBadge().mergeFrom(input);
        }
    }

    /**
     * Holds a title and a repeated list of MessageEntry items under field 2.
     */
    public static final class FeedGroup extends MessageNano {
        public static volatile FeedGroup[] _emptyArray;
        public static FeedGroup[] emptyArray() {
            // Generated array of size 0.
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String title;
        public MessageEntry[] items;

        public FeedGroup() {
            clear();
        }

        public FeedGroup clear() {
            title = "";
            items = MessageEntry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // title must not be null when writing, or equals throws NullPointerException.
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            // Null items are skipped both here and in computeSerializedSize, so the two stay in
            // step.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageEntry element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    MessageEntry element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FeedGroup mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    // Field 2, length-delimited (2 << 3 | 2 = 18). Consecutive records are
                    // appended after the existing items, and the last one is read without
                    // consuming the next tag.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        MessageEntry[] newArray = new MessageEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = NanoReadHelper.readNestedMessage(input, newArray[i], i, 1)) {
                            newArray[i] = new MessageEntry();
                        }
                        newArray[i] = new MessageEntry();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                }
            }
        }

        public static FeedGroup parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedGroup(), data);
        }

        public static FeedGroup parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new FeedGroup().mergeFrom(input);
        }
    }

}
