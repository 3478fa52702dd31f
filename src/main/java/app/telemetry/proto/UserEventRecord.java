/*
 * Defines a nano message for one event record: a numeric user id, three small enumerated codes, a
 * timestamp and a repeated list of Counters messages. Each field is written only when it differs
 * from its default, in the same order in writeTo and computeSerializedSize. mergeFrom keeps only
 * listed values for the three codes and appends Counters entries to any already present.
 */
package app.telemetry.proto;

public final class UserEventRecord extends com.google.protobuf.nano.MessageNano {

  /**
   * Created once on first use under the library lock; volatile so unlocked readers see the
   * published array.
   */
  public static volatile UserEventRecord[] _emptyArray;
  public static UserEventRecord[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new UserEventRecord[0];
        }
      }
    }
    return _emptyArray;
  }

  public long userId;
  public int action;
  public int category;
  public app.telemetry.proto.Counters[] params;
  public int priority;
  public long timestamp;

  public UserEventRecord() {
    clear();
  }

  /**
   * Zero, and the element type's emptyArray() for params, are the values the writers skip; -1 in
   * cachedSize forces the next size request to recompute.
   */
  public UserEventRecord clear() {
    userId = 0L;
    action = 0;
    category = 0;
    params = app.telemetry.proto.Counters.emptyArray();
    priority = 0;
    timestamp = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // userId and timestamp are written as unsigned varints, so negative values take ten bytes.
    if (this.userId != 0L) {
      output.writeUInt64(1, this.userId);
    }
    if (this.action != 0) {
      output.writeInt32(2, this.action);
    }
    if (this.category != 0) {
      output.writeInt32(3, this.category);
    }
    // Each non-null Counters goes out as its own length-delimited field-4 entry; null slots are
    // skipped here and in computeSerializedSize alike.
    if (this.params != null && this.params.length > 0) {
      for (int i = 0; i < this.params.length; i++) {
        app.telemetry.proto.Counters element = this.params[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    if (this.priority != 0) {
      output.writeInt32(5, this.priority);
    }
    if (this.timestamp != 0L) {
      output.writeUInt64(6, this.timestamp);
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    // Example: a userId of 150 adds 1 tag byte and 2 varint bytes, 3 in all.
    if (this.userId != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(1, this.userId);
    }
    if (this.action != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.action);
    }
    if (this.category != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.category);
    }
    if (this.params != null && this.params.length > 0) {
      for (int i = 0; i < this.params.length; i++) {
        app.telemetry.proto.Counters element = this.params[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
        }
      }
    }
    if (this.priority != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.priority);
    }
    if (this.timestamp != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(6, this.timestamp);
    }
    return size;
  }

  @Override
  public UserEventRecord mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 8, 16, 24, 40 and 48 are fields 1, 2, 3, 5 and 6 as varints (number times 8); 34 is
      // field 4, length-delimited (4 times 8 plus 2).
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.userId = input.readUInt64();
          break;
        }
        case 16: {
          int value = input.readInt32();
          // Only 0 to 2 are kept; any other action value is dropped, and the field keeps its
          // previous content.
          switch (value) {
            case 0:
            case 1:
            case 2:
              this.action = value;
              break;
          }
          break;
        }
        case 24: {
          int value = input.readInt32();
          // Category accepts 0 to 16; other values are dropped the same way.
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
              this.category = value;
              break;
          }
          break;
        }
        case 34: {
          // Counts the run of consecutive field-4 entries, then reads them into slots after any
          // existing params. Each but the last is followed by readTag to consume the next tag 34,
          // leaving the tag after the run for the outer loop.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 34);
          int i = this.params == null ? 0 : this.params.length;
          app.telemetry.proto.Counters[] newArray =
              new app.telemetry.proto.Counters[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.params, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.telemetry.proto.Counters();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new app.telemetry.proto.Counters();
          input.readMessage(newArray[i]);
          this.params = newArray;
          break;
        }
        case 40: {
          int value = input.readInt32();
          // Priority shares category's range, 0 to 16.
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
              this.priority = value;
              break;
          }
          break;
        }
        case 48: {
          this.timestamp = input.readUInt64();
          break;
        }
      }
    }
  }

  /**
   * Parses a whole array into a fresh record; malformed data throws
   * InvalidProtocolBufferNanoException.
   */
  public static UserEventRecord parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new UserEventRecord(), data);
  }

  public static UserEventRecord parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new UserEventRecord().mergeFrom(input);
  }
}
