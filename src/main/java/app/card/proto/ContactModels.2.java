package app.card.proto;

import app.helper.StringUtils2;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each nested class here is a protobuf nano message; a field equal to its default (0, "" or an
 * empty array) is never written, and reading stops at end of input.
 */
public interface ContactModels {

  /**
   * Message with an optional cursor Item as field 1 and readSeq as field 2.
   */
  final class SeqWrapper extends MessageNano {
    /**
     * One shared zero-length array, created under the library lock; volatile lets the
     * double-checked lazy init publish it fully to other threads.
     */
    public static volatile SeqWrapper[] _emptyArray;
    public Item cursor;
    public long readSeq;

    public SeqWrapper() {
      clear();
    }

    public static SeqWrapper[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqWrapper[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Throws InvalidProtocolBufferNanoException if data is not a well-formed encoding of this
     * message.
     */
    public static SeqWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqWrapper(), data);
    }

    public SeqWrapper clear() {
      cursor = null;
      readSeq = 0L;
      // -1 marks the cached size as stale so it is recomputed before the next serialization.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (cursor != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, cursor);
      }
      // Zero is the default and is not written; a reader that finds no field 2 leaves readSeq at
      // 0, so the round trip still holds.
      if (readSeq != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, readSeq);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (cursor != null) {
        output.writeMessage(1, cursor);
      }
      if (readSeq != 0L) {
        output.writeInt64(2, readSeq);
      }
    }

