/*
 * Encodes and decodes a set of protocol buffer nano messages to and from the wire format. Every
 * message class follows the same cycle: clear() sets the defaults, computeSerializedSize() adds up
 * the bytes of each non-default field, writeTo() writes those same fields in field-number order,
 * and mergeFrom() reads tags in a loop until the input ends. Info appears as a nested header in
 * several messages, Item nests a Note, Post nests Stats and repeats Item, and Feed repeats Note,
 * so sizing, writing and parsing an outer message recurse into the inner ones. The size and write
 * methods must skip exactly the same default fields, because the library writes the computed size
 * as the length prefix of a nested message.
 */
package app.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Classes nested in an interface are implicitly public and static, so callers reach them as
 * FeedProto.Info, FeedProto.Post and so on without an outer instance.
 */
public interface FeedProto {

    /**
     * Groups the int constants 0 to 3. With SOURCE retention the annotation is dropped at compile
     * time, and only the constant values reach the bytecode.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Level {
        public static final int ZERO_LEVEL = 0;
        public static final int LOW = 1;
        public static final int MEDIUM = 2;
        public static final int HIGH = 3;
    }

    /**
     * Holds four scalar fields: name as field 1 (string), mode as field 2 (int32), level as field
     * 3 (uint32) and size as field 4 (uint64).
     */
    final class Info extends MessageNano {
        /**
         * When parsing, mergeFrom stores only the Kind values 0, 1 or 2 here. A value assigned
         * directly is written as it stands.
         */
        public int mode;
        public long size;
        public int level;
        /**
         * Must not be null when sizing or writing, because computeSerializedSize and writeTo call
         * name.equals. clear() sets it to the empty string.
         */
        public String name;

        /**
         * These are the only values that mergeFrom accepts for mode.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Kind {
            public static final int UNKNOWN = 0;
            public static final int FIRST = 1;
            public static final int SECOND = 2;
        }

        /**
         * Shares one zero-length array per class. It is volatile so that the double-checked
         * initialisation in emptyArray() publishes a fully built array to other threads.
         */
        public static volatile Info[] _emptyArray;

        /**
         * Returns the same zero-length instance on every call. It can be shared because an array
         * of length 0 has no elements to change.
         */
        public static Info[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The outer null check skips locking once the array exists. The inner check stops
                // a second thread that was waiting on the lock from allocating another array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Info[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear() so that strings start as "" rather than null, which the equals calls in
         * sizing and writing depend on.
         */
        public Info() {
            clear();
        }

        /**
         * Resets every field to its wire default and returns this so calls can be chained, for
         * example new Info().clear().
         */
        public Info clear() {
            name = "";
            mode = 0;
            level = 0;
            size = 0L;
            // The value -1 marks the size cached by MessageNano as stale, so the next size request
            // recomputes it from the reset fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // An empty string is the default, so it is left out; a reader then sees an absent
            // field and keeps "" anyway.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        name);
            }
            if (mode != 0) {
                // An int32 varint sign-extends, so a negative mode takes 10 bytes plus the tag.
                size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, level);
            }
            // The local variable named size shadows the field, so the field has to be reached
            // through this.size.
            if (this.size != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.size);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (mode != 0) {
                output.writeInt32(2, mode);
            }
            if (level != 0) {
                output.writeUInt32(3, level);
            }
            if (this.size != 0) {
                output.writeUInt64(4, this.size);
            }
        }

