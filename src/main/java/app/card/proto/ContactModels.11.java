package app.card.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages for contact and list paging. In every message, the wire tag is
 * (fieldNumber << 3) | wireType. Wire type 0 is varint and wire type 2 is length-delimited. For
 * example, tag 10 is field 1 as a string or message, and tag 16 is field 2 as a varint.
 */
public interface ContactModels {
    /**
     * Paging cursor with three fields: cursor (field 1), count (field 2) and categoryId (field 3).
     * A field holding its default value ("" or 0) is never written, and a reader gets that default
     * from clear().
     */
    final class PageCursor extends MessageNano {
        /**
         * One shared zero-length array. The field is volatile so the double-checked lazy init in
         * emptyArray() publishes a fully built array to other threads.
         */
        public static volatile PageCursor[] _emptyArray;

        /** 游标 */
        public String cursor;

        public int count;

        /** 分类ID */
        public int categoryId;

        /**
         * 获取空数组
         * @return 空数组
         */
        public static PageCursor[] emptyArray() {
            // The first check avoids taking the global nano lock once the array exists. The second
            // check, under the lock, keeps two racing threads from each creating and storing an
            // array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageCursor[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() runs here so that every String field starts as "" and never as null. writeTo()
         * and computeSerializedSize() call equals() on those fields without a null check.
         */
        public PageCursor() {
            clear();
        }

        /**
         * 从字节数组解析
         * @param data 字节数组
         * @return PageCursor 对象
         */
        public static PageCursor parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array. Malformed input raises InvalidProtocolBufferNanoException
            // instead of returning a half-filled object.
            return MessageNano.mergeFrom(new PageCursor(), data);
        }


