/*
 * Holds one flat record of twenty-one scalar and string fields and converts it to and from the
 * protocol buffer wire format through the nano runtime. The constructor runs clear(), which sets
 * every field to its zero value. computeSerializedSize and writeTo emit only fields that differ
 * from zero or the empty string, in field-number order, and mergeFrom reads tags back into the
 * same fields. Both parseFrom helpers start from a freshly cleared instance, so fields missing
 * from the input keep their zero values.
 */
package app.constants;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ExtInfo extends MessageNano {
  /**
   * Created lazily by emptyArray(). It is volatile so that a thread that sees it non-null also
   * sees the finished array.
   */
  public static volatile ExtInfo[] _emptyArray;
  public long timestamp;
  public long sessionId;
  public String eventId;
  public int eventCode;
  public int platform;
  public int action;
  public int type;
  public String osVersion;
  public String appId;
  public String packageName;
  public String sdkVersion;
  public String protocolVersion;
  public int networkType;
  public int networkSubtype;
  public long duration;
  public String errorMessage;
  public String extraData;
  /**
   * After parsing it holds only 0 or 1, because of the filter in the field-18 case of mergeFrom.
   */
  public int flag;
  public int retryCount;
  public long startMs;
  public long endMs;

  /**
   * Returns the same zero-length array on every call. The second null check inside the lock stops
   * two threads that both passed the first check from each creating an array.
   */
  public static ExtInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ExtInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public ExtInfo() {
    clear();
  }

  /**
   * Zero and the empty string are exactly the values the write pass treats as absent, so a cleared
   * instance serializes to no bytes. Strings start as empty rather than null, and the size and
   * write passes depend on that because they call equals on them. Setting cachedSize to -1 drops
   * any size the runtime cached before the reset.
   */
  public ExtInfo clear() {
    timestamp = 0L;
    sessionId = 0L;
    eventId = "";
    eventCode = 0;
    platform = 0;
    action = 0;
    type = 0;
    osVersion = "";
    appId = "";
    packageName = "";
    sdkVersion = "";
    protocolVersion = "";
    networkType = 0;
    networkSubtype = 0;
    duration = 0L;
    errorMessage = "";
    extraData = "";
    flag = 0;
    retryCount = 0;
    startMs = 0L;
    endMs = 0L;
    cachedSize = -1;
    return this;
  }

  /**
   * Adds up the tag and value size of each non-default field, and its conditions must match
   * writeTo exactly, or the length reserved for this message will differ from the bytes written.
   * Fields 1 to 15 take a one-byte tag, while fields 16 to 21 take two bytes because their tag
   * value is 128 or more. A negative int64 or int32 value always costs ten varint bytes, for
   * example a negative timestamp adds 1 + 10.
   */
  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
    }
    if (sessionId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, sessionId);
    }
    if (!eventId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, eventId);
    }
    if (eventCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, eventCode);
    }
    if (platform != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, platform);
    }
    if (action != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, action);
    }
    if (type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, type);
    }
    if (!osVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, osVersion);
    }
    if (!appId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, appId);
    }
    if (!packageName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, packageName);
    }
    if (!sdkVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, sdkVersion);
    }
    if (!protocolVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(12, protocolVersion);
    }
    if (networkType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, networkType);
    }
    if (networkSubtype != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, networkSubtype);
    }
    if (duration != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(15, duration);
    }
    if (!errorMessage.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(16, errorMessage);
    }
    if (!extraData.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(17, extraData);
    }
    if (flag != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(18, flag);
    }
    if (retryCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(19, retryCount);
    }
    if (startMs != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(20, startMs);
    }
    if (endMs != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(21, endMs);
    }
    return size;
  }

  /**
   * Writes fields in ascending field-number order, skipping the same defaults as
   * computeSerializedSize. String fields must be non-null, since both passes call equals on them.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (timestamp != 0L) {
      output.writeInt64(1, timestamp);
    }
    if (sessionId != 0L) {
      output.writeInt64(2, sessionId);
    }
    if (!eventId.equals("")) {
      output.writeString(3, eventId);
    }
    if (eventCode != 0) {
      output.writeInt32(4, eventCode);
    }
    if (platform != 0) {
      output.writeInt32(5, platform);
    }
    if (action != 0) {
      output.writeInt32(6, action);
    }
    if (type != 0) {
      output.writeInt32(7, type);
    }
    if (!osVersion.equals("")) {
      output.writeString(8, osVersion);
    }
    if (!appId.equals("")) {
      output.writeString(9, appId);
    }
    if (!packageName.equals("")) {
      output.writeString(10, packageName);
    }
    if (!sdkVersion.equals("")) {
      output.writeString(11, sdkVersion);
    }
    if (!protocolVersion.equals("")) {
      output.writeString(12, protocolVersion);
    }
    if (networkType != 0) {
      output.writeInt32(13, networkType);
    }
    if (networkSubtype != 0) {
      output.writeInt32(14, networkSubtype);
    }
    if (duration != 0L) {
      output.writeInt64(15, duration);
    }
    if (!errorMessage.equals("")) {
      output.writeString(16, errorMessage);
    }
    if (!extraData.equals("")) {
      output.writeString(17, extraData);
    }
    if (flag != 0) {
      output.writeInt32(18, flag);
    }
    if (retryCount != 0) {
      output.writeInt32(19, retryCount);
    }
    if (startMs != 0L) {
      output.writeInt64(20, startMs);
    }
    if (endMs != 0L) {
      output.writeInt64(21, endMs);
    }
  }

  /**
   * Reads tags until tag 0, which marks the end of input or of the current limit. Each tag is the
   * field number times eight plus the wire type: case 8 is field 1 as a varint, and case 26 is
   * field 3 as a length-delimited string (3*8+2). A field whose tag never appears keeps its
   * current value, so merging into an instance that was not cleared keeps its old data.
   */
  @Override
  public ExtInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Unknown field numbers are skipped and their data dropped. parseUnknownField returns
        // false on an end-group tag, which ends this message.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          timestamp = input.readInt64();
          break;
        }
        case 16: {
          sessionId = input.readInt64();
          break;
        }
        case 26: {
          eventId = input.readString();
          break;
        }
        case 32: {
          eventCode = input.readInt32();
          break;
        }
        case 40: {
          platform = input.readInt32();
          break;
        }
        case 48: {
          action = input.readInt32();
          break;
        }
        case 56: {
          type = input.readInt32();
          break;
        }
        case 66: {
          osVersion = input.readString();
          break;
        }
        case 74: {
          appId = input.readString();
          break;
        }
        case 82: {
          packageName = input.readString();
          break;
        }
        case 90: {
          sdkVersion = input.readString();
          break;
        }
        case 98: {
          protocolVersion = input.readString();
          break;
        }
        case 104: {
          networkType = input.readInt32();
          break;
        }
        case 112: {
          networkSubtype = input.readInt32();
          break;
        }
        case 120: {
          duration = input.readInt64();
          break;
        }
        // From field 16 on, case values pass 127: 16*8+2 = 130 here, and field 17 gives 138.
        case 130: {
          errorMessage = input.readString();
          break;
        }
        case 138: {
          extraData = input.readString();
          break;
        }
        // Only 0 and 1 are stored. Any other decoded value is read and thrown away, leaving flag
        // as it was, so a 2 on the wire leaves a fresh instance at 0. writeTo sends any nonzero
        // flag, so a value such as 2 does not survive a round trip.
        case 144: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
              flag = value;
              break;
          }
          break;
        }
        case 152: {
          retryCount = input.readInt32();
          break;
        }
        case 160: {
          startMs = input.readInt64();
          break;
        }
        case 168: {
          endMs = input.readInt64();
          break;
        }
      }
    }
  }

  /**
   * Decodes a whole byte array into a new cleared instance. Malformed or truncated bytes surface
   * as InvalidProtocolBufferNanoException.
   */
  public static ExtInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ExtInfo(), data);
  }

  /**
   * Reads from the stream's current position until tag 0 or an end-group tag. When this message is
   * embedded, the caller must limit the input to its bytes.
   */
  public static ExtInfo parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new ExtInfo().mergeFrom(input);
  }
}
