/*
 * Describes a content item as a protobuf nano message: identifying strings and links, a type code,
 * three 64-bit time values, display strings, an index and a priority. writeTo emits only
 * non-default fields, in field-number order, and computeSerializedSize repeats the same checks so
 * its total equals what writeTo emits. parseFrom starts from a cleared instance and fills fields
 * from tags until the input ends. type and priority are range-checked, while all other fields
 * accept any value.
 */
package app.media.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Item  {

  final class ExtraMessage extends MessageNano {
    /**
     * Lazily created shared empty array, published through volatile double-checked locking on the
     * library's common lock.
     */
    public static volatile ExtraMessage[] _emptyArray;
    public java.lang.String id = "";
    public java.lang.String name = "";
    public java.lang.String url = "";
    public java.lang.String thumbUrl = "";
    public int type = 0;
    public long startTime = 0L;
    public long endTime = 0L;
    public long updateTime = 0L;
    public java.lang.String summary = "";
    public java.lang.String expTag = "";
    public int index = 0;
    public java.lang.String hint = "";
    public int priority = 0;
    public java.lang.String extra = "";
    public java.lang.String actionUrl = "";
    public java.lang.String buttonText = "";

    public ExtraMessage() {
      // Resetting in the constructor makes each new instance start at protobuf defaults before any
      // merge.
      clear();
    }

    public static ExtraMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExtraMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static ExtraMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ExtraMessage(), data);
    }

    public static ExtraMessage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ExtraMessage().mergeFrom(input);
    }

    /**
     * Restores every field to its default and invalidates the cached size; returning this allows
     * chaining into mergeFrom.
     */
    public ExtraMessage clear() {
      id = "";
      name = "";
      url = "";
      thumbUrl = "";
      type = 0;
      startTime = 0L;
      endTime = 0L;
      updateTime = 0L;
      summary = "";
      expTag = "";
      index = 0;
      hint = "";
      priority = 0;
      extra = "";
      actionUrl = "";
      buttonText = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Every string check calls equals on the field, so none of the string fields may be null
      // when writing or sizing.
      if (!this.id.equals("")) {
        output.writeString(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (!this.thumbUrl.equals("")) {
        output.writeString(4, this.thumbUrl);
      }
      // A negative int32 is sign-extended and takes ten varint bytes, so a type, index or priority
      // below zero costs far more than a small positive value.
      if (this.type != 0) {
        output.writeInt32(5, this.type);
      }
      // The three time values are written as plain int64 varints; zero counts as absent, so a real
      // time of 0 cannot be told apart from an unset one.
      if (this.startTime != 0L) {
        output.writeInt64(6, this.startTime);
      }
      if (this.endTime != 0L) {
        output.writeInt64(7, this.endTime);
      }
      if (this.updateTime != 0L) {
        output.writeInt64(8, this.updateTime);
      }
      if (!this.summary.equals("")) {
        output.writeString(9, this.summary);
      }
      if (!this.expTag.equals("")) {
        output.writeString(10, this.expTag);
      }
      if (this.index != 0) {
        output.writeInt32(11, this.index);
      }
      if (!this.hint.equals("")) {
        output.writeString(12, this.hint);
      }
      if (this.priority != 0) {
        output.writeInt32(13, this.priority);
      }
      if (!this.extra.equals("")) {
        output.writeString(14, this.extra);
      }
      if (!this.actionUrl.equals("")) {
        output.writeString(15, this.actionUrl);
      }
      // Field 16 needs a two-byte tag, because its key of 130 exceeds 127, the largest value a
      // one-byte varint can hold.
      if (!this.buttonText.equals("")) {
        output.writeString(16, this.buttonText);
      }
    }

    /**
     * The conditions here follow writeTo exactly; if one check changes without the other, the
     * cached size no longer matches the bytes written.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (!this.thumbUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.thumbUrl);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.startTime);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.endTime);
      }
      if (this.updateTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.updateTime);
      }
      if (!this.summary.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.summary);
      }
      if (!this.expTag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.expTag);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.index);
      }
      if (!this.hint.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.hint);
      }
      if (this.priority != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.priority);
      }
      if (!this.extra.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.extra);
      }
      if (!this.actionUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.actionUrl);
      }
      if (!this.buttonText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.buttonText);
      }
      return size;
    }

    @Override
    public ExtraMessage mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Reads one tag per loop pass; each case stores a single field and breaks back to read the
      // next tag, so a field repeated in the input keeps its last value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags with no matching case, including known field numbers sent with a different wire
          // type, are skipped by parseUnknownField; a false result, as for an end-group tag, stops
          // parsing.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.id = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 26: {
            this.url = input.readString();
            break;
          }
          case 34: {
            this.thumbUrl = input.readString();
            break;
          }
          case 40: {
            // values outside the known range are ignored
            int value = input.readInt32();
            // Accepts type codes 0 to 11, the same range as the ShareScene constants; a value of
            // 12, for example, is read, then discarded, and type keeps its earlier value.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
                this.type = value;
                break;
              default:
                break;
            }
            break;
          }
          case 48: {
            this.startTime = input.readInt64();
            break;
          }
          case 56: {
            this.endTime = input.readInt64();
            break;
          }
          case 64: {
            this.updateTime = input.readInt64();
            break;
          }
          // Tag 74 is field 9 with wire type 2: 9 × 8 + 2.
          case 74: {
            this.summary = input.readString();
            break;
          }
          case 82: {
            this.expTag = input.readString();
            break;
          }
          case 88: {
            // Unlike type and priority, index takes any int32 value without a range check.
            this.index = input.readInt32();
            break;
          }
          case 98: {
            this.hint = input.readString();
            break;
          }
          case 104: {
            // values outside the known range are ignored
            int value = input.readInt32();
            // Priority is limited to 0 through 3, matching the ShareStatus constants; any other
            // value leaves priority unchanged.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.priority = value;
                break;
              default:
                break;
            }
            break;
          }
          case 114: {
            this.extra = input.readString();
            break;
          }
          case 122: {
            this.actionUrl = input.readString();
            break;
          }
          // Tag 130 is field 16 with wire type 2, 16 × 8 + 2; readTag returns it after decoding
          // its two varint bytes.
          case 130: {
            this.buttonText = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Source-retention annotation whose four constants span the values 0 to 3 that mergeFrom keeps
     * for priority.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareStatus {
      int UNKNOWN1 = 0;
      int STATE_ONE = 1;
      int STATE_TWO = 2;
      int STATE_THREE = 3;
    }


    /**
     * Its constants, 0 through 11, span the values that mergeFrom keeps for type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareScene {

      int UNKNOWN = 0;
      int SCENE_ONE = 1;
      int SCENE_TWO = 2;
      int SCENE_THREE = 3;
      int SCENE_FOUR = 4;
      int SCENE_FIVE = 5;
      int LOCAL = 6;
      int SCENE_SEVEN = 7;
      int SCENE_EIGHT = 8;
      int SCENE_NINE = 9;
      int SCENE_TEN = 10;
      int SCENE_ELEVEN = 11;
    }
  }
}
