/*
 * Protocol buffer nano message holding one int, count, as field 1. A zero count is never written,
 * so a fresh or cleared instance serializes to no bytes, and reading such bytes leaves count at 0.
 * mergeFrom overwrites count each time field 1 appears, so the last occurrence wins.
 */
package app.telemetry.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ShareStat extends MessageNano {

  public static volatile ShareStat[] _emptyArray;

  public static ShareStat[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ShareStat[0];
        }
      }
    }
    return _emptyArray;
  }

  public int count;

  public ShareStat() {
    clear();
  }

  public ShareStat clear() {
    count = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    // computeInt32Size counts a negative count as a 10-byte varint plus the tag, 11 bytes in
    // total.
    if (count != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(1, count);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (count != 0) {
      output.writeInt32(1, count);
    }
  }

  @Override
  public ShareStat mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with the varint wire type (1*8+0).
        case 8: {
          count = input.readInt32();
          break;
        }
        default: {
          // Other fields are skipped, not kept. A false result ends the read early.
          if (!WireFormatNano.parseUnknownField(
              input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ShareStat parseFrom(
      byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(
        new ShareStat(), data, 0, data.length);
  }

  public static ShareStat parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new ShareStat().mergeFrom(input);
  }
}
