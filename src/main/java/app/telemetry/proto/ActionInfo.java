/*
 * Holds a protobuf nano message with an int mode as field 1 and three strings (name, subBiz,
 * detail) as fields 2 to 4. clear sets every field to its default. computeSerializedSize and
 * writeTo check the fields in the same order and skip default values, so an empty message encodes
 * to zero bytes. mergeFrom reads tags until input ends and accepts mode only when it is 0, 1 or 2.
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

public final class ActionInfo extends MessageNano {
  public static volatile ActionInfo[] _emptyArray;
  public int mode;

  /**
   * Compile-time constants that vanish from class files; their values 0 to 2 are exactly the mode
   * values mergeFrom accepts.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ResultCode {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
  }
  public String name;
  public String subBiz;
  public String detail;

  public ActionInfo() {
    clear();
  }

  public static ActionInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ActionInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ActionInfo parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ActionInfo(), bs, 0, bs.length);
  }

  /**
   * Setting cachedSize to -1 marks the size as unknown, so the next size request recomputes it
   * rather than reusing a stale count.
   */
  public ActionInfo clear() {
    mode = 0;
    name = "";
    subBiz = "";
    detail = "";
    cachedSize = -1;
    return this;
  }

  /**
   * This has to skip the same default fields that writeTo skips, or the declared length would not
   * match the written bytes.
   */
  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (mode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
    }
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, name);
    }
    if (!subBiz.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, subBiz);
    }
    if (!detail.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, detail);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (mode != 0) {
      output.writeInt32(1, mode);
    }
    if (!name.equals("")) {
      output.writeString(2, name);
    }
    if (!subBiz.equals("")) {
      output.writeString(3, subBiz);
    }
    if (!detail.equals("")) {
      output.writeString(4, detail);
    }
  }

  @Override
  public ActionInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0). A value outside 0 to 2, such as 7,
        // takes the continue, so mode keeps its earlier value and reading goes on.
        case 8: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
              mode = value;
              break;
            default:
              continue;
          }
          break;
        }
        case 18: {
          name = input.readString();
          break;
        }
        case 26: {
          subBiz = input.readString();
          break;
        }
        case 34: {
          detail = input.readString();
          break;
        }
        // Unrecognised fields are skipped; a false result ends the parse at an end-group tag.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ActionInfo parseFrom(
          CodedInputByteBufferNano input) throws IOException {
    return new ActionInfo().mergeFrom(input);
  }
}
