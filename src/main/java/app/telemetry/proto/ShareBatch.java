/*
 * Protocol buffer nano message with three strings (fields 1 to 3), an int index (4), a repeated
 * PhotoItem list (5) and an int mode (6). Writing skips default values and null list elements, in
 * field order. Reading loops over tags, overwriting scalars, appending list entries to any already
 * held, and keeping mode only when it lies in 0 to 5. Each PhotoItem is sized and written through
 * its own methods as a length-prefixed nested message.
 */
package app.telemetry.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;

public final class ShareBatch extends MessageNano {

  public static volatile ShareBatch[] _emptyArray;

  public static ShareBatch[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ShareBatch[0];
        }
      }
    }
    return _emptyArray;
  }

  public String title;

  public String subtitle;

  public String link;

  public int index;

  public PhotoItem[] items;

  public int mode;

  public ShareBatch() {
    clear();
  }

  public ShareBatch clear() {
    title = "";
    subtitle = "";
    link = "";
    index = 0;
    // Starts from the shared empty array rather than null, though the size and write loops also
    // accept null.
    items = PhotoItem.emptyArray();
    mode = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!title.equals("")) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, title);
    }
    if (!subtitle.equals("")) {
      size += CodedOutputByteBufferNano
          .computeStringSize(2, subtitle);
    }
    if (!link.equals("")) {
      size += CodedOutputByteBufferNano
          .computeStringSize(3, link);
    }
    if (index != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(4, index);
    }
    // Null slots in items are skipped, so they vanish after a write-and-read round trip.
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        PhotoItem element = items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(5, element);
        }
      }
    }
    if (mode != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(6, mode);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!title.equals("")) {
      output.writeString(1, title);
    }
    if (!subtitle.equals("")) {
      output.writeString(2, subtitle);
    }
    if (!link.equals("")) {
      output.writeString(3, link);
    }
    if (index != 0) {
      output.writeInt32(4, index);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        PhotoItem element = items[i];
        if (element != null) {
          output.writeMessage(5, element);
        }
      }
    }
    if (mode != 0) {
      output.writeInt32(6, mode);
    }
  }

  @Override
  public ShareBatch mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          title = input.readString();
          break;
        }
        case 18: {
          subtitle = input.readString();
          break;
        }
        case 26: {
          link = input.readString();
          break;
        }
        case 32: {
          index = input.readInt32();
          break;
        }
        case 42: {
          // The library counts how many field-5 entries follow in a row, then rewinds so each is
          // read here. With 2 items held and 3 new entries, newArray has 5 slots and the first 2
          // are copied over.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 42);
          int i = items == null ? 0 : items.length;
          PhotoItem[] newArray = new PhotoItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(items, 0, newArray, 0, i);
          }
          // Each pass creates a PhotoItem for slot i. The next index is whatever the helper
          // returns, so the loop ends only when that value reaches the last slot.
          for (; i < newArray.length - 1; i = StringUtils2.readNestedMessage(input, newArray[i], i, 1)) {
            newArray[i] = new PhotoItem();
          }
          // Last one without readTag.
          newArray[i] = new PhotoItem();
          input.readMessage(newArray[i]);
          // items is replaced only after every entry is read, so a failure partway through leaves
          // the previous array in place.
          items = newArray;
          break;
        }
        case 48: {
          // A value such as 7 is read but leaves mode at its previous value, 0 after clear,
          // instead of resetting it.
          int value = input.readInt32();
          // Values outside the known range are ignored.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              mode = value;
              break;
            default:
              break;
          }
          break;
        }
        default: {
          // Unknown fields are skipped and dropped. A false result, as for an end-group tag, stops
          // parsing with what was read so far.
          if (!WireFormatNano.parseUnknownField(
              input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ShareBatch parseFrom(
      byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(
        new ShareBatch(), data, 0, data.length);
  }

  public static ShareBatch parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new ShareBatch().mergeFrom(input);
  }
}
