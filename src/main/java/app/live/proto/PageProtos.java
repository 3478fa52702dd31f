/*
 * Defines protocol buffer nano messages that encode and decode nested page data. A SectionList
 * holds repeated Slot entries, each Slot holds up to three Item values, and an Item pairs Metadata
 * with a Location2. Separately, a Bundle2 pairs a Stats with a Span; each of those can point at a
 * Position, which can in turn carry a Location2. Every message follows the same cycle: clear sets
 * protobuf defaults, computeSerializedSize measures only the fields that differ from those
 * defaults, writeTo emits those same fields in field order, and mergeFrom reads tags until the
 * input or the enclosing length limit ends. Fields with an unexpected tag or wire type are skipped
 * and not retained, so decoding and then re-encoding drops them.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import app.helper.StringUtils2;
import app.network.protocol.proto.Documents.Metadata;

import java.io.IOException;

/**
 * Because this is an interface, each nested class is implicitly public and static, so callers
 * create PageProtos.PageInfo and the others without an outer instance.
 */
public interface PageProtos {

    /**
     * Message with an optional Metadata header on field 1 and two strings, label on field 2 and
     * summary on field 3. The header stays null when absent, while the strings default to empty
     * rather than null.
     */
    final class PageInfo extends MessageNano {
        /**
         * Shared zero-length array, built on first use by emptyArray. It is volatile so that
         * double-checked locking publishes a fully built array to every thread that sees it as
         * non-null.
         */
        public volatile static PageInfo[] _emptyArray;
        public Metadata header;
        public String label;
        public String summary;

