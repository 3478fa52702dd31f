/*
 * Defines three protobuf nano message types that carry a live stream id and an auth token plus
 * timing data. Each type can compute its encoded size, write itself to a coded output buffer and
 * rebuild itself from bytes. Every class follows the same cycle: the constructor calls clear() to
 * set defaults, writeTo and computeSerializedSize both skip fields still at their default, and
 * mergeFrom reads tags until the input ends. The two encoding methods must list the same fields
 * under the same numbers, because the library sizes the output buffer from computeSerializedSize
 * before writeTo fills it.
 */
package app.live.proto;

import app.network.protocol.proto.Documents;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds only the nested message classes and declares no methods of its own.
 */
public interface ServiceInfo {

    /**
     * Carries string fields 1 and 2 and a uint64 field 3; an empty string or a zero counts as
     * unset and is left out of the encoding.
     */
    public final static class LiveStreamRef extends MessageNano {
        public static volatile LiveStreamRef[] _emptyArray;

        /**
         * Uses double-checked locking: the volatile field lets readers see the array without
         * locking once it is set, and the second null test inside the shared InternalNano lock
         * stops two threads from each creating one.
         */
        public static LiveStreamRef[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveStreamRef[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string liveStreamId = 1;
        public String liveStreamId;

        // optional string authToken = 2;
        public String authToken;

        // optional uint64 timestamp = 3;
        public long timestamp;

        /**
         * Starts from the cleared defaults, so no field is null unless a caller assigns null.
         */
        public LiveStreamRef() {
            clear();
        }

        /**
         * Setting cachedSize to -1 marks any previously computed size as stale, so the next size
         * request recomputes it instead of reusing an old value; returns this so calls can be
         * chained.
         */
        public LiveStreamRef clear() {
            liveStreamId = "";
            authToken = "";
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Strings must be non-null because equals is called on them, and a null throws
            // NullPointerException here. A field set to "" cannot be told apart from an unset one
            // after a round trip.
            if (!this.liveStreamId.equals("")) {
                output.writeString(1, this.liveStreamId);
            }
            if (!this.authToken.equals("")) {
                output.writeString(2, this.authToken);
            }
            // The long holds the uint64 bits, so a negative value is written as a large unsigned
            // number taking ten varint bytes.
            if (this.timestamp != 0L) {
                output.writeUInt64(3, this.timestamp);
            }
        }

        /**
         * Must match writeTo exactly; for example, liveStreamId "abc" costs one tag byte, one
         * length byte and three data bytes, five in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.liveStreamId);
            }
            if (!this.authToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.authToken);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.timestamp);
            }
            return size;
        }

        @Override
        public LiveStreamRef mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, which ends the loop through case
                // 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not stored. parseUnknownField returns
                        // false on an end-group tag, which stops the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each tag is the field number shifted left by three, OR the wire type: 10 =
                    // 1<<3|2 (length-delimited), 18 = 2<<3|2 and 24 = 3<<3|0 (varint). A known
                    // field sent with another wire type falls to the default branch and is
                    // skipped.
                    case 10: {
                        // When a field repeats, the last value wins. mergeFrom never clears, so
                        // fields missing from the input keep their earlier values.
                        this.liveStreamId = input.readString();
                        break;
                    }
                    case 18: {
                        this.authToken = input.readString();
                        break;
                    }
                    case 24: {
                        this.timestamp = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * A fresh instance keeps earlier state out of the result; malformed or truncated bytes
         * raise InvalidProtocolBufferNanoException.
         */
        public static LiveStreamRef parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveStreamRef(), data);
        }

