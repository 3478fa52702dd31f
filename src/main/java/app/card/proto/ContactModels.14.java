package app.card.proto;

import app.helper.StringUtils2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Each nested class maps to one protobuf message. Its tag constants, writeTo and
 * computeSerializedSize must keep the same field numbers.
 */
public interface ContactModels {

  final class PullOldRequest extends MessageNano {
    /**
     * Shared zero-length array for repeated fields of this type. It is volatile so the
     * double-checked locking in emptyArray publishes it safely.
     */
    public static volatile PullOldRequest[] _emptyArray;
    public static PullOldRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PullOldRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public MessageTypes.UserId target;
    public long ownerId;
    public int count;
    public long targetId;
    public String label;

    public PullOldRequest() {
      clear();
    }

    /**
     * Resets every field to its wire default. Setting cachedSize to -1 marks the serialized size
     * as not yet computed.
     */
    public PullOldRequest clear() {
      target = null;
      ownerId = 0L;
      count = 0;
      targetId = 0L;
      label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only non-default values are written. A receiver cannot tell a zero, an empty string or a
      // null target from an absent field.
      if (this.target != null) {
        output.writeMessage(1, this.target);
      }
      if (this.ownerId != 0L) {
        output.writeInt64(2, this.ownerId);
      }
      if (this.count != 0) {
        output.writeInt32(3, this.count);
      }
      if (this.targetId != 0L) {
        output.writeInt64(4, this.targetId);
      }
      // label must not be null. Otherwise equals("") on it throws NullPointerException here and in
      // computeSerializedSize.
      if (!this.label.equals("")) {
        output.writeString(5, this.label);
      }
    }

