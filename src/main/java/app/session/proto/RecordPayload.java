/*
 * Wraps exactly one of two messages, a SessionEvent under field 1 or an ActionRecord under field
 * 2, as a protobuf nano oneof. payloadCase names the held branch: 0 for none, and 1 or 2, matching
 * SUMMARY and ACTION. Each setter overwrites the other branch, each getter returns null unless its
 * case is active, and the write, size and merge paths all select on that same number.
 */
package app.session.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RecordPayload extends MessageNano {
  
  public static final int SUMMARY = 1;
  public static final int ACTION = 2;
  /**
   * Must stay consistent with the type stored in payload, since getters and writeTo cast according
   * to it.
   */
  public int payloadCase = 0;
  public Object payload;
  public static volatile RecordPayload[] _emptyArray;
  public static RecordPayload[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RecordPayload[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public RecordPayload() {
    clear();
  }
  
  public int getPayloadCase() {
    return this.payloadCase;
  }
  
  /**
   * Leaves nothing to serialize: writeTo emits no bytes and the computed size is 0.
   */
  public RecordPayload clearPayload() {
    payloadCase = 0;
    payload = null;
    return this;
  }
  
  public SessionEvent getSummary() {
    return payloadCase == 1 ? (SessionEvent) payload : null;
  }
  public boolean hasSummary() {
    return payloadCase == 1;
  }
  public RecordPayload setSummary(SessionEvent value) {
    // Rejecting null keeps case 2 or case 1 from ever pairing with an empty payload that the write
    // path would cast and pass on.
    if (value == null) {
    throw new NullPointerException();
  }
    payloadCase = 1;
    payload = value;
    return this;
  }
  
  public ActionRecord getAction() {
    return payloadCase == 2 ? (ActionRecord) payload : null;
  }
  public boolean hasAction() {
    return payloadCase == 2;
  }
  public RecordPayload setAction(ActionRecord value) {
    if (value == null) {
    throw new NullPointerException();
  }
    payloadCase = 2;
    payload = value;
    return this;
  }
  
  public RecordPayload clear() {
    clearPayload();
    cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (payloadCase == 1) {
      output.writeMessage(1, (SessionEvent) payload);
    }
    if (payloadCase == 2) {
      output.writeMessage(2, (ActionRecord) payload);
    }
  }
  
  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (payloadCase == 1) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, (SessionEvent) payload);
    }
    // payloadCase holds one number, so at most one of these sizes is added.
    if (payloadCase == 2) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, (ActionRecord) payload);
    }
    return size;
  }
  
  @Override
  public RecordPayload mergeFrom(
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
          // A repeated field 1 merges into the existing SessionEvent; if an ActionRecord was held
          // it is dropped and a new SessionEvent begins, so whichever field comes last decides the
          // branch.
          if (this.payloadCase != 1) {
            this.payload = new SessionEvent();
          }
          input.readMessage((SessionEvent) payload);
          payloadCase = 1;
          break;
        }
        case 18: {
          if (this.payloadCase != 2) {
            this.payload = new ActionRecord();
          }
          input.readMessage((ActionRecord) payload);
          payloadCase = 2;
          break;
        }
      }
    }
  }
  
  public static RecordPayload parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RecordPayload(), data);
  }
  
  public static RecordPayload parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new RecordPayload().mergeFrom(input);
  }
}