        /**
         * The first null check avoids taking the lock once the array exists. The second check,
         * inside the lock, stops two racing threads from each creating an array. A length-zero
         * array cannot be altered, so handing the same instance to every caller is harmless.
         */
        public static PageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Decodes the whole array as one message. A null array throws NullPointerException here,
         * because data.length is read before any parsing starts. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static PageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageInfo(), data, 0, data.length);
        }

        /**
         * Reads from the stream's current position into a fresh instance until readTag returns 0
         * or an end-group tag stops mergeFrom.
         */
        public static PageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PageInfo().mergeFrom(input);
        }

        /**
         * Calling clear here puts every field at its default, so a new instance can be measured
         * and written without hitting null strings.
         */
        public PageInfo() {
            clear();
        }

        /**
         * Returns this so calls can be chained. Setting cachedSize to -1 marks the size that
         * MessageNano caches as unknown, so it is measured again before the next nested write.
         * Strings are reset to empty rather than null, because computeSerializedSize and writeTo
         * call equals on them and would throw on null.
         */
        public PageInfo clear() {
            header = null;
            label = "";
            summary = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Adds the encoded size of each non-default field, and must test exactly the same
         * conditions as writeTo. When this message is nested, its length prefix comes from this
         * size while its bytes come from writeTo. Example: with only label = "abc" set, the total
         * is 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, summary);
            }
            return size;
        }

        /**
         * Writes fields in ascending field number and skips defaults, so a message with every
         * field at its default encodes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (!summary.equals("")) {
                output.writeString(3, summary);
            }
        }

        /**
         * Each tag is the field number shifted left by three, ORed with the wire type. Tags 10, 18
         * and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited).
         */
        @Override
        public PageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of input, or at the end of a nested message's
                // length limit. That is the normal way this loop exits.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence of field 1 merges into the existing Metadata
                        // instead of replacing it. The string fields below are simply overwritten,
                        // so the last occurrence wins.
                        if (header == null) header = new Metadata();
                        input.readMessage(header);
                        break;
                    case 18:
                        label = input.readString();
                        break;
                    case 26:
                        summary = input.readString();
                        break;
                    default:
                        // Unknown field numbers, and known numbers arriving with a different wire
                        // type, are skipped and discarded. parseUnknownField returns false on an
                        // end-group tag, which ends this message early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message with a groupName string on field 1 and a repeated list of Slot messages on field 2.
     * Callers may set entries to null; both the size and write paths guard against that and also
     * skip null elements.
     */
    final class SectionList extends MessageNano {
        public volatile static SectionList[] _emptyArray;
        public String groupName;
        public Slot[] entries;

        /**
         * Same lazily built shared empty array as in PageInfo. Here it serves as the default value
         * of entries.
         */
        public static SectionList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SectionList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SectionList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SectionList(), data, 0, data.length);
        }

        public static SectionList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SectionList().mergeFrom(input);
        }

        public SectionList() {
            clear();
        }

        /**
         * Leaves entries as the shared empty array rather than null. That means length checks work
         * right after construction, and mergeFrom always copies into a new array instead of
         * writing into this one.
         */
        public SectionList clear() {
            groupName = "";
            entries = Slot.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupName);
            }
            // Each non-null entry costs its own tag, length prefix and body. Null elements are
            // left out, so a later decode can yield fewer entries than entries.length.
            if (entries != null && entries.length > 0) {
                for (Slot entry : entries) {
                    if (entry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, entry);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupName.equals("")) {
                output.writeString(1, groupName);
            }
            // Entries are written one by one in array order, each with its own tag 18, matching
            // how mergeFrom reads them back.
            if (entries != null && entries.length > 0) {
                for (Slot entry : entries) {
                    if (entry != null) {
                        output.writeMessage(2, entry);
                    }
                }
            }
        }

        @Override
        public SectionList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tags 10 and 18 are fields 1 and 2 with wire type 2. A Slot arriving with any
                // other wire type falls to the default branch and is skipped.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        groupName = input.readString();
                        break;
                    case 18:
                        // Grow the array and read all consecutive entries of field 2
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Existing entries are kept and new ones appended, so merging twice
                        // accumulates entries. Example: 2 existing entries and a run of 3 give an
                        // array n of length 5, with i starting at 2.
                        int i = entries == null ? 0 : entries.length;
                        Slot[] n = new Slot[i + size];
                        if (i != 0) {
                            System.arraycopy(entries, 0, n, 0, i);
                        }
                        // Fills every new element except the last. Each pass creates a Slot, and
                        // the update expression passes n[i] to StringUtils2.readMessageAndAdvance
                        // and takes its return value as the next index. In the example, this loop
                        // covers indexes 2 and 3.
                        for (; i < n.length - 1; i = StringUtils2.readMessageAndAdvance(input, n[i], i, 1))
                            n[i] = new Slot();
                        // The last element is read with readMessage alone, so no tag is consumed
                        // after it. The tag that follows the run is left for the readTag at the
                        // top of the outer loop. In the example, this is index 4.
                        n[i] = new Slot();
                        input.readMessage(n[i]);
                        // entries is replaced only after the whole run has been read. If an
                        // exception is thrown partway, entries keeps its earlier contents.
                        entries = n;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message holding three optional Item references on fields 1 to 3. Each stays null when absent
     * and is written only when set.
     */
    final class Slot extends MessageNano {
        public volatile static Slot[] _emptyArray;
        public Item first;
        public Item second;
        public Item third;

        public static Slot[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Slot[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Slot parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Slot(), data, 0, data.length);
        }

        public static Slot parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Slot().mergeFrom(input);
        }

        public Slot() {
            clear();
        }

        public Slot clear() {
            first = null;
            second = null;
            third = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Each non-null Item adds its tag, length prefix and body. With all three null the
            // size is 0, and the Slot encodes as an empty length-delimited entry inside a
            // SectionList.
            int size = 0;
            if (first != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, first);
            }
            if (second != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, second);
            }
            if (third != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, third);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (first != null) {
                output.writeMessage(1, first);
            }
            if (second != null) {
                output.writeMessage(2, second);
            }
            if (third != null) {
                output.writeMessage(3, third);
            }
        }

        /**
         * Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited.
         */
        @Override
        public Slot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence of a field merges into the existing Item, so
                        // values from several occurrences of the same field combine.
                        if (first == null) first = new Item();
                        input.readMessage(first);
                        break;
                    case 18:
                        if (second == null) second = new Item();
                        input.readMessage(second);
                        break;
                    case 26:
                        if (third == null) third = new Item();
                        input.readMessage(third);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message pairing a Metadata key on field 1 with a Location2 value on field 2. Both are
     * optional and null by default.
     */
    final class Item extends MessageNano {
        public volatile static Item[] _emptyArray;
        public Metadata key;
        public Location2 value;

        public static Item[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Item[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), data, 0, data.length);
        }

        public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Item().mergeFrom(input);
        }

        public Item() {
            clear();
        }

        public Item clear() {
            key = null;
            value = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (key != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, key);
            }
            if (value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (key != null) {
                output.writeMessage(1, key);
            }
            if (value != null) {
                output.writeMessage(2, value);
            }
        }

        /**
         * Both fields are nested messages with wire type 2. A second occurrence of either merges
         * into the instance already present rather than replacing it.
         */
        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (key == null) key = new Metadata();
                        input.readMessage(key);
                        break;
                    case 18:
                        if (value == null) value = new Location2();
                        input.readMessage(value);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message with a single string on field 1. An empty token writes nothing, so an empty Token
     * encodes to zero bytes.
     */
    final class Token extends MessageNano {
        public volatile static Token[] _emptyArray;
        public String token;

        public static Token[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Token[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Token parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Token(), data, 0, data.length);
        }

        public static Token parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Token().mergeFrom(input);
        }

        public Token() {
            clear();
        }

        public Token clear() {
            token = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: a 200-character ASCII token costs 1 tag byte + 2 length bytes (200 needs two
         * varint bytes) + 200 body bytes = 203.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, token);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!token.equals("")) {
                output.writeString(1, token);
            }
        }

        /**
         * Only tag 10 is taken as the token, and the last occurrence wins. Anything else is
         * skipped.
         */
        @Override
        public Token mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        token = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message pairing a Stats on field 1, held in source, with a Span on field 2, held in target.
     * Both are null when absent.
     */
    final class Bundle2 extends MessageNano {
        public volatile static Bundle2[] _emptyArray;
        public Stats source;
        public Span target;

        public static Bundle2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Bundle2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Bundle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data, 0, data.length);
        }

        public static Bundle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public Bundle2() {
            clear();
        }

        public Bundle2 clear() {
            source = null;
            target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (source != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, source);
            }
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, target);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (source != null) {
                output.writeMessage(1, source);
            }
            if (target != null) {
                output.writeMessage(2, target);
            }
        }

        /**
         * Each nested message is allocated on first sight and merged on later occurrences. Each
         * reads its own bytes under a length limit, so its readTag returns 0 at the end of its
         * part.
         */
        @Override
        public Bundle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (source == null) source = new Stats();
                        input.readMessage(source);
                        break;
                    case 18:
                        if (target == null) target = new Span();
                        input.readMessage(target);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message with an optional Position on field 1 and two uint64 values, start and end, on fields
     * 2 and 3.
     */
    final class Span extends MessageNano {
        public volatile static Span[] _emptyArray;
        public Position origin;
        /**
         * Kept in a signed long. A uint64 above Long.MAX_VALUE reads back as a negative number,
         * and a negative long is encoded as that large unsigned value.
         */
        public long start;
        public long end;

        public static Span[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Span[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Span parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Span(), data, 0, data.length);
        }

        public static Span parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Span().mergeFrom(input);
        }

        public Span() {
            clear();
        }

        public Span clear() {
            origin = null;
            start = 0L;
            end = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Zero is the default and is not written, so a decoder cannot tell an explicit 0 from an
         * absent field. Example: start = 300 costs 1 tag byte + 2 varint bytes = 3. Any negative
         * value costs the maximum 10 varint bytes plus the tag.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
            }
            if (start != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, start);
            }
            if (end != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, end);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (origin != null) {
                output.writeMessage(1, origin);
            }
            if (start != 0L) {
                output.writeUInt64(2, start);
            }
            if (end != 0L) {
                output.writeUInt64(3, end);
            }
        }

        /**
         * Tags 16 and 24 are fields 2 and 3 with wire type 0 (varint). Tag 10 is the nested
         * Position.
         */
        @Override
        public Span mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (origin == null) origin = new Position();
                        input.readMessage(origin);
                        break;
                    case 16:
                        start = input.readUInt64();
                        break;
                    case 24:
                        end = input.readUInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message with an optional Position on field 1 and three uint64 counters, offset, count and
     * limit, on fields 2 to 4.
     */
    final class Stats extends MessageNano {
        public volatile static Stats[] _emptyArray;
        public Position origin;
        /**
         * Like the Span values, these are signed longs carrying uint64 values, so values beyond
         * Long.MAX_VALUE appear negative.
         */
        public long offset;
        public long count;
        public long limit;

        public static Stats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Stats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Stats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stats(), data, 0, data.length);
        }

        public static Stats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Stats().mergeFrom(input);
        }

        public Stats() {
            clear();
        }

        public Stats clear() {
            origin = null;
            offset = 0L;
            count = 0L;
            limit = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Each counter is included only when non-zero. Example: offset = 5, count = 0, limit = 128
         * gives 2 bytes for offset (tag + 1 varint byte), nothing for count, and 3 bytes for limit
         * (tag + 2 varint bytes), 5 in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
            }
            if (offset != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, offset);
            }
            if (count != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, count);
            }
            if (limit != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, limit);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (origin != null) {
                output.writeMessage(1, origin);
            }
            if (offset != 0L) {
                output.writeUInt64(2, offset);
            }
            if (count != 0L) {
                output.writeUInt64(3, count);
            }
            if (limit != 0L) {
                output.writeUInt64(4, limit);
            }
        }

        /**
         * Tags 16, 24 and 32 are fields 2, 3 and 4 with varint wire type 0. Each read overwrites
         * the previous value rather than adding to it.
         */
        @Override
        public Stats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (origin == null) origin = new Position();
                        input.readMessage(origin);
                        break;
                    case 16:
                        offset = input.readUInt64();
                        break;
                    case 24:
                        count = input.readUInt64();
                        break;
                    case 32:
                        limit = input.readUInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message with a string id on field 1, an optional Location2 anchor on field 2, a uint64
     * timestamp on field 3 and a string desc on field 4.
     */
    final class Position extends MessageNano {
        public volatile static Position[] _emptyArray;
        public String id;
        public Location2 anchor;
        public long timestamp;
        public String desc;

        public static Position[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Position[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Position parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Position(), data, 0, data.length);
        }

        public static Position parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Position().mergeFrom(input);
        }

        public Position() {
            clear();
        }

        public Position clear() {
            id = "";
            anchor = null;
            timestamp = 0L;
            desc = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Both strings must be non-null, because equals is called on them. A timestamp of 0 is
         * treated as absent and costs nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (anchor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, anchor);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, timestamp);
            }
            if (!desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, desc);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (anchor != null) {
                output.writeMessage(2, anchor);
            }
            if (timestamp != 0L) {
                output.writeUInt64(3, timestamp);
            }
            if (!desc.equals("")) {
                output.writeString(4, desc);
            }
        }

        /**
         * Field types alternate here: tag 10 is a string, 18 a nested message, 24 a varint and 34
         * a string. A value sent with a different wire type is therefore skipped, not read.
         */
        @Override
        public Position mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    case 18:
                        if (anchor == null) anchor = new Location2();
                        input.readMessage(anchor);
                        break;
                    case 24:
                        timestamp = input.readUInt64();
                        break;
                    case 34:
                        desc = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message with a double score on field 1 and three strings, city, region and country, on
     * fields 2 to 4.
     */
    final class Location2 extends MessageNano {
        public volatile static Location2[] _emptyArray;
        /**
         * Defaults to 0.0, and that value is never written.
         */
        public double score;
        public String city;
        public String region;
        public String country;

        public static Location2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Location2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Location2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Location2(), data, 0, data.length);
        }

        public static Location2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Location2().mergeFrom(input);
        }

        public Location2() {
            clear();
        }

        public Location2 clear() {
            score = 0.0;
            city = "";
            region = "";
            country = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // Compares raw bits rather than using score != 0.0, so -0.0 (only the sign bit
            // differs) is written while +0.0 is skipped. NaN is also written, since its bits never
            // equal those of 0.0. A written double always costs 1 tag byte + 8 fixed bytes = 9.
            if (Double.doubleToLongBits(score) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, score);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, city);
            }
            if (!region.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, region);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, country);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Uses the same bit test as computeSerializedSize, so the measured and written bytes
            // agree even for -0.0 and NaN.
            if (Double.doubleToLongBits(score) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(1, score);
            }
            if (!city.equals("")) {
                output.writeString(2, city);
            }
            if (!region.equals("")) {
                output.writeString(3, region);
            }
            if (!country.equals("")) {
                output.writeString(4, country);
            }
        }

        @Override
        public Location2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 9 is field 1 with wire type 1, a fixed 64-bit value, which is the form
                    // readDouble consumes. A score sent as a varint or with any other wire type
                    // falls to the default branch and is skipped.
                    case 9:
                        score = input.readDouble();
                        break;
                    case 18:
                        city = input.readString();
                        break;
                    case 26:
                        region = input.readString();
                        break;
                    case 34:
                        country = input.readString();
                        break;
                    default:
                        // Unmatched tags are skipped and discarded. A false result, on an
                        // end-group tag, ends parsing of this Location2 and leaves the remaining
                        // fields at their defaults or earlier values.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

}