    @Override
    public SeqWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // readTag returns 0 at end of input, which ends the message.
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          // Tag 10 is field 1, wire type 2; a repeated occurrence merges into the existing cursor
          // instead of replacing it.
          case 10: {
            if (cursor == null) {
              cursor = new Item();
            }
            input.readMessage(cursor);
            break;
          }
          // Tag 16 is field 2 as a varint: (2 << 3) | 0.
          case 16: {
            readSeq = input.readInt64();
            break;
          }
          default: {
            // Unknown fields are skipped; false means an end-group tag, which closes this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Reads to end of input, so the stream must hold exactly one SeqWrapper and nothing after it.
     */
    public static SeqWrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqWrapper().mergeFrom(input);
    }
  }

  final class EmptyMessage6 extends MessageNano {
    public static volatile EmptyMessage6[] _emptyArray;

    public EmptyMessage6() {
      clear();
    }

    public static EmptyMessage6[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage6[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage6 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage6(), data);
    }

    public EmptyMessage6 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // This message keeps no fields; every tag is skipped until end of input or an end-group
        // tag.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }

    public static EmptyMessage6 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage6().mergeFrom(input);
    }
  }

  final class SeqNumber extends MessageNano {
    public static volatile SeqNumber[] _emptyArray;
    public long readSeq;

    public SeqNumber() {
      clear();
    }

    public static SeqNumber[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqNumber[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SeqNumber parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqNumber(), data);
    }

    public SeqNumber clear() {
      readSeq = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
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
    public SeqNumber mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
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

    public static SeqNumber parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqNumber().mergeFrom(input);
    }
  }

  /**
   * Message with repeated SeqNumber items as field 1 and label as field 2; items are written
   * first.
   */
  final class SeqListMessage extends MessageNano {
    public static volatile SeqListMessage[] _emptyArray;
    public String label;
    public SeqNumber[] items;

    public SeqListMessage() {
      clear();
    }

    public static SeqListMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqListMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SeqListMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqListMessage(), data);
    }

    public SeqListMessage clear() {
      // After clear() items is never null, but the sizing and writing code still guards against a
      // null assigned directly to the public field.
      items = SeqNumber.emptyArray();
      label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          SeqNumber item = items[i];
          // Null slots are skipped; sizing and writeTo must skip the same ones or the length
          // prefix would disagree with the written bytes.
          if (item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
          }
        }
      }
      // label must be non-null here; clear() sets it to "", and an empty label is not written.
      if (!label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, label);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          SeqNumber item = items[i];
          if (item != null) {
            output.writeMessage(1, item);
          }
        }
      }
      if (!label.equals("")) {
        output.writeString(2, label);
      }
    }

    @Override
    public SeqListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 10: {
            // getRepeatedFieldArrayLength counts the run of consecutive tag-10 entries and rewinds
            // to the first, so the array grows by the whole run at once; e.g. 2 existing items
            // plus a run of 3 gives a length-5 array.
            int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Merging appends to the items already held rather than replacing them.
            int idx = items == null ? 0 : items.length;
            SeqNumber[] newArr = new SeqNumber[arrayLen + idx];
            if (idx != 0) {
              System.arraycopy(items, 0, newArr, 0, idx);
            }
            // Every slot but the last is filled here, with idx taken from the helper's return
            // value; the loop stops one short so the final entry is read without consuming the tag
            // after the run.
            while (idx < newArr.length - 1) {
              newArr[idx] = new SeqNumber();
              idx = StringUtils2.readNestedMessage(input, newArr[idx], idx, 1);
            }
            // The last entry is read with readMessage alone, leaving the next tag for readTag at
            // the top of the outer loop.
            newArr[idx] = new SeqNumber();
            input.readMessage(newArr[idx]);
            items = newArr;
            break;
          }
          case 18: {
            label = input.readString();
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

    public static SeqListMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqListMessage().mergeFrom(input);
    }
  }

  /**
   * Message with repeated user ids: addedEntries as field 1, removedEntries as field 2.
   */
  final class ChangeSet extends MessageNano {
    public static volatile ChangeSet[] _emptyArray;
    public MessageTypes.UserId[] addedEntries;
    public MessageTypes.UserId[] removedEntries;

    public ChangeSet() {
      clear();
    }

    public static ChangeSet[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChangeSet[0];
          }
        }
      }
      return _emptyArray;
    }

    public static ChangeSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChangeSet(), data);
    }

    public ChangeSet clear() {
      addedEntries = MessageTypes.UserId.emptyArray();
      removedEntries = MessageTypes.UserId.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (addedEntries != null && addedEntries.length > 0) {
        for (int i = 0; i < addedEntries.length; i++) {
          MessageTypes.UserId added = addedEntries[i];
          if (added != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, added);
          }
        }
      }
      if (removedEntries != null && removedEntries.length > 0) {
        for (int i = 0; i < removedEntries.length; i++) {
          MessageTypes.UserId removed = removedEntries[i];
          if (removed != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, removed);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (addedEntries != null && addedEntries.length > 0) {
        for (int i = 0; i < addedEntries.length; i++) {
          MessageTypes.UserId added = addedEntries[i];
          if (added != null) {
            output.writeMessage(1, added);
          }
        }
      }
      if (removedEntries != null && removedEntries.length > 0) {
        for (int i = 0; i < removedEntries.length; i++) {
          MessageTypes.UserId removed = removedEntries[i];
          if (removed != null) {
            output.writeMessage(2, removed);
          }
        }
      }
    }

    @Override
    public ChangeSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 10: {
            // Tag 10 is field 1, length-delimited: (1 << 3) | 2; added entries append to any
            // already present.
            int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int idx = addedEntries == null ? 0 : addedEntries.length;
            MessageTypes.UserId[] newArr = new MessageTypes.UserId[arrayLen + idx];
            if (idx != 0) {
              System.arraycopy(addedEntries, 0, newArr, 0, idx);
            }
            while (idx < newArr.length - 1) {
              newArr[idx] = new MessageTypes.UserId();
              idx = StringUtils2.readNestedMessage(input, newArr[idx], idx, 1);
            }
            newArr[idx] = new MessageTypes.UserId();
            input.readMessage(newArr[idx]);
            addedEntries = newArr;
            break;
          }
          case 18: {
            // Tag 18 is field 2, length-delimited: (2 << 3) | 2; removed entries append the same
            // way as added ones.
            int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int idx = removedEntries == null ? 0 : removedEntries.length;
            MessageTypes.UserId[] newArr = new MessageTypes.UserId[arrayLen + idx];
            if (idx != 0) {
              System.arraycopy(removedEntries, 0, newArr, 0, idx);
            }
            while (idx < newArr.length - 1) {
              newArr[idx] = new MessageTypes.UserId();
              idx = StringUtils2.readNestedMessage(input, newArr[idx], idx, 1);
            }
            newArr[idx] = new MessageTypes.UserId();
            input.readMessage(newArr[idx]);
            removedEntries = newArr;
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

    public static ChangeSet parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ChangeSet().mergeFrom(input);
    }
  }

  /**
   * Message with seqId as field 1 and key as field 2.
   */
  final class SeqStatus extends MessageNano {
    public static volatile SeqStatus[] _emptyArray;
    public long seqId;
    public String key;

    public SeqStatus() {
      clear();
    }

    public static SeqStatus[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SeqStatus[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SeqStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SeqStatus(), data);
    }

    public SeqStatus clear() {
      seqId = 0L;
      key = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, seqId);
      }
      // key must be non-null here; clear() sets it to "".
      if (!key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, key);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (seqId != 0L) {
        output.writeInt64(1, seqId);
      }
      if (!key.equals("")) {
        output.writeString(2, key);
      }
    }

    @Override
    public SeqStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 8: {
            seqId = input.readInt64();
            break;
          }
          case 18: {
            key = input.readString();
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

    public static SeqStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SeqStatus().mergeFrom(input);
    }
  }

  /**
   * Message with four scalar fields: readCount 1, skipCount 2, seqId 3, ackSeq 4.
   */
  final class ReadStats extends MessageNano {
    public static volatile ReadStats[] _emptyArray;
    public int readCount;
    public int skipCount;
    public long seqId;
    public long ackSeq;

    public ReadStats() {
      clear();
    }

    public static ReadStats[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReadStats[0];
          }
        }
      }
      return _emptyArray;
    }

    public static ReadStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ReadStats(), data);
    }

    public ReadStats clear() {
      readCount = 0;
      skipCount = 0;
      seqId = 0L;
      ackSeq = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      // A negative int32 is sign-extended to a 10-byte varint, so readCount of -1 costs 11 bytes
      // with its tag.
      if (readCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, readCount);
      }
      if (skipCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, skipCount);
      }
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, seqId);
      }
      if (ackSeq != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, ackSeq);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (readCount != 0) {
        output.writeInt32(1, readCount);
      }
      if (skipCount != 0) {
        output.writeInt32(2, skipCount);
      }
      if (seqId != 0L) {
        output.writeInt64(3, seqId);
      }
      if (ackSeq != 0L) {
        output.writeInt64(4, ackSeq);
      }
    }

    @Override
    public ReadStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 8: {
            readCount = input.readInt32();
            break;
          }
          case 16: {
            skipCount = input.readInt32();
            break;
          }
          // Tags 24 and 32 are fields 3 and 4 as varints: 3 << 3 = 24, 4 << 3 = 32.
          case 24: {
            seqId = input.readInt64();
            break;
          }
          case 32: {
            ackSeq = input.readInt64();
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

    public static ReadStats parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ReadStats().mergeFrom(input);
    }
  }

}
