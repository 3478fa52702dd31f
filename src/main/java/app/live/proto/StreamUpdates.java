/*
 * Defines two nano messages: Batch, with a uint64 cursor (field 1) and a repeated embedded Item
 * list (field 2), and Item, with a string name (field 1) and a uint64 count (field 2). Batch sizes
 * and writes each non-null Item as a length-delimited sub-message. Its mergeFrom builds a new Item
 * per entry and passes it to readMessage, which runs Item.mergeFrom within that entry's length.
 * Fields at their default are neither counted nor written, and parsing appends new items after any
 * already held.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface StreamUpdates  {
    final class Batch extends MessageNano {
        public static volatile Batch[] _emptyArray;

        public static Batch[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Batch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long cursor = 0;

        /**
         * Set by clear() to Item's shared empty array rather than null; the size and write paths
         * also tolerate a null array and skip null elements.
         */
        public Item[] items;

        public Batch() {
            clear();
        }

        public Batch clear() {
            cursor = 0;
            // Item.emptyArray() creates its zero-length array on first use, and later clear()
            // calls reuse that one instance.
            items = Item.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.cursor != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.cursor);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    app.live.proto.StreamUpdates.Item element = this.items[i];
                    // Null slots are skipped here and in writeTo, so an array with gaps encodes as
                    // if those slots were absent. Each counted element includes its tag and length
                    // prefix.
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.cursor != 0) {
                output.writeUInt64(1, this.cursor);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    app.live.proto.StreamUpdates.Item element = this.items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
        }

        @Override
        public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.cursor = input.readUInt64();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 with wire type 2. The run of consecutive tag-18
                        // entries is counted first, existing items are copied to the front, and
                        // new ones follow. For example, two held items plus three on the wire give
                        // a five-element array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.items == null ? 0 : this.items.length;
                        app.live.proto.StreamUpdates.Item[] newArray = new app.live.proto.StreamUpdates.Item[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Reads each item and consumes the next tag, known to be 18 from the
                        // count. The last item is read after the loop so the tag after the run is
                        // left for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new app.live.proto.StreamUpdates.Item();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new app.live.proto.StreamUpdates.Item();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                    default: {
                        // Unknown tags are skipped; a false result ends parsing with the fields
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Batch parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete buffer into a new Batch; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Batch(), data, 0, data.length);
        }

        public static Batch parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Batch().mergeFrom(input);
        }
    }

    final class Item extends MessageNano {
        public static volatile Item[] _emptyArray;

        public static Item[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Item[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name = "";

        public long count = 0;

        public Item() {
            clear();
        }

        public Item clear() {
            name = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // An empty name is treated as unset and omitted, so after a round trip it cannot be
            // told apart from one never set. Name must be non-null, or equals throws.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.name);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, this.count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.count != 0) {
                output.writeUInt64(2, this.count);
            }
        }

        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a length-delimited string, and tag 16 is field 2 as a
                    // varint; a repeated field number overwrites the earlier value.
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 16: {
                        this.count = input.readUInt64();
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

        public static Item parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), data, 0, data.length);
        }

        public static Item parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Item().mergeFrom(input);
        }
    }
}