        /**
         * Reads until the input ends or an end-group tag arrives, so the caller must limit the
         * input to one message.
         */
        public static LiveStreamRef parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LiveStreamRef()
                    .mergeFrom(input);
        }
    }

    /**
     * Same layout as LiveStreamRef, except that extraInfo takes field 3 and timestamp moves to
     * field 4.
     */
    public final static class LiveStreamSession extends MessageNano {
        public static volatile LiveStreamSession[] _emptyArray;

        public static LiveStreamSession[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveStreamSession[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string liveStreamId = 1;
        public String liveStreamId;

        // optional string authToken = 2;
        public String authToken;

        // optional string extraInfo = 3;
        public String extraInfo;

        // optional uint64 timestamp = 4;
        public long timestamp;

        /**
         * Calls clear() so all three strings start as "" rather than null, which the equals checks
         * in writeTo depend on.
         */
        public LiveStreamSession() {
            clear();
        }

        public LiveStreamSession clear() {
            liveStreamId = "";
            authToken = "";
            extraInfo = "";
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.liveStreamId.equals("")) {
                output.writeString(1, this.liveStreamId);
            }
            if (!this.authToken.equals("")) {
                output.writeString(2, this.authToken);
            }
            // extraInfo follows the same rule as the other strings: it is omitted when empty and
            // must not be null.
            if (!this.extraInfo.equals("")) {
                output.writeString(3, this.extraInfo);
            }
            if (this.timestamp != 0L) {
                // Written under field 4, so bytes from LiveStreamRef, which puts the timestamp in
                // field 3, do not fill this timestamp.
                output.writeUInt64(4, this.timestamp);
            }
        }

        /**
         * Each branch mirrors the matching write in writeTo; adding a field to only one of the two
         * methods breaks encoding.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.liveStreamId);
            }
            if (!this.authToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.authToken);
            }
            if (!this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.extraInfo);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.timestamp);
            }
            return size;
        }

        @Override
        public LiveStreamSession mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.liveStreamId = input.readString();
                        break;
                    }
                    case 18: {
                        this.authToken = input.readString();
                        break;
                    }
                    // 26 = 3<<3|2 and 32 = 4<<3|0. A LiveStreamRef timestamp arriving as tag 24
                    // hits the default branch here and is dropped.
                    case 26: {
                        this.extraInfo = input.readString();
                        break;
                    }
                    case 32: {
                        this.timestamp = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static LiveStreamSession parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveStreamSession(), data);
        }

        public static LiveStreamSession parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new LiveStreamSession()
                    .mergeFrom(input);
        }
    }

    /**
     * Adds two uint64 fields and a nested Documents.Metadata as field 5, where null means absent.
     */
    public final static class LiveStreamPlayback extends MessageNano {
        public static volatile LiveStreamPlayback[] _emptyArray;

        public static LiveStreamPlayback[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveStreamPlayback[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string liveStreamId = 1;
        public String liveStreamId;

        // optional string authToken = 2;
        public String authToken;

        // optional uint64 startTime = 3;
        public long startTime;

        // optional uint64 duration = 4;
        public long duration;

        // optional message timeRange = 5;
        public Documents.Metadata timeRange;

        public LiveStreamPlayback() {
            clear();
        }

        public LiveStreamPlayback clear() {
            liveStreamId = "";
            authToken = "";
            startTime = 0L;
            duration = 0L;
            // Reset to null rather than an empty instance, so writeTo omits it. An empty instance
            // that a caller assigns is still written.
            timeRange = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.liveStreamId.equals("")) {
                output.writeString(1, this.liveStreamId);
            }
            if (!this.authToken.equals("")) {
                output.writeString(2, this.authToken);
            }
            if (this.startTime != 0L) {
                output.writeUInt64(3, this.startTime);
            }
            if (this.duration != 0L) {
                output.writeUInt64(4, this.duration);
            }
            if (this.timeRange != null) {
                // Encoded as length-delimited: the tag byte 42, a varint length, then the nested
                // body.
                output.writeMessage(5, this.timeRange);
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.liveStreamId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.liveStreamId);
            }
            if (!this.authToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.authToken);
            }
            if (this.startTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.startTime);
            }
            if (this.duration != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.duration);
            }
            if (this.timeRange != null) {
                // Counts the tag, the length prefix and the body; for a body of n bytes with n
                // below 128, that is n + 2.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, this.timeRange);
            }
            return size;
        }

        @Override
        public LiveStreamPlayback mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.liveStreamId = input.readString();
                        break;
                    }
                    case 18: {
                        this.authToken = input.readString();
                        break;
                    }
                    case 24: {
                        this.startTime = input.readUInt64();
                        break;
                    }
                    case 32: {
                        this.duration = input.readUInt64();
                        break;
                    }
                    case 42: {
                        // Reuses an existing instance so repeated field 5 entries merge into one
                        // Metadata; a new one is created only the first time the field is seen.
                        if (this.timeRange == null) {
                            this.timeRange = new Documents.Metadata();
                        }
                        // readMessage reads the length prefix and merges only that many bytes into
                        // timeRange before the loop resumes.
                        input.readMessage(this.timeRange);
                        break;
                    }
                }
            }
        }

        public static LiveStreamPlayback parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Starts from cleared defaults, so timeRange stays null unless field 5 appears in
            // data.
            return MessageNano.mergeFrom(new LiveStreamPlayback(), data);
        }

        public static LiveStreamPlayback parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Like the byte-array form, but it reads from a stream the caller already holds and
            // reports I/O failures as IOException.
            return new LiveStreamPlayback()
                    .mergeFrom(input);
        }
    }

}
