/*
 * Models a nano protobuf message that pairs a name string with a type number restricted to the
 * LabelType constants declared at the bottom of the class. Reading goes through mergeFrom, which
 * stops at tag 0 or at a false result from parseUnknownField. Writing pairs computeSerializedSize
 * with writeTo, and both skip an empty name and a zero type.
 */
package app.telemetry.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Label extends MessageNano {
  public static volatile Label[] _emptyArray;

  public static Label[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Label[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Must be non-null before sizing or writing, since equals is called on it.
   */
  public String name;
  public int type;

  public Label() {
    clear();
  }

  public static Label parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Label(), data);
  }

  public static Label parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new Label().mergeFrom(input);
  }

  public Label clear() {
    name = "";
    type = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    // For example, name "ab" with type 0 costs one tag byte, one length byte and two data bytes, 4
    // bytes in all.
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, type);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (type != 0) {
      output.writeInt32(2, type);
    }
  }

  @Override
  public Label mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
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
        // 10 is field 1 length-delimited, (1 << 3) | 2, and 16 is field 2 as a varint.
        case 10: {
          this.name = input.readString();
          break;
        }
        case 16: {
          int value = input.readInt32();
          // Only 0 to 5 are stored, so any other type value is consumed and dropped, and the
          // previous type is kept.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              this.type = value;
              break;
          }
          break;
        }
      }
    }
  }

  /**
   * Source-only constants that name the six type values mergeFrom keeps.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface LabelType {
    int LABEL_0 = 0;
    int LABEL_1 = 1;
    int LABEL_2 = 2;
    int LABEL_3 = 3;
    int LABEL_4 = 4;
    int LABEL_5 = 5;
  }
}
