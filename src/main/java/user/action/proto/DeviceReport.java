/*
 * Carries one report of two times, a user number, a device string, nested AppPackage, IpInfo,
 * GeoAddress and DeviceInfo messages, and a repeated WiFiPackage list, and converts it to and from
 * the protocol buffer wire format. Scalars and the string are written only when nonzero or
 * non-empty, nested messages only when non-null, and the list element by element under field 8.
 * mergeFrom merges nested messages into children that already exist and appends incoming list
 * entries after the ones already held.
 */
package user.action.proto;

import app.helper.StringUtils2;
import app.info.proto.ContainerProto.AppPackage;
import app.info.proto.DeviceProtos.DeviceInfo;
import app.info.proto.DeviceProtos.GeoAddress;
import app.info.proto.DeviceProtos.IpInfo;
import com.kuaishou.protobuf.log.stat.nano.ClientStat.WiFiPackage;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeviceReport extends MessageNano {
  public static volatile DeviceReport[] _emptyArray;
  public long startTime;
  public long endTime;
  public long userId;
  public String deviceId;
  public AppPackage app;
  public IpInfo ipInfo;
  public GeoAddress location;
  /**
   * clear() sets it to the shared empty array rather than null, yet both serialization passes
   * still accept null and skip null elements.
   */
  public WiFiPackage[] wifi;
  public DeviceInfo device;

  public static DeviceReport[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DeviceReport[0];
        }
      }
    }
    return _emptyArray;
  }

  public DeviceReport() {
    clear();
  }

  /**
   * Nested messages are reset to null, meaning absent, rather than to empty instances, so an unset
   * child is omitted on write. Setting cachedSize to -1 drops any stale cached size.
   */
  public DeviceReport clear() {
    startTime = 0L;
    endTime = 0L;
    userId = 0L;
    deviceId = "";
    app = null;
    ipInfo = null;
    location = null;
    wifi = WiFiPackage.emptyArray();
    device = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (startTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
    }
    if (endTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
    }
    // Unsigned and signed 64-bit varints encode to the same bytes, but this field is read back
    // with readUInt64 to match.
    if (userId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, userId);
    }
    if (!deviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, deviceId);
    }
    // A nested message costs its tag, a varint length prefix and its own serialized size.
    // Computing that size also caches it in the child, and writeMessage relies on that cached size
    // when writing the length.
    if (app != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, app);
    }
    if (ipInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, ipInfo);
    }
    if (location != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, location);
    }
    // Each non-null element becomes a separate field-8 entry with its own tag and length. Null
    // slots are skipped here and in writeTo, so they are not restored on parsing.
    if (wifi != null && wifi.length > 0) {
      for (int i = 0; i < wifi.length; i++) {
        WiFiPackage element = wifi[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(8, element);
        }
      }
    }
    if (device != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, device);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (startTime != 0L) {
      output.writeInt64(1, startTime);
    }
    if (endTime != 0L) {
      output.writeInt64(2, endTime);
    }
    if (userId != 0L) {
      output.writeUInt64(3, userId);
    }
    if (!deviceId.equals("")) {
      output.writeString(4, deviceId);
    }
    if (app != null) {
      output.writeMessage(5, app);
    }
    if (ipInfo != null) {
      output.writeMessage(6, ipInfo);
    }
    if (location != null) {
      output.writeMessage(7, location);
    }
    if (wifi != null && wifi.length > 0) {
      for (int i = 0; i < wifi.length; i++) {
        WiFiPackage element = wifi[i];
        if (element != null) {
          output.writeMessage(8, element);
        }
      }
    }
    if (device != null) {
      output.writeMessage(9, device);
    }
  }

  /**
   * Tags are the field number times eight plus the wire type: 24 is field 3 as a varint, and 42 to
   * 74 are the length-delimited fields 5 to 9. When a nested tag repeats, the data merges into the
   * child created the first time, so later occurrences combine with earlier ones instead of
   * replacing them.
   */
  @Override
  public DeviceReport mergeFrom(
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
        case 8: {
          startTime = input.readInt64();
          break;
        }
        case 16: {
          endTime = input.readInt64();
          break;
        }
        case 24: {
          userId = input.readUInt64();
          break;
        }
        case 34: {
          deviceId = input.readString();
          break;
        }
        case 42: {
          if (app == null) {
            app = new AppPackage();
          }
          input.readMessage(app);
          break;
        }
        case 50: {
          if (ipInfo == null) {
            ipInfo = new IpInfo();
          }
          input.readMessage(ipInfo);
          break;
        }
        case 58: {
          if (location == null) {
            location = new GeoAddress();
          }
          input.readMessage(location);
          break;
        }
        case 66: {
          // Counts the field-8 entries that follow back to back, starting with the one whose tag
          // was just read, so the array is resized once per run rather than once per element.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
          // Existing entries are copied to the front, so entries from earlier runs or earlier
          // merges are kept and the new run is appended after them.
          int i = wifi == null ? 0 : wifi.length;
          WiFiPackage[] newArray = new WiFiPackage[i + arrayLength];
          if (i != 0) {
            System.arraycopy(wifi, 0, newArray, 0, i);
          }
          // the helper reads the element just created and returns the next index
          for (; i < newArray.length - 1; i = StringUtils2.readNextMessage(input, newArray[i], i, 1)) {
            newArray[i] = new WiFiPackage();
          }
          // The last slot is created and read outside the loop so that no tag after the run is
          // consumed, and the outer readTag then sees it. For example, with 2 entries held and a
          // run of 3, newArray has 5 slots; if the helper returns i + 1, slots 2 and 3 are filled
          // in the loop and slot 4 here. With a run of 1 the loop does not run at all.
          newArray[i] = new WiFiPackage();
          input.readMessage(newArray[i]);
          // wifi is replaced only after every new element has been read, so an exception during
          // the run leaves the old array in place.
          wifi = newArray;
          break;
        }
        case 74: {
          if (device == null) {
            device = new DeviceInfo();
          }
          input.readMessage(device);
          break;
        }
      }
    }
  }

  /**
   * Decodes a whole byte array into a new cleared instance, with bad input surfacing as
   * InvalidProtocolBufferNanoException.
   */
  public static DeviceReport parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DeviceReport(), data);
  }

  /**
   * Reads from the stream's current position until tag 0 or an end-group tag, so an embedded
   * message needs its input limited to its own bytes.
   */
  public static DeviceReport parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new DeviceReport().mergeFrom(input);
  }
}
