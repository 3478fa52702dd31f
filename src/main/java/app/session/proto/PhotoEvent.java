/*
 * Carries one photo activity between two users as a protobuf nano message with five optional
 * fields. clear() sets the defaults, writeTo and computeSerializedSize skip those defaults under
 * identical conditions, and mergeFrom reads fields by tag until the input ends. type is stored
 * only when it matches an ActivityType constant, and parseFrom always fills a fresh instance.
 */
package app.session.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Photo activity message.
 */
public final class PhotoEvent extends MessageNano {
  
  public String userId;
  public String targetId;
  /**
   * Holds an ActivityType constant from 0 to 7; any other number read from input is dropped.
   */
  public int type;
  /**
   * Encoded as a signed int64 varint, unlike the uint64 timestamp in ActionRecord; either way a
   * negative value costs ten bytes.
   */
  public long timestamp;
  public String photoId;
  public static volatile PhotoEvent[] _emptyArray;
  public static PhotoEvent[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PhotoEvent[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public PhotoEvent() {
    clear();
  }
  
  public PhotoEvent clear() {
    userId = "";
    targetId = "";
    type = 0;
    timestamp = 0L;
    photoId = "";
    cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Empty strings and zero numbers are not written, and a reader restores them from the defaults
    // set by clear().
    if (!this.userId.equals("")) {
      output.writeString(1, this.userId);
    }
    if (!this.targetId.equals("")) {
      output.writeString(2, this.targetId);
    }
    if (this.type != 0) {
      output.writeInt32(3, this.type);
    }
    if (this.timestamp != 0L) {
      output.writeInt64(4, this.timestamp);
    }
    if (!this.photoId.equals("")) {
      output.writeString(5, this.photoId);
    }
  }
  
  @Override
  public int computeSerializedSize() {
    // Must apply the same skip conditions as writeTo so that the length prefix of an enclosing
    // message matches the actual bytes.
    int size = 0;
    if (!this.userId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
    }
    if (!this.targetId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.targetId);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
    }
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
    }
    if (!this.photoId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.photoId);
    }
    return size;
  }
  
  @Override
  public PhotoEvent mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped; false means an end-group tag closed this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.userId = input.readString();
          break;
        }
        case 18: {
          this.targetId = input.readString();
          break;
        }
        // Tag 24 is field 3 as a varint; a decoded 9 matches no case and leaves type unchanged.
        case 24: {
          int value = input.readInt32();
          switch (value) {
            case ActivityType.NONE:
            case ActivityType.LIKE:
            case ActivityType.SHARE:
            case ActivityType.COMMENT:
            case ActivityType.FOLLOW:
            case ActivityType.DOWNLOAD:
            case ActivityType.PLAY:
            case ActivityType.SCAN: {
              this.type = value;
              break;
            }
          }
          break;
        }
        case 32: {
          // Tag 32 is field 4 as a varint, read with the same signed encoding that writeInt64
          // produces.
          this.timestamp = input.readInt64();
          break;
        }
        // Tag 42 is field 5, length-delimited.
        case 42: {
          this.photoId = input.readString();
          break;
        }
      }
    }
  }
  
  public static PhotoEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PhotoEvent(), data);
  }
  
  public static PhotoEvent parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new PhotoEvent().mergeFrom(input);
  }
}
