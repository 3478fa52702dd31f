package app.card.proto;

import app.helper.StringUtils2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Each class below keeps the wire tag rule tag = field number * 8 + wire type, so field 1 as a
 * varint is 8 and field 1 as a length-delimited value is 10.
 */
public interface ContactModels {

    /**
     * Has no fields, so every field found on the wire is skipped and it always serializes to zero
     * bytes.
     */
    final class EmptyRequest extends MessageNano {
        public static volatile EmptyRequest[] _emptyArray;
        public EmptyRequest() {
            clear();
        }

        /**
         * Checks null twice, before and inside the lock, so only one zero-length array is ever
         * published through the volatile field. A zero-length array has no slots to change, so one
         * instance serves every caller.
         */
        public static EmptyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A null array throws NullPointerException on data.length before any parsing starts.
         */
        public static EmptyRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest(), data, 0, data.length);
        }

        public static EmptyRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyRequest().mergeFrom(input);
        }

        public EmptyRequest clear() {
            // -1 marks the cached size as stale, so the next size query recomputes it from the
            // fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads tags until end of input. Known fields overwrite or merge into this instance,
            // so calling it on a used instance layers new values over old ones.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input has no bytes left.
                    case 0:
                        return this;
                    default: {
                        // A false return means an end-group tag was read, which closes this
                        // message when it is nested as a group.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Fields equal to their defaults (0 or "") are never written, so a reader cannot tell "set to
     * 0" from "absent".
     */
    final class ReadState extends MessageNano {
        public static volatile ReadState[] _emptyArray;
        public ReadState() {
            clear();
        }

        public static ReadState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ReadState parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadState(), data, 0, data.length);
        }

        public static ReadState parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new ReadState().mergeFrom(input);
        }

        public String key;
        public int mode;
        public long readSeq;
        public long targetId;
        public ReadState clear() {
            targetId = 0L;
            readSeq = 0L;
            mode = 0;
            // key must stay non-null, because writeTo and computeSerializedSize call key.equals
            // and would throw NullPointerException.
            key = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A zero id is left out entirely, and the reader falls back to 0 from clear().
            if (targetId != 0L) {
                // For targetId = 300 this takes 3 bytes: 1 tag byte (8) and 2 varint bytes, since
                // 300 needs 9 bits. A negative value always takes 10 varint bytes.
                output.writeInt64(1, targetId);
            }
            if (readSeq != 0L) {
                output.writeInt64(2, readSeq);
            }
            if (mode != 0) {
                output.writeInt32(3, mode);
            }
            if (!key.equals("")) {
                output.writeString(4, key);
            }
        }

        /**
         * The checks here must match writeTo one for one. Otherwise the reported size disagrees
         * with the bytes written, and any length prefix built from it is wrong.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, targetId);
            }
            if (readSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, readSeq);
            }
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
            }
            if (!key.equals("")) {
                // For key "abc" this adds 5: 1 tag byte, 1 length byte and 3 UTF-8 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(4, key);
            }
            return size;
        }

        @Override
        public ReadState mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 (targetId) as a varint.
                    case 8: {
                        targetId = input.readInt64();
                        break;
                    }
                    // 16 is field 2 (readSeq) as a varint.
                    case 16: {
                        readSeq = input.readInt64();
                        break;
                    }
                    // 24 is field 3 (mode). The value 1 is not in the accepted list, so a 1 on the
                    // wire leaves mode at whatever it held before.
                    case 24: {
                        int value = input.readInt32();
                        // values outside the known modes are dropped
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                mode = value;
                                break;
                            }
                        }
                        break;
                    }
                    // 34 is field 4 (key) as length-delimited: 4 * 8 + 2.
                    case 34: {
                        key = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds repeated Entry messages under field 1. A parse appends to the existing array rather
     * than replacing it.
     */
    final class EntryList extends MessageNano {
        public static volatile EntryList[] _emptyArray;
        public EntryList() {
            clear();
        }

        public static EntryList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EntryList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EntryList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EntryList(), data, 0, data.length);
        }

        public static EntryList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new EntryList().mergeFrom(input);
        }

        public Entry[] entries;
        public EntryList clear() {
            // The shared empty array replaces null, so callers can read entries.length right after
            // construction.
            entries = Entry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Null slots are skipped, so an array {a, null, b} goes out as two records, and
            // reading it back gives a two-element array.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry element = entries[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public EntryList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts how many tag-10 records sit back to back from here, the current
                        // one included. This sets how many slots to add in one allocation.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Slots already filled by an earlier merge are kept, and new elements go
                        // after them.
                        int i = entries == null ? 0 : entries.length;
                        // Worked example: 2 existing entries followed by 3 consecutive tag-10
                        // records gives an array of 5. Slots 0-1 are copied, and slots 2-4 are
                        // read.
                        Entry[] newArray = new Entry[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        // Every slot but the last is filled here. The loop advances only through
                        // the value readRepeatedElement returns, so that value must be greater
                        // than i or the loop never ends.
                        for (; i < newArray.length - 1; i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1)) {
                            newArray[i] = new Entry();
                        }
                        // The last element is read on its own, so no tag after it is consumed. The
                        // outer loop's readTag then picks up whatever field follows.
                        newArray[i] = new Entry();
                        input.readMessage(newArray[i]);
                        // entries is replaced only after every element has parsed. If a read
                        // throws, the field still holds the old array.
                        entries = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds repeated Item messages under field 1, with the same append and null-skipping rules as
     * EntryList.
     */
    final class PointList extends MessageNano {
        public static volatile PointList[] _emptyArray;
        public PointList() {
            clear();
        }

        public static PointList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PointList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PointList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PointList(), data, 0, data.length);
        }

        public static PointList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new PointList().mergeFrom(input);
        }

        public Item[] points;
        public PointList clear() {
            // The shared empty array replaces null, so points.length is usable right after
            // construction.
            points = Item.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    Item element = points[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    Item element = points[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PointList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Same scheme as EntryList: count the consecutive tag-10 records, grow the
                    // array by that count, fill all but the last in the loop, then read the last
                    // alone.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = points == null ? 0 : points.length;
                        Item[] newArray = new Item[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(points, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = StringUtils2.readRepeatedElement(input, newArray[i], i, 1)) {
                            newArray[i] = new Item();
                        }
                        newArray[i] = new Item();
                        input.readMessage(newArray[i]);
                        // points is replaced only after every element has parsed. A failed read
                        // leaves the previous array in place.
                        points = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * point is null when absent. readSeq of 0 is never written.
     */
    final class Entry extends MessageNano {
        public static volatile Entry[] _emptyArray;
        public Entry() {
            clear();
        }

        public static Entry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Entry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Entry parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entry(), data, 0, data.length);
        }

        public static Entry parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Entry().mergeFrom(input);
        }

        public Item point;
        public long readSeq;
        public Entry clear() {
            point = null;
            readSeq = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (point != null) {
                output.writeMessage(1, point);
            }
            if (readSeq != 0L) {
                output.writeInt64(2, readSeq);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (point != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, point);
            }
            if (readSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, readSeq);
            }
            return size;
        }

        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // If field 1 appears more than once, later occurrences merge into the same
                    // Item instead of replacing it. Nested fields set earlier survive unless
                    // overwritten.
                    case 10: {
                        if (point == null) {
                            point = new Item();
                        }
                        input.readMessage(point);
                        break;
                    }
                    // 16 is field 2 (readSeq) as a varint.
                    case 16: {
                        readSeq = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps one optional Session under field 1. null means absent, and nothing is written for it.
     */
    final class SessionHolder3 extends MessageNano {
        public static volatile SessionHolder3[] _emptyArray;
        public SessionHolder3() {
            clear();
        }

        public static SessionHolder3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionHolder3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SessionHolder3 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionHolder3(), data, 0, data.length);
        }

        public static SessionHolder3 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SessionHolder3().mergeFrom(input);
        }

        public Session session;
        public SessionHolder3 clear() {
            session = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (session != null) {
                output.writeMessage(1, session);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (session != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, session);
            }
            return size;
        }

        @Override
        public SessionHolder3 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Repeated occurrences of field 1 merge into one Session instead of replacing
                    // it.
                    case 10: {
                        if (session == null) {
                            session = new Session();
                        }
                        input.readMessage(session);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps one optional Item under field 1. null means absent, and nothing is written for it.
     */
    final class TargetHolder extends MessageNano {
        public static volatile TargetHolder[] _emptyArray;
        public TargetHolder() {
            clear();
        }

        public static TargetHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TargetHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TargetHolder parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TargetHolder(), data, 0, data.length);
        }

        public static TargetHolder parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new TargetHolder().mergeFrom(input);
        }

        public Item target;
        public TargetHolder clear() {
            target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return size;
        }

        @Override
        public TargetHolder mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Repeated occurrences of field 1 merge into one Item instead of replacing it.
                    case 10: {
                        if (target == null) {
                            target = new Item();
                        }
                        input.readMessage(target);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no fields, so every field found on the wire is skipped and it serializes to zero bytes.
     */
    final class EmptyReply extends MessageNano {
        public static volatile EmptyReply[] _emptyArray;
        public EmptyReply() {
            clear();
        }

        public static EmptyReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EmptyReply parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply(), data, 0, data.length);
        }

        public static EmptyReply parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyReply().mergeFrom(input);
        }

        public EmptyReply clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyReply mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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

    /**
     * Field numbers differ from ReadState: here targetId is 3, key is 4 and mode is 5, while
     * ReadState has targetId at 1 and mode at 3. Messages cannot be converted by copying tags
     * across.
     */
    final class ReadRequest extends MessageNano {
        public static volatile ReadRequest[] _emptyArray;
        public ReadRequest() {
            clear();
        }

        public static ReadRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ReadRequest parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadRequest(), data, 0, data.length);
        }

        public static ReadRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new ReadRequest().mergeFrom(input);
        }

        public MessageTypes.UserId target;
        public long readSeq;
        public long targetId;
        public String key;
        public int mode;
        public ReadRequest clear() {
            target = null;
            readSeq = 0L;
            targetId = 0L;
            // key must stay non-null, because writeTo and computeSerializedSize call key.equals on
            // it.
            key = "";
            mode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // target is written as a nested message with a length prefix. An unset target is null
            // and adds no bytes.
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (readSeq != 0L) {
                output.writeInt64(2, readSeq);
            }
            if (targetId != 0L) {
                output.writeInt64(3, targetId);
            }
            if (!key.equals("")) {
                output.writeString(4, key);
            }
            if (mode != 0) {
                output.writeInt32(5, mode);
            }
        }

        /**
         * The checks here must match writeTo field for field, so the cached size matches the bytes
         * actually written.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (readSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, readSeq);
            }
            if (targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, targetId);
            }
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, key);
            }
            if (mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, mode);
            }
            return size;
        }

        @Override
        public ReadRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Repeated occurrences of field 1 merge into one UserId instead of replacing
                    // it.
                    case 10: {
                        if (target == null) {
                            target = new MessageTypes.UserId();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 16: {
                        readSeq = input.readInt64();
                        break;
                    }
                    // 24 here is targetId (field 3). In ReadState the same tag carries mode.
                    case 24: {
                        targetId = input.readInt64();
                        break;
                    }
                    // 34 is field 4 (key) as length-delimited.
                    case 34: {
                        key = input.readString();
                        break;
                    }
                    // 40 is field 5 (mode) as a varint. The accepted set is the same as in
                    // ReadState: 0 and 2-8. A 1 leaves mode unchanged.
                    case 40: {
                        int value = input.readInt32();
                        // values outside the known modes are dropped
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                mode = value;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no fields, so every field found on the wire is skipped and it serializes to zero bytes.
     */
    final class EmptyNotice extends MessageNano {
        public static volatile EmptyNotice[] _emptyArray;
        public EmptyNotice() {
            clear();
        }

        public static EmptyNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EmptyNotice parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice(), data, 0, data.length);
        }

        public static EmptyNotice parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyNotice().mergeFrom(input);
        }

        public EmptyNotice clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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

}
