/*
 * Integer error-code constants plus two protobuf nano messages for localized error text.
 * LocalizedError holds a locale string and a map from int32 code to message string. ErrorList
 * carries a repeated list of LocalizedError entries. Both messages use the same clear(),
 * default-skipping size and write methods, and tag loop in mergeFrom as the device messages.
 * ErrorList grows its array once per run of consecutive entries, and the map in LocalizedError
 * stays null until parsing meets its first entry.
 */
package rpc.messages;

import com.google.protobuf.nano.MessageNano;

public interface ErrorProtocol {
    interface ErrorCodes {
        /**
         * Each name carries its own number; as interface fields with constant initializers these
         * are compile-time constants, so code using them inlines the values and must be recompiled
         * if one changes.
         */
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
        int ERROR_CODE_10010 = 10010;
        int ERROR_CODE_10000 = 10000;
        int ERROR_CODE_10001 = 10001;
        int ERROR_CODE_10002 = 10002;
        int ERROR_CODE_10003 = 10003;
        int ERROR_CODE_10004 = 10004;
        int ERROR_CODE_10005 = 10005;
        int ERROR_CODE_10006 = 10006;
        int ERROR_CODE_10007 = 10007;
        int ERROR_CODE_10008 = 10008;

        /**
         * 0 is the int default, so any int32 protobuf field holding it, such as errorCode in
         * DeviceProtocol.InstanceResult, is not written by that message's writeTo.
         */
        int ERROR_CODE_0 = 0;
        int ERROR_CODE_10009 = 10009;

        int ERROR_CODE_10011 = 10011;
        int ERROR_CODE_10012 = 10012;
        int ERROR_CODE_10013 = 10013;
        int ERROR_CODE_10014 = 10014;
        int ERROR_CODE_10016 = 10016;
        int ERROR_CODE_10017 = 10017;
        int ERROR_CODE_10018 = 10018;
        int ERROR_CODE_10019 = 10019;
    }

