/*
 * Defines a protobuf-nano wrapper message that pairs a CustomProtoEvent (field 1) with a
 * CommonPackage (field 2), both nested messages, and converts it to and from the protobuf wire
 * format. clear() nulls both fields. writeTo and computeSerializedSize skip any null field.
 * mergeFrom reads tags 10 and 18, creating each nested message on first sight and merging later
 * occurrences into it. The parseFrom helpers build a cleared instance and delegate to mergeFrom.
 */
package com.kuaishou.protobuf.log.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BizCustomSdkLogProto {
    final class BizCustomSdkLog extends MessageNano {
        public static volatile BizCustomSdkLog[] _emptyArray;
        /**
         * Returns one shared zero-length array, created lazily under the library's lock with a
         * null check before and inside it.
         */
        public static BizCustomSdkLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BizCustomSdkLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BizCustomSdkLog() {
            clear();
        }

        public BizCustomSdkLog clear() {
            customProtoEvent = null;
            commonPackage = null;
            // -1 marks the cached size as stale after the reset, so it is recomputed on the next
            // request.
            cachedSize = -1;
            return this;
        }

        // message fields
        public com.kuaishou.protobuf.log.stat.nano.ClientStat.CustomProtoEvent customProtoEvent;
        public com.kuaishou.protobuf.log.nano.ClientCommon.CommonPackage commonPackage;

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A null field is omitted entirely; computeSerializedSize tests the same conditions,
            // so the counted bytes match what is written.
            if (this.customProtoEvent != null) {
                output.writeMessage(1, this.customProtoEvent);
            }
            if (this.commonPackage != null) {
                output.writeMessage(2, this.commonPackage);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.customProtoEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.customProtoEvent);
            }
            if (this.commonPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.commonPackage);
            }
            return size;
        }

        @Override
        public BizCustomSdkLog mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 0 means end of input; 10 and 18 are fields 1 and 2 with the length-delimited
                // wire type (field number times 8 plus 2).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised fields are skipped; false from parseUnknownField signals an
                        // end-group tag and stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Reuses an existing customProtoEvent, so a repeated field 1 merges into
                        // it rather than replacing it.
                        if (customProtoEvent == null) {
                            customProtoEvent = new com.kuaishou.protobuf.log.stat.nano.ClientStat.CustomProtoEvent();
                        }
                        input.readMessage(customProtoEvent);
                        break;
                    }
                    case 18: {
                        if (commonPackage == null) {
                            commonPackage = new com.kuaishou.protobuf.log.nano.ClientCommon.CommonPackage();
                        }
                        input.readMessage(commonPackage);
                        break;
                    }
                }
            }
        }

        public static BizCustomSdkLog parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException when the bytes are malformed.
            return MessageNano.mergeFrom(new BizCustomSdkLog(), data);
        }

        public static BizCustomSdkLog parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Parsing stops at end of input or an end-group tag, and the caller's input is left
            // positioned after the consumed bytes.
            return new BizCustomSdkLog().mergeFrom(input);
        }
    }
}
