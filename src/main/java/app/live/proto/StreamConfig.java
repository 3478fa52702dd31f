/*
 * Encodes a stream's setup as protobuf nano fields 1 to 6: ids for the stream and the session, a
 * start time, a note, a mode and a token. computeSerializedSize and writeTo both leave out each
 * field that is at its default. mergeFrom accepts only mode values 0, 1 and 2 from the wire, so
 * mode can hold any other number only when a caller sets the public field directly.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StreamConfig extends MessageNano {
  public static volatile StreamConfig[] _emptyArray;

  public static StreamConfig[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new StreamConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  public String liveStreamId;
  public String sessionId;
  public long startTime;
  public String note;
  public int mode;
  public String token;

  public StreamConfig() {
    clear();
  }

  public StreamConfig clear() {
    liveStreamId = "";
    sessionId = "";
    startTime = 0L;
    note = "";
    mode = 0;
    token = "";
    // Resetting cachedSize to -1 forces the next size query to recompute after clear.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!this.liveStreamId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.liveStreamId);
    }
    if (!this.sessionId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.sessionId);
    }
    // startTime goes out as uint64 only when nonzero; 0 reads back the same as a missing field.
    if (this.startTime != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, this.startTime);
    }
    if (!this.note.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.note);
    }
    if (this.mode != 0) {
      // This size check and writeInt32 in writeTo must stay in step; a negative mode would encode
      // as a ten-byte varint.
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.mode);
    }
    if (!this.token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.token);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!this.liveStreamId.equals("")) {
      output.writeString(1, this.liveStreamId);
    }
    if (!this.sessionId.equals("")) {
      output.writeString(2, this.sessionId);
    }
    if (this.startTime != 0L) {
      output.writeUInt64(3, this.startTime);
    }
    if (!this.note.equals("")) {
      output.writeString(4, this.note);
    }
    if (this.mode != 0) {
      output.writeInt32(5, this.mode);
    }
    if (!this.token.equals("")) {
      output.writeString(6, this.token);
    }
  }

  @Override
  public StreamConfig mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    loop:
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          break loop;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            break loop;
          }
          break;
        }
        case 10: {
          this.liveStreamId = input.readString();
          break;
        }
        // Tags here are the field number times 8 plus the wire type: 18 is field 2 string, 24 is
        // field 3 varint and 50 is field 6 string.
        case 18: {
          this.sessionId = input.readString();
          break;
        }
        case 24: {
          this.startTime = input.readUInt64();
          break;
        }
        case 34: {
          this.note = input.readString();
          break;
        }
        // Tag 40 is field 5 as a varint.
        case 40: {
          int value = input.readInt32();
          // An out-of-range value such as 7 is dropped, and mode keeps whatever it held before
          // this merge rather than becoming 0; the value is not kept as an unknown field either.
          switch (value) {
            case 0:
            case 1:
            case 2:
              this.mode = value;
              break;
            default:
              break;
          }
          break;
        }
        case 50: {
          this.token = input.readString();
          break;
        }
      }
    }
    return this;
  }

  public static StreamConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Starts from a cleared instance, so a mode missing from the input ends as 0.
    return MessageNano.mergeFrom(new StreamConfig(), data, 0, data.length);
  }

  public static StreamConfig parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new StreamConfig().mergeFrom(input);
  }
}
