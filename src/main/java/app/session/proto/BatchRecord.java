/*
 * Holds a session id, a user id and a list of BatchMessage entries as a protobuf nano message.
 * writeTo emits each non-null entry as its own length-delimited field 3, and computeSerializedSize
 * sums the same entries so the two stay in step. mergeFrom appends parsed entries to any existing
 * list instead of replacing it, growing the array once for each run of consecutive field-3 tags.
 */
package app.session.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class BatchRecord extends MessageNano {
  
  public String sessionId;
  public String userId;
  public BatchMessage[] item;
  public static volatile BatchRecord[] _emptyArray;
  public static BatchRecord[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new BatchRecord[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public BatchRecord() {
    clear();
  }
  
  public BatchRecord clear() {
    sessionId = "";
    userId = "";
    // Starts from the shared empty array, so item is non-null after construction and after
    // clear().
    item = BatchMessage.emptyArray();;
    cachedSize = -1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.sessionId.equals("")) {
      output.writeString(1, this.sessionId);
    }
    if (!this.userId.equals("")) {
      output.writeString(2, this.userId);
    }
    if (this.item != null && this.item.length > 0) {
      for (int i = 0; i < this.item.length; i++) {
        BatchMessage element = this.item[i];
        // Null slots are skipped in both writing and sizing, so they disappear after a round trip.
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
  }
  
  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!this.sessionId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
    }
    if (!this.userId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.userId);
    }
    if (this.item != null && this.item.length > 0) {
      for (int i = 0; i < this.item.length; i++) {
        BatchMessage element = this.item[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    return size;
  }
  
  @Override
  public BatchRecord mergeFrom(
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
          this.sessionId = input.readString();
          break;
        }
        case 18: {
          this.userId = input.readString();
          break;
        }
        case 26: {
          // Counts how many field-3 tags follow back to back, starting at the current one, so the
          // array grows once per run.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          // Starting at the old length makes new entries land after the existing ones.
          int i = this.item == null ? 0 : this.item.length;
          BatchMessage[] newArray = new BatchMessage[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.item, 0, newArray, 0, i);
          }
          // Every entry but the last also consumes the following tag, which the count has already
          // shown to be 26; the last one leaves the next tag for the outer loop. Example: 2
          // existing entries plus 3 new give length 5, the loop fills slots 2 and 3, and slot 4 is
          // read below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new BatchMessage();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new BatchMessage();
          input.readMessage(newArray[i]);
          this.item = newArray;
          break;
        }
      }
    }
  }
  
  public static BatchRecord parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new BatchRecord(), data);
  }
  
  public static BatchRecord parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new BatchRecord().mergeFrom(input);
  }
}
