/*
 * Defines two protobuf-nano message classes for items and the status constants that one of them
 * uses, and each class reads and writes its fields in the protocol buffer wire format. Callers
 * build a message with the constructor, which resets every field through clear(), or with
 * parseFrom, which feeds bytes into mergeFrom. Serialization goes through computeSerializedSize
 * and writeTo, which must skip exactly the same default-valued fields so the computed length
 * matches the bytes written. The shared nano lock guards only the lazy creation of each class's
 * empty array.
 */
package app.proto.item;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ItemProtos {
  /**
   * SOURCE retention drops the annotation at compile time, so only the int constants remain, and
   * these four values are the only status values mergeFrom accepts.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface ItemState {
    int UNSET = 0;
    int ACTIVE = 1;
    int PAUSED = 2;
    int CLOSED = 3;
  }

  final class ItemInfo extends MessageNano {
    /**
     * Created on the first call to emptyArray, and the volatile write lets other threads see the
     * finished array without taking the lock.
     */
    public static volatile app.proto.item.ItemProtos.ItemInfo[] _emptyArray;

    public static app.proto.item.ItemProtos.ItemInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The second null check inside the lock stops two threads that both saw null from each
        // allocating an array.
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new app.proto.item.ItemProtos.ItemInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Item ID
     */
    public String itemId;
    /**
     * Like itemId, this must not be null when sizing or writing, since equals is called on it
     * directly.
     */
    public String label;
    /**
     * Holds one of the ItemState values, and 0 means unset and is never written.
     */
    public int status;

    public ItemInfo() {
      clear();
    }

    public static app.proto.item.ItemProtos.ItemInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // The library helper parses the whole array and reports malformed input as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new app.proto.item.ItemProtos.ItemInfo(), data);
    }

    public static app.proto.item.ItemProtos.ItemInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ItemProtos.ItemInfo().mergeFrom(input);
    }

    /**
     * Resets the fields to their proto defaults and sets cachedSize to -1, so a length cached
     * before the reset is not reused.
     */
    public app.proto.item.ItemProtos.ItemInfo clear() {
      itemId = "";
      label = "";
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      // Empty strings are omitted, matching writeTo, and a null field here throws
      // NullPointerException.
      if (!this.itemId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.itemId);
      }
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      }
      if (status != 0) {
        // A negative int32 is sign-extended on the wire and takes ten bytes, while 1 to 3 take one
        // byte each.
        size += CodedOutputByteBufferNano.computeInt32Size(3, status);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Field numbers and skip conditions mirror computeSerializedSize one for one, and changing
      // one without the other makes the declared size disagree with the output.
      if (!this.itemId.equals("")) {
        output.writeString(1, this.itemId);
      }
      if (!this.label.equals("")) {
        output.writeString(2, this.label);
      }
      if (status != 0) {
        output.writeInt32(3, status);
      }
    }

    @Override
    public app.proto.item.ItemProtos.ItemInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is the field number shifted left three bits plus the wire type, and 0 means the
        // input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are skipped, and a false return, as on an end-group tag, ends this
            // message with whatever has been read.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 is field 1 with wire type 2 (length-delimited), (1 << 3) | 2, and 18 below is field
          // 2 the same way, (2 << 3) | 2.
          case 10: {
            this.itemId = input.readString();
            break;
          }
          case 18: {
            this.label = input.readString();
            break;
          }
          // 24 is field 3 as a varint, (3 << 3) | 0.
          case 24: {
            int value = input.readInt32();
            // Values outside 0 to 3 are read and dropped, so for example a wire value of 7 leaves
            // status at whatever it held before.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.status = value;
                break;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Same encoding pattern as ItemInfo, with two 64-bit counters as fields 3 and 4.
   */
  final class ItemUsage extends MessageNano {
    public static volatile app.proto.item.ItemProtos.ItemUsage[] _emptyArray;

    public static app.proto.item.ItemProtos.ItemUsage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new app.proto.item.ItemProtos.ItemUsage[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Item ID
     */
    public String itemId;
    public String label;
    /**
     * Encoded as an unsigned 64-bit varint, so a negative long still round-trips but takes ten
     * bytes.
     */
    public long count;
    public long total;

    public ItemUsage() {
      clear();
    }

    public static app.proto.item.ItemProtos.ItemUsage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new app.proto.item.ItemProtos.ItemUsage(), data);
    }

    public static app.proto.item.ItemProtos.ItemUsage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ItemProtos.ItemUsage().mergeFrom(input);
    }

    public app.proto.item.ItemProtos.ItemUsage clear() {
      itemId = "";
      label = "";
      count = 0L;
      total = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.itemId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.itemId);
      }
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      }
      // Zero counts are omitted, so a message parsed without field 3 reads back count as 0.
      if (count != 0L) {
        size += CodedOutputByteBufferNano
            .computeUInt64Size(3, this.count);
      }
      if (total != 0L) {
        size += CodedOutputByteBufferNano
            .computeUInt64Size(4, this.total);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.itemId.equals("")) {
        output.writeString(1, this.itemId);
      }
      if (!this.label.equals("")) {
        output.writeString(2, this.label);
      }
      if (count != 0L) {
        output.writeUInt64(3, this.count);
      }
      if (total != 0L) {
        output.writeUInt64(4, this.total);
      }
    }

    @Override
    public app.proto.item.ItemProtos.ItemUsage mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            this.itemId = input.readString();
            break;
          }
          case 18: {
            this.label = input.readString();
            break;
          }
          case 24: {
            this.count = input.readUInt64();
            break;
          }
          // 32 is field 4 as a varint, (4 << 3) | 0, and the counters are stored with no range
          // filter.
          case 32: {
            this.total = input.readUInt64();
            break;
          }
        }
      }
    }
  }
}