        @Override
        public Info mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 once the input is used up, which ends the message normally.
                if (tag == 0) {
                    return this;
                }
                int tmp;
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited), which carries the
                    // string bytes.
                    case 10:
                        name = input.readString();
                        break;
                    case 16:
                        tmp = input.readInt32();
                        // The varint has already been read, so an out-of-range value such as 7 is
                        // consumed and skipped, and mode keeps its previous value.
                        if (tmp == Kind.UNKNOWN || tmp == Kind.FIRST || tmp == Kind.SECOND) {
                            mode = tmp;
                        }
                        break;
                    case 24:
                        // Unlike mode, level is stored without any check against the Level
                        // constants.
                        level = input.readUInt32();
                        break;
                    case 32:
                        // A uint64 is kept in a signed long, so values above Long.MAX_VALUE show
                        // up as negative numbers.
                        size = input.readUInt64();
                        break;
                    default:
                        // Skips a field with an unrecognised tag. It returns false on an end-group
                        // tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Reads until the stream reports tag 0, so the input must hold only this message.
         */
        public static Info parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Info().mergeFrom(input);
        }

        /**
         * Parses a whole byte array into a fresh Info. Malformed bytes surface as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static Info parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Info(), data);
        }
    }

    /**
     * Holds two string fields: id as field 1 and body as field 2.
     */
    final class Note extends MessageNano {
        public String id;
        public String body;

        public static volatile Note[] _emptyArray;
        public static Note[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Note[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts both strings as "" so the equals checks in sizing and writing do not meet null.
         */
        public Note() {
            clear();
        }

        public Note clear() {
            id = "";
            body = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Example: id "x" and body "" give 1 tag byte, 1 length byte and 1 character, for 3
            // bytes; body adds nothing.
            int size = 0;
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, body);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!body.equals("")) {
                output.writeString(2, body);
            }
        }

        @Override
        public Note mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        id = input.readString();
                        break;
                    case 18:
                        body = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Note parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Like Info.parseFrom, this consumes the stream up to its end.
            return new Note().mergeFrom(input);
        }

        public static Note parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Note(), data);
        }
    }

    /**
     * Combines a nested Note as field 1, a float score as field 2 and a string label as field 3.
     */
    final class Item extends MessageNano {
        /**
         * A null value means the field is absent, and nothing is written for it. mergeFrom creates
         * a Note only when field 1 appears.
         */
        public Note detail;
        public float score;
        public String label;

        public static volatile Item[] _emptyArray;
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

        public Item() {
            clear();
        }

        public Item clear() {
            // Drops the reference instead of clearing the old Note, so an object still held
            // elsewhere is left as it was.
            detail = null;
            score = 0;
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            }
            // Compares bit patterns instead of using ==, so -0.0f (bits 0x80000000) counts as
            // non-default and is written, while only +0.0f is skipped.
            if (Float.floatToIntBits(score)
                    != Float.floatToIntBits(0)) {
                // A float is fixed32: 1 tag byte plus 4 data bytes, for 5 bytes whatever the
                // value.
                size += CodedOutputByteBufferNano.computeFloatSize(2, score);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, label);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (detail != null) {
                output.writeMessage(1, detail);
            }
            if (Float.floatToIntBits(score)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(2, score);
            }
            if (!label.equals("")) {
                output.writeString(3, label);
            }
        }

        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        // An existing detail is reused, so two field-1 entries in the input merge
                        // into one Note and the later id or body overwrites the earlier one.
                        if (detail == null) {
                            detail = new Note();
                        }
                        input.readMessage(detail);
                        break;
                    // Tag 21 is field 2 with wire type 5 (fixed32), which matches the 4-byte
                    // float.
                    case 21:
                        score = input.readFloat();
                        break;
                    case 26:
                        label = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Item().mergeFrom(input);
        }

        /**
         * Returns a new Item built only from data; no existing object is merged into.
         */
        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), data);
        }
    }

    /**
     * Holds kind as field 1 (int32), plus start and end as fields 2 and 3 (uint64).
     */
    final class Stats extends MessageNano {
        public int kind;
        public long start;
        public long end;

        public static volatile Stats[] _emptyArray;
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

        public Stats() {
            clear();
        }

        /**
         * Sets all three numbers to zero, which makes computeSerializedSize return 0 and writeTo
         * emit nothing.
         */
        public Stats clear() {
            kind = 0;
            start = 0L;
            end = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Example: kind 1, start 0 and end 300 give 2 bytes for kind and 1 tag byte plus a
            // 2-byte varint for 300, for 5 bytes in all.
            int size = 0;
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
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
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (start != 0L) {
                output.writeUInt64(2, start);
            }
            if (end != 0L) {
                output.writeUInt64(3, end);
            }
        }

        @Override
        public Stats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                int tmp;
                switch (tag) {
                    case 8:
                        tmp = input.readInt32();
                        // Checks the value against the Info.Kind constants and the value after
                        // SECOND. Any other number is read and dropped, and kind keeps its
                        // previous value.
                        if (tmp == Info.Kind.UNKNOWN
                                || tmp == Info.Kind.FIRST
                                || tmp == Info.Kind.SECOND
                                || tmp == Info.Kind.SECOND + 1) {
                            kind = tmp;
                        }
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
                        break;
                }
            }
        }

        public static Stats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Stats().mergeFrom(input);
        }

        public static Stats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stats(), data);
        }
    }

    /**
     * Holds ten fields. It nests Info as field 2 and Stats as field 9, and repeats Item as field
     * 7.
     */
    final class Post extends MessageNano {
        public Info header;
        public long time;
        public Stats stats;
        public long views;
        public String title;
        /**
         * Each non-null element is written as its own field-7 entry, and null elements are
         * skipped. mergeFrom appends to this array instead of replacing it.
         */
        public Item[] items;
        public long updated;
        public String summary;
        public long likes;
        public int priority;

        public static volatile Post[] _emptyArray;
        public static Post[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Post[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Post() {
            clear();
        }

        /**
         * Sets items to the shared empty array, so the loops in sizing and writing see length 0
         * without a new allocation.
         */
        public Post clear() {
            time = 0L;
            header = null;
            priority = 0;
            views = 0L;
            likes = 0L;
            title = "";
            items = Item.emptyArray();
            summary = "";
            stats = null;
            updated = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Sums only the fields that writeTo will emit, and recurses into header, stats and
            // each item for the nested lengths.
            int size = 0;
            if (time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, time);
            }
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, priority);
            }
            if (views != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, views);
            }
            if (likes != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, likes);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, title);
            }
            // Repeated messages are not packed: each element pays its own tag and length prefix.
            // Example: two items of 3 bytes each add 2 × (1 + 1 + 3) = 10 bytes.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, summary);
            }
            if (stats != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, stats);
            }
            if (updated != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, updated);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (time != 0L) {
                output.writeUInt64(1, time);
            }
            if (header != null) {
                output.writeMessage(2, header);
            }
            if (priority != 0) {
                output.writeUInt32(3, priority);
            }
            if (views != 0) {
                output.writeUInt64(4, views);
            }
            if (likes != 0L) {
                output.writeUInt64(5, likes);
            }
            if (!title.equals("")) {
                output.writeString(6, title);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item element = items[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (!summary.equals("")) {
                output.writeString(8, summary);
            }
            if (stats != null) {
                output.writeMessage(9, stats);
            }
            if (updated != 0L) {
                output.writeUInt64(10, updated);
            }
        }

        @Override
        public Post mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        time = input.readUInt64();
                        break;
                    case 18:
                        // Reusing an existing header means repeated field-2 entries, or a parse
                        // into a Post that already has a header, merge into the same Info.
                        if (header == null) {
                            header = new Info();
                        }
                        input.readMessage(header);
                        break;
                    case 24:
                        priority = input.readUInt32();
                        break;
                    case 32:
                        views = input.readUInt64();
                        break;
                    case 40:
                        likes = input.readUInt64();
                        break;
                    case 50:
                        title = input.readString();
                        break;
                    case 58:
                        // Counts how many field-7 entries follow one another from the current
                        // position, then moves the input back, so this tag's data is read again by
                        // the loop below.
                        int repeatedFieldArrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // Keeps the elements already present and appends the new ones after them.
                        int i = items == null ? 0 : items.length;
                        Item[] tmp = new Item[i + repeatedFieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, tmp, 0, i);
                        }
                        // Every element but the last is followed by the tag of the next one
                        for (; i < tmp.length - 1; i++) {
                            // Example: items already holds 2, and 3 tag-58 entries follow in a
                            // row, so tmp has length 5; elements 0 and 1 are copied and this loop
                            // fills slots 2 and 3.
                            tmp[i] = new Item();
                            input.readMessage(tmp[i]);
                            input.readTag();
                        }
                        // After the loop i equals tmp.length - 1; the last element is read without
                        // taking another tag, so the outer loop's readTag sees the next field.
                        tmp[i] = new Item();
                        input.readMessage(tmp[i]);
                        // items is replaced only after every element has been read, so if a nested
                        // read throws, the field still refers to the old array.
                        items = tmp;
                        break;
                    case 66:
                        summary = input.readString();
                        break;
                    case 74:
                        // Like header, an existing Stats is reused and merged into.
                        if (stats == null) {
                            stats = new Stats();
                        }
                        input.readMessage(stats);
                        break;
                    case 80:
                        updated = input.readUInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Post parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Post().mergeFrom(input);
        }

        public static Post parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Decodes a byte array into a new Post, with items starting from the shared empty
            // array before anything is appended.
            return MessageNano.mergeFrom(new Post(), data);
        }
    }

    /**
     * Holds eleven fields. It nests Info as field 2, repeats Note as field 7 and carries a bool as
     * field 10.
     */
    final class Feed extends MessageNano {
        public Info header;
        public long time;
        public long rank;
        public long created;
        public long modified;
        public long expires;
        public long version;
        public int order;
        public String title;
        /**
         * Each non-null element is written as a separate field-7 entry; mergeFrom appends parsed
         * notes after the existing ones.
         */
        public Note[] notes;
        public boolean pinned;

        public static volatile Feed[] _emptyArray;
        public static Feed[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Feed[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Feed() {
            clear();
        }

        /**
         * Sets notes to the shared empty Note array and pinned to false, so nothing but defaults
         * is left.
         */
        public Feed clear() {
            time = 0L;
            header = null;
            order = 0;
            created = 0L;
            modified = 0L;
            title = "";
            notes = Note.emptyArray();
            rank = 0L;
            expires = 0L;
            pinned = false;
            version = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, time);
            }
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }
            if (order != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, order);
            }
            if (created != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, created);
            }
            if (modified != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, modified);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, title);
            }
            if (notes != null && notes.length > 0) {
                for (int i = 0; i < notes.length; i++) {
                    Note element = notes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (rank != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, rank);
            }
            if (expires != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(9, expires);
            }
            // A bool is written only when true, taking 1 tag byte and 1 value byte.
            if (pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, pinned);
            }
            if (version != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, version);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (time != 0L) {
                output.writeUInt64(1, time);
            }
            if (header != null) {
                output.writeMessage(2, header);
            }
            if (order != 0) {
                output.writeUInt32(3, order);
            }
            if (created != 0L) {
                output.writeUInt64(4, created);
            }
            if (modified != 0L) {
                output.writeUInt64(5, modified);
            }
            if (!title.equals("")) {
                output.writeString(6, title);
            }
            if (notes != null && notes.length > 0) {
                for (int i = 0; i < notes.length; i++) {
                    Note element = notes[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (rank != 0L) {
                output.writeUInt64(8, rank);
            }
            if (expires != 0L) {
                output.writeUInt64(9, expires);
            }
            if (pinned) {
                output.writeBool(10, pinned);
            }
            if (version != 0L) {
                output.writeUInt64(11, version);
            }
        }

        @Override
        public Feed mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        time = input.readUInt64();
                        break;
                    case 18:
                        if (header == null) {
                            header = new Info();
                        }
                        input.readMessage(header);
                        break;
                    case 24:
                        order = input.readUInt32();
                        break;
                    case 32:
                        created = input.readUInt64();
                        break;
                    case 40:
                        modified = input.readUInt64();
                        break;
                    case 50:
                        title = input.readString();
                        break;
                    case 58:
                        // Works like Post's item handling: it counts the consecutive field-7
                        // entries, grows the array by that many, then reads each Note in order.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                            input, 58);
                        int i = notes == null ? 0 : notes.length;
                        Note[] tmp = new Note[i + repeatedFieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(notes, 0, tmp, 0, i);
                        }
                        // Every element but the last is followed by the tag of the next one
                        for (; i < tmp.length - 1; i++) {
                            tmp[i] = new Note();
                            input.readMessage(tmp[i]);
                            input.readTag();
                        }
                        tmp[i] = new Note();
                        input.readMessage(tmp[i]);
                        notes = tmp;
                        break;
                    case 64:
                        rank = input.readUInt64();
                        break;
                    case 72:
                        expires = input.readUInt64();
                        break;
                    // Tag 88 is field 11 (version) and tag 80 is field 10 (pinned). The order of
                    // the cases does not change which one matches.
                    case 88:
                        version = input.readUInt64();
                        break;
                    case 80:
                        // Any non-zero varint reads as true.
                        pinned = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Feed parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Feed().mergeFrom(input);
        }

        public static Feed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Builds a new Feed from the whole array, and wraps read errors in
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Feed(), data);
        }
    }

    /**
     * Holds a nested Info header as field 2, time as field 1, state as field 3 (int32) and count
     * as field 4.
     */
    final class Update extends MessageNano {
        public Info header;
        public long time;
        /**
         * When parsing, only the Phase values 0, 1 and 2 are stored here; other numbers are
         * dropped.
         */
        public int state;
        public long count;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Phase {
            public static final int UNKNOWN = 0;
            public static final int STARTED = 1;
            public static final int FINISHED = 2;
        }

        public static volatile Update[] _emptyArray;
        public static Update[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Update[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Update() {
            clear();
        }

        /**
         * Leaves state at 0, which is Phase.UNKNOWN, and writeTo then leaves the field out.
         */
        public Update clear() {
            time = 0L;
            header = null;
            state = 0;
            count = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, time);
            }
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }
            if (state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, state);
            }
            if (count != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (time != 0L) {
                output.writeUInt64(1, time);
            }
            if (header != null) {
                output.writeMessage(2, header);
            }
            if (state != 0) {
                output.writeInt32(3, state);
            }
            if (count != 0L) {
                output.writeUInt64(4, count);
            }
        }

        @Override
        public Update mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                int tmp;
                switch (tag) {
                    case 8:
                        time = input.readUInt64();
                        break;
                    case 18:
                        if (header == null) {
                            header = new Info();
                        }
                        input.readMessage(header);
                        break;
                    case 24:
                        tmp = input.readInt32();
                        // Example: an input value of 2 is stored as FINISHED, while 5 is read and
                        // skipped, and state keeps its earlier value.
                        if (tmp == Phase.UNKNOWN
                             || tmp == Phase.STARTED
                             || tmp == Phase.FINISHED) {
                            state = tmp;
                        }
                        break;
                    case 32:
                        count = input.readUInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Update parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads to the end of the stream and returns a new Update.
            return new Update().mergeFrom(input);
        }

        public static Update parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Update(), data);
        }
    }

    /**
     * Holds only a uint64 time as field 1 and a nested Info header as field 2.
     */
    final class TimedEvent extends MessageNano {
        public Info header;
        public long time;

        public static volatile TimedEvent[] _emptyArray;
        public static TimedEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimedEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimedEvent() {
            clear();
        }

        public TimedEvent clear() {
            time = 0L;
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Example: time 1 and no header give 1 tag byte plus 1 varint byte, for 2 bytes.
            int size = 0;
            if (time != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, time);
            }
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (time != 0L) {
                output.writeUInt64(1, time);
            }
            if (header != null) {
                output.writeMessage(2, header);
            }
        }

        @Override
        public TimedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        time = input.readUInt64();
                        break;
                    case 18:
                        // Creates the header only when field 2 appears, so a parsed TimedEvent
                        // without one keeps header as null.
                        if (header == null) {
                            header = new Info();
                        }
                        input.readMessage(header);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TimedEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TimedEvent().mergeFrom(input);
        }

        public static TimedEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a byte array into a fresh TimedEvent, using the same wrapping of errors as
            // the other byte-array parsers.
            return MessageNano.mergeFrom(new TimedEvent(), data);
        }
    }
}
