/*
 * Defines a protobuf nano message holding one string, and a source-only annotation naming two int
 * flag values. Bytes or a coded stream go through parseFrom into mergeFrom; writeTo writes the
 * message back, and computeSerializedSize predicts how many bytes that takes.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BoundsProtos {

  final class Bounds extends MessageNano {
    /**
     * Shared zero-length array that emptyArray creates lazily; volatile lets the double-checked
     * lock publish it safely to other threads.
     */
    public static volatile Bounds[] _emptyArray;
    public String text = "";

    public Bounds() {
      clear();
    }

    public static Bounds[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray =
                new Bounds[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Bounds parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Bounds(), data);
    }

    public static Bounds parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Bounds().mergeFrom(input);
    }

    public Bounds clear() {
      text = "";
      // -1 marks the cached serialized size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Empty is the default and is left out; text must not be null here, or equals throws.
      if (!this.text.equals("")) {
        output.writeString(1, this.text);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
      }
      return size;
    }

    @Override
    public Bounds mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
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
          // Tag 10 is field 1 times 8 plus wire type 2 (length-delimited); if field 1 repeats, the
          // later value overwrites the earlier one.
          case 10: {
            this.text = input.readString();
            break;
          }
        }
      }
    }
  }

  @Retention(RetentionPolicy.SOURCE)
  @interface TextFlags {
    int FLAG_ZERO = 0;

    int FLAG_ONE = 1;
  }

}
