/*
 * Defines hand-written protobuf-nano message classes. Each class resets itself to defaults in
 * clear(), writes only its non-default fields in writeTo, adds up the same fields in
 * computeSerializedSize, and rebuilds itself in mergeFrom by switching on raw wire tags. ItemList
 * nests Documents.ItemMessage records as repeated field 1 next to two time values. CardItem holds
 * flat scalar and string fields, and its type is limited to the ItemKind values. EmptyMessage
 * reads and drops every field, while Envelope2 keeps what it reads as unknown field data. Every
 * class offers a lazily built shared zero-length array and two parseFrom entry points, one for a
 * byte array and one for an open CodedInputByteBufferNano.
 */
package app.live.proto;

import app.helper.StringUtils2;
import app.network.protocol.proto.Documents;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Members of an interface are implicitly public and static, so each nested class can be created
 * without an enclosing instance.
 */
public interface ProtoMessages {

    final class EmptyMessage extends MessageNano {
        /**
         * Volatile, so a thread that sees a non-null value on the unlocked first check also sees
         * the fully built array.
         */
        public static volatile EmptyMessage[] _emptyArray;

        public static EmptyMessage[] emptyArray() {
            // The first check skips the lock once the array exists. The second check, inside the
            // lock shared by nano messages, keeps two racing threads from each creating their own
            // array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage() {
            // Callers get a message already set to defaults, and the same method can reset it for
            // reuse.
            clear();
        }

        public EmptyMessage clear() {
            // -1 marks the serialized size as not yet computed, so a size cached before the reset
            // is never reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Each field is skipped and nothing is stored. The loop ends at tag 0 (end of input)
            // or when parseUnknownField returns false, which is how it reports an end-group tag.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static EmptyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses the whole array; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new EmptyMessage(), data, 0, data.length);
        }
    }

    final class ItemList extends MessageNano {
        public static volatile ItemList[] _emptyArray;

        /**
         * Same double-checked lazy initialization as EmptyMessage.emptyArray.
         */
        public static ItemList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Not null after clear(). Single null elements may appear and are skipped when writing and
         * sizing.
         */
        public Documents.ItemMessage[] items;
        /**
         * Written as unsigned 64-bit varints, so a negative long takes the full ten-byte encoding.
         */
        public long startTime;
        public long endTime;

        public ItemList() {
            clear();
        }

