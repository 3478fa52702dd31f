/*
 * Defines two protobuf nano messages: PageInfo carries a URL with start, end and duration values,
 * and PageList holds PageInfo messages as a repeated field 1. Both classes follow the same cycle.
 * clear sets proto3-style defaults, computeSerializedSize and writeTo skip every field still at
 * its default, and mergeFrom reads tags until the input reports 0. A PageList byte stream is
 * therefore a run of length-delimited PageInfo records, each parsed by PageInfo.mergeFrom.
 */
package app.page.proto;

/**
 * 消息定义（protobuf nano）。
 */
public interface PageMessages {

    /** 单页信息。 */
    public static final class PageInfo extends com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length array, created lazily with double-checked locking on the library
         * lock; volatile lets threads that skip the synchronized block see the assignment. Having
         * no elements, one instance serves every caller.
         */
        public static volatile PageInfo[] _emptyArray;
        public static PageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String url;
        /**
         * Encoded as a uint64 varint, so a negative value is written as ten bytes rather than
         * rejected.
         */
        public long startTime;
        public long endTime;
        public long durationMs;

        public PageInfo() {
            clear();
        }

        /**
         * Resets each field to the value writeTo omits, and sets cachedSize to -1 so MessageNano
         * treats its cached size as not yet computed.
         */
        public PageInfo clear() {
            url = "";
            startTime = 0L;
            endTime = 0L;
            durationMs = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Must test each field exactly as writeTo does, or the length prefix a parent writes would
         * disagree with the bytes that follow. An all-default PageInfo sizes to 0.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!url.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            if (startTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, startTime);
            }
            if (endTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, endTime);
            }
            if (durationMs != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(4, durationMs);
            }
            return size;
        }

        /**
         * Fields go out in ascending field-number order; a field holding "" or 0 writes nothing,
         * so after a round trip it reads back the same as one never set.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!url.equals("")) {
                output.writeString(1, url);
            }
            if (startTime != 0L) {
                output.writeUInt64(2, startTime);
            }
            if (endTime != 0L) {
                output.writeUInt64(3, endTime);
            }
            if (durationMs != 0L) {
                output.writeUInt64(4, durationMs);
            }
        }

        @Override
        public PageInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of input or at the current length limit, which ends
                // both a top-level parse and a nested message read.
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // A tag is the field number shifted left three bits plus the wire type: 10 is
                    // field 1 length-delimited, and 16, 24 and 32 are fields 2, 3 and 4 as
                    // varints. A repeated field keeps its last value.
                    case 10:
                        url = input.readString();
                        break;
                    case 16:
                        startTime = input.readUInt64();
                        break;
                    case 24:
                        endTime = input.readUInt64();
                        break;
                    case 32:
                        durationMs = input.readUInt64();
                        break;
                    default:
                        // Unknown fields are skipped, so data with extra fields still parses; a
                        // false result marks an end-group tag and returns what has been read so
                        // far.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static PageInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PageInfo(), data);
        }

        public static PageInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PageInfo().mergeFrom(input);
        }
    }

    /** 页面列表。 */
    public static final class PageList extends com.google.protobuf.nano.MessageNano {
        public static volatile PageList[] _emptyArray;
        public static PageList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PageInfo[] pages;

        public PageList() {
            clear();
        }

        public PageList clear() {
            pages = PageInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Adds one field-1 record per non-null element, so a null slot is dropped on write.
         * Example: pages with bodies of 5, 7 and 9 bytes each add a tag byte and a length byte,
         * giving 6 + 8 + 10 = 24.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (pages != null && pages.length > 0) {
                for (int i = 0; i < pages.length; i++) {
                    if (pages[i] != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, pages[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (pages != null && pages.length > 0) {
                for (int i = 0; i < pages.length; i++) {
                    if (pages[i] != null) {
                        output.writeMessage(1, pages[i]);
                    }
                }
            }
        }

        @Override
        public PageList mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10:
                        // Counts this record plus the tag-10 records directly after it, then
                        // restores the read position, so one run of pages needs a single array
                        // allocation.
                        int length = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int currentSize = pages == null ? 0 : pages.length;
                        // Appends rather than replaces. Example: with 2 pages held and a run of 3,
                        // newArray has 5 slots; indexes 0–1 keep the old pages and 2–4 get new
                        // ones.
                        PageInfo[] newArray = new PageInfo[currentSize + length];
                        if (currentSize != 0) {
                            System.arraycopy(pages, 0, newArray, 0, currentSize);
                        }
                        // Fills slots below the last index, taking the next index from the value
                        // app.helper.StringUtils2.readNestedMessage returns; the last slot is read
                        // directly with input.readMessage.
                        while (currentSize < newArray.length - 1) {
                            newArray[currentSize] = new PageInfo();
                            currentSize = app.helper.StringUtils2.readNestedMessage(
                                    input, newArray[currentSize], currentSize, 1);
                        }
                        newArray[currentSize] = new PageInfo();
                        input.readMessage(newArray[currentSize]);
                        pages = newArray;
                        break;
                    default:
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static PageList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PageList(), data);
        }

        public static PageList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PageList().mergeFrom(input);
        }
    }
}
