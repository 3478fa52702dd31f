/*
 * Encodes and decodes a session record in the nano protobuf wire format: two string ids, a list of
 * nested SessionItem messages at field 3 and an unsigned 64-bit timestamp at field 4. clear() sets
 * the defaults, computeSerializedSize() and writeTo() skip defaults and null list entries, and
 * mergeFrom() appends parsed items after any already present.
 */
package app.session.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;

public final class SessionEvent extends MessageNano {
    public static volatile SessionEvent[] _emptyArray;

    public static SessionEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SessionEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public String sessionId;
    public String userId;
    /**
     * May hold null entries and may itself be null; both cases are skipped when sizing and
     * writing, and clear() sets the shared empty array rather than null.
     */
    public SessionItem[] items;
    public long timestamp;

    public SessionEvent() {
        clear();
    }

    public SessionEvent clear() {
        sessionId = "";
        userId = "";
        items = SessionItem.emptyArray();
        timestamp = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (!sessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, sessionId);
        }
        if (!userId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, userId);
        }
        // Each non-null item is a separate field-3 entry with its own tag and length prefix, so
        // three 4-byte items add 3 × (1 + 1 + 4) = 18 bytes.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                SessionItem item = items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, item);
                }
            }
        }
        if (timestamp != 0L) {
            // Encoded as unsigned, so a negative long takes a 10-byte varint.
            size += CodedOutputByteBufferNano.computeUInt64Size(4, timestamp);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!sessionId.equals("")) {
            output.writeString(1, sessionId);
        }
        if (!userId.equals("")) {
            output.writeString(2, userId);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                SessionItem item = items[i];
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        if (timestamp != 0L) {
            output.writeUInt64(4, timestamp);
        }
    }

    @Override
    public SessionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                case 10:
                    sessionId = input.readString();
                    break;
                case 18:
                    userId = input.readString();
                    break;
                case 26:
                    // Counts how many field-3 entries follow one after another, so the array grows
                    // only once; with 2 existing items and 3 incoming, the new array has 5 slots,
                    // and the new items go at indices 2 to 4.
                    int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    SessionItem[] current = items;
                    int currentLength = current == null ? 0 : current.length;
                    SessionItem[] updated = new SessionItem[repeatedLength + currentLength];
                    if (currentLength != 0) {
                        System.arraycopy(items, 0, updated, 0, currentLength);
                    }
                    int index = currentLength;
                    // Every new element except the last is read inside this loop; in the example
                    // above, indices 2 and 3 are read here.
                    while (index < updated.length - 1) {
                        updated[index] = new SessionItem();
                        // reads the element, moves past the next tag and returns the next index
                        index = StringUtils2.readElementAndAdvance(input, updated[index], index, 1);
                    }
                    // The last element is read without consuming a tag after it, so the outer
                    // loop's readTag sees whatever field comes next.
                    updated[index] = new SessionItem();
                    input.readMessage(updated[index]);
                    // items is replaced only after every element has been read, so a read that
                    // throws leaves the earlier array in place.
                    items = updated;
                    break;
                case 32:
                    timestamp = input.readUInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    public static SessionEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SessionEvent().mergeFrom(input);
    }

    public static SessionEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SessionEvent(), data, 0, data.length);
    }
}
