/*
 * Two protobuf nano messages nested in an interface that serves as a namespace. PhotoBatch holds a
 * repeated PhotoInfo list under field 1, and PhotoInfo holds an id, four boolean flags and a
 * source id. PhotoBatch writes each non-null element as a length-delimited sub-message and sizes
 * it the same way, so its writeTo and computeSerializedSize must agree per element. When reading,
 * PhotoBatch appends fresh PhotoInfo objects after any it already holds. PhotoInfo's own mergeFrom
 * overwrites only the fields present in its bytes.
 */
package app.proto.photo;

import app.helper.StringUtils2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PhotoProto {

    /**
     * As a member of an interface this class is implicitly public and static, so callers name it
     * PhotoProto.PhotoBatch.
     */
    final class PhotoBatch extends MessageNano {
        /**
         * Null elements are allowed, because writeTo and computeSerializedSize skip them.
         */
        public PhotoInfo[] photos;
        public static volatile PhotoBatch[] _emptyArray;

        public static PhotoBatch[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhotoBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PhotoBatch() {
            clear();
        }

        public PhotoBatch clear() {
            // Shares the single empty PhotoInfo array instead of allocating one per instance.
            photos = PhotoInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.photos != null && this.photos.length > 0) {
                for (int i = 0; i < this.photos.length; i++) {
                    PhotoInfo element = this.photos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.photos != null && this.photos.length > 0) {
                for (int i = 0; i < this.photos.length; i++) {
                    PhotoInfo element = this.photos[i];
                    if (element != null) {
                        // Each element costs a 1-byte tag, a length varint and its own size, so a
                        // 4-byte PhotoInfo costs 6.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PhotoBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                int arrayLength;
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        // Counts the consecutive tag-10 entries, starting from the one just read,
                        // so the array is extended once per run.
                        arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Existing photos are kept, and the new ones are appended after them.
                        int i = this.photos == null ? 0 : this.photos.length;
                        PhotoInfo[] newArray = new PhotoInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.photos, 0, newArray, 0, i);
                        }
                        // Puts a fresh PhotoInfo in every slot but the last. The next index is
                        // whatever StringUtils2.readNestedMessage returns when given the input,
                        // that element, the index and 1.
                        for (; i < newArray.length - 1; i = StringUtils2.readNestedMessage(input, newArray[i], i, 1)) {
                            newArray[i] = new PhotoInfo();
                        }

                        // The last element is read with readMessage and no tag after it is
                        // consumed, so the outer readTag sees the next field.
                        newArray[i] = new PhotoInfo();
                        input.readMessage(newArray[i]);
                        this.photos = newArray;
                        break;
                    }
                }
            }
            return this;
        }

        public static PhotoBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhotoBatch(), data, 0, data.length);
        }

        public static PhotoBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PhotoBatch().mergeFrom(input);
        }
    }

    final class PhotoInfo extends MessageNano {
        /**
         * Field 1 is a signed int64, so a negative id takes ten bytes on the wire.
         */
        public long photoId; // 1
        public boolean isPrivate; // 2
        public boolean isFavorite; // 3
        public boolean isHidden; // 4
        public boolean isLocked; // 5
        /**
         * Field 6 is written as an unsigned 64-bit varint under tag 48.
         */
        public long sourceId; // 6
        public static volatile PhotoInfo[] _emptyArray;

        public static PhotoInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhotoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PhotoInfo() {
            clear();
        }

        public PhotoInfo clear() {
            photoId = 0L;
            isPrivate = false;
            isFavorite = false;
            isHidden = false;
            isLocked = false;
            sourceId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.photoId != 0L) {
                output.writeInt64(1, this.photoId);
            }
            // Flags are written only when true, so false and absent read back the same.
            if (this.isPrivate) {
                output.writeBool(2, this.isPrivate);
            }
            if (this.isFavorite) {
                output.writeBool(3, this.isFavorite);
            }
            if (this.isHidden) {
                output.writeBool(4, this.isHidden);
            }
            if (this.isLocked) {
                output.writeBool(5, this.isLocked);
            }
            if (this.sourceId != 0L) {
                output.writeUInt64(6, this.sourceId);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.photoId != 0L) {
                // Example: photoId 1 with isFavorite true gives 1 tag + 1 varint + 1 tag + 1 bool
                // byte, 4 bytes in all.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.photoId);
            }
            if (this.isPrivate) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isPrivate);
            }
            if (this.isFavorite) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isFavorite);
            }
            if (this.isHidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isHidden);
            }
            if (this.isLocked) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isLocked);
            }
            if (this.sourceId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.sourceId);
            }
            return size;
        }

        @Override
        public PhotoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 8 to 48 step by 8, covering field numbers 1 to 6, all with wire type 0.
                    case 8: {
                        this.photoId = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.isPrivate = input.readBool();
                        break;
                    }
                    case 24: {
                        this.isFavorite = input.readBool();
                        break;
                    }
                    case 32: {
                        this.isHidden = input.readBool();
                        break;
                    }
                    case 40: {
                        this.isLocked = input.readBool();
                        break;
                    }
                    case 48: {
                        this.sourceId = input.readUInt64();
                        break;
                    }
                }
            }
            return this;
        }

        public static PhotoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed bytes raise InvalidProtocolBufferNanoException, and a null array fails on
            // data.length.
            return MessageNano.mergeFrom(new PhotoInfo(), data, 0, data.length);
        }

        public static PhotoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PhotoInfo().mergeFrom(input);
        }
    }
}
