/*
 * Defines a protobuf-nano message that records a status event and converts it to and from the
 * protobuf wire format. The message holds two nested UrlPackage messages, three strings and an int
 * status. clear() sets every field to its default. writeTo and computeSerializedSize emit or size
 * only the fields that differ from those defaults, in field order 1 to 6. mergeFrom reads tags
 * until the input ends, merging nested messages into any already present, and both parseFrom
 * helpers start from a fresh cleared instance and delegate to it.
 */
package com.kuaishou.protobuf.log.event.custom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface VpStatEventProto {
    final class VpStatEvent extends MessageNano{
        /**
         * Shared zero-length array created on the first call of emptyArray(); it is volatile so
         * that a thread seeing it non-null also sees the finished array.
         */
        public static volatile VpStatEvent[] _emptyArray;
        public static VpStatEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Double-checked locking: the second null test inside the lock stops two threads
                // that both passed the first test from each creating an array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VpStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields
        public com.kuaishou.protobuf.log.event.nano.ClientEvent.UrlPackage urlPackage;
        public String elementAction;
        public com.kuaishou.protobuf.log.event.nano.ClientEvent.UrlPackage referUrlPackage;
        public String contentPackage;
        /**
         * Status status = 5;
         */
        public int status;
        public String sessionId;

        /**
         * Source-retention annotation grouping the allowed status codes; it is dropped at compile
         * time, so it documents int values but checks nothing at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {
            /**
             * <code>UNKNOWN_STATUS = 0;</code>
             */
            public static final int UNKNOWN_STATUS = 0;
            /**
             * <code>START = 1;</code>
             */
            public static final int START = 1;
            /**
             * <code>RETRY = 2;</code>
             */
            public static final int RETRY = 2;
            /**
             * <code>PAUSE = 3;</code>
             */
            public static final int PAUSE = 3;
            /**
             * <code>RESUME = 4;</code>
             */
            public static final int RESUME = 4;
            /**
             * <code>PENDING = 5;</code>
             */
            public static final int PENDING = 5;
            /**
             * <code>PROCESSING = 6;</code>
             */
            public static final int PROCESSING = 6;
            /**
             * <code>SUCCESS = 7;</code>
             */
            public static final int SUCCESS = 7;
            /**
             * <code>FAIL = 8;</code>
             */
            public static final int FAIL = 8;
            /**
             * <code>CANCEL = 9;</code>
             */
            public static final int CANCEL = 9;
            /**
             * <code>FINISH = 10;</code>
             */
            public static final int FINISH = 10;
        }

        public VpStatEvent() {
            // The constructor calls clear() so a new instance starts with the same defaults that
            // writeTo treats as absent.
            clear();
        }

        public VpStatEvent clear() {
            urlPackage = null;
            elementAction = "";
            referUrlPackage = null;
            contentPackage = "";
            status = 0;
            sessionId = "";
            // -1 marks the cached serialized size as not yet computed, so the next size request
            // recomputes it after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each field is written only when it differs from its default (null, empty string or
            // 0), so a cleared message writes zero bytes; computeSerializedSize repeats these
            // exact checks and must stay in step with them.
            if (this.urlPackage != null) {
                output.writeMessage(1, this.urlPackage);
            }
            if (!this.elementAction.equals("")) {
                output.writeString(2, this.elementAction);
            }
            if (this.referUrlPackage != null) {
                output.writeMessage(3, this.referUrlPackage);
            }
            if (!this.contentPackage.equals("")) {
                output.writeString(4, this.contentPackage);
            }
            // A status of UNKNOWN_STATUS (0) is never written, so on reading it cannot be told
            // apart from an absent field.
            if (this.status != 0) {
                output.writeInt32(5, this.status);
            }
            if (!this.sessionId.equals("")) {
                output.writeString(6, this.sessionId);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.urlPackage);
            }
            if (!this.elementAction.equals("")) {
                // For example "abc" in field 2 costs 5 bytes: one tag byte, one length byte and
                // three UTF-8 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.elementAction);
            }
            if (this.referUrlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.referUrlPackage);
            }
            if (!this.contentPackage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.contentPackage);
            }
            if (this.status != 0) {
                // For example SUCCESS (7) adds 2 bytes: one tag byte for field 5 and one varint
                // byte for the value.
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.status);
            }
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.sessionId);
            }
            return size;
        }

        @Override
        public VpStatEvent mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at end of input, which ends the loop through case 0; every
                // other tag is field number times 8 plus wire type, so 10 is field 1
                // length-delimited and 40 is field 5 varint.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped; parseUnknownField returns false on an
                        // end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing urlPackage is merged into rather than replaced, so repeated
                        // occurrences of field 1 combine their contents.
                        if (urlPackage == null) {
                            urlPackage = new com.kuaishou.protobuf.log.event.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    }
                    case 18: {
                        // For string fields the last occurrence on the wire wins.
                        this.elementAction = input.readString();
                        break;
                    }
                    case 26: {
                        if (referUrlPackage == null) {
                            referUrlPackage = new com.kuaishou.protobuf.log.event.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(referUrlPackage);
                        break;
                    }
                    case 34: {
                        this.contentPackage = input.readString();
                        break;
                    }
                    case 40: {
                        // Values outside 0 to 10 match no case and are dropped, leaving status at
                        // whatever it held before.
                        int value = input.readInt32();
                        switch (value) {
                            case Status.UNKNOWN_STATUS:
                            case Status.START:
                            case Status.RETRY:
                            case Status.PAUSE:
                            case Status.RESUME:
                            case Status.PENDING:
                            case Status.PROCESSING:
                            case Status.SUCCESS:
                            case Status.FAIL:
                            case Status.CANCEL:
                            case Status.FINISH:
                                this.status = value;
                                break;
                        }
                        break;
                    }
                    case 50: {
                        this.sessionId = input.readString();
                        break;
                    }

                }
            }
        }

        public static VpStatEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // MessageNano.mergeFrom reads the whole array and throws
            // InvalidProtocolBufferNanoException for malformed data.
            return MessageNano.mergeFrom(new VpStatEvent(), data);
        }

        public static VpStatEvent parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads until end of input or an end-group tag, advancing the caller's input past the
            // consumed bytes.
            return new VpStatEvent().mergeFrom(input);
        }
    }
}