    final class LocalizedError extends MessageNano
    {
        /**
         * Lazily created shared empty array, handed to other threads through the volatile field
         * and guarded by the nano runtime's lock with a second null check.
         */
        public static volatile rpc.messages.ErrorProtocol.LocalizedError[] _emptyArray;
        public static rpc.messages.ErrorProtocol.LocalizedError[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new rpc.messages.ErrorProtocol.LocalizedError[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * <code>optional string locale = 1;</code>
         */
        public java.lang.String locale;
        /**
         * <code>map<int32, string> error_message = 2;</code>
         */
        public java.util.Map<java.lang.Integer, java.lang.String> errorMessage;

        public LocalizedError()
        {
            clear();
        }

        public rpc.messages.ErrorProtocol.LocalizedError clear()
        {
            locale = "";
            // errorMessage starts null, not empty; null means no entries and is skipped by the
            // size and write methods, while mergeFrom creates the map at the first entry.
            errorMessage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize()
        {
            int size = 0;
            // locale must not be null because equals is called on it; an empty locale adds nothing
            // to the output.
            if (!this.locale.equals(""))
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.locale);
            }
            if (this.errorMessage != null)
            {
                // Each map entry is sized as its own field-2 record holding key field 1 as int32
                // and value field 2 as string; e.g. key 7 with value "ab" gives a body of 2 + 4 =
                // 6 bytes, plus one tag and one length byte, 8 in all.
                size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
                    this.errorMessage, 2,
                    com.google.protobuf.nano.InternalNano.TYPE_INT32,
                    com.google.protobuf.nano.InternalNano.TYPE_STRING);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException
        {
            if (!this.locale.equals(""))
            {
                output.writeString(1, this.locale);
            }
            if (this.errorMessage != null)
            {
                // Entries are written in the map's own iteration order, so the byte output depends
                // on which Map implementation holds them.
                com.google.protobuf.nano.InternalNano.serializeMapField(
                    output, this.errorMessage, 2,
                    com.google.protobuf.nano.InternalNano.TYPE_INT32,
                    com.google.protobuf.nano.InternalNano.TYPE_STRING);
            }
        }

        @Override
        public rpc.messages.ErrorProtocol.LocalizedError mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException
        {
            while (true) {
                int tag = input.readTag();
                // Tag 10 is field 1 length-delimited, for locale, and tag 18 is field 2
                // length-delimited, one per map entry.
                if (tag == 0) {  return this; }
                switch (tag)
                {
                    default:
                    {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        this.locale = input.readString();
                        break;
                    }
                    case 18:
                    {
                        // mergeMapEntry reads one entry, creates the map from the factory when
                        // errorMessage is null, and returns the map to keep; 8 and 18 are the
                        // entry's inner key and value tags, and null stands in the value-message
                        // slot because the values are strings. A later entry with the same key
                        // replaces the earlier value.
                        this.errorMessage = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                            input, this.errorMessage, com.google.protobuf.nano.MapFactories.getMapFactory(),
                            com.google.protobuf.nano.InternalNano.TYPE_INT32,
                            com.google.protobuf.nano.InternalNano.TYPE_STRING,
                            null,
                            8, 18);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance; bytes that do not parse throw
         * InvalidProtocolBufferNanoException.
         */
        public static rpc.messages.ErrorProtocol.LocalizedError parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
        {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new rpc.messages.ErrorProtocol.LocalizedError(), data);
        }

        public static rpc.messages.ErrorProtocol.LocalizedError parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException
        {
            return new rpc.messages.ErrorProtocol.LocalizedError().mergeFrom(input);
        }
    }

    final class ErrorList extends MessageNano {
        public static volatile rpc.messages.ErrorProtocol.ErrorList[] _emptyArray;
        public static rpc.messages.ErrorProtocol.ErrorList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new rpc.messages.ErrorProtocol.ErrorList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * <code>repeated .LocalizedError items = 1;</code>
         */
        public rpc.messages.ErrorProtocol.LocalizedError[] items;

        public ErrorList() {
            clear();
        }

        public rpc.messages.ErrorProtocol.ErrorList clear() {
            // items is never null after clear(); null elements are skipped when sizing and
            // writing.
            items = rpc.messages.ErrorProtocol.LocalizedError.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i)
                {
                    rpc.messages.ErrorProtocol.LocalizedError element = this.items[i];
                    if (element != null)
                    {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException
        {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    rpc.messages.ErrorProtocol.LocalizedError element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
        }

        @Override
        public rpc.messages.ErrorProtocol.ErrorList mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException
        {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {  return this; }
                switch (tag) {
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts the run of consecutive tag-10 entries and rewinds, so one array
                        // sized to the existing items plus the run holds them all; e.g. no
                        // existing items and a run of 1 skip the loop, and the single entry is
                        // read below.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        rpc.messages.ErrorProtocol.LocalizedError[] newArray =
                            new rpc.messages.ErrorProtocol.LocalizedError[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // the helper reads the element and the next tag, returning the next index
                        for (; i < newArray.length - 1; ) {
                            newArray[i] = new rpc.messages.ErrorProtocol.LocalizedError();
                            i = app.helper.StringUtils2.readNestedMessage(input, newArray[i], i, 1);
                        }
                        // The last entry is read without the helper, which leaves the following
                        // tag for the outer loop's readTag.
                        newArray[newArray.length - 1] = new rpc.messages.ErrorProtocol.LocalizedError();
                        input.readMessage(newArray[newArray.length - 1]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static rpc.messages.ErrorProtocol.ErrorList parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano
                .mergeFrom(new rpc.messages.ErrorProtocol.ErrorList(), data);
        }

        public static rpc.messages.ErrorProtocol.ErrorList parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
            // Reads until the end of input or an end-group tag, so the stream should hold only
            // this list.
            return new rpc.messages.ErrorProtocol.ErrorList().mergeFrom(input);
        }
    }
}