    @Override
    public int computeSerializedSize() {
      // Must count exactly the fields writeTo emits, under the same conditions. Otherwise the
      // precomputed size disagrees with the bytes written.
      int size = 0;
      if (this.target != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.target);
      }
      if (this.ownerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.ownerId);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
      }
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.targetId);
      }
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.label);
      }
      return size;
    }

    @Override
    public PullOldRequest mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Each tag is (fieldNumber << 3) | wireType. For example, 10 is field 1 length-delimited and
      // 24 is field 3 varint.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped so newer senders stay readable. A false result ends
            // parsing of this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A repeated target field merges into the existing UserId instead of replacing it.
            // Scalar fields keep the last value read.
            if (this.target == null) {
              this.target = new MessageTypes.UserId();
            }
            input.readMessage(this.target);
            break;
          }
          case 16: {
            this.ownerId = input.readInt64();
            break;
          }
          case 24: {
            this.count = input.readInt32();
            break;
          }
          case 32: {
            this.targetId = input.readInt64();
            break;
          }
          case 42: {
            this.label = input.readString();
            break;
          }
        }
      }
    }

    public static PullOldRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Malformed bytes surface as InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new PullOldRequest(), data);
    }

    public static PullOldRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new PullOldRequest().mergeFrom(input);
    }
  }


  final class PullOldResponse extends MessageNano {
    public static volatile PullOldResponse[] _emptyArray;
    public static PullOldResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PullOldResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public Message[] messages;
    public long batchId;

    public PullOldResponse() {
      clear();
    }

    public PullOldResponse clear() {
      messages = Message.emptyArray();
      batchId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null entries in messages are skipped, so the count on the wire can be lower than
      // messages.length.
      if (this.messages != null && this.messages.length > 0) {
        for (int i = 0; i < this.messages.length; i++) {
          Message element = this.messages[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.batchId != 0L) {
        output.writeInt64(2, this.batchId);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.messages != null && this.messages.length > 0) {
        for (int i = 0; i < this.messages.length; i++) {
          Message element = this.messages[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.batchId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.batchId);
      }
      return size;
    }

    @Override
    public PullOldResponse mergeFrom(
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
            // Counts the run of consecutive tag-10 entries starting here. It is at least 1,
            // because the current tag is already 10.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // New entries are appended after any already present. Merging twice accumulates
            // messages rather than replacing them.
            int i = this.messages == null ? 0 : this.messages.length;
            // Example: with 2 existing messages and a run of 3, newArray has 5 slots. Slots 2 and
            // 3 are filled in the loop and slot 4 after it.
            Message[] newArray = new Message[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.messages, 0, newArray, 0, i);
            }
            // Every element but the last is followed by another tag-10 entry. The helper reads the
            // element and returns the next index.
            for (; i < newArray.length - 1; i = StringUtils2.readRepeatedMessage(input, newArray[i], i, 1)) {
              newArray[i] = new Message();
            }
            // Last one without readTag.
            newArray[i] = new Message();
            input.readMessage(newArray[i]);
            this.messages = newArray;
            break;
          }
          case 16: {
            this.batchId = input.readInt64();
            break;
          }
        }
      }
    }

    public static PullOldResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PullOldResponse(), data);
    }

    public static PullOldResponse parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new PullOldResponse().mergeFrom(input);
    }
  }


  final class PullNewRequest extends MessageNano {
    public static volatile PullNewRequest[] _emptyArray;
    public static PullNewRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PullNewRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public MessageTypes.UserId target;
    public long ownerId;
    public long maxSeq;
    public int count;
    public long targetId;
    public String label;

    public PullNewRequest() {
      clear();
    }

    /**
     * Field numbers here differ from PullOldRequest: count is field 4 here and field 3 there. Do
     * not share tag constants between the two.
     */
    public PullNewRequest clear() {
      target = null;
      ownerId = 0L;
      maxSeq = 0L;
      count = 0;
      targetId = 0L;
      label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.target != null) {
        output.writeMessage(1, this.target);
      }
      if (this.ownerId != 0L) {
        output.writeInt64(2, this.ownerId);
      }
      // maxSeq of 0 is not sent, so 0 cannot be told apart from an unset value.
      if (this.maxSeq != 0L) {
        output.writeInt64(3, this.maxSeq);
      }
      if (this.count != 0) {
        output.writeInt32(4, this.count);
      }
      if (this.targetId != 0L) {
        output.writeInt64(5, this.targetId);
      }
      if (!this.label.equals("")) {
        output.writeString(6, this.label);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.target != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.target);
      }
      if (this.ownerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.ownerId);
      }
      if (this.maxSeq != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.maxSeq);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
      }
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.targetId);
      }
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.label);
      }
      return size;
    }

    @Override
    public PullNewRequest mergeFrom(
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
            if (this.target == null) {
              this.target = new MessageTypes.UserId();
            }
            input.readMessage(this.target);
            break;
          }
          case 16: {
            this.ownerId = input.readInt64();
            break;
          }
          // 24 is field 3 varint, which here is maxSeq. In PullOldRequest the same tag carries
          // count.
          case 24: {
            this.maxSeq = input.readInt64();
            break;
          }
          case 32: {
            this.count = input.readInt32();
            break;
          }
          case 40: {
            this.targetId = input.readInt64();
            break;
          }
          case 50: {
            this.label = input.readString();
            break;
          }
        }
      }
    }

    public static PullNewRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PullNewRequest(), data);
    }

    public static PullNewRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new PullNewRequest().mergeFrom(input);
    }
  }


  final class ContentChunk extends MessageNano {
    public static volatile ContentChunk[] _emptyArray;
    public static ContentChunk[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ContentChunk[0];
          }
        }
      }
      return _emptyArray;
    }

    public long fromId;
    public long toId;
    public long seqId;
    public int flags;
    public int type;
    public int kind;
    public byte[] content;

    public ContentChunk() {
      clear();
    }

    public ContentChunk clear() {
      fromId = 0L;
      toId = 0L;
      seqId = 0L;
      flags = 0;
      type = 0;
      kind = 0;
      // content defaults to the shared empty array. Callers should replace it, not modify it in
      // place.
      content = WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.fromId != 0L) {
        output.writeInt64(1, this.fromId);
      }
      if (this.toId != 0L) {
        output.writeInt64(2, this.toId);
      }
      if (this.seqId != 0L) {
        output.writeInt64(3, this.seqId);
      }
      // flags, type and kind are int32. A negative value is sign-extended and takes 10 bytes on
      // the wire.
      if (this.flags != 0) {
        output.writeInt32(4, this.flags);
      }
      if (this.type != 0) {
        output.writeInt32(5, this.type);
      }
      if (this.kind != 0) {
        output.writeInt32(6, this.kind);
      }
      // Compares contents, not identity, so any zero-length array is treated as unset and not
      // written.
      if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(7, this.content);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.fromId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.fromId);
      }
      if (this.toId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.toId);
      }
      if (this.seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.seqId);
      }
      if (this.flags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.flags);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
      }
      if (this.kind != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.kind);
      }
      if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(7, this.content);
      }
      return size;
    }

    @Override
    public ContentChunk mergeFrom(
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
          case 8: {
            this.fromId = input.readInt64();
            break;
          }
          case 16: {
            this.toId = input.readInt64();
            break;
          }
          case 24: {
            this.seqId = input.readInt64();
            break;
          }
          case 32: {
            this.flags = input.readInt32();
            break;
          }
          case 40: {
            this.type = input.readInt32();
            break;
          }
          case 48: {
            this.kind = input.readInt32();
            break;
          }
          // 58 is field 7 length-delimited. A later content entry replaces the earlier one rather
          // than concatenating.
          case 58: {
            this.content = input.readBytes();
            break;
          }
        }
      }
    }

    public static ContentChunk parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ContentChunk(), data);
    }

    public static ContentChunk parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ContentChunk().mergeFrom(input);
    }
  }

}
