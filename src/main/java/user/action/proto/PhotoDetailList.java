/*
 * Wraps a repeated field 1 of PhotoDetail messages and serializes it through the nano protobuf
 * runtime. Each element is written as a separate length-delimited entry, and mergeFrom appends
 * parsed elements to any existing array rather than replacing it, so merging twice concatenates
 * the lists.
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

public final class PhotoDetailList extends MessageNano {

    public static volatile PhotoDetailList[] _emptyArray;

    public PhotoDetail[] photoDetails;

    public PhotoDetailList() {
        clear();
    }

    public static PhotoDetailList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhotoDetailList[0];
                }
            }
        }
        return _emptyArray;
    }

    public static PhotoDetailList parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhotoDetailList(), data);
    }

    public static PhotoDetailList parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new PhotoDetailList().mergeFrom(input);
    }

    public PhotoDetailList clear() {
        photoDetails = PhotoDetail.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        // Each non-null element costs its tag byte, a length varint and its own serialized size;
        // null entries contribute nothing, matching writeTo.
        if (photoDetails != null && photoDetails.length > 0) {
            for (int i = 0; i < photoDetails.length; i++) {
                PhotoDetail element = photoDetails[i];
                if (element != null) {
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
        if (photoDetails != null && photoDetails.length > 0) {
            for (int i = 0; i < photoDetails.length; i++) {
                PhotoDetail element = photoDetails[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
    }

    @Override
    public PhotoDetailList mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many consecutive tag-10 entries follow, starting with the one
                    // just read, so the array is grown once for the whole run.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int i = photoDetails == null ? 0 : photoDetails.length;
                    // Example: with 2 existing elements and a run of 3, the array has 5 slots;
                    // slots 0 and 1 keep the old elements.
                    PhotoDetail[] newArray = new PhotoDetail[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(photoDetails, 0, newArray, 0, i);
                    }
                    // Every element but the last is created in the body and handed, with its
                    // index, to RepeatedMessageReader.readElement, whose return value becomes the
                    // next index.
                    for (; i < newArray.length - 1;
                            i = RepeatedMessageReader.readElement(input, newArray[i], i, 1)) {
                        newArray[i] = new PhotoDetail();
                    }
                    // The last element is read without consuming a following tag, so the outer
                    // loop's readTag picks up the next field.
                    newArray[i] = new PhotoDetail();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after all elements are read, so an IOException
                    // partway leaves the previous array in place.
                    photoDetails = newArray;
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
