/*
 * A protobuf nano message carrying a string label (field 1) and a repeated signed 64-bit id list
 * (field 2). writeTo emits the ids unpacked, one tag per element, and computeSerializedSize counts
 * the same bytes. mergeFrom accepts both the unpacked form (tag 16) and the packed form (tag 18).
 * In both cases it appends the decoded ids after those already held, so merging twice concatenates
 * the lists. clear restores an empty label and the library's shared empty long array.
 */
package app.action.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdListMessage extends MessageNano {
    /**
     * Must not be null, because writeTo and computeSerializedSize call equals on it.
     */
    public String label; // 1
    public long[] ids; // 2 
    public static volatile IdListMessage[] _emptyArray;

    public static IdListMessage[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdListMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdListMessage() {
        clear();
    }

    public IdListMessage clear() {
        this.label = "";
        this.ids = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.label.equals("")) {
            output.writeString(1, this.label);
        }
        // Each id gets its own tag 16 and a signed varint, so a negative id takes ten bytes.
        if (this.ids != null && this.ids.length > 0) {
            for (int i = 0; i < this.ids.length; i++) {
                output.writeInt64(2, this.ids[i]);
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
        }
        if (this.ids != null && this.ids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.ids.length; i++) {
                dataSize += CodedOutputByteBufferNano
                        .computeRawVarint64Size(this.ids[i]);
            }
            size += dataSize;
            // Adds one tag byte per element, since tag 16 fits in one varint byte. Example: ids
            // {5, 300} give varints of 1 and 2 bytes plus 2 tag bytes, 5 in all.
            size += 1 * this.ids.length;
        }
        return size;
    }

    @Override
    public IdListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    this.label = input.readString();
                    break;
                }
                case 16: {
                    // Counts how many tag-16 entries follow in a row, starting with the one just
                    // read, so the array grows once per run rather than once per element.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 16);
                    // New ids are appended after the existing ones rather than replacing them.
                    int i = this.ids == null ? 0 : this.ids.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, i);
                    }
                    // For every slot but the last, reads the value and then consumes the next tag,
                    // which the count already showed is another 16. The last value is read without
                    // taking a tag, so the outer readTag fetches whatever follows.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    this.ids = newArray;
                    break;
                }
                // 18 = 2 << 3 | 2, the packed form: one byte length, then the varints back to
                // back.
                case 18: {
                    int length = input.readRawVarint32();
                    // Confines reads to the packed bytes. The returned outer limit is restored by
                    // popLimit after both passes.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    {
                        int startPos = input.getPosition();
                        // The first pass only counts the values, then rewinds, so the second pass
                        // can store them into an array of exact size.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                    }
                    int i = this.ids == null ? 0 : this.ids.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    this.ids = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
        return this;
    }

    public static IdListMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IdListMessage(), data, 0, data.length);
    }

    public static IdListMessage parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new IdListMessage().mergeFrom(input);
    }
}
