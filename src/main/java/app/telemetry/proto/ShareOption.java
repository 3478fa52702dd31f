/*
 * Protocol buffer nano message with two booleans (fields 1 and 2), a string (3) and an int action
 * (4) checked against the ShareAction constants. Writing omits false, empty and zero values, so
 * each field appears on the wire only when it differs from its default. Reading walks the tags
 * until the input ends, overwriting fields as they arrive. The parseFrom helpers wrap mergeFrom on
 * a new instance.
 */
package app.telemetry.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ShareOption extends MessageNano {

  public static volatile ShareOption[] _emptyArray;

  /**
   * Uses the library's shared lock and a volatile field so all threads receive the same
   * zero-length array.
   */
  public static ShareOption[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ShareOption[0];
        }
      }
    }
    return _emptyArray;
  }

  public boolean flagA;

  public boolean flagB;

  public String text;

  public int action;

  public ShareOption() {
    clear();
  }

  public ShareOption clear() {
    flagA = false;
    flagB = false;
    text = "";
    action = 0;
    // Marks the cached size stale, so getCachedSize recomputes instead of returning a size from
    // before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    // A bool field costs one tag byte plus one value byte, so setting both flags adds 4 bytes.
    if (flagA) {
      size += CodedOutputByteBufferNano
          .computeBoolSize(1, flagA);
    }
    if (flagB) {
      size += CodedOutputByteBufferNano
          .computeBoolSize(2, flagB);
    }
    // text must be non-null, since equals is called on it here and in writeTo.
    if (!text.equals("")) {
      size += CodedOutputByteBufferNano
          .computeStringSize(3, text);
    }
    // Any nonzero action is written, including values outside 0 to 42. Reading such a value back
    // leaves action unchanged.
    if (action != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(4, action);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (flagA) {
      output.writeBool(1, flagA);
    }
    if (flagB) {
      output.writeBool(2, flagB);
    }
    if (!text.equals("")) {
      output.writeString(3, text);
    }
    if (action != 0) {
      output.writeInt32(4, action);
    }
  }

  @Override
  public ShareOption mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 8 and 16 are fields 1 and 2 in varint form. 26 is field 3 length-delimited, and 32
        // is field 4 varint.
        case 8: {
          flagA = input.readBool();
          break;
        }
        case 16: {
          flagB = input.readBool();
          break;
        }
        case 26: {
          text = input.readString();
          break;
        }
        case 32: {
          // With action 5 already set, an input value of 43 is consumed and discarded, so action
          // stays 5. The case labels accept exactly 0 through 42.
          int value = input.readInt32();
          // Values outside the known range are ignored.
          switch (value) {
            case ShareAction.ACTION_0:
            case ShareAction.ACTION_1:
            case ShareAction.ACTION_2:
            case ShareAction.ACTION_3:
            case ShareAction.ACTION_4:
            case ShareAction.ACTION_5:
            case ShareAction.ACTION_6:
            case ShareAction.ACTION_7:
            case ShareAction.ACTION_8:
            case ShareAction.ACTION_9:
            case ShareAction.ACTION_10:
            case ShareAction.ACTION_11:
            case ShareAction.ACTION_12:
            case ShareAction.ACTION_13:
            case ShareAction.ACTION_14:
            case ShareAction.ACTION_15:
            case ShareAction.ACTION_16:
            case ShareAction.ACTION_17:
            case ShareAction.ACTION_18:
            case ShareAction.ACTION_19:
            case ShareAction.ACTION_20:
            case ShareAction.ACTION_21:
            case ShareAction.ACTION_22:
            case ShareAction.ACTION_23:
            case ShareAction.ACTION_24:
            case ShareAction.ACTION_25:
            case ShareAction.ACTION_26:
            case ShareAction.ACTION_27:
            case ShareAction.ACTION_28:
            case ShareAction.ACTION_29:
            case ShareAction.ACTION_30:
            case ShareAction.ACTION_31:
            case ShareAction.ACTION_32:
            case ShareAction.ACTION_33:
            case ShareAction.ACTION_34:
            case ShareAction.ACTION_35:
            case ShareAction.ACTION_36:
            case ShareAction.ACTION_37:
            case ShareAction.ACTION_38:
            case ShareAction.ACTION_39:
            case ShareAction.ACTION_40:
            case ShareAction.ACTION_41:
            case ShareAction.ACTION_42:
              action = value;
              break;
            default:
              break;
          }
          break;
        }
        default: {
          // Unknown tags are skipped without being kept. When the library reports it cannot skip,
          // such as at an end-group tag, parsing returns early.
          if (!WireFormatNano.parseUnknownField(
              input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ShareOption parseFrom(
      byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(
        new ShareOption(), data, 0, data.length);
  }

  public static ShareOption parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new ShareOption().mergeFrom(input);
  }
}
