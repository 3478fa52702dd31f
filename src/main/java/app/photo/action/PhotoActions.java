/*
 * Defines a photo action record with a timestamp, a user id, an action type code, a photo id
 * string and an optional nested photo message, and converts it to and from the protocol buffer
 * wire format. Sizing, writing and parsing visit fields 1 to 5 in the same order, and the nested
 * photo goes out only when it is non-null. Parsing merges into the current state: scalars are
 * overwritten, while a repeated photo field merges into the existing nested object.
 */
package app.photo.action;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PhotoActions {
    final class PhotoAction extends MessageNano {

        /**
         * Shared zero-length array, built lazily. The volatile field plus the second null check
         * under the library lock yield one fully visible instance.
         */
        public static volatile PhotoAction[] _emptyArray;
        public static PhotoAction[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new PhotoAction[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PhotoAction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhotoAction(), data);
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface ActionType {
            int UNKNOWN_ACTION = 0;
            int ACTION_TYPE_1 = 1;
            int ACTION_TYPE_2 = 2;
        }

        public long timestamp;

        public long userId;

        public int actionType;

        public String photoId;

        public app.photo.proto.PhotoMessages.PhotoInfo photo;

        public PhotoAction() {
            clear();
        }

        /**
         * Restores defaults: photo becomes null, so it is left out of the output. photoId must
         * stay non-null for the equals checks, and cachedSize -1 forces the size to be recomputed.
         */
        public PhotoAction clear() {
            userId = 0L;
            photo = null;
            actionType = 0;
            photoId = "";
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (userId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, userId);
            }
            // computeMessageSize asks the nested photo for its size and caches it there.
            // writeMessage later reads that cached value as the length prefix, so sizing must come
            // before writing.
            if (photo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, photo);
            }
            // The default code 0 is omitted; any other code is written as int32, where a negative
            // code would take 10 bytes.
            if (actionType != ActionType.UNKNOWN_ACTION) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, actionType);
            }
            if (!photoId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, photoId);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, timestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userId != 0L) {
                output.writeUInt64(1, userId);
            }
            if (photo != null) {
                output.writeMessage(2, photo);
            }
            if (actionType != ActionType.UNKNOWN_ACTION) {
                output.writeInt32(3, actionType);
            }
            if (!photoId.equals("")) {
                output.writeString(4, photoId);
            }
            if (timestamp != 0L) {
                output.writeUInt64(5, timestamp);
            }
        }

        @Override
        public PhotoAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        userId = input.readUInt64();
                        break;
                    case 18:
                        // Tag 18 is field 2, length-delimited. An existing photo is reused, so
                        // repeated occurrences merge into one object instead of replacing it.
                        if (photo == null) {
                            photo = new app.photo.proto.PhotoMessages.PhotoInfo();
                        }
                        input.readMessage(photo);
                        break;
                    case 24:
                        // Tag 24 is field 3 as a varint. Only 0, 1 and 2 are stored; any other
                        // code, for example 7, is read and dropped, leaving actionType at its
                        // previous value, which is 0 after clear.
                        int value = input.readInt32();
                        switch (value) {
                            case ActionType.UNKNOWN_ACTION:
                            case ActionType.ACTION_TYPE_1:
                            case ActionType.ACTION_TYPE_2:
                                actionType = value;
                                break;
                        }
                        break;
                    case 34:
                        photoId = input.readString();
                        break;
                    case 40:
                        // Tag 40 is field 5 as a varint; the uint64 read keeps the raw 64-bit
                        // pattern in the signed long.
                        timestamp = input.readUInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PhotoAction parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PhotoAction().mergeFrom(input);
        }
    }
}
