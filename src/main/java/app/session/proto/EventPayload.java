/*
 * Wraps exactly one of two messages, a BatchRecord under field 1 or an ActionMessage under field
 * 2, as a protobuf nano oneof. payloadCase records which one payload holds: 0 for none, and 1 or
 * 2, matching the BATCH and OTHER constants. Setters replace whatever was held and switch the
 * case. Getters return null unless the case matches, and writeTo, computeSerializedSize and
 * mergeFrom all branch on the same case number.
 */
package app.session.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EventPayload extends MessageNano {
  
  public static final int BATCH = 1;
  public static final int OTHER = 2;
  /**
   * Must agree with the runtime type of payload, because the getters, writeTo and
   * computeSerializedSize cast on it.
   */
  public int payloadCase = 0;
  public Object payload;
  public static volatile EventPayload[] _emptyArray;
  public static EventPayload[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new EventPayload[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public EventPayload() {
    clear();
  }
  
  public int getPayloadCase() {
    return this.payloadCase;
  }
  
  /**
   * Drops the held message; with case 0, writeTo writes nothing and the size is 0.
   */
  public EventPayload clearPayload() {
    payloadCase = 0;
    payload = null;
    return this;
  }
  
  public BatchRecord getBatch() {
    return payloadCase == 1 ? (BatchRecord) payload : null;
  }
  public boolean hasBatch() {
    return payloadCase == 1;
  }
  public EventPayload setBatch(BatchRecord value) {
    // Null is refused so that case 1 never pairs with a null payload, which writeTo and the size
    // computation would otherwise hand to the library.
    if (value == null) {
    throw new NullPointerException();
  }
    payloadCase = 1;
    payload = value;
    return this;
  }
  
  public ActionMessage getOther() {
    return payloadCase == 2 ? (ActionMessage) payload : null;
  }
  public boolean hasOther() {
    return payloadCase == 2;
  }
  public EventPayload setOther(ActionMessage value) {
    if (value == null) {
    throw new NullPointerException();
  }
    payloadCase = 2;
    payload = value;
    return this;
  }
  
  public EventPayload clear() {
    clearPayload();
    cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (payloadCase == 1) {
      output.writeMessage(1, (BatchRecord) payload);
    }
    // At most one branch runs because payloadCase holds a single number.
    if (payloadCase == 2) {
      output.writeMessage(2, (ActionMessage) payload);
    }
  }
  
  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (payloadCase == 1) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, (BatchRecord) payload);
    }
    if (payloadCase == 2) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, (ActionMessage) payload);
    }
    return size;
  }
  
  @Override
  public EventPayload mergeFrom(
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
          // When field 1 is already held, a repeated field 1 merges into the same BatchRecord;
          // when field 2 was held, it is discarded for a fresh BatchRecord, so the last field seen
          // wins.
          if (this.payloadCase != 1) {
            this.payload = new BatchRecord();
          }
          input.readMessage((BatchRecord) payload);
          payloadCase = 1;
          break;
        }
        case 18: {
          if (this.payloadCase != 2) {
            this.payload = new ActionMessage();
          }
          input.readMessage((ActionMessage) payload);
          payloadCase = 2;
          break;
        }
      }
    }
  }
  
  public static EventPayload parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new EventPayload(), data);
  }
  
  public static EventPayload parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new EventPayload().mergeFrom(input);
  }
}
