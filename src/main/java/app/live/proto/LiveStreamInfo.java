/*
 * Models one protobuf message with a string id (field 1) and an integer group (field 2),
 * serialized through the nano runtime. parseFrom fills a fresh instance via mergeFrom, and
 * computeSerializedSize and writeTo both skip fields left at their defaults.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LiveStreamInfo extends MessageNano {
    /**
     * Shared zero-length array, created at most once; volatile lets the double-checked lock in
     * emptyArray publish it safely.
     */
    public static volatile LiveStreamInfo[] _emptyArray;
    public String liveStreamId;
    public int groupId;

    public LiveStreamInfo() {
        this.clear();
    }

    public static LiveStreamInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiveStreamInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public static LiveStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiveStreamInfo(), data);
    }

    public static LiveStreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new LiveStreamInfo()).mergeFrom(input);
    }

    /**
     * Restores defaults; cachedSize -1 marks any earlier size as unknown so it is recomputed.
     */
    public LiveStreamInfo clear() {
        this.liveStreamId = "";
        this.groupId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        // Defaults are left off the wire, and writeTo uses the same tests, so size and bytes
        // agree.
        if (!this.liveStreamId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.liveStreamId);
        }

        if (this.groupId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.groupId);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.liveStreamId.equals("")) {
            output.writeString(1, this.liveStreamId);
        }

        if (this.groupId != 0) {
            output.writeUInt32(2, this.groupId);
        }

    }

    @Override
    public LiveStreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag = field number × 8 + wire type: 10 is field 1 length-delimited, 16 is field 2
            // varint, and 0 means end of input.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.liveStreamId = input.readString();
                    break;
                case 16:
                    this.groupId = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped; a false result ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
