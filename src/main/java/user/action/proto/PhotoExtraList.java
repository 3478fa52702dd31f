/*
 * Carries a repeated field 1 of PhotoExtra messages and moves it to and from protobuf wire format
 * using the nano runtime. Size computation and writing walk the array in the same order and skip
 * the same null entries; mergeFrom appends each run of tag-10 entries to the existing array.
 */
package user.action.proto;

import app.util.proto.nano.RepeatedMessageReader;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;


import java.io.IOException;

public final class PhotoExtraList extends MessageNano {

    public static volatile PhotoExtraList[] _emptyArray;

    /**
     * Reset to the shared empty PhotoExtra array by clear, so a new instance serializes to zero
     * bytes.
     */
    public PhotoExtra[] photoExtras;

    public PhotoExtraList() {
        clear();
    }

    public static PhotoExtraList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhotoExtraList[0];
                }
            }
        }
        return _emptyArray;
    }

    public static PhotoExtraList parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhotoExtraList(), data);
    }

    public static PhotoExtraList parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new PhotoExtraList().mergeFrom(input);
    }

    public PhotoExtraList clear() {
        photoExtras = PhotoExtra.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (photoExtras != null && photoExtras.length > 0) {
            for (int i = 0; i < photoExtras.length; i++) {
                PhotoExtra element = photoExtras[i];
                if (element != null) {
                    // A non-null element contributes one tag byte, its length varint and its own
                    // encoded size.
                    size += CodedOutputByteBufferNano.computeMessageSize(1,
                            element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (photoExtras != null && photoExtras.length > 0) {
            for (int i = 0; i < photoExtras.length; i++) {
                PhotoExtra element = photoExtras[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
    }

    @Override
    public PhotoExtraList mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1, length-delimited; the helper counts the consecutive run
                    // so one allocation holds old and new elements together.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int i = photoExtras == null ? 0 : photoExtras.length;
                    PhotoExtra[] newArray = new PhotoExtra[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(photoExtras, 0, newArray, 0, i);
                    }
                    // The body creates each element before its index is passed to
                    // RepeatedMessageReader.readElement, whose result is the next index; the loop
                    // stops one short of the end.
                    for (; i < newArray.length - 1;
                            i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                        newArray[i] = new PhotoExtra();
                    }
                    // The final element goes through readMessage directly, leaving the next tag
                    // for the outer loop to read.
                    newArray[i] = new PhotoExtra();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run parses, so a failure midway keeps the
                    // earlier array.
                    photoExtras = newArray;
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
