/*
 * Holds one live stream's id, a timestamp, an on/off flag and a reason string as a protobuf nano
 * message with fields 1 to 4. writeTo and computeSerializedSize each skip any field still at its
 * default (empty string, 0, false), so both must test the same conditions or the computed length
 * will not match the bytes written. mergeFrom reads tag by tag and overwrites fields in place. The
 * parseFrom helpers start from a fresh, cleared instance.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LiveStreamState extends MessageNano {
  /**
   * Shared by all callers; volatile so the double-checked lazy init in emptyArray publishes a
   * fully built array to other threads.
   */
  public static volatile LiveStreamState[] _emptyArray;

  public static LiveStreamState[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LiveStreamState[0];
        }
      }
    }
    return _emptyArray;
  }

  public String liveStreamId;
  public long timestamp;
  public boolean enabled;
  public String reason;

  public LiveStreamState() {
    clear();
  }

  public LiveStreamState clear() {
    liveStreamId = "";
    timestamp = 0L;
    enabled = false;
    reason = "";
    // -1 marks the cached serialized size as unknown, so it is recomputed after the fields change.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!this.liveStreamId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.liveStreamId);
    }
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, this.timestamp);
    }
    if (this.enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
    }
    if (!this.reason.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.reason);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!this.liveStreamId.equals("")) {
      output.writeString(1, this.liveStreamId);
    }
    if (this.timestamp != 0L) {
      output.writeUInt64(2, this.timestamp);
    }
    if (this.enabled) {
      output.writeBool(3, this.enabled);
    }
    if (!this.reason.equals("")) {
      output.writeString(4, this.reason);
    }
  }

  @Override
  public LiveStreamState mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    loop:
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of input, which ends the merge.
        case 0:
          break loop;
        default: {
          // Unknown fields are skipped and not kept; a false result, which comes from an end-group
          // tag, stops the merge.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            break loop;
          }
          break;
        }
        // Each tag is the field number shifted left three bits plus the wire type: 10 is field 1
        // length-delimited, 16 is field 2 varint, 24 is field 3 varint and 34 is field 4
        // length-delimited.
        case 10: {
          this.liveStreamId = input.readString();
          break;
        }
        case 16: {
          this.timestamp = input.readUInt64();
          break;
        }
        case 24: {
          this.enabled = input.readBool();
          break;
        }
        case 34: {
          this.reason = input.readString();
          break;
        }
      }
    }
    return this;
  }

  public static LiveStreamState parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new LiveStreamState(), data, 0, data.length);
  }

  public static LiveStreamState parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new LiveStreamState().mergeFrom(input);
  }
}
