package app.card.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Nested classes of an interface are implicitly public and static, so each message is used as
 * ContactModels.X without an outer instance.
 */
public interface ContactModels {

    /** Session container */
    final class SessionContainer extends MessageNano {
        public static volatile SessionContainer[] _emptyArray;
        public ItemMessage session;

        /**
         * Double-checked lazy init. The volatile field makes the single zero-length array visible
         * to other threads once assigned, and every caller gets that same instance.
         */
        public static SessionContainer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionContainer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionContainer() {
            clear();
        }

        public SessionContainer clear() {
            session = null;
            // -1 marks the cached size stale so it is recomputed on next use; every clear must
            // reset it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (session != null) {
                // Absent fields add nothing. This size must match what writeTo emits, since it
                // becomes the length prefix when this message is nested in another.
                size += CodedOutputByteBufferNano.computeMessageSize(1, session);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (session != null) {
                // Must write under the same condition as computeSerializedSize, or the length
                // prefix of an enclosing message would be wrong.
                output.writeMessage(1, session);
            }
            super.writeTo(output);
        }

        @Override
        public SessionContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 0 means the input is exhausted. Any other tag is field number << 3 | wire
                // type, so 10 is field 1, length-delimited.
                int tag = input.readTag();
                // The default label placed before case 10 does not catch tag 10, because a Java
                // switch matches case labels regardless of their order.
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Skips a field this message does not define. False means an end-group tag
                        // was read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        // An existing session is merged into rather than replaced, so field 1
                        // appearing twice combines both payloads.
                        if (session == null) {
                            session = new ItemMessage();
                        }
                        input.readMessage(session);
                        break;
                }
            }
        }

        public static SessionContainer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Starts from a freshly cleared instance, so the result holds only what data contains.
            // Malformed bytes raise InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new SessionContainer(), data);
        }

        public static SessionContainer parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until a zero tag or an end-group tag, so the stream may be left inside an
            // enclosing message.
            return new SessionContainer().mergeFrom(input);
        }
    }

    /** Int wrapper */
    final class IntValue extends MessageNano {
        public static volatile IntValue[] _emptyArray;
        public int value;

        public static IntValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IntValue() {
            clear();
        }

        public IntValue clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is not written, so 0 and absent parse the same. Value 1
            // costs 2 bytes (tag 8 and one varint byte). A negative value costs 11, since int32
            // negatives are sign-extended to ten varint bytes.
            if (value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0) {
                output.writeInt32(1, value);
            }
            super.writeTo(output);
        }

        @Override
        public IntValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    // Tag 8 is field 1 as a varint. The last occurrence in the input wins.
                    value = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntValue(), data);
        }

        public static IntValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IntValue().mergeFrom(input);
        }
    }

    /** Long wrapper */
    final class LongValue extends MessageNano {
        /**
         * Same wire layout as IntValue, an int64 varint at field 1 with tag 8, but the value is
         * held as a long.
         */
        public static volatile LongValue[] _emptyArray;
        public long value;

        public static LongValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LongValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LongValue() {
            clear();
        }

        public LongValue clear() {
            value = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // 0L is not written, so zero and absent are indistinguishable after parsing.
            if (value != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0L) {
                output.writeInt64(1, value);
            }
            super.writeTo(output);
        }

        @Override
        public LongValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    value = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static LongValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LongValue(), data);
        }

        public static LongValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LongValue().mergeFrom(input);
        }
    }

    /** Pinned item container */
    final class PinnedItem extends MessageNano {
        /**
         * Item at field 1 and a bool at field 2; FlaggedItem has the same layout.
         */
        public static volatile PinnedItem[] _emptyArray;
        public Item item;
        public boolean pinned;

        public static PinnedItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PinnedItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PinnedItem() {
            clear();
        }

        public PinnedItem clear() {
            item = null;
            pinned = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            // false is the default and is not written. When true, the field costs 2 bytes (tag 16
            // and one byte).
            if (pinned) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, pinned);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            if (pinned) {
                output.writeBool(2, pinned);
            }
            super.writeTo(output);
        }

        @Override
        public PinnedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        // A second field-1 payload merges into the Item already held rather than
                        // replacing it.
                        if (item == null) {
                            item = new Item();
                        }
                        input.readMessage(item);
                        break;
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    case 16:
                        pinned = input.readBool();
                        break;
                }
            }
        }

        public static PinnedItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PinnedItem(), data);
        }

        public static PinnedItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PinnedItem().mergeFrom(input);
        }
    }

    /** Item holder */
    final class ItemHolder extends MessageNano {
        /**
         * Holds one Item at field 1, tag 10. Absent reads back as null.
         */
        public static volatile ItemHolder[] _emptyArray;
        public Item item;

        public static ItemHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItemHolder() {
            clear();
        }

        public ItemHolder clear() {
            item = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            super.writeTo(output);
        }

        @Override
        public ItemHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (item == null) {
                            item = new Item();
                        }
                        input.readMessage(item);
                        break;
                }
            }
        }

        public static ItemHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemHolder(), data);
        }

        public static ItemHolder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemHolder().mergeFrom(input);
        }
    }

    /** Session holder with ItemMessage */
    final class SessionHolder2 extends MessageNano {
        /**
         * Same layout as SessionContainer: an ItemMessage at field 1, so bytes from either parse
         * as the other.
         */
        public static volatile SessionHolder2[] _emptyArray;
        public ItemMessage session;

        public static SessionHolder2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionHolder2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionHolder2() {
            clear();
        }

        public SessionHolder2 clear() {
            session = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (session != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, session);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (session != null) {
                output.writeMessage(1, session);
            }
            super.writeTo(output);
        }

        @Override
        public SessionHolder2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (session == null) {
                            session = new ItemMessage();
                        }
                        input.readMessage(session);
                        break;
                }
            }
        }

        public static SessionHolder2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionHolder2(), data);
        }

        public static SessionHolder2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionHolder2().mergeFrom(input);
        }
    }

    /** Empty message */
    final class EmptyMessage2 extends MessageNano {
        /**
         * No fields of its own. Size and output come only from MessageNano.
         */
        public static volatile EmptyMessage2[] _emptyArray;

        public static EmptyMessage2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage2() {
            clear();
        }

        public EmptyMessage2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Every tag is skipped until end of input or an end-group tag, so any well-formed
            // bytes parse to this empty message.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static EmptyMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage2(), data);
        }

        public static EmptyMessage2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage2().mergeFrom(input);
        }
    }

    /** Item with active flag */
    final class FlaggedItem extends MessageNano {
        /**
         * Same layout as PinnedItem, with the bool at field 2 named active.
         */
        public static volatile FlaggedItem[] _emptyArray;
        public Item item;
        public boolean active;

        public static FlaggedItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlaggedItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FlaggedItem() {
            clear();
        }

        public FlaggedItem clear() {
            item = null;
            active = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            if (active) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, active);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            if (active) {
                output.writeBool(2, active);
            }
            super.writeTo(output);
        }

        @Override
        public FlaggedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (item == null) {
                            item = new Item();
                        }
                        input.readMessage(item);
                        break;
                    case 16:
                        active = input.readBool();
                        break;
                }
            }
        }

        public static FlaggedItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlaggedItem(), data);
        }

        public static FlaggedItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FlaggedItem().mergeFrom(input);
        }
    }

    /** Map message for byte arrays */
    final class ByteMapMessage extends MessageNano {
        public static volatile ByteMapMessage[] _emptyArray;
        /**
         * Null until the first entry is parsed. clear sets it back to null rather than to an empty
         * map.
         */
        public Map<String, byte[]> entries;

        public static ByteMapMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ByteMapMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ByteMapMessage() {
            clear();
        }

        public ByteMapMessage clear() {
            entries = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (entries != null) {
                // 9 and 12 are the library's type codes for string and bytes, matching the key and
                // value types of entries.
                size += InternalNano.computeMapFieldSize(entries, 1, 9, 12);
            }
            return size;
        }

        @Override
        public ByteMapMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The factory is fetched once per merge and reused for every entry read below.
            MapFactories.MapFactory factory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    // Tag 10 is one map entry. Inside it, 10 and 18 are the key and value tags
                    // (fields 1 and 2, length-delimited). The map is created through the factory
                    // on the first entry, so entries stays null when none arrive, and a repeated
                    // key replaces the earlier value.
                    entries = InternalNano.mergeMapEntry(input, entries, factory, 9, 12, null, 10, 18);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (entries != null) {
                InternalNano.serializeMapField(output, entries, 1, 9, 12);
            }
            super.writeTo(output);
        }

        public static ByteMapMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ByteMapMessage(), data);
        }

        public static ByteMapMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ByteMapMessage().mergeFrom(input);
        }
    }

    /** Category items */
    final class CategoryItems extends MessageNano {
        public static volatile CategoryItems[] _emptyArray;
        public int type;
        public Item[] items;
        /**
         * Parsing keeps type within 0 to 2, but writeTo sends whatever value is set.
         */
        public int categoryId;

        public static CategoryItems[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CategoryItems[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CategoryItems() {
            clear();
        }

        public CategoryItems clear() {
            type = 0;
            // Starts from the shared empty array rather than null, so items is non-null after
            // clear. The size and write loops still tolerate null.
            items = Item.emptyArray();
            categoryId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item item = items[i];
                    // Null slots are skipped here and in writeTo, so they vanish on serialization
                    // instead of failing.
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                    }
                }
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, categoryId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field-number order 1, 2, 3, in step with computeSerializedSize.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item item = items[i];
                    if (item != null) {
                        output.writeMessage(2, item);
                    }
                }
            }
            if (categoryId != 0) {
                output.writeInt32(3, categoryId);
            }
            super.writeTo(output);
        }

        @Override
        public CategoryItems mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Only the known enum values 0, 1 and 2 are taken; others are skipped.
                        int temp = input.readInt32();
                        if (temp == 0 || temp == 1 || temp == 2) {
                            type = temp;
                        }
                        break;
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), one length-delimited Item.
                    case 18:
                        // Counts how many field-2 entries follow back to back from here, without
                        // consuming them, so one array covers the whole run. The count is at least
                        // 1 because the tag just read is one of them.
                        int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int arrayIdx = items == null ? 0 : items.length;
                        // New items are appended after those already held, so merging twice adds
                        // to the list. For example, 2 held items plus a run of 3 gives an array of
                        // 5.
                        Item[] newItems = new Item[arrayIdx + arrayLen];
                        if (arrayIdx != 0) {
                            System.arraycopy(items, 0, newItems, 0, arrayIdx);
                        }
                        // Each entry but the last is followed by readTag, which consumes the next
                        // tag 18 in the run. The last entry is read after the loop, so the outer
                        // loop sees whatever tag follows the run. With 2 held and 3 new, indexes 2
                        // and 3 are filled here and index 4 below.
                        while (arrayIdx < newItems.length - 1) {
                            newItems[arrayIdx] = new Item();
                            input.readMessage(newItems[arrayIdx]);
                            input.readTag();
                            arrayIdx++;
                        }
                        newItems[arrayIdx] = new Item();
                        input.readMessage(newItems[arrayIdx]);
                        items = newItems;
                        break;
                    case 24:
                        // Tag 24 is field 3 as a varint (3 << 3 | 0). A later occurrence
                        // overwrites an earlier one.
                        categoryId = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CategoryItems parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CategoryItems(), data);
        }

        public static CategoryItems parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CategoryItems().mergeFrom(input);
        }
    }

    /** Wrapped int value */
    final class WrappedIntValue extends MessageNano {
        /**
         * Same single int32 at field 1 as IntValue, so bytes from either parse as the other.
         */
        public static volatile WrappedIntValue[] _emptyArray;
        public int value;

        public static WrappedIntValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WrappedIntValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WrappedIntValue() {
            clear();
        }

        public WrappedIntValue clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0) {
                output.writeInt32(1, value);
            }
            super.writeTo(output);
        }

        @Override
        public WrappedIntValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    value = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static WrappedIntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WrappedIntValue(), data);
        }

        public static WrappedIntValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WrappedIntValue().mergeFrom(input);
        }
    }
}
