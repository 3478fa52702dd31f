/*
 * Protocol buffer nano message carrying a photo id string as field 1, an int index as field 2 and
 * a note string as field 3. clear resets all three to their defaults, and computeSerializedSize
 * and writeTo skip those defaults under identical tests. mergeFrom reads tagged fields until the
 * input ends, and both parseFrom helpers merge into a fresh instance.
 */
package app.telemetry.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PhotoItem extends MessageNano {

  public static volatile PhotoItem[] _emptyArray;

  /**
   * Double-checked locking on the library lock creates one shared zero-length array, and the
   * volatile field publishes it to other threads.
   */
  public static PhotoItem[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PhotoItem[0];
        }
      }
    }
    return _emptyArray;
  }

  public String photoId;

  public int index;

  public String note;

  public PhotoItem() {
    clear();
  }

  public PhotoItem clear() {
    photoId = "";
    index = 0;
    note = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    // Empty strings and a zero index add no bytes, so a cleared message sizes to 0. photoId and
    // note must be non-null because equals is called on them.
    if (!photoId.equals("")) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, photoId);
    }
    if (index != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(2, index);
    }
    if (!note.equals("")) {
      size += CodedOutputByteBufferNano
          .computeStringSize(3, note);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!photoId.equals("")) {
      output.writeString(1, photoId);
    }
    if (index != 0) {
      output.writeInt32(2, index);
    }
    if (!note.equals("")) {
      output.writeString(3, note);
    }
  }

  @Override
  public PhotoItem mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // A tag is the field number times 8 plus the wire type: 10 is field 1 length-delimited, 16
        // is field 2 varint, and 26 is field 3 length-delimited.
        case 10: {
          photoId = input.readString();
          break;
        }
        case 16: {
          index = input.readInt32();
          break;
        }
        case 26: {
          note = input.readString();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(
              input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static PhotoItem parseFrom(
      byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(
        new PhotoItem(), data, 0, data.length);
  }

  public static PhotoItem parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new PhotoItem().mergeFrom(input);
  }
}
