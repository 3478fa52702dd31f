/*
 * Defines a nano message with a single string field, numbered 1. An empty string is treated as
 * absent, so it is neither written nor counted and reads back as empty.
 */
package app.telemetry.proto;

public final class StringMessage extends com.google.protobuf.nano.MessageNano {

  public static volatile StringMessage[] _emptyArray;
  public static StringMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new StringMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  public java.lang.String text;

  public StringMessage() {
    clear();
  }

  /**
   * Setting cachedSize to -1 drops any stored size, so the next size request recomputes it.
   */
  public StringMessage clear() {
    text = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.text.equals("")) {
      output.writeString(1, this.text);
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!this.text.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.text);
    }
    return size;
  }

  @Override
  public StringMessage mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 10 is field 1 with the length-delimited wire type; tag 0 ends input, and other fields
      // are skipped.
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
          // A second occurrence of field 1 overwrites the first, so the last value read wins.
          this.text = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Malformed data throws InvalidProtocolBufferNanoException.
   */
  public static StringMessage parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new StringMessage(), data);
  }

  public static StringMessage parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new StringMessage().mergeFrom(input);
  }
}
