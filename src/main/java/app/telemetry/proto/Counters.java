/*
 * Encodes a small nano protobuf message of two ints and a flag, where kind is limited to the Code
 * values. Fields equal to their defaults are left out of both computeSerializedSize and writeTo,
 * so an all-default message serializes to zero bytes. Parsing reads tags until the end of input
 * and skips unknown fields.
 */
package app.telemetry.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Counters extends MessageNano {
  public static volatile Counters[] _emptyArray;

  /**
   * Shares the nano library lock with the other message classes, and the volatile field lets the
   * unlocked first check see a fully built array.
   */
  public static Counters[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Counters[0];
        }
      }
    }
    return _emptyArray;
  }

  public int kind;
  /**
   * Unlike kind, any int read from the wire is stored here.
   */
  public int level;
  public boolean enabled;

  public Counters() {
    clear();
  }

  public static Counters parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Counters(), data);
  }

  public static Counters parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new Counters().mergeFrom(input);
  }

  /**
   * Also resets cachedSize to -1, so the next size request recomputes the length instead of
   * reusing one from before the reset.
   */
  public Counters clear() {
    kind = 0;
    level = 0;
    enabled = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (kind != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
    }
    if (level != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, level);
    }
    // For example, kind 3, level 0 and enabled true give 2 bytes for field 1 and 2 bytes for field
    // 3, 4 bytes in all.
    if (enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (kind != 0) {
      output.writeInt32(1, kind);
    }
    if (level != 0) {
      output.writeInt32(2, level);
    }
    if (enabled) {
      output.writeBool(3, enabled);
    }
  }

  @Override
  public Counters mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tags are (field << 3) | wire type, so 8, 16 and 24 are fields 1 to 3, all varints.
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
        case 8: {
          int value = input.readInt32();
          // Only 0 through 16 are kept, so a wire value such as 17 or -1 is read and discarded,
          // and kind stays as it was.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
              this.kind = value;
              break;
          }
          break;
        }
        // level has no range check, so negative or unnamed values pass straight through.
        case 16: {
          this.level = input.readInt32();
          break;
        }
        case 24: {
          this.enabled = input.readBool();
          break;
        }
      }
    }
  }
}
