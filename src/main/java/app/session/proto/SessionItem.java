/*
 * Holds a user id, a double score and a follow state as a protobuf nano message. Zero-valued
 * fields are left out of both writeTo and computeSerializedSize under identical tests. mergeFrom
 * reads the fields back by tag and stores type only when it is a FollowState constant.
 */
package app.session.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Session detail item for user and score.
 */
public final class SessionItem extends MessageNano {
  
  public String userId;
  public double score;
  /**
   * Holds a FollowState constant; mergeFrom discards numbers other than 0, 1 and 2.
   */
  public int type;
  public static volatile SessionItem[] _emptyArray;
  public static SessionItem[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SessionItem[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public SessionItem() {
    clear();
  }
  
  public SessionItem clear() {
    userId = "";
    score = 0.0D;
    type = 0;
    cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.userId.equals("")) {
      output.writeString(1, this.userId);
    }
    // Compares bit patterns rather than using ==, so -0.0, which == would treat as zero, is still
    // written and survives a round trip.
    if (java.lang.Double.doubleToLongBits(this.score)
        != java.lang.Double.doubleToLongBits(0D)) {
      output.writeDouble(2, this.score);
    }
    if (this.type != 0) {
      output.writeInt32(3, this.type);
    }
  }
  
  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!this.userId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
    }
    // Uses the same test as writeTo; any difference would make the size disagree with the bytes
    // written.
    if (java.lang.Double.doubleToLongBits(this.score)
        != java.lang.Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(2, this.score);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
    }
    return size;
  }
  
  @Override
  public SessionItem mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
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
        case 10: {
          this.userId = input.readString();
          break;
        }
        // Tag 17 is field 2 with wire type 1, a fixed eight-byte value matching writeDouble.
        case 17: {
          this.score = input.readDouble();
          break;
        }
        case 24: {
          int value = input.readInt32();
          // Tag 24 carries field 3; a decoded 5 matches no case and leaves type as it was.
          switch (value) {
            case FollowState.UNSET:
            case FollowState.FOLLOW:
            case FollowState.ACCEPTED: {
              this.type = value;
              break;
            }
          }
          break;
        }
      }
    }
  }
  
  public static SessionItem parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SessionItem(), data);
  }
  
  public static SessionItem parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new SessionItem().mergeFrom(input);
  }
}
