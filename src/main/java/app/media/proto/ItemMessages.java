/*
 * Defines two protobuf-nano messages: ImageItem, which carries a byte payload and a count, and
 * ItemList, which holds a repeated field 1 of ImageItem sub-messages. ItemList serializes each
 * non-null element as its own length-delimited entry. When it parses, it first counts how many
 * consecutive field-1 entries follow, then grows its array once and fills it. Each element is
 * parsed by ImageItem's own mergeFrom through the nested-message reads. Both classes share the
 * same lifecycle: construction calls clear(), and size computation and writing must agree field by
 * field.
 */
package app.media.proto;

import app.helper.StringUtils2;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface ItemMessages {

        /**
         * Field 1 holds raw bytes and field 2 an unsigned 32-bit count. Each is omitted when empty
         * or zero.
         */
        final class ImageItem extends MessageNano {

                public static volatile ImageItem[] _emptyArray;

                public byte[] imageData;
                public int count;

                public ImageItem() {
                        clear();
                }

                public ImageItem clear() {
                        // Uses the library's shared empty array rather than null, so the
                        // Arrays.equals checks below never see a null default.
                        imageData = WireFormatNano.EMPTY_BYTES;
                        count = 0;
                        cachedSize = -1;
                        return this;
                }

                @Override
                public int computeSerializedSize() {
                        int size = 0;
                        // Compares by content, so any zero-length array, not only the shared
                        // constant, counts as empty and is left off the wire.
                        if (!Arrays.equals(imageData, WireFormatNano.EMPTY_BYTES)) {
                                size += CodedOutputByteBufferNano.computeBytesSize(1, imageData);
                        }
                        if (count != 0) {
                                size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
                        }
                        return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                        if (!Arrays.equals(imageData, WireFormatNano.EMPTY_BYTES)) {
                                output.writeBytes(1, imageData);
                        }
                        if (count != 0) {
                                output.writeUInt32(2, count);
                        }
                }

                /**
                 * Tag 10 is field 1, length-delimited, and 16 is field 2 as a varint. Case 16 has
                 * no continue, but leaving the switch still loops back to read the next tag.
                 */
                @Override
                public ImageItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
                        do {
                                int tag;
                                switch (tag = input.readTag()) {
                                        case 0: {
                                                return this;
                                        }
                                        default: {
                                                if (WireFormatNano.parseUnknownField(input, tag)) {
                                                        continue;
                                                }
                                                return this;
                                        }
                                        case 10: {
                                                this.imageData = input.readBytes();
                                                continue;
                                        }
                                        case 16: {
                                                this.count = input.readUInt32();
                                        }
                                }
                        } while (true);
                }

                public static ImageItem parseFrom(CodedInputByteBufferNano input) throws IOException {
                        return new ImageItem().mergeFrom(input);
                }

                public static ImageItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                        return MessageNano.mergeFrom(new ImageItem(), data);
                }

                /**
                 * Returns the lazily created, shared zero-length array that ItemList.clear() uses
                 * as its empty items value.
                 */
                public static ImageItem[] emptyArray() {
                        if (_emptyArray == null) {
                                Object object = InternalNano.LAZY_INIT_LOCK;
                                synchronized (object) {
                                        if (_emptyArray == null) {
                                                _emptyArray = new ImageItem[0];
                                        }
                                }
                        }
                        return _emptyArray;
                }
        }

        /**
         * A message whose only field, number 1, repeats ImageItem. Merging appends incoming
         * elements to the existing array rather than replacing it.
         */
        final class ItemList extends MessageNano {

                public static volatile ItemList[] _emptyArray;

                public ImageItem[] items;

                public ItemList() {
                        clear();
                }

                public ItemList clear() {
                        // Starts with the shared empty array, so the null checks in the size and
                        // write methods only matter if a caller assigns null.
                        this.items = ImageItem.emptyArray();
                        this.cachedSize = -1;
                        return this;
                }

                @Override
                public int computeSerializedSize() {
                        int size = 0;
                        if (this.items != null && this.items.length > 0) {
                                for (int i = 0; i < this.items.length; ++i) {
                                        ImageItem element = this.items[i];
                                        // Null slots are skipped, so the count written can be
                                        // smaller than items.length. computeSerializedSize() and
                                        // writeTo() must skip the same slots.
                                        if (element == null) continue;
                                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                                }
                        }
                        return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                        if (this.items != null && this.items.length > 0) {
                                for (int i = 0; i < this.items.length; ++i) {
                                        ImageItem element = this.items[i];
                                        if (element == null) continue;
                                        output.writeMessage(1, element);
                                }
                        }
                }

                /**
                 * Only tag 10 (field 1, length-delimited) leaves the switch, falling into the
                 * array-growing code below. Each run of consecutive field-1 entries is handled in
                 * one pass of the loop.
                 */
                @Override
                public ItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
                        do {
                                int tag;
                                switch (tag = input.readTag()) {
                                        case 0: {
                                                return this;
                                        }
                                        default: {
                                                if (WireFormatNano.parseUnknownField(input, tag)) {
                                                        continue;
                                                }
                                                return this;
                                        }
                                        case 10:
                                }
                                // Counts this entry plus every directly following entry with tag
                                // 10, then returns to the current position, so the new array can
                                // be sized once for the whole run.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                                // i begins at the old length, so new elements are placed after the
                                // kept ones. For example, 2 existing items and a run of 3 give a
                                // 5-slot array, filled at indices 2, 3 and 4.
                                int i = this.items == null ? 0 : this.items.length;
                                ImageItem[] newArray = new ImageItem[i + arrayLength];
                                if (i != 0) {
                                        System.arraycopy(this.items, 0, newArray, 0, i);
                                }
                                // every element but the last is followed by another tag of this field
                                while (i < newArray.length - 1) {
                                        newArray[i] = new ImageItem();
                                        // The loop relies on the returned value, stored back into
                                        // i, being greater than i, so that it reaches the last
                                        // slot.
                                        i = StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                                }
                                // The final element of the run is read with no tag after it, which
                                // leaves the next tag, whatever it is, for readTag() at the top of
                                // the loop.
                                newArray[i] = new ImageItem();
                                input.readMessage(newArray[i]);
                                this.items = newArray;
                        } while (true);
                }

                public static ItemList parseFrom(CodedInputByteBufferNano input) throws IOException {
                        return new ItemList().mergeFrom(input);
                }

                public static ItemList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                        return MessageNano.mergeFrom(new ItemList(), data);
                }

                public static ItemList[] emptyArray() {
                        if (_emptyArray == null) {
                                Object object = InternalNano.LAZY_INIT_LOCK;
                                synchronized (object) {
                                        if (_emptyArray == null) {
                                                _emptyArray = new ItemList[0];
                                        }
                                }
                        }
                        return _emptyArray;
                }
        }
}
