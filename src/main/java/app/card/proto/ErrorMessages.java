/*
 * Defines error-code constants and two nano protobuf messages for localized error text. ErrorList
 * carries repeated LocalizedError records under field 1, and each LocalizedError pairs a locale
 * string (field 1) with an int-to-string map (field 2). Both messages follow the same cycle:
 * clear() resets fields and marks the cached size stale, computeSerializedSize() and writeTo()
 * skip default or null values with matching checks, and mergeFrom() reads tags until end of input,
 * adding to or overwriting current fields rather than resetting them.
 */
package app.card.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;
import java.util.Map;

public interface ErrorMessages {

    /**
     * Plain int constants rather than an enum, so any int value, listed here or not, can be stored
     * and compared.
     */
    interface ErrorCodes {

        int ERROR_CODE_NONE = 0;

        int ERROR_CODE_10000 = 10000;

        int ERROR_CODE_10001 = 10001;

        int ERROR_CODE_10002 = 10002;

        int ERROR_CODE_10003 = 10003;

        int ERROR_CODE_10004 = 10004;

        int ERROR_CODE_10005 = 10005;

        int ERROR_CODE_10006 = 10006;

        int ERROR_CODE_10007 = 10007;

        int ERROR_CODE_10008 = 10008;

        int ERROR_CODE_10009 = 10009;

        int ERROR_CODE_10010 = 10010;

        int ERROR_CODE_10011 = 10011;

        int ERROR_CODE_10012 = 10012;

        int ERROR_CODE_10013 = 10013;

        int ERROR_CODE_10014 = 10014;

        int ERROR_CODE_10016 = 10016;

        int ERROR_CODE_10017 = 10017;

        int ERROR_CODE_10018 = 10018;

        int ERROR_CODE_10019 = 10019;

        int ERROR_CODE_10020 = 10020;

        int ERROR_CODE_10021 = 10021;

        int ERROR_CODE_10022 = 10022;

        int ERROR_CODE_10023 = 10023;

        int ERROR_CODE_10024 = 10024;

        int ERROR_CODE_10025 = 10025;

        int ERROR_CODE_10026 = 10026;

        int ERROR_CODE_10027 = 10027;

        int ERROR_CODE_10028 = 10028;

        int ERROR_CODE_10029 = 10029;

        int ERROR_CODE_10030 = 10030;

        int ERROR_CODE_10031 = 10031;

        int ERROR_CODE_10032 = 10032;

        int ERROR_CODE_10033 = 10033;

        int ERROR_CODE_10034 = 10034;

        int ERROR_CODE_10035 = 10035;

        int ERROR_CODE_10036 = 10036;

        int ERROR_CODE_10037 = 10037;

        int ERROR_CODE_10038 = 10038;

        int ERROR_CODE_19999 = 19999;
    }

    final class ErrorList extends MessageNano {

        /**
         * Shared zero-length array, created lazily by emptyArray(); volatile so the unlocked first
         * check in that double-checked lock sees a fully published array.
         */
        public volatile static ErrorList[] _emptyArray;

        /** Массив ошибок. */
        public LocalizedError[] errors;

        /**
         * Double-checked locking on the library-wide InternalNano.LAZY_INIT_LOCK: the common path
         * reads the volatile field without locking, and only the first callers contend to create
         * the single array.
         */
        public static ErrorList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ErrorList[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes; the new instance starts
         * cleared, so absent fields keep their defaults.
         */
        public static ErrorList parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErrorList(), data);
        }

        public static ErrorList parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new ErrorList().mergeFrom(input);
        }

        public ErrorList() {
            clear();
        }

        /**
         * errors becomes the shared empty array, not null, so the loops below see length 0; -1
         * tells MessageNano its cached size is stale.
         */
        public ErrorList clear() {
            this.errors = LocalizedError.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly what writeTo writes, so null slots are skipped in both. Example: one
         * element with locale "en" and no map has a 4-byte body (tag, length, two chars), and
         * computeMessageSize(1, element) adds a tag byte and a length byte for 6.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.errors != null && this.errors.length > 0) {
                for (int i = 0; i < this.errors.length; i++) {
                    LocalizedError element = this.errors[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        /**
         * Each non-null element becomes its own field-1 record in array order; a null or empty
         * array writes nothing.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.errors != null && this.errors.length > 0) {
                for (int i = 0; i < this.errors.length; i++) {
                    LocalizedError element = this.errors[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public ErrorList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            // Tag 0 means end of input; tag 10 is field 1 with wire type 2 (length-delimited),
            // since 1 << 3 | 2 = 10.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10: {
                        // Counts how many field-1 records follow back to back and rewinds, so the
                        // array grows once per run. Old elements are kept: with 2 existing errors
                        // and a run of 3, newArray has 5 slots and filling starts at index 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.errors == null ? 0 : this.errors.length;
                        LocalizedError[] newArray = new LocalizedError[i + arrayLength];

                        if (i != 0) {
                            System.arraycopy(this.errors, 0, newArray, 0, i);
                        }

                        // Fills the slots before the last through StringUtils2.readRepeated, whose
                        // returned value becomes the next index.
                        while (i < newArray.length - 1) {
                            newArray[i] = new LocalizedError();
                            i = StringUtils2.readRepeated(input, newArray[i], i, 1);
                        }

                        // The last element is read directly so no tag after it is consumed; the
                        // next tag is read at the top of the while loop.
                        newArray[i] = new LocalizedError();
                        input.readMessage(newArray[i]);
                        this.errors = newArray;
                        break;
                    }

                    default:
                        // Unknown fields are skipped and not kept, so re-serializing drops them; a
                        // false return ends parsing of this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    final class LocalizedError extends MessageNano {

        public volatile static LocalizedError[] _emptyArray;

        /** Язык, на котором локализована ошибка. */
        public String locale;

        /** Локализованные сообщения об ошибках. */
        public Map<Integer, String> errorMessage;

        public static LocalizedError[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocalizedError[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static LocalizedError parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocalizedError(), data);
        }

        public static LocalizedError parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new LocalizedError().mergeFrom(input);
        }

        public LocalizedError() {
            clear();
        }

        /**
         * locale becomes "" rather than null because computeSerializedSize and writeTo call
         * locale.equals on it; the map stays null until a field-2 entry is merged.
         */
        public LocalizedError clear() {
            this.locale = "";
            this.errorMessage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.locale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.locale);
            }

            // Field 2 is a map with key type 5 (int32) and value type 9 (string); an empty but
            // non-null map adds no bytes.
            if (this.errorMessage != null) {
                size += InternalNano
                        .computeMapFieldSize(errorMessage, 2, 5, 9);
            }

            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.locale.equals("")) {
                output.writeString(1, this.locale);
            }

            if (this.errorMessage != null) {
                InternalNano
                        .serializeMapField(output, errorMessage, 2, 5, 9);
            }
        }

        @Override
        public LocalizedError mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            // Fetched once per call and passed to mergeMapEntry, which uses it to create the map
            // while errorMessage is still null.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10:
                        this.locale = input.readString();
                        break;

                    case 18:
                        // Each tag-18 record (field 2) is one map entry; inside it the key uses
                        // tag 8 (field 1, varint) and the value tag 18 (field 2, string), with
                        // null as the value default. Entries accumulate across records, and a
                        // repeated key replaces the earlier string.
                        this.errorMessage = InternalNano
                                .mergeMapEntry(input, errorMessage, mapFactory, 5, 9, null, 8, 18);
                        break;

                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
