/*
 * Defines two protobuf-nano messages. Envelope carries a kind enum, a name string and an optional
 * nested ValueList. ValueList carries a repeated int field restricted on input to values 0 through
 * 10. Envelope's mergeFrom creates its ValueList on first sight and then merges every later
 * field-3 occurrence into that same instance. ValueList always writes unpacked, one tag per value,
 * but it accepts both unpacked (tag 8) and packed (tag 10) input, appending to what it already
 * holds and discarding out-of-range values in either form. Each class pairs a size computation
 * with a writer that skips exactly the same defaults.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ValueMessages {

        /**
         * Field 1 is the kind, field 2 the name and field 3 the nested ValueList. All three are
         * omitted when kind is COMMON, name is "" or detail is null.
         */
        final class Envelope extends MessageNano {

                public static volatile Envelope[] _emptyArray;

                public String name;
                /**
                 * Stays null until set or until field 3 is parsed. A null detail is simply not
                 * written.
                 */
                public ValueList detail;
                public int kind;

                public Envelope() {
                        clear();
                }

                /**
                 * Resets kind to COMMON, which is 0, name to "" and detail to null, so a cleared
                 * Envelope serializes to zero bytes.
                 */
                public Envelope clear() {
                        kind = EnvelopeKind.COMMON;
                        name = "";
                        detail = null;
                        cachedSize = -1;
                        return this;
                }

                /**
                 * Field 3 is counted with computeMessageSize, which asks the nested ValueList for
                 * its own size and adds the tag and length prefix.
                 */
                @Override
                public int computeSerializedSize() {
                        int size = 0;
                        if (kind != EnvelopeKind.COMMON) {
                                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
                        }
                        if (!this.name.equals("")) {
                                size += CodedOutputByteBufferNano.computeStringSize(2, name);
                        }
                        if (detail != null) {
                                size += CodedOutputByteBufferNano.computeMessageSize(3, detail);
                        }
                        return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                        if (kind != EnvelopeKind.COMMON) {
                                output.writeInt32(1, kind);
                        }
                        if (!this.name.equals("")) {
                                output.writeString(2, name);
                        }
                        if (detail != null) {
                                output.writeMessage(3, detail);
                        }
                }

                /**
                 * Tag 8 is the kind, 18 the name and 26 the nested message. Only case 26 drops out
                 * of the switch, into the lazy creation and read below.
                 */
                @Override
                public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                                        case 8: {
                                                // Values other than 0, 1 and 2 are consumed and
                                                // ignored, leaving kind unchanged. An input carrying
                                                // kind 5 therefore parses as whatever kind held
                                                // before, COMMON on a fresh instance.
                                                int value = input.readInt32();
                                                switch (value) {
                                                        default: {
                                                                continue;
                                                        }
                                                        case EnvelopeKind.COMMON:
                                                        case EnvelopeKind.KIND_1:
                                                        case EnvelopeKind.KIND_2:
                                                        {
                                                                this.kind = value;
                                                                continue;
                                                        }
                                                }
                                        }
                                        case 18: {
                                                this.name = input.readString();
                                                continue;
                                        }
                                        case 26: 
                                }
                                // Reuses an existing detail instead of replacing it. Two field-3
                                // entries, one holding [1] and one holding [2], end up merged as
                                // values [1, 2].
                                if (this.detail == null) {
                                        this.detail = new ValueList();
                                }
                                input.readMessage(this.detail);
                        } while (true);
                }

                public static Envelope parseFrom(CodedInputByteBufferNano input) throws IOException {
                        return new Envelope().mergeFrom(input);
                }

                public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                        return MessageNano.mergeFrom(new Envelope(), data);
                }

                public static Envelope[] emptyArray() {
                        if (_emptyArray == null) {
                                Object object = InternalNano.LAZY_INIT_LOCK;
                                synchronized (object) {
                                        if (_emptyArray == null) {
                                                _emptyArray = new Envelope[0];
                                        }
                                }
                        }
                        return _emptyArray;
                }

                @Retention(RetentionPolicy.SOURCE)
                public static @interface EnvelopeKind {

                        public static final int COMMON = 0;
                        public static final int KIND_1 = 1;
                        public static final int KIND_2 = 2;
                }
        }

        /**
         * Holds a repeated int field 1. The value range 0 to 10, which matches ValueTypes, is
         * enforced only while parsing; writing sends whatever ints the array holds.
         */
        final class ValueList extends MessageNano {

                public static volatile ValueList[] _emptyArray;

                public int[] values;

                public ValueList() {
                        clear();
                }

                public ValueList clear() {
                        // Shared empty int array from the library, so an empty list needs no
                        // allocation.
                        values = WireFormatNano.EMPTY_INT_ARRAY;
                        cachedSize = -1;
                        return this;
                }

                /**
                 * Adds each value's varint length without its tag, then the tag bytes separately.
                 * Under protobuf varint rules a negative value costs ten bytes.
                 */
                @Override
                public int computeSerializedSize() {
                        int i = 0;
                        int size = 0;
                        if (values != null && values.length > 0) {
                                while (i < values.length) {
                                        int element = values[i];
                                        size += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                                        i++;
                                }
                                // Tag 8 for field 1 fits in one varint byte, so each element adds
                                // exactly one byte. For example, [3, 200] sizes as 1 + 2 + 2 = 5.
                                size += 1 * values.length;
                        }
                        return size;
                }

                /**
                 * Writes each value with its own tag, which is the unpacked form. The size
                 * computation above assumes this form.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                        if (values != null && values.length > 0) {
                                for (int i = 0; i < values.length; i++) {
                                        output.writeInt32(1, values[i]);
                                }
                        }
                }

                /**
                 * Accepts both wire forms of field 1 and appends to the existing values. Values
                 * outside 0 to 10 are dropped, so the resulting list may be shorter than what the
                 * input carried.
                 */
                @Override
                public ValueList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                                        case 8: {
                                                // Counts this entry plus each directly following
                                                // tag-8 entry, then returns to the current position.
                                                // parsed is sized for the whole run, even though
                                                // some slots may stay unused.
                                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                                                int[] parsed = new int[arrayLength];
                                                int count = 0;
                                                for (int i = 0; i < arrayLength; i++) {
                                                        // The first element's tag was already consumed by
                                                        // the outer readTag(), so only later elements need
                                                        // their tag read before the value.
                                                        if (i != 0) {
                                                                input.readTag();
                                                        }
                                                        int element = input.readInt32();
                                                        // Accepted values are stored at the next free slot.
                                                        // Any other value has no matching case, so it is
                                                        // read and skipped.
                                                        switch (element) {
                                                                case 0:
                                                                case 1:
                                                                case 2:
                                                                case 3:
                                                                case 4:
                                                                case 5:
                                                                case 6:
                                                                case 7:
                                                                case 8:
                                                                case 9:
                                                                case 10: {
                                                                        parsed[count] = element;
                                                                        ++count;
                                                                }
                                                        }
                                                }
                                                // If every value in the run was out of range, the
                                                // existing array is left untouched.
                                                if (count == 0) continue;
                                                int len = values == null ? 0 : values.length;
                                                // When nothing was held before and every value was
                                                // kept, parsed is already the right size and is used
                                                // as is, with no copy.
                                                if (len == 0 && count == parsed.length) {
                                                        values = parsed;
                                                        continue;
                                                }
                                                // For example, existing [3] and an incoming run of
                                                // 5, 42, 7 give parsed [5, 7, 0] with count 2, and
                                                // newArr becomes [3, 5, 7].
                                                int[] newArr = new int[len + count];
                                                if (len != 0) {
                                                        System.arraycopy(values, 0, newArr, 0, len);
                                                }
                                                System.arraycopy(parsed, 0, newArr, len, count);
                                                values = newArr;
                                                continue;
                                        }
                                        case 10:
                                }
                                // packed encoding: count the known values first, then read them
                                int limit = input.pushLimit(input.readRawVarint32());
                                int startPos = input.getPosition();
                                int count = 0;
                                // In this first pass an out-of-range value hits continue, which
                                // skips the count increment. Only values 0 to 10 fall out of the
                                // switch to be counted.
                                while (input.getBytesUntilLimit() > 0) {
                                        switch (input.readInt32()) {
                                                default: {
                                                        continue;
                                                }
                                                case 0:
                                                case 1:
                                                case 2:
                                                case 3:
                                                case 4:
                                                case 5:
                                                case 6:
                                                case 7:
                                                case 8:
                                                case 9:
                                                case 10:
                                        }
                                        // After this pass the whole payload has been consumed, so
                                        // if nothing counted, the bytes are already behind the
                                        // reader.
                                        ++count;
                                }
                                // Rewinds to the payload start and reads it again, copying only
                                // accepted values after the existing ones. For example, existing
                                // [1] and a packed 2, 99, 4 give count 2 and values [1, 2, 4].
                                if (count != 0) {
                                        input.rewindToPosition(startPos);
                                        int len = values == null ? 0 : values.length;
                                        int[] newArr = new int[len + count];
                                        if (len != 0) {
                                                System.arraycopy(values, 0, newArr, 0, len);
                                        }
                                        while (input.getBytesUntilLimit() > 0) {
                                                int element = input.readInt32();
                                                switch (element) {
                                                        case 0:
                                                        case 1:
                                                        case 2:
                                                        case 3:
                                                        case 4:
                                                        case 5:
                                                        case 6:
                                                        case 7:
                                                        case 8:
                                                        case 9:
                                                        case 10: {
                                                                newArr[len] = element;
                                                                ++len;
                                                        }
                                                }
                                        }
                                        values = newArr;
                                }
                                // Runs whether or not any value was kept, returning reads to the
                                // enclosing limit before the next tag.
                                input.popLimit(limit);
                        } while (true);
                }

                public static ValueList parseFrom(CodedInputByteBufferNano input) throws IOException {
                        return new ValueList().mergeFrom(input);
                }

                public static ValueList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                        return MessageNano.mergeFrom(new ValueList(), data);
                }

                public static ValueList[] emptyArray() {
                        if (_emptyArray == null) {
                                Object object = InternalNano.LAZY_INIT_LOCK;
                                synchronized (object) {
                                        if (_emptyArray == null) {
                                                _emptyArray = new ValueList[0];
                                        }
                                }
                        }
                        return _emptyArray;
                }

                /**
                 * SOURCE retention means these names exist only at compile time. Their values 0 to
                 * 10 are the same range that mergeFrom() accepts, written there as literals.
                 */
                @Retention(RetentionPolicy.SOURCE)
                public static @interface ValueTypes {

                        public static final int UNKNOWN = 0;
                        public static final int VALUE_1 = 1;
                        public static final int VALUE_2 = 2;
                        public static final int VALUE_3 = 3;
                        public static final int VALUE_4 = 4;
                        public static final int VALUE_5 = 5;
                        public static final int VALUE_6 = 6;
                        public static final int VALUE_7 = 7;
                        public static final int VALUE_8 = 8;
                        public static final int VALUE_9 = 9;
                        public static final int VALUE_10 = 10;
                }
        }
}
