/*
 * Defines a protocol-buffers nano message that describes one user action: an identifier string, a
 * time, an action code, and several nested messages, two of them repeated. writeTo and
 * computeSerializedSize walk the same fields in the same order under the same default-value
 * checks. They must stay in step, because the library sizes nested and length-prefixed output from
 * the computed size. mergeFrom reads tags until the input ends and fills fields in place, so
 * calling it on a populated instance merges rather than replaces. clear restores the defaults that
 * the writers treat as absent.
 */
package app.telemetry.proto;

public final class ActionEvent extends com.google.protobuf.nano.MessageNano {

  /**
   * Shared zero-length array, created at most once under the library's lazy-init lock; volatile so
   * a thread that skips the lock still sees a fully published array.
   */
  public static volatile ActionEvent[] _emptyArray;
  public static ActionEvent[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ActionEvent[0];
        }
      }
    }
    return _emptyArray;
  }

  public java.lang.String userId;
  public app.telemetry.proto.DeviceInfo deviceInfo;
  // Event time
  public long time;
  /**
   * Holds one of the ActionType values; mergeFrom drops any wire value outside 0 through 13.
   */
  public int actionType;
  public app.telemetry.proto.ShareOption sessionInfo;
  public app.telemetry.proto.ShareBatch[] details;
  public app.telemetry.proto.ShareBatch primaryDetail;
  public app.telemetry.proto.PhotoItem pageInfo;
  public app.telemetry.proto.IdListMessage idList;
  public app.telemetry.proto.ShareBatch[] extraDetails;

  public ActionEvent() {
    clear();
  }

  /**
   * Resets every field to a value the writers skip: an empty string, zero, null for single
   * messages, and the element type's emptyArray() for repeated ones. Setting cachedSize to -1
   * discards any size the base class stored, so the next size request recomputes it.
   */
  public ActionEvent clear() {
    userId = "";
    deviceInfo = null;
    time = 0L;
    actionType = 0;
    sessionInfo = null;
    details = app.telemetry.proto.ShareBatch.emptyArray();
    primaryDetail = null;
    pageInfo = null;
    idList = null;
    extraDetails = app.telemetry.proto.ShareBatch.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Fields equal to their defaults are not written, so an empty userId or a zero time reads back
    // the same as one never set.
    if (!this.userId.equals("")) {
      output.writeString(1, this.userId);
    }
    if (this.deviceInfo != null) {
      output.writeMessage(2, this.deviceInfo);
    }
    if (this.time != 0L) {
      output.writeUInt64(3, this.time);
    }
    if (this.actionType != 0) {
      output.writeInt32(4, this.actionType);
    }
    if (this.sessionInfo != null) {
      output.writeMessage(5, this.sessionInfo);
    }
    // Each non-null element goes out as its own field-6 entry, not packed; null slots are skipped,
    // so a reader sees fewer elements than the array length.
    if (this.details != null && this.details.length > 0) {
      for (int i = 0; i < this.details.length; i++) {
        app.telemetry.proto.ShareBatch element = this.details[i];
        if (element != null) {
          output.writeMessage(6, element);
        }
      }
    }
    if (this.primaryDetail != null) {
      output.writeMessage(7, this.primaryDetail);
    }
    if (this.pageInfo != null) {
      output.writeMessage(8, this.pageInfo);
    }
    if (this.idList != null) {
      output.writeMessage(9, this.idList);
    }
    if (this.extraDetails != null && this.extraDetails.length > 0) {
      for (int i = 0; i < this.extraDetails.length; i++) {
        app.telemetry.proto.ShareBatch element = this.extraDetails[i];
        if (element != null) {
          output.writeMessage(10, element);
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    // Mirrors writeTo term for term, and each helper counts the tag, any length prefix and the
    // value. Example: a userId of "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
    int size = 0;
    if (!this.userId.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.userId);
    }
    if (this.deviceInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.deviceInfo);
    }
    if (this.time != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(3, this.time);
    }
    if (this.actionType != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.actionType);
    }
    if (this.sessionInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, this.sessionInfo);
    }
    // Null elements are skipped here as in writeTo, so the size matches what is written.
    if (this.details != null && this.details.length > 0) {
      for (int i = 0; i < this.details.length; i++) {
        app.telemetry.proto.ShareBatch element = this.details[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(6, element);
        }
      }
    }
    if (this.primaryDetail != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(7, this.primaryDetail);
    }
    if (this.pageInfo != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(8, this.pageInfo);
    }
    if (this.idList != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(9, this.idList);
    }
    if (this.extraDetails != null && this.extraDetails.length > 0) {
      for (int i = 0; i < this.extraDetails.length; i++) {
        app.telemetry.proto.ShareBatch element = this.extraDetails[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(10, element);
        }
      }
    }
    return size;
  }

  @Override
  public ActionEvent mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      // A tag packs the field number and wire type as number times 8 plus type: 10 is field 1
      // length-delimited, 24 is field 3 varint, and 82 is field 10 length-delimited. Tag 0 marks
      // the end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; a false result, such as for an end-group tag, stops
          // parsing and returns what has been read so far.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.userId = input.readString();
          break;
        }
        case 18: {
          // A repeated occurrence of a single-message field merges into the existing instance
          // instead of replacing it.
          if (deviceInfo == null) {
            this.deviceInfo = new app.telemetry.proto.DeviceInfo();
          }
          input.readMessage(this.deviceInfo);
          break;
        }
        case 24: {
          this.time = input.readUInt64();
          break;
        }
        case 32: {
          int value = input.readInt32();
          // An unlisted value is dropped, and actionType keeps whatever it held before.
          switch (value) {
            case app.telemetry.proto.ActionType.ACTION_TYPE_0:
            case app.telemetry.proto.ActionType.ACTION_TYPE_1:
            case app.telemetry.proto.ActionType.ACTION_TYPE_2:
            case app.telemetry.proto.ActionType.ACTION_TYPE_3:
            case app.telemetry.proto.ActionType.ACTION_TYPE_4:
            case app.telemetry.proto.ActionType.ACTION_TYPE_5:
            case app.telemetry.proto.ActionType.ACTION_TYPE_6:
            case app.telemetry.proto.ActionType.ACTION_TYPE_7:
            case app.telemetry.proto.ActionType.ACTION_TYPE_8:
            case app.telemetry.proto.ActionType.ACTION_TYPE_9:
            case app.telemetry.proto.ActionType.ACTION_TYPE_10:
            case app.telemetry.proto.ActionType.ACTION_TYPE_11:
            case app.telemetry.proto.ActionType.ACTION_TYPE_12:
            case app.telemetry.proto.ActionType.ACTION_TYPE_13:
              this.actionType = value;
              break;
          }
          break;
        }
        case 42: {
          if (sessionInfo == null) {
            this.sessionInfo = new app.telemetry.proto.ShareOption();
          }
          input.readMessage(this.sessionInfo);
          break;
        }
        case 50: {
          // Counts how many field-6 entries sit back to back, starting with the one whose tag was
          // just read, and rewinds so they can be read in order.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 50);
          // New elements are appended after any from earlier runs. Example: with 2 existing and a
          // run of 3, the array grows to 5. Slots 2 and 3 are each followed by readTag to consume
          // the next tag 50. Slot 4 is read alone, so the outer loop reads the tag that follows
          // the run.
          int i = this.details == null ? 0 : this.details.length;
          app.telemetry.proto.ShareBatch[] newArray =
              new app.telemetry.proto.ShareBatch[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.details, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.telemetry.proto.ShareBatch();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new app.telemetry.proto.ShareBatch();
          input.readMessage(newArray[i]);
          this.details = newArray;
          break;
        }
        case 58: {
          if (primaryDetail == null) {
            this.primaryDetail = new app.telemetry.proto.ShareBatch();
          }
          input.readMessage(this.primaryDetail);
          break;
        }
        case 66: {
          if (pageInfo == null) {
            this.pageInfo = new app.telemetry.proto.PhotoItem();
          }
          input.readMessage(this.pageInfo);
          break;
        }
        case 74: {
          if (idList == null) {
            this.idList = new app.telemetry.proto.IdListMessage();
          }
          input.readMessage(this.idList);
          break;
        }
        case 82: {
          // Same append-by-run scheme as details, for field 10.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 82);
          int i = this.extraDetails == null ? 0 : this.extraDetails.length;
          app.telemetry.proto.ShareBatch[] newArray =
              new app.telemetry.proto.ShareBatch[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.extraDetails, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.telemetry.proto.ShareBatch();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new app.telemetry.proto.ShareBatch();
          input.readMessage(newArray[i]);
          this.extraDetails = newArray;
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a fresh instance; malformed input throws
   * InvalidProtocolBufferNanoException.
   */
  public static ActionEvent parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new ActionEvent(), data);
  }

  /**
   * Reads from the current position until tag 0, that is, the end of input or of the current
   * limit.
   */
  public static ActionEvent parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new ActionEvent().mergeFrom(input);
  }
}
