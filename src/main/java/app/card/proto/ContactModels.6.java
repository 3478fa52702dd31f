package app.card.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only groups the nested message classes, which are implicitly public and static.
 */
public interface ContactModels {

  /** An item together with its sequence id. */
  final class SequencedPayload extends MessageNano {
    public static volatile SequencedPayload[] _emptyArray;
    public Item payload;
    public long seqId;

    /**
     * A single shared zero-length array is created on the first call. volatile plus the recheck
     * under the lock make the instance visible to other threads, and later calls take no lock.
     */
    public static SequencedPayload[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SequencedPayload[0];
          }
        }
      }
      return _emptyArray;
    }

    public SequencedPayload() {
      clear();
    }

    public SequencedPayload clear() {
      payload = null;
      seqId = 0L;
      // -1 marks the cached serialized size as stale, so it is recomputed on its next use.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
      }
      // Zero is the default and is never written, so a seqId of 0 and an absent seqId parse to the
      // same value.
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (payload != null) {
        output.writeMessage(1, payload);
      }
      if (seqId != 0L) {
        output.writeInt64(2, seqId);
      }
    }

    @Override
    public SequencedPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input or of the current limit, which ends the
          // message.
          case 0:
            return this;
          // A tag is the field number shifted left by 3, or'd with the wire type. Here 10 is field
          // 1 length-delimited and 16 is field 2 varint.
          case 10: {
            // A repeated field 1 merges into the existing payload instead of replacing it. Fields
            // set by earlier occurrences survive unless a later one overwrites them.
            if (payload == null) {
              payload = new Item();
            }
            input.readMessage(payload);
            break;
          }
          case 16: {
            seqId = input.readInt64();
            break;
          }
          // parseUnknownField skips a field this message does not know, without keeping it, so
          // writeTo never emits it again. It returns false on an end-group tag, which ends this
          // message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses the whole array as one message. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static SequencedPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SequencedPayload(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag. When the message is embedded in a larger stream, the
     * caller must set a limit first.
     */
    public static SequencedPayload parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SequencedPayload().mergeFrom(input);
    }
  }

  /** Message without fields. */
  final class EmptyAck2 extends MessageNano {
    /**
     * This message has no fields. It serializes to zero bytes, and mergeFrom skips every field it
     * meets.
     */
    public static volatile EmptyAck2[] _emptyArray;

    public static EmptyAck2[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyAck2[0];
          }
        }
      }
      return _emptyArray;
    }

    public EmptyAck2() {
      clear();
    }

    public EmptyAck2 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyAck2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        }
      }
    }

    public static EmptyAck2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyAck2(), data);
    }

    public static EmptyAck2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyAck2().mergeFrom(input);
    }
  }

  /** Single read sequence; repeated inside ReadBatch. */
  final class ReadSeqMessage extends MessageNano {
    public static volatile ReadSeqMessage[] _emptyArray;
    public long readSeq;

    public static ReadSeqMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReadSeqMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public ReadSeqMessage() {
      clear();
    }

    public ReadSeqMessage clear() {
      readSeq = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (readSeq != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, readSeq);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (readSeq != 0L) {
        output.writeInt64(1, readSeq);
      }
    }

    @Override
    public ReadSeqMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            readSeq = input.readInt64();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ReadSeqMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ReadSeqMessage(), data);
    }

    public static ReadSeqMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ReadSeqMessage().mergeFrom(input);
    }
  }

  /** Repeated read sequences together with an item. */
  final class ReadBatch extends MessageNano {
    public static volatile ReadBatch[] _emptyArray;
    public ReadSeqMessage[] readMessages;
    public Item payload;

    public static ReadBatch[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReadBatch[0];
          }
        }
      }
      return _emptyArray;
    }

    public ReadBatch() {
      clear();
    }

    public ReadBatch clear() {
      // Repeated fields default to the shared empty array rather than null, so callers can read
      // length without a null check. The size and write paths still accept null.
      readMessages = ReadSeqMessage.emptyArray();
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries are skipped here and in writeTo, so the size and the bytes stay in step. A
      // null entry is not written and so does not come back after parsing.
      if (readMessages != null && readMessages.length > 0) {
        for (int i = 0; i < readMessages.length; i++) {
          ReadSeqMessage element = readMessages[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (readMessages != null && readMessages.length > 0) {
        for (int i = 0; i < readMessages.length; i++) {
          ReadSeqMessage element = readMessages[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (payload != null) {
        output.writeMessage(2, payload);
      }
    }

    @Override
    public ReadBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // This uses the same run-length scheme as the seqId array. Elements before the last
            // read their trailing tag 10, and the last leaves the next tag to the outer loop.
            // Messages already in readMessages stay in front.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = readMessages == null ? 0 : readMessages.length;
            ReadSeqMessage[] newArray = new ReadSeqMessage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(readMessages, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ReadSeqMessage();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new ReadSeqMessage();
            input.readMessage(newArray[i]);
            readMessages = newArray;
            break;
          }
          case 18: {
            if (payload == null) {
              payload = new Item();
            }
            input.readMessage(payload);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ReadBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ReadBatch(), data);
    }

    public static ReadBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ReadBatch().mergeFrom(input);
    }
  }

  /** Message without fields. */
  final class EmptyRequest2 extends MessageNano {
    /**
     * This message has no fields. It serializes to zero bytes, and mergeFrom skips every field it
     * meets.
     */
    public static volatile EmptyRequest2[] _emptyArray;

    public static EmptyRequest2[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyRequest2[0];
          }
        }
      }
      return _emptyArray;
    }

    public EmptyRequest2() {
      clear();
    }

    public EmptyRequest2 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyRequest2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        }
      }
    }

    public static EmptyRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyRequest2(), data);
    }

    public static EmptyRequest2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyRequest2().mergeFrom(input);
    }
  }

  /** Repeated sequence ids together with an item. */
  final class SeqIdListRequest extends MessageNano {
    public static volatile SeqIdListRequest[] _emptyArray;
    public Item payload;
    public long[] seqId;

    public static SeqIdListRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqIdListRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public SeqIdListRequest() {
      clear();
    }

    public SeqIdListRequest clear() {
      seqId = WireFormatNano.EMPTY_LONG_ARRAY;
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (seqId != null && seqId.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < seqId.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeRawVarint64Size(seqId[i]);
        }
        size += dataSize;
        // The unpacked tag 8 fits in one byte, so each element adds one byte besides its varint.
        // This must match writeTo, which writes one tag per element. Example: {1, 300} gives 1 + 2
        // data bytes plus 2 tag bytes, 5 in all. A negative id takes 10 data bytes.
        size += 1 * seqId.length;
      }
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (seqId != null && seqId.length > 0) {
        for (int i = 0; i < seqId.length; i++) {
          output.writeInt64(1, seqId[i]);
        }
      }
      if (payload != null) {
        output.writeMessage(2, payload);
      }
    }

    @Override
    public SeqIdListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // arrayLength counts this tag plus the run of identical tags that directly follow it,
            // so it is at least 1. The input is rewound, so reading starts at the first value. Ids
            // already stored are kept and the new ones are appended after them.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int i = seqId == null ? 0 : seqId.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(seqId, 0, newArray, 0, i);
            }
            // Every element but the last consumes the following tag, which is known to be 8. The
            // last element leaves the next tag for the outer readTag. Example: with 2 stored ids
            // and a run of 3, indices 2 and 3 each consume a tag, and index 4 does not.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            seqId = newArray;
            break;
          }
          // Tag 10 is field 1 with wire type 2, the packed form of seqId. writeTo only emits the
          // unpacked tag 8, but both forms are accepted and append to the same array in wire
          // order.
          case 10: {
            // packed encoding
            int length = input.readRawVarint32();
            // pushLimit confines reads to this packed run. popLimit below restores the outer limit
            // and must run only after the last element has been read.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // The first pass only counts varints so the array can be sized exactly. Rewinding to
            // startPos lets the second pass read the same bytes again. For the bytes 01 AC 02 the
            // count is 2, giving the values 1 and 300.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = seqId == null ? 0 : seqId.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(seqId, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            seqId = newArray;
            input.popLimit(limit);
            break;
          }
          case 18: {
            if (payload == null) {
              payload = new Item();
            }
            input.readMessage(payload);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static SeqIdListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqIdListRequest(), data);
    }

    public static SeqIdListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqIdListRequest().mergeFrom(input);
    }
  }

  /** Sequence id together with an item. */
  final class SequencedRequest extends MessageNano {
    public static volatile SequencedRequest[] _emptyArray;
    public long seqId;
    public Item payload;

    public static SequencedRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SequencedRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public SequencedRequest() {
      clear();
    }

    public SequencedRequest clear() {
      seqId = 0L;
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, seqId);
      }
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (seqId != 0L) {
        output.writeInt64(1, seqId);
      }
      if (payload != null) {
        output.writeMessage(2, payload);
      }
    }

    @Override
    public SequencedRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            seqId = input.readInt64();
            break;
          }
          case 18: {
            if (payload == null) {
              payload = new Item();
            }
            input.readMessage(payload);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static SequencedRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SequencedRequest(), data);
    }

    public static SequencedRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SequencedRequest().mergeFrom(input);
    }
  }

  /** Read count, pending count, sequence id and time of one entry. */
  final class ClientInfo extends MessageNano {
    public static volatile ClientInfo[] _emptyArray;
    public int readCount;
    public int pendingCount;
    public long seqId;
    public long updateTime;

    public static ClientInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ClientInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public ClientInfo() {
      clear();
    }

    public ClientInfo clear() {
      readCount = 0;
      pendingCount = 0;
      seqId = 0L;
      updateTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A negative int32 count is sign-extended on the wire and takes 10 bytes.
      if (readCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, readCount);
      }
      if (pendingCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, pendingCount);
      }
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, seqId);
      }
      if (updateTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, updateTime);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (readCount != 0) {
        output.writeInt32(1, readCount);
      }
      if (pendingCount != 0) {
        output.writeInt32(2, pendingCount);
      }
      if (seqId != 0L) {
        output.writeInt64(3, seqId);
      }
      if (updateTime != 0L) {
        output.writeInt64(4, updateTime);
      }
    }

    @Override
    public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            readCount = input.readInt32();
            break;
          }
          case 16: {
            pendingCount = input.readInt32();
            break;
          }
          // 24 and 32 are fields 3 and 4 with varint wire type. For these scalar fields, the last
          // value read wins.
          case 24: {
            seqId = input.readInt64();
            break;
          }
          case 32: {
            updateTime = input.readInt64();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ClientInfo(), data);
    }

    public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ClientInfo().mergeFrom(input);
    }
  }

  /** List of ClientInfo entries. */
  final class StatusList extends MessageNano {
    public static volatile StatusList[] _emptyArray;
    public ClientInfo[] status;

    public static StatusList[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StatusList[0];
          }
        }
      }
      return _emptyArray;
    }

    public StatusList() {
      clear();
    }

    public StatusList clear() {
      status = ClientInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null && status.length > 0) {
        for (int i = 0; i < status.length; i++) {
          ClientInfo element = status[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null && status.length > 0) {
        for (int i = 0; i < status.length; i++) {
          ClientInfo element = status[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
    }

    @Override
    public StatusList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Same run-length scheme as readMessages: earlier entries are kept, and only the last
            // new entry leaves the next tag unread.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = status == null ? 0 : status.length;
            ClientInfo[] newArray = new ClientInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(status, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ClientInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new ClientInfo();
            input.readMessage(newArray[i]);
            status = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static StatusList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StatusList(), data);
    }

    public static StatusList parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new StatusList().mergeFrom(input);
    }
  }

}