        public ItemList clear() {
            // Uses the shared empty array instead of allocating one. mergeFrom always builds a new
            // array rather than writing into this one.
            items = Documents.ItemMessage.emptyArray();
            startTime = 0L;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own length-delimited field-1 record, in array
            // order.
            if (this.items != null && this.items.length > 0) {
                int i;
                for (i = 0; i < this.items.length; i++) {
                    Documents.ItemMessage element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Zero is never written, so a reader cannot tell an explicit 0 from an absent field.
            if (this.startTime != 0L) {
                output.writeUInt64(2, this.startTime);
            }
            if (this.endTime != 0L) {
                output.writeUInt64(3, this.endTime);
            }
        }

        @Override
        public int computeSerializedSize() {
            // Must skip exactly the same fields as writeTo, because the length prefix written for
            // this message comes from this sum.
            int size = 0;
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Documents.ItemMessage element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.startTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.startTime);
            }
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.endTime);
            }
            return size;
        }

        @Override
        public ItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted.
                if (tag == 0) return this;
                switch (tag) {
                    // Tag 10 is field 1 (1 << 3) with wire type 2, length-delimited.
                    case 10:
                        // Counts the run of consecutive tag-10 records starting at the current
                        // one, so len is at least 1.
                        int len = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Merge semantics: new elements are appended after any already present,
                        // not swapped in for them.
                        int dataSize = this.items == null ? 0 : this.items.length;
                        Documents.ItemMessage[] newArray = new Documents.ItemMessage[dataSize + len];
                        if (dataSize != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, dataSize);
                        }
                        // Example: with 2 existing items and len 3, newArray has 5 slots, 0 and 1
                        // are copied, this loop fills 2 and 3 through the helper's returned index,
                        // and slot 4 is left for the read below.
                        while (dataSize < newArray.length - 1) {
                            newArray[dataSize] = new Documents.ItemMessage();
                            dataSize = StringUtils2.readElementAndNextTag(input, newArray[dataSize], dataSize, 1);
                        }
                        // The last element is read without consuming a following tag, so the next
                        // readTag of the outer loop sees the next field.
                        newArray[dataSize] = new Documents.ItemMessage();
                        input.readMessage(newArray[dataSize]);
                        // Assigned only after every element is read, so a failure partway leaves
                        // items holding its old array.
                        this.items = newArray;
                        break;
                    // Tags 16 and 24 are fields 2 and 3 with wire type 0, varint.
                    case 16:
                        this.startTime = input.readUInt64();
                        break;
                    case 24:
                        this.endTime = input.readUInt64();
                        break;
                    default:
                        // Unknown fields are skipped and discarded, since this class keeps no
                        // unknown-field storage. A false return (end-group tag) ends the parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
        public static ItemList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemList().mergeFrom(input);
        }
        public static ItemList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList(), data, 0, data.length);
        }

    }

    /**
     * With source retention, the annotation is dropped at compile time. Its int constants are
     * compile-time values usable as switch labels.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ItemKind {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;
        int KIND_4 = 4;
    }

    final class CardItem extends MessageNano {
        public static volatile CardItem[] _emptyArray;

        /**
         * Same double-checked lazy initialization as EmptyMessage.emptyArray.
         */
        public static CardItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CardItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * After a parse this holds only a KIND_0 to KIND_4 value, because mergeFrom ignores any
         * other number.
         */
        public int type;
        public String title;
        public String subTitle;
        public String imageUrl;
        public String linkUrl;
        /**
         * The time and count fields below are encoded as unsigned 64-bit varints, and 0 means
         * absent.
         */
        public long publishTime;
        public long updateTime;
        public long expireTime;
        public String description;
        public String actionUrl;
        public long clickCount;
        public String tag;
        public String coverUrl;
        public long timestamp;

        public CardItem() {
            clear();
        }

        /**
         * Strings reset to "" rather than null. writeTo and computeSerializedSize call equals on
         * them, so they must stay non-null before serializing.
         */
        public CardItem clear() {
            type = 0;
            title = "";
            subTitle = "";
            imageUrl = "";
            linkUrl = "";
            publishTime = 0L;
            updateTime = 0L;
            expireTime = 0L;
            description = "";
            actionUrl = "";
            clickCount = 0L;
            tag = "";
            coverUrl = "";
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field numbers 1 to 14 are written in ascending order, each only when it differs from
            // its clear() default.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.subTitle.equals("")) {
                output.writeString(3, this.subTitle);
            }
            if (!this.imageUrl.equals("")) {
                output.writeString(4, this.imageUrl);
            }
            if (!this.linkUrl.equals("")) {
                output.writeString(5, this.linkUrl);
            }
            if (this.publishTime != 0L) {
                output.writeUInt64(6, this.publishTime);
            }
            if (this.updateTime != 0L) {
                output.writeUInt64(7, this.updateTime);
            }
            if (this.expireTime != 0L) {
                output.writeUInt64(8, this.expireTime);
            }
            if (!this.description.equals("")) {
                output.writeString(9, this.description);
            }
            if (!this.actionUrl.equals("")) {
                output.writeString(10, this.actionUrl);
            }
            if (this.clickCount != 0L) {
                output.writeUInt64(11, this.clickCount);
            }
            if (!this.tag.equals("")) {
                output.writeString(12, this.tag);
            }
            if (!this.coverUrl.equals("")) {
                output.writeString(13, this.coverUrl);
            }
            if (this.timestamp != 0L) {
                output.writeUInt64(14, this.timestamp);
            }
        }

        @Override
        public int computeSerializedSize() {
            // The skip conditions mirror writeTo field for field; a mismatch would corrupt the
            // length prefix around this message.
            int size = 0;
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.subTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.subTitle);
            }
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.imageUrl);
            }
            if (!this.linkUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.linkUrl);
            }
            if (this.publishTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.publishTime);
            }
            if (this.updateTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, this.updateTime);
            }
            if (this.expireTime != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, this.expireTime);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.description);
            }
            if (!this.actionUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.actionUrl);
            }
            if (this.clickCount != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, this.clickCount);
            }
            if (!this.tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.tag);
            }
            if (!this.coverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.coverUrl);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(14, this.timestamp);
            }
            return size;
        }

        @Override
        public CardItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0.
                    case 8:
                        int value = input.readInt32();
                        // A value outside 0 to 4 is read and dropped, and type keeps its earlier
                        // value. For example, reading 7 into a fresh message leaves type at 0.
                        switch (value) {
                            case ItemKind.KIND_0:
                            case ItemKind.KIND_1:
                            case ItemKind.KIND_2:
                            case ItemKind.KIND_3:
                            case ItemKind.KIND_4:
                                this.type = value;
                                break;
                        }
                        break;
                    // String tags are the field number shifted left three places plus wire type 2:
                    // 18 is field 2, 26 is field 3, and so on up to 106 for field 13.
                    case 18:
                        this.title = input.readString();
                        break;
                    case 26:
                        this.subTitle = input.readString();
                        break;
                    case 34:
                        this.imageUrl = input.readString();
                        break;
                    case 42:
                        this.linkUrl = input.readString();
                        break;
                    // Varint tags are the field number times 8: 48 is field 6, and 112 is field
                    // 14.
                    case 48:
                        this.publishTime = input.readUInt64();
                        break;
                    case 56:
                        this.updateTime = input.readUInt64();
                        break;
                    case 64:
                        this.expireTime = input.readUInt64();
                        break;
                    case 74:
                        this.description = input.readString();
                        break;
                    case 82:
                        this.actionUrl = input.readString();
                        break;
                    case 88:
                        this.clickCount = input.readUInt64();
                        break;
                    case 98:
                        this.tag = input.readString();
                        break;
                    case 106:
                        this.coverUrl = input.readString();
                        break;
                    case 112:
                        this.timestamp = input.readUInt64();
                        break;
                    // End of input is handled inside the switch here, unlike the separate check in
                    // ItemList.
                    case 0:
                        return this;
                    default:
                        // Unknown fields are dropped; false from parseUnknownField (end-group tag)
                        // stops the parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static CardItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CardItem().mergeFrom(input);
        }

        public static CardItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CardItem(), data, 0, data.length);
        }
    }

    /**
     * One segment of a StreamSegments page.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    final class Envelope2 extends ExtendableMessageNano<Envelope2> {
        /**
         * Unlike the other classes, the cache field is private, so it is reachable only through
         * emptyArray().
         */
        private static volatile Envelope2[] _emptyArray;

        /**
         * Same double-checked lazy initialization as EmptyMessage.emptyArray.
         */
        public static Envelope2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Envelope2() {
            clear();
        }

        public Envelope2 clear() {
            // Setting this to null discards any stored field bytes, so a reused message writes
            // nothing from earlier parses.
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Envelope2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // storeUnknownField records each field's bytes in unknownFieldData. Repeated
                // merges append, and a false return (end-group tag) ends the parse.
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Envelope2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // The two-argument mergeFrom reads the entire array, from offset 0 to its length.
            return MessageNano.mergeFrom(new Envelope2(), data);
        }

        public static Envelope2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Envelope2().mergeFrom(input);
        }
    }
}
