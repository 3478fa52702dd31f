/*
 * Declares a group of event kind constants and three nano messages: StreamInfo, plus Timing and
 * Toggle, which StreamInfo embeds as optional fields 4 and 6. Each message sizes and writes only
 * fields that differ from their defaults. Embedded messages are written whenever the reference is
 * non-null, even when they are empty. StreamInfo.mergeFrom creates a nested message the first time
 * its tag appears and reuses it afterwards, so repeated entries merge into one instance. Timing
 * and Toggle follow the same tag loop for their bool and uint64 fields.
 */
package app.live.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LiveMessages {
    /**
     * With SOURCE retention the annotation is absent at run time, and its constants are plain
     * ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EventKind {

        int UNKNOWN = 0;
        /**
         * Each non-zero kind is a distinct power of two, one bit apiece; for example, GIFT |
         * COMMENT = 10 keeps both bits readable, while UNKNOWN is 0 and sets no bit.
         */
        int SYSTEM = 1;
        int GIFT = 2;
        int LIKE = 4;
        int COMMENT = 8;
        int SHARE = 16;
        int REPORT = 32;
    }

    final class StreamInfo extends MessageNano {
        public static volatile StreamInfo[] _emptyArray;

        public static StreamInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String liveStreamId = "";

        public long totalDuration = 0;

        public long startTimestamp = 0;

        /**
         * Null means absent: it is neither counted nor written, and mergeFrom creates it only when
         * tag 34 arrives.
         */
        public Timing timing = null;

        /**
         * Sent as a uint32 varint under field 5 and omitted when 0.
         */
        public int quality = 0;

        /**
         * Handled like timing, under field 6 and tag 50.
         */
        public Toggle flag = null;

        public StreamInfo() {
            clear();
        }

        public StreamInfo clear() {
            liveStreamId = "";
            totalDuration = 0;
            startTimestamp = 0;
            // Nested messages are set to null rather than cleared in place, so a Timing or Toggle
            // referenced elsewhere keeps its contents.
            timing = null;
            quality = 0;
            flag = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.liveStreamId);
            }
            if (this.totalDuration != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, this.totalDuration);
            }
            if (this.startTimestamp != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.startTimestamp);
            }
            // computeMessageSize adds the tag, a length prefix and the nested size; a non-null but
            // empty Timing still costs 2 bytes, tag 34 plus length 0.
            if (this.timing != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.timing);
            }
            if (this.quality != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, this.quality);
            }
            if (this.flag != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(6, this.flag);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.liveStreamId.equals("")) {
                output.writeString(1, this.liveStreamId);
            }
            if (this.totalDuration != 0) {
                output.writeUInt64(2, this.totalDuration);
            }
            if (this.startTimestamp != 0) {
                output.writeUInt64(3, this.startTimestamp);
            }
            // Written whenever non-null, matching the size counted above.
            if (this.timing != null) {
                output.writeMessage(4, this.timing);
            }
            if (this.quality != 0) {
                output.writeUInt32(5, this.quality);
            }
            if (this.flag != null) {
                output.writeMessage(6, this.flag);
            }
        }

        @Override
        public StreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.liveStreamId = input.readString();
                        break;
                    }
                    case 16: {
                        this.totalDuration = input.readUInt64();
                        break;
                    }
                    case 24: {
                        this.startTimestamp = input.readUInt64();
                        break;
                    }
                    // Reuses an existing Timing, so a second tag-34 entry merges into it: the
                    // fields it carries overwrite, and the fields it omits keep their earlier
                    // values.
                    case 34: {
                        if (this.timing == null) {
                            this.timing = new Timing();
                        }
                        input.readMessage(this.timing);
                        break;
                    }
                    // Tag 40 is field 5 as a varint (5 << 3 | 0).
                    case 40: {
                        this.quality = input.readUInt32();
                        break;
                    }
                    // Same merge rule as timing, for field 6 (6 << 3 | 2 = 50).
                    case 50: {
                        if (this.flag == null) {
                            this.flag = new Toggle();
                        }
                        input.readMessage(this.flag);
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
         * Starts from a cleared StreamInfo, so timing and flag stay null unless their tags appear
         * in the data.
         */
        public static StreamInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StreamInfo(), data, 0, data.length);
        }

        public static StreamInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StreamInfo().mergeFrom(input);
        }
    }

    final class Toggle extends MessageNano {
        public static volatile Toggle[] _emptyArray;

        public static Toggle[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Toggle[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * False is not encoded, so a Toggle holding false serializes to no bytes; inside
         * StreamInfo its presence shows only as tag 50 with length 0.
         */
        public boolean enabled = false;

        public Toggle() {
            clear();
        }

        public Toggle clear() {
            enabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            // computeBoolSize counts one tag byte plus one value byte, 2 bytes here.
            if (this.enabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, this.enabled);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.enabled != false) {
                output.writeBool(1, this.enabled);
            }
        }

        @Override
        public Toggle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // readBool treats any non-zero varint as true.
                        this.enabled = input.readBool();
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

        public static Toggle parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Toggle(), data, 0, data.length);
        }

        public static Toggle parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Toggle().mergeFrom(input);
        }
    }

    final class Timing extends MessageNano {
        public static volatile Timing[] _emptyArray;

        public static Timing[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Timing[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean active = false;

        public long elapsedMillis = 0;

        public Timing() {
            clear();
        }

        public Timing clear() {
            active = false;
            elapsedMillis = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (this.active != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, this.active);
            }
            // Example: active true and elapsedMillis 1000 give 2 bytes for the bool, plus 1 tag
            // byte and 2 varint bytes for 1000, 5 in all.
            if (this.elapsedMillis != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, this.elapsedMillis);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.active != false) {
                output.writeBool(1, this.active);
            }
            if (this.elapsedMillis != 0) {
                output.writeUInt64(2, this.elapsedMillis);
            }
        }

        @Override
        public Timing mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 and 16 are fields 1 and 2 as varints; a later duplicate overwrites
                    // the earlier value, which is how a second Timing entry inside StreamInfo
                    // updates single fields.
                    case 8: {
                        this.active = input.readBool();
                        break;
                    }
                    case 16: {
                        this.elapsedMillis = input.readUInt64();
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

        public static Timing parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete buffer into a new Timing; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Timing(), data, 0, data.length);
        }

        public static Timing parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Timing().mergeFrom(input);
        }
    }
}