        /**
         * This method must test the same conditions, in the same field order, as writeTo(). If the
         * two disagree, the cached size no longer matches the bytes actually written. For example,
         * cursor "abc" costs 1 tag byte, 1 length byte and 3 data bytes (5 in all), and count =
         * 300 costs 1 tag byte plus a 2-byte varint (3 in all), giving 8.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, cursor);
            }
            // A negative int32 is sign-extended to 64 bits on the wire. So count = -1 costs 10
            // varint bytes plus 1 tag byte, not 2 bytes.
            if (count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, count);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, categoryId);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!cursor.equals("")) {
                output.writeString(1, cursor);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            if (categoryId != 0) {
                output.writeInt32(3, categoryId);
            }
        }

        /**
         * Merges into the current values rather than resetting them. A field that appears again
         * simply overwrites the earlier value. The loop ends when readTag() returns 0, which
         * happens at the end of the input or at the end of an enclosing message's length limit.
         */
        @Override
        public PageCursor mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        cursor = input.readString();
                        break;
                    }
                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                    case 24: {
                        categoryId = input.readInt32();
                        break;
                    }
                    // Skips a field this class does not know, so newer senders stay readable. The
                    // skipped data is not kept and is dropped on re-serialisation. A false result
                    // means an end-group tag was read, so parsing stops there.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * 重置为默认值
         * @return 返回自身实例
         */
        public PageCursor clear() {
            cursor = "";
            count = 0;
            categoryId = 0;
            // -1 marks the cached size as stale, so the next getSerializedSize() recomputes it
            // instead of reusing a value taken before the reset.
            cachedSize = -1;
            return this;
        }
        public static PageCursor parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PageCursor().mergeFrom(input);
        }

    }

    /**
     * Target reference with targetId as string field 1 and targetType as enum field 2.
     */
    final class ContactInfo extends MessageNano {
        public static volatile ContactInfo[] _emptyArray;
        public String targetId;
        public int targetType;

        public static ContactInfo[] emptyArray() {
            if (ContactInfo._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ContactInfo._emptyArray == null) {
                        ContactInfo._emptyArray = new ContactInfo[0];
                    }
                }
            }
            return ContactInfo._emptyArray;
        }

        public ContactInfo() {
            clear();
        }

        public static ContactInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return (ContactInfo) MessageNano.mergeFrom(new ContactInfo(), data);
        }

        public ContactInfo clear() {
            this.targetId = "";
            this.targetType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.targetId);
            }
            if (this.targetType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.targetType);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.targetId.equals("")) {
                output.writeString(1, this.targetId);
            }
            if (this.targetType != 0) {
                output.writeInt32(2, this.targetType);
            }
        }

        public ContactInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // These nested ifs act like a switch on the tag: 10 is targetId, 16 is targetType,
                // and anything else is skipped.
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    } else {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        // Only 0 and 2 through 8 are stored. Any other value, including 1 and
                        // negatives, is read off the wire and discarded, so targetType keeps
                        // whatever value it held before.
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                this.targetType = value;
                                break;
                            }
                        }
                    }
                } else {
                    this.targetId = input.readString();
                }
            }
        }

        public static ContactInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ContactInfo().mergeFrom(input);
        }
    }

    /**
     * A page of ItemMessage entries (repeated field 2) plus a hasMore flag (field 1).
     */
    final class ItemListResult extends MessageNano {
        public static volatile ItemListResult[] _emptyArray;

        public boolean hasMore;

        public ItemMessage[] items;

        /**
         * 获取空数组
         * @return 空数组
         */
        public static ItemListResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemListResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItemListResult() {
            clear();
        }

        /**
         * 从字节数组解析
         * @param data 字节数组
         * @return ItemListResult 对象
         */
        public static ItemListResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemListResult(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (hasMore) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, hasMore);
            }
            // Null slots in items are skipped both here and in writeTo(), so they take no space
            // and are not sent. A reader never sees them.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ItemMessage element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (hasMore) {
                output.writeBool(1, hasMore);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ItemMessage element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }

        @Override
        public ItemListResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        hasMore = input.readBool();
                        break;
                    }
                    // Each element of a repeated message field arrives under its own tag 18. The
                    // parser batches a run of consecutive ones into a single array growth.
                    case 18: {
                        // Counts how many tag-18 entries follow back to back, then rewinds the
                        // input. The count is always at least 1, because the current tag is
                        // already 18.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // New elements are appended after any that an earlier merge left in place.
                        // For example, 2 existing items plus a run of 3 gives an array of 5.
                        int i = items == null ? 0 : items.length;
                        ItemMessage[] newArray =
                                new ItemMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag() that consumes
                        // the next tag-18 header. The last element's trailing tag is left for the
                        // outer loop, which may see a different field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ItemMessage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ItemMessage();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * 重置为默认值
         * @return 返回自身实例
         */
        public ItemListResult clear() {
            hasMore = false;
            // Items start as the shared empty array, not null. The null checks in the size and
            // write paths still guard against a caller assigning null.
            items = ItemMessage.emptyArray();
            cachedSize = -1;
            return this;
        }
        public static ItemListResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ItemListResult().mergeFrom(input);
        }

    }

    /**
     * Category entry: targetId (int64, field 1), messageType (enum, field 2), categoryId (field
     * 3), title (field 4) and flagged (field 5).
     */
    final class CategoryTarget extends MessageNano {
        public static volatile CategoryTarget[] _emptyArray;

        /** id */
        public long targetId;

        public int messageType;

        /** 分类ID */
        public int categoryId;

        public String title;

        public boolean flagged;

        public static CategoryTarget[] emptyArray() {
            if (CategoryTarget._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (CategoryTarget._emptyArray == null) {
                        CategoryTarget._emptyArray = new CategoryTarget[0];
                    }
                }
            }
            return CategoryTarget._emptyArray;
        }

        public CategoryTarget() {
            clear();
        }

        public static CategoryTarget parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return (CategoryTarget) MessageNano.mergeFrom(new CategoryTarget(), data);
        }

        public CategoryTarget clear() {
            this.targetId = 0L;
            this.messageType = 0;
            this.categoryId = 0;
            this.title = "";
            this.flagged = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // An int64 varint takes from 1 to 10 bytes. For example, targetId = 1 costs 1 byte,
            // and any negative value costs 10.
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
            }
            if (this.messageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.messageType);
            }
            if (this.categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.categoryId);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            }
            if (this.flagged) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.flagged);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.targetId != 0L) {
                output.writeInt64(1, this.targetId);
            }
            if (this.messageType != 0) {
                output.writeInt32(2, this.messageType);
            }
            if (this.categoryId != 0) {
                output.writeInt32(3, this.categoryId);
            }
            if (!this.title.equals("")) {
                output.writeString(4, this.title);
            }
            if (this.flagged) {
                output.writeBool(5, this.flagged);
            }
        }

        public CategoryTarget mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                    continue;
                                } else {
                                    this.flagged = input.readBool();
                                }
                            } else {
                                this.title = input.readString();
                            }
                        } else {
                            this.categoryId = input.readInt32();
                        }
                    } else {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        // The same value filter as ContactInfo.targetType: 0 and 2 through 8 are
                        // kept. Any other value is dropped, and messageType keeps its prior value.
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                this.messageType = value;
                                break;
                            }
                        }
                    }
                } else {
                    this.targetId = input.readInt64();
                }
            }
        }

        public static CategoryTarget parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new CategoryTarget().mergeFrom(input);
        }

    }

    interface ModeFlags {
        int MODE_OFF = 0;
        int MODE_ON = 1;
        int NORMAL = 2;
        int MODE_AUTO = 3;
    }

    /**
     * Mention span with searchMode (field 1), seqId (field 2), targetId (field 3), userName (field
     * 4), startIndex (field 5) and length (field 6).
     */
    final class MentionEntry extends MessageNano {
        public static volatile MentionEntry[] _emptyArray;

        public int searchMode;

        public long seqId;

        public long targetId;

        /** 用户名称 */
        public String userName;

        /** 开始位置 */
        public int startIndex;

        /** 长度 */
        public int length;

        public static MentionEntry[] emptyArray() {
            if (MentionEntry._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (MentionEntry._emptyArray == null) {
                        MentionEntry._emptyArray = new MentionEntry[0];
                    }
                }
            }
            return MentionEntry._emptyArray;
        }

        public MentionEntry() {
            clear();
        }

        public static MentionEntry parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return (MentionEntry) MessageNano.mergeFrom(new MentionEntry(), data);
        }

        public MentionEntry clear() {
            this.searchMode = 0;
            this.seqId = 0L;
            this.targetId = 0L;
            this.userName = "";
            this.startIndex = 0;
            this.length = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.searchMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.searchMode);
            }
            if (this.seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.seqId);
            }
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.targetId);
            }
            if (!this.userName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.userName);
            }
            if (this.startIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.startIndex);
            }
            if (this.length != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.length);
            }
            return size;
        }

        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.searchMode != 0) {
                output.writeInt32(1, this.searchMode);
            }
            if (this.seqId != 0L) {
                output.writeInt64(2, this.seqId);
            }
            if (this.targetId != 0L) {
                output.writeInt64(3, this.targetId);
            }
            if (!this.userName.equals("")) {
                output.writeString(4, this.userName);
            }
            if (this.startIndex != 0) {
                output.writeInt32(5, this.startIndex);
            }
            if (this.length != 0) {
                output.writeInt32(6, this.length);
            }
        }

        public MentionEntry mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (tag != 48) {
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                        continue;
                                    } else {
                                        this.length = input.readInt32();
                                    }
                                } else {
                                    this.startIndex = input.readInt32();
                                }
                            } else {
                                this.userName = input.readString();
                            }
                        } else {
                            this.targetId = input.readInt64();
                        }
                    } else {
                        this.seqId = input.readInt64();
                    }
                } else {
                    // Only 0 through 6, the values listed in SearchMode, are stored. Any other
                    // value is read and ignored, and searchMode keeps its prior value.
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            this.searchMode = value;
                            break;
                        }
                    }
                }
            }
        }

        public static MentionEntry parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new MentionEntry().mergeFrom(input);
        }

        /**
         * The accepted values for searchMode. mergeFrom() keeps only these values.
         */
        public interface SearchMode {
            int UNKNOWN = 0;
            int KIND_ONE = 1;
            int KIND_TWO = 2;
            int KIND_THREE = 3;
            int KIND_FOUR = 4;
            int KIND_FIVE = 5;
            int KIND_SIX = 6;
        }
    }

    /**
     * One page of a list: an optional header message, repeated items, and paging state (hasNext,
     * offset, isComplete, categoryId, total).
     */
    final class ListPage extends MessageNano {
        public static volatile ListPage[] _emptyArray;

        /**
         * Null means absent. Only a non-null header is written, and clear() resets it to null.
         */
        public MessageTypes.TimeValue pageHeader;

        public ItemMessage[] items;

        public boolean hasNext;

        public long offset;

        public boolean isComplete;

        public int categoryId;

        public int total;

        /**
         * 获取空数组
         * @return 空数组
         */
        public static ListPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ListPage() {
            clear();
        }

        public static ListPage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ListPage(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (pageHeader != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, pageHeader);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ItemMessage element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (hasNext) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, hasNext);
            }
            if (offset != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, offset);
            }
            if (isComplete) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, isComplete);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, categoryId);
            }
            if (total != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, total);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (pageHeader != null) {
                output.writeMessage(1, pageHeader);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ItemMessage element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (hasNext) {
                output.writeBool(3, hasNext);
            }
            if (offset != 0L) {
                output.writeInt64(4, offset);
            }
            if (isComplete) {
                output.writeBool(5, isComplete);
            }
            if (categoryId != 0) {
                output.writeInt32(6, categoryId);
            }
            if (total != 0) {
                output.writeInt32(7, total);
            }
        }

        @Override
        public ListPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The header is created on first sight. A later tag 10 merges into the
                        // existing header instead of replacing it, so fields from both occurrences
                        // can combine.
                        if (pageHeader == null) {
                            pageHeader = new MessageTypes.TimeValue();
                        }
                        input.readMessage(pageHeader);
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        ItemMessage[] newArray =
                                new ItemMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Same batching as ItemListResult: read the message, then consume the next
                        // tag-18 header, except after the final element.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ItemMessage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ItemMessage();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 24: {
                        hasNext = input.readBool();
                        break;
                    }
                    case 32: {
                        offset = input.readInt64();
                        break;
                    }
                    case 40: {
                        isComplete = input.readBool();
                        break;
                    }
                    case 48: {
                        categoryId = input.readInt32();
                        break;
                    }
                    case 56: {
                        total = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }


        /**
        * 重置为默认值
        * @return 返回自身实例
        */
        public ListPage clear() {
            // Every field goes back to its default, so a reused ListPage carries nothing over.
            // Items become the shared empty array, and later merges append to it by copying rather
            // than writing into it.
            pageHeader = null;
            items = ItemMessage.emptyArray();
            hasNext = false;
            offset = 0L;
            isComplete = false;
            categoryId = 0;
            total = 0;
            cachedSize = -1;
            return this;
        }
        public static ListPage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ListPage().mergeFrom(input);
        }

    }
}
