/*
 * Nano protocol-buffer message grouping photo events: a name, repeated PhotoEvent items, a remark,
 * repeated string tags and a small flags value. Repeated fields are written one tagged element at
 * a time, skipping null elements. Parsing appends to the existing arrays instead of replacing
 * them. Size computation and writeTo must follow the same rules so the cached size matches the
 * encoding.
 */
package app.session.proto;

import app.helper.StringUtils2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchMessage extends MessageNano {

    /**
     * Shared zero-length array created lazily with double-checked locking on the runtime's lock.
     */
    public static volatile BatchMessage[] _emptyArray;

    public static BatchMessage[] emptyArray() {

        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public
    String name;
    public
    PhotoEvent[] items;
    public
    String remark;
    public
    String[] tags;
    public
    int flags;

    public BatchMessage() {
        clear();
    }

    /**
     * Arrays reset to shared empty instances instead of null, so parsing can append to them and
     * serialisation sees length 0. cachedSize -1 marks the size as not yet computed.
     */
    public BatchMessage clear() {
        name = "";
        items = PhotoEvent.emptyArray();
        remark = "";
        tags = WireFormatNano.EMPTY_STRING_ARRAY;
        flags = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        // Each non-null item costs its own tag plus a length-prefixed body; null entries are
        // skipped.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                PhotoEvent element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (!this.remark.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.remark);
        }
        if (this.tags != null && this.tags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Tag 34 fits in one byte, so each non-null tag adds 1 byte of key. For example, {"a",
            // "bc"} gives string sizes 2 and 3 plus 2 key bytes, 7 in all.
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.flags);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                PhotoEvent element = this.items[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (!this.remark.equals("")) {
            output.writeString(3, this.remark);
        }
        // Nulls are skipped here too, matching the dataCount logic in computeSerializedSize.
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        if (this.flags != 0) {
            output.writeInt32(5, this.flags);
        }
    }

    public BatchMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    this.name = input.readString();
                    continue;
                }
                case 18: {
                    // Counts how many field-2 entries follow back to back, so the array grows once
                    // for the whole run.
                    int dataSize = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int itemsCount = items == null ? 0 : items.length;
                    PhotoEvent[] newItems = new PhotoEvent[itemsCount + dataSize];
                    if (itemsCount != 0) {
                        // Existing items are kept, and new ones are appended after them.
                        System.arraycopy(items, 0, newItems, 0, itemsCount);
                    }
                    // Each element but the last is created here, and the index is advanced through
                    // StringUtils2.readNestedMessage, whose return value becomes the next index.
                    for (; itemsCount < newItems.length - 1; itemsCount = StringUtils2.readNestedMessage(input, newItems[itemsCount], itemsCount, 1)) {
                        newItems[itemsCount] = new PhotoEvent();
                    }
                    // The last element is read without consuming a following tag, leaving the
                    // outer loop's readTag to fetch the next field.
                    newItems[itemsCount] = new PhotoEvent();
                    input.readMessage(newItems[itemsCount]);
                    items = newItems;
                    continue;
                }
                case 26: {
                    remark = input.readString();
                    continue;
                }
                case 34: {
                    // Same append pattern as items. With 1 existing tag and 3 consecutive field-4
                    // strings, the array grows to 4. Indices 1 and 2 are each read and followed by
                    // readTag to skip the repeated key, and index 3 is read last.
                    int dataSize = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int itemsCount = tags == null ? 0 : tags.length;
                    String[] newTags = new String[itemsCount + dataSize];
                    if (itemsCount != 0) {
                        System.arraycopy(tags, 0, newTags, 0, itemsCount);
                    }
                    for (; itemsCount < newTags.length - 1; itemsCount++) {
                        newTags[itemsCount] = input.readString();
                        input.readTag();
                    }
                    newTags[itemsCount] = input.readString();
                    tags = newTags;
                    continue;
                }
                case 40: {
                    int value = input.readInt32();
                    // Only 0, 1 and 2 are accepted; other values are read and ignored, keeping the
                    // previous flags.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            flags = value;
                            break;
                    }
                    continue;
                }
                default: {
                    // Unknown fields are skipped; a false return ends parsing with the fields read
                    // so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    /**
     * Builds a fresh message from the full byte array, throwing InvalidProtocolBufferNanoException
     * on malformed bytes.
     */
    public static BatchMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchMessage(), data, 0, data.length);
    }

    public static BatchMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BatchMessage().mergeFrom(input);
    }
}
