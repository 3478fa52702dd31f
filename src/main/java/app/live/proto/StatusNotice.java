/*
 * Carries a description string (field 1) and an unsigned 64-bit rank (field 2) as a protobuf nano
 * message. Size computation and writing both omit a field left at its default, so a cleared
 * instance encodes to zero bytes. mergeFrom overwrites fields as their tags arrive and skips any
 * others.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatusNotice extends MessageNano {
  public static volatile StatusNotice[] _emptyArray;

  public static StatusNotice[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new StatusNotice[0];
        }
      }
    }
    return _emptyArray;
  }

  public String description;
  /**
   * Written as uint64, so a negative long is encoded as a large unsigned value that takes ten
   * varint bytes.
   */
  public long rank;

  public StatusNotice() {
    clear();
  }

  public StatusNotice clear() {
    description = "";
    rank = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!this.description.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.description);
    }
    // Zero is the default and is not sent; a reader that finds no field 2 gets rank 0 back, so 0
    // and absent can't be told apart.
    if (this.rank != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, this.rank);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!this.description.equals("")) {
      output.writeString(1, this.description);
    }
    if (this.rank != 0L) {
      output.writeUInt64(2, this.rank);
    }
  }

  @Override
  public StatusNotice mergeFrom(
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
        // Tag 10 is field 1 with wire type 2; tag 16 below is field 2 with wire type 0.
        case 10: {
          this.description = input.readString();
          break;
        }
        case 16: {
          this.rank = input.readUInt64();
          break;
        }
      }
    }
    return this;
  }

  public static StatusNotice parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Null data throws on data.length; malformed bytes raise InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new StatusNotice(), data, 0, data.length);
  }

  public static StatusNotice parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new StatusNotice().mergeFrom(input);
  }
}
