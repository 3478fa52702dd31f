/*
 * Holds a photo record with a repeated int64 field 3 and encodes it in protocol buffer wire format
 * via the nano runtime. Serialization writes tagIds unpacked, one tag per value, while mergeFrom
 * accepts both the unpacked form (tag 24) and the packed form (tag 26), appending to any values
 * already present. Other fields follow the usual rule: zero or empty values are omitted and read
 * back as defaults.
 */
package user.action.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PhotoExtra extends MessageNano {

    public static volatile PhotoExtra[] _emptyArray;

    public long photoId;

    public String expTag;

    /**
     * Starts as the shared empty long array after clear; parsing grows it by allocating a larger
     * copy rather than writing in place.
     */
    public long[] tagIds;

    public long beginTime;

    public long endTime;

    public PhotoExtra() {
        clear();
    }

    public static PhotoExtra[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhotoExtra[0];
                }
            }
        }
        return _emptyArray;
    }

    public static PhotoExtra parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhotoExtra(), data);
    }

    public static PhotoExtra parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new PhotoExtra().mergeFrom(input);
    }

    public PhotoExtra clear() {
        photoId = 0L;
        expTag = "";
        tagIds = WireFormatNano.EMPTY_LONG_ARRAY;
        beginTime = 0L;
        endTime = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (photoId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, photoId);
        }
        if (!expTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, expTag);
        }
        // Unpacked size is the sum of each value's varint length plus one tag byte per value,
        // since tag 24 fits in one byte; for {1, 300} that is 1 + 2 + 2 = 5 bytes, and a negative
        // value takes 10 varint bytes.
        if (tagIds != null && tagIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < tagIds.length; i++) {
                dataSize += CodedOutputByteBufferNano
                        .computeRawVarint64Size(tagIds[i]);
            }
            size += dataSize;
            size += 1 * tagIds.length;
        }
        if (beginTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, beginTime);
        }
        if (endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, endTime);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (photoId != 0L) {
            output.writeInt64(1, photoId);
        }
        if (!expTag.equals("")) {
            output.writeString(2, expTag);
        }
        if (tagIds != null && tagIds.length > 0) {
            for (int i = 0; i < tagIds.length; i++) {
                // Each value gets its own field-3 tag, matching the one-byte-per-value tag count
                // in computeSerializedSize.
                output.writeInt64(3, tagIds[i]);
            }
        }
        if (beginTime != 0L) {
            output.writeInt64(4, beginTime);
        }
        if (endTime != 0L) {
            output.writeInt64(5, endTime);
        }
    }

    @Override
    public PhotoExtra mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    photoId = input.readInt64();
                    break;
                }
                case 18: {
                    expTag = input.readString();
                    break;
                }
                // Unpacked run: the count covers the current and following consecutive tag-24
                // entries.
                case 24: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 24);
                    int i = tagIds == null ? 0 : tagIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tagIds, 0, newArray, 0, i);
                    }
                    // Reading the next tag after each value skips the tag-24 prefix of the
                    // following entry; the last value is read alone so the outer loop sees the
                    // next field's tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    tagIds = newArray;
                    break;
                }
                // Tag 26 is field 3 with wire type 2, the packed form: one length prefix followed
                // by back-to-back varints.
                case 26: {
                    // packed encoding: count the values first, then read them
                    int length = input.readRawVarint32();
                    // The limit confines reads to this field's bytes; the returned old limit must
                    // be restored by popLimit once done.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    // Rewinding to the start of the packed bytes lets the second pass read the
                    // same values into the sized array; for example bytes 01 AC 02 count as two
                    // values, 1 and 300.
                    input.rewindToPosition(startPos);
                    int i = tagIds == null ? 0 : tagIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tagIds, 0, newArray, 0, i);
                    }
                    // Unlike the unpacked case, every value including the last is read here,
                    // because no tags separate packed values.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    tagIds = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 32: {
                    beginTime = input.readInt64();
                    break;
                }
                case 40: {
                    endTime = input.readInt64();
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

}
