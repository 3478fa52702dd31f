/*
 * Defines a nano message holding a name and a list of 64-bit ids. Ids are written with one tag per
 * value. mergeFrom accepts both that form (tag 16) and the packed form (tag 18), and appends to
 * any ids already present.
 */
package app.telemetry.proto;

public final class IdListMessage extends com.google.protobuf.nano.MessageNano {

  public static volatile IdListMessage[] _emptyArray;
  public static IdListMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new IdListMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  public java.lang.String name;
  public long[] ids;

  public IdListMessage() {
    clear();
  }

  public IdListMessage clear() {
    name = "";
    ids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (this.ids != null && this.ids.length > 0) {
      for (int i = 0; i < this.ids.length; i++) {
        // Each id goes out as a separate field-2 varint; a negative id takes ten bytes.
        output.writeInt64(2, this.ids[i]);
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!this.name.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.name);
    }
    if (this.ids != null && this.ids.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.ids.length; i++) {
        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeRawVarint64Size(this.ids[i]);
      }
      // Example: ids {1, 300} give varint sizes of 1 and 2, so dataSize is 3. One tag byte each
      // brings the total to 5; tag 16 always fits in one byte.
      size += dataSize;
      size += 1 * this.ids.length;
    }
    return size;
  }

  @Override
  public IdListMessage mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.name = input.readString();
          break;
        }
        case 16: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 16);
          int i = this.ids == null ? 0 : this.ids.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.ids, 0, newArray, 0, i);
          }
          // Reads the run counted above into slots after any existing ids. Every value but the
          // last is followed by readTag to consume the next tag 16, leaving the tag after the run
          // for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readInt64();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readInt64();
          this.ids = newArray;
          break;
        }
        case 18: {
          // Packed form: a byte length, then varints back to back. pushLimit confines reads to
          // those bytes until popLimit restores the outer limit.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          // First pass to compute array length.
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.ids == null ? 0 : this.ids.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.ids, 0, newArray, 0, i);
          }
          for (; i < newArray.length; i++) {
            newArray[i] = input.readInt64();
          }
          this.ids = newArray;
          input.popLimit(limit);
          break;
        }
      }
    }
  }

  public static IdListMessage parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    // Malformed data throws InvalidProtocolBufferNanoException instead of returning a partial
    // message.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new IdListMessage(), data);
  }

  public static IdListMessage parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new IdListMessage().mergeFrom(input);
  }
}
