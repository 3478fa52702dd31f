/*
 * Declares a nano protobuf message that holds an on/off flag and a mode number, with the
 * ModeValues constants naming the accepted modes. The constructor clears the fields to their
 * defaults, and parseFrom funnels bytes through mergeFrom. computeSerializedSize and writeTo emit
 * only non-default fields in the same order, so the computed length matches the bytes written.
 */
package app.proto.item;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ModeProtos {
  /**
   * These constants exist only at compile time, and mergeFrom accepts only these four mode values.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface ModeValues {
    int NONE = 0;
    int MODE_1 = 1;
    int MODE_2 = 2;
    int MODE_3 = 3;
  }

  final class ModeConfig extends MessageNano {
    public static volatile app.proto.item.ModeProtos.ModeConfig[] _emptyArray;

    /**
     * Double-checked lazy creation on the volatile field under the library-wide lock, so
     * concurrent first callers end up sharing one array.
     */
    public static app.proto.item.ModeProtos.ModeConfig[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new app.proto.item.ModeProtos.ModeConfig[0];
          }
        }
      }
      return _emptyArray;
    }

    public boolean enabled;
    public int mode;

    public ModeConfig() {
      clear();
    }

    public static app.proto.item.ModeProtos.ModeConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new app.proto.item.ModeProtos.ModeConfig(), data);
    }

    public static app.proto.item.ModeProtos.ModeConfig parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ModeProtos.ModeConfig().mergeFrom(input);
    }

    public app.proto.item.ModeProtos.ModeConfig clear() {
      enabled = false;
      mode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      // false is the default, so the flag is written only when true, and then takes two bytes: one
      // for the tag and one for the value.
      if (enabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
      }
      if (mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (enabled) {
        output.writeBool(1, enabled);
      }
      if (mode != 0) {
        output.writeInt32(2, mode);
      }
    }

    @Override
    public app.proto.item.ModeProtos.ModeConfig mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // 8 is field 1 as a varint, (1 << 3) | 0, and 16 is field 2, (2 << 3) | 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // A false return from parseUnknownField, as on an end-group tag, stops parsing and
            // returns what has been read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            enabled = input.readBool();
            break;
          }
          case 16: {
            int value = input.readInt32();
            // Mode values outside 0 to 3 are ignored, so mode keeps its prior value, which is 0
            // after construction.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.mode = value;
                break;
            }
            break;
          }
        }
      }
    }
  }
}
