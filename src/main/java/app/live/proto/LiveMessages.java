/*
 * Defines protocol buffer nano messages for a live stream record and for wrappers around it.
 * LiveStream holds host metadata, an id, a weight and a title; Source and Target2 each pair a
 * string key with a LiveStream payload and share the same wire layout; Item carries a name, a
 * level limited to 0 through 6, and a label. Each class follows the same cycle: clear() sets the
 * defaults, computeSerializedSize() and writeTo() skip any field left at its default, and
 * mergeFrom() reads tags until input ends. The only shared state is each class's lazily built
 * static empty array.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.network.protocol.proto.Documents.Metadata;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LiveMessages {

    final class LiveStream extends MessageNano {

        /**
         * Volatile so that the double-checked locking in emptyArray() publishes the fully built
         * array to other threads.
         */
        public static volatile LiveStream[] _emptyArray;

        /**
         * Checks once without the lock for speed, then again under the library-wide lock so that
         * two racing threads create only one array.
         */
        public static LiveStream[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveStream[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * Field 1, a nested message; null means absent and nothing is written for it.
         */
        public Metadata host;

        /**
         * Field 2; the empty string is the default and is never written.
         */
        public String liveStreamId;

        /**
         * Field 3, sent as a fixed 64-bit double.
         */
        public double weight;

        public String title;

        public LiveStream() {
            clear();
        }


        /**
         * Resets every field to the default that the writers treat as absent and returns this so
         * calls can be chained.
         */
        public LiveStream clear() {
            host = null;
            liveStreamId = "";
            weight = 0.0;
            title = "";
            // Marks the cached size as not yet computed, so a stale size from earlier contents is
            // never reused.
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            // Must test the same fields with the same conditions as writeTo(); when this message
            // is nested, this size becomes its length prefix, and a mismatch would corrupt the
            // surrounding message.
            int size = 0;
            if (host != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, host);
            }
            if (!liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, liveStreamId);
            }
            // Compares raw bits rather than using ==, so -0.0 and NaN count as set and are
            // written, while only +0.0 is skipped.
            if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, weight);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in ascending field-number order, matching the size computation
            // above.
            if (host != null) {
                output.writeMessage(1, host);
            }
            if (!liveStreamId.equals("")) {
                output.writeString(2, liveStreamId);
            }
            if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, weight);
            }
            if (!title.equals("")) {
                output.writeString(4, title);
            }
        }

        /**
         * Reads repeatedly until the stream ends; fields that appear more than once keep the last
         * value, except host, which merges into the existing message.
         */
        @Override
        public LiveStream mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type, and readTag() returns 0 at end of
                // input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10: {
                        // Reuses an existing host so that repeated occurrences, or merging into a
                        // filled message, combine fields instead of replacing the whole object.
                        if (host == null) {
                            host = new Metadata();
                        }
                        input.readMessage(host);
                        break;
                    }
                    // 18 is field 2, length-delimited: (2 << 3) | 2.
                    case 18: {
                        liveStreamId = input.readString();
                        break;
                    }
                    // 25 is field 3 with wire type 1 (fixed 64-bit): (3 << 3) | 1 = 25.
                    case 25: {
                        weight = input.readDouble();
                        break;
                    }
                    // 34 is field 4, length-delimited: (4 << 3) | 2.
                    case 34: {
                        title = input.readString();
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and dropped, not kept; a false return ends
                        // parsing and returns what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses the whole array into a fresh message; a null array fails on data.length, and
         * malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static LiveStream parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveStream(), data, 0, data.length);
        }

        /**
         * Reads from the stream's current position into a new instance.
         */
        public static LiveStream parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LiveStream().mergeFrom(input);
        }
    }

    /**
     * Pairs a string key with a LiveStream; the wire layout is identical to Target2.
     */
    final class Source extends MessageNano {

        public static volatile Source[] _emptyArray;

        public static Source[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Source[0];
                    }
                }
            }
            return _emptyArray;
        }


        public String key;

        /**
         * Field 2, a nested message; null means absent.
         */
        public LiveStream payload;

        public Source() {
            clear();
        }


        public Source clear() {
            key = "";
            payload = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Size and write both skip an empty key and a null payload, so a freshly cleared
            // Source has size 0.
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (payload != null) {
                output.writeMessage(2, payload);
            }
        }

        @Override
        public Source mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 (key), length-delimited.
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    // 18 is field 2 (payload); an existing payload is merged into rather than
                    // replaced.
                    case 18: {
                        if (payload == null) {
                            payload = new LiveStream();
                        }
                        input.readMessage(payload);
                        break;
                    }
                    default: {
                        // Same handling of unknown fields as in LiveStream.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Same parse contract as LiveStream.parseFrom(byte[]).
         */
        public static Source parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Source(), data, 0, data.length);
        }

        public static Source parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Source().mergeFrom(input);
        }
    }

    /**
     * Has the same fields, tags and encoding as Source, so bytes written by one can be parsed by
     * the other.
     */
    final class Target2 extends MessageNano {

        public static volatile Target2[] _emptyArray;

        public static Target2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Target2[0];
                    }
                }
            }
            return _emptyArray;
        }


        public String key;

        public LiveStream payload;

        public Target2() {
            clear();
        }


        /**
         * Clears key and payload and marks the cached size as stale.
         */
        public Target2 clear() {
            key = "";
            payload = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Must stay in step with writeTo() below for the length prefix to be correct when this
            // message is nested.
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (payload != null) {
                output.writeMessage(2, payload);
            }
        }

        @Override
        public Target2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Same tag loop as Source: 10 reads the key, 18 merges into the payload.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        if (payload == null) {
                            payload = new LiveStream();
                        }
                        input.readMessage(payload);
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

        /**
         * Same parse contract as the other parseFrom(byte[]) methods.
         */
        public static Target2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Target2(), data, 0, data.length);
        }

        public static Target2 parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Target2().mergeFrom(input);
        }
    }

    final class Item extends MessageNano {

        public static volatile Item[] _emptyArray;

        public static Item[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Item[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Source-retention annotation that only groups the allowed level constants; nothing is
         * kept at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Level {
            int KIND_ZERO = 0;
            int KIND_ONE = 1;
            int KIND_TWO = 2;
            int KIND_THREE = 3;
            int KIND_FOUR = 4;
            int KIND_FIVE = 5;
            int KIND_SIX = 6;
        }


        public String name;

        /**
         * Field 2, holding one of the Level constants; 0 is the default and is not written.
         */
        public int level;

        public String label;

        public Item() {
            clear();
        }


        public Item clear() {
            name = "";
            level = 0;
            label = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            // Encoded as a varint; a negative int32 would take ten bytes on the wire.
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, label);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            if (!label.equals("")) {
                output.writeString(3, label);
            }
        }

        @Override
        public Item mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    // 16 is field 2 with wire type 0 (varint): (2 << 3) | 0.
                    case 16: {
                        int value = input.readInt32();
                        // Only values 0 through 6 are accepted; any other value, for example 7, is
                        // read and then discarded, and level keeps its previous value.
                        switch (value) {
                            case Level.KIND_ZERO:
                            case Level.KIND_ONE:
                            case Level.KIND_TWO:
                            case Level.KIND_THREE:
                            case Level.KIND_FOUR:
                            case Level.KIND_FIVE:
                            case Level.KIND_SIX:
                                level = value;
                                break;
                        }
                        break;
                    }
                    // 26 is field 3 (label), length-delimited: (3 << 3) | 2.
                    case 26: {
                        label = input.readString();
                        break;
                    }
                    default: {
                        // Unknown fields are skipped; a false return stops parsing early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Same parse contract as the other parseFrom(byte[]) methods; an empty array yields an
         * Item with all defaults.
         */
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
