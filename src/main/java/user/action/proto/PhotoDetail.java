/*
 * Holds one photo record of six scalar fields and converts it to and from protocol buffer wire
 * format through the nano runtime. The static parseFrom helpers run mergeFrom on a fresh, cleared
 * instance. computeSerializedSize and writeTo must agree field for field, since the runtime sizes
 * the buffer before writing into it. Any field equal to zero or the empty string is left out of
 * the output, so it reads back as that default.
 */
package user.action.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PhotoDetail extends MessageNano {

    /**
     * Shared zero-length array, created lazily under the runtime lock with a repeated null check;
     * volatile makes the assigned reference visible to other threads.
     */
    public static volatile PhotoDetail[] _emptyArray;

    public long photoId;

    public String expTag;

    public String caption;

    public long beginTime;

    public long endTime;

    public String extraUrl;

    public PhotoDetail() {
        clear();
    }

    public static PhotoDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhotoDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public static PhotoDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhotoDetail(), data);
    }

    public static PhotoDetail parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new PhotoDetail().mergeFrom(input);
    }

    public PhotoDetail clear() {
        photoId = 0L;
        expTag = "";
        caption = "";
        beginTime = 0L;
        endTime = 0L;
        extraUrl = "";
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        // Each present field adds its tag plus payload bytes; for example photoId 5 costs 2 bytes
        // (one tag byte, one varint byte) and expTag "ab" costs 4 (tag, length, two characters).
        if (photoId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, photoId);
        }
        if (!expTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, expTag);
        }
        if (!caption.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, caption);
        }
        if (beginTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, beginTime);
        }
        if (endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, endTime);
        }
        if (!extraUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, extraUrl);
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
        if (!caption.equals("")) {
            output.writeString(3, caption);
        }
        if (beginTime != 0L) {
            output.writeInt64(4, beginTime);
        }
        if (endTime != 0L) {
            output.writeInt64(5, endTime);
        }
        if (!extraUrl.equals("")) {
            output.writeString(6, extraUrl);
        }
    }

    @Override
    public PhotoDetail mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 as a varint, 18 is field 2 length-delimited, 32 and 40 are fields 4 and 5 as
            // varints.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals end of input; a field seen twice keeps its last value.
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
                case 26: {
                    caption = input.readString();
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
                case 50: {
                    extraUrl = input.readString();
                    break;
                }
                default: {
                    // Unrecognized fields are skipped; parseUnknownField returns false on an
                    // end-group tag, which also stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

}
