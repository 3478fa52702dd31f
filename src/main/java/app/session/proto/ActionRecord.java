/*
 * Holds one recorded action as a protobuf nano message and converts it to and from the wire
 * format. clear() sets every field to its default, and writeTo and computeSerializedSize skip
 * exactly those default values under matching conditions, so the two must change together or the
 * computed size will not match the bytes written. mergeFrom reads tagged fields until the input
 * ends. It overwrites scalar fields and merges into the nested SessionItem, while parseFrom always
 * starts from a fresh instance. actionType is stored only when it equals an ActionKind constant.
 */
package app.session.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Action record contain an operation and related detail.
 */
public final class ActionRecord extends MessageNano {
  
  public String sessionId;
  public String userId;
  /**
   * Null means absent; it is written only when set, and mergeFrom creates it on first sight.
   */
  public SessionItem detail;
  /**
   * Holds an ActionKind constant; mergeFrom ignores numbers outside 0 to 10 and leaves the earlier
   * value in place.
   */
  public int actionType;
  /**
   * Written as a uint64 varint, so zero is omitted and a negative value would take ten bytes on
   * the wire.
   */
  public long timestamp;
  public String referrer;
  public long durationMs;
  /**
   * Shared zero-length array, created on first use under the library lock; the second null check
   * inside the lock stops a racing thread from replacing an array that another thread already
   * created.
   */
  public static volatile ActionRecord[] _emptyArray;
  public static ActionRecord[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ActionRecord[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public ActionRecord() {
    clear();
  }
  
  public ActionRecord clear() {
    sessionId = "";
    userId = "";
    detail = null;
    actionType = 0;
    timestamp = 0L;
    referrer = "";
    durationMs = 0L;
    // -1 marks the cached serialized size as stale, so the next size query recomputes it from the
    // reset fields.
    cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Fields equal to their defaults are left out; a reader still gets the same values because
    // clear() starts every field at those defaults.
    if (!this.sessionId.equals("")) {
      output.writeString(1, this.sessionId);
    }
    if (!this.userId.equals("")) {
      output.writeString(2, this.userId);
    }
    if (this.detail != null) {
      output.writeMessage(3, this.detail);
    }
    if (this.actionType != 0) {
      output.writeInt32(4, this.actionType);
    }
    if (this.timestamp != 0L) {
      output.writeUInt64(5, this.timestamp);
    }
    if (!this.referrer.equals("")) {
      output.writeString(6, this.referrer);
    }
    if (this.durationMs != 0L) {
      output.writeUInt64(7, this.durationMs);
    }
  }
  
  @Override
  public int computeSerializedSize() {
    // Each test here must mirror the matching test in writeTo, or length prefixes computed from
    // this size would disagree with the bytes written.
    int size = 0;
    if (!this.sessionId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
    }
    if (!this.userId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.userId);
    }
    if (this.detail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.detail);
    }
    if (this.actionType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.actionType);
    }
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timestamp);
    }
    if (!this.referrer.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.referrer);
    }
    if (this.durationMs != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(7, this.durationMs);
    }
    return size;
  }
  
  @Override
  public ActionRecord mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Each tag is the field number shifted left three bits plus the wire type: 10 is field 1
    // length-delimited, 32 is field 4 varint, 56 is field 7 varint.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 means the input has run out, which ends the message.
        case 0:
          return this;
        default: {
          // Unrecognised fields are skipped; a false return signals an end-group tag, which also
          // ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.sessionId = input.readString();
          break;
        }
        case 18: {
          this.userId = input.readString();
          break;
        }
        case 26: {
          // A second field 3 merges into the SessionItem already held instead of replacing it.
          if (this.detail == null) {
                this.detail = new SessionItem();
          }
          input.readMessage(this.detail);
          break;
        }
        case 32: {
          int value = input.readInt32();
          // A number with no matching case falls through without assignment, so a decoded 12 is
          // read and discarded.
          switch (value) {
            case ActionKind.NONE:
            case ActionKind.CLICK:
            case ActionKind.FOLLOW:
            case ActionKind.VIEW:
            case ActionKind.SHARE:
            case ActionKind.PURCHASE:
            case ActionKind.REPORT:
            case ActionKind.SHIP:
            case ActionKind.REFUND:
            case ActionKind.REJECT:
            case ActionKind.CANCEL: {
              this.actionType = value;
              break;
            }
          }
          break;
        }
        case 40: {
          this.timestamp = input.readUInt64();
          break;
        }
        case 50: {
          this.referrer = input.readString();
          break;
        }
        case 56: {
          this.durationMs = input.readUInt64();
          break;
        }
      }
    }
  }
  
  /**
   * Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
   */
  public static ActionRecord parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ActionRecord(), data);
  }
  
  public static ActionRecord parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new ActionRecord().mergeFrom(input);
  }
  
  /**
   * Action record kind IDs
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ActionKind {
    /**
     * Zero is the default, so an action of this kind is never written to the wire.
     */
    int NONE = 0;
    int CLICK = 1;
    int FOLLOW = 2;
    int VIEW = 3;
    int SHARE = 4;
    int PURCHASE = 5;
    int REPORT = 6;
    int SHIP = 7;
    int REFUND = 8;
    int REJECT = 9;
    int CANCEL = 10;
  }
}
