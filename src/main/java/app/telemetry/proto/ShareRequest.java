/*
 * Protocol buffer nano message combining an int source (field 1) with five nested messages:
 * ShareContext (2), MediaInfo (3), a StringMessage (4), ShareStat (5) and ShareDetail (6). Nested
 * fields stay null until set or read, and only non-null ones are written. Reading creates a nested
 * instance on its first tag and merges later occurrences into that same instance. ShareContext,
 * MediaInfo and ShareDetail are declared below on the library's extendable base, so their bytes
 * pass through a parse and write unchanged. source is kept only when it matches a SourceType
 * constant.
 */
package app.telemetry.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ShareRequest extends MessageNano {

  public static volatile ShareRequest[] _emptyArray;

  /**
   * The same lazy pattern as the nested types: one zero-length array is made under the library
   * lock and published through the volatile field.
   */
  public static ShareRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ShareRequest[0];
        }
      }
    }
    return _emptyArray;
  }

  public int source;

  public ShareContext context;

  public MediaInfo media;

  public StringMessage extra;

  public ShareStat stat;

  public ShareDetail detail;

  public ShareRequest() {
    clear();
  }

  public ShareRequest clear() {
    source = 0;
    // clear drops nested messages by nulling them, so the next write emits only source, if it is
    // nonzero.
    context = null;
    media = null;
    extra = null;
    stat = null;
    detail = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    // Each nested message adds its tag, a length prefix and its own computed size. A present but
    // empty nested message still costs 2 bytes.
    if (source != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(1, source);
    }
    if (context != null) {
      size += CodedOutputByteBufferNano
          .computeMessageSize(2, context);
    }
    if (media != null) {
      size += CodedOutputByteBufferNano
          .computeMessageSize(3, media);
    }
    if (extra != null) {
      size += CodedOutputByteBufferNano
          .computeMessageSize(4, extra);
    }
    if (stat != null) {
      size += CodedOutputByteBufferNano
          .computeMessageSize(5, stat);
    }
    if (detail != null) {
      size += CodedOutputByteBufferNano
          .computeMessageSize(6, detail);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Fields are written in ascending number order, matching computeSerializedSize, which the
    // library uses to size the buffer beforehand.
    if (source != 0) {
      output.writeInt32(1, source);
    }
    if (context != null) {
      output.writeMessage(2, context);
    }
    if (media != null) {
      output.writeMessage(3, media);
    }
    if (extra != null) {
      output.writeMessage(4, extra);
    }
    if (stat != null) {
      output.writeMessage(5, stat);
    }
    if (detail != null) {
      output.writeMessage(6, detail);
    }
  }

  @Override
  public ShareRequest mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // A value such as 35 is consumed and ignored, so source keeps whatever it held. The
          // accepted range is 0 to 34.
          int value = input.readInt32();
          // Values outside the known range are ignored.
          switch (value) {
            case SourceType.UNKNOWN_SOURCE:
            case SourceType.SOURCE_1:
            case SourceType.SOURCE_2:
            case SourceType.SOURCE_3:
            case SourceType.SOURCE_4:
            case SourceType.SOURCE_5:
            case SourceType.SOURCE_6:
            case SourceType.SOURCE_7:
            case SourceType.SOURCE_8:
            case SourceType.SOURCE_9:
            case SourceType.SOURCE_10:
            case SourceType.SOURCE_11:
            case SourceType.SOURCE_12:
            case SourceType.SOURCE_13:
            case SourceType.OTHER:
            case SourceType.SOURCE_15:
            case SourceType.SOURCE_16:
            case SourceType.SOURCE_17:
            case SourceType.SOURCE_18:
            case SourceType.SOURCE_19:
            case SourceType.SOURCE_20:
            case SourceType.SOURCE_21:
            case SourceType.SOURCE_22:
            case SourceType.SOURCE_23:
            case SourceType.SOURCE_24:
            case SourceType.SOURCE_25:
            case SourceType.SOURCE_26:
            case SourceType.SOURCE_27:
            case SourceType.SOURCE_28:
            case SourceType.SOURCE_29:
            case SourceType.SOURCE_30:
            case SourceType.SOURCE_31:
            case SourceType.SOURCE_32:
            case SourceType.SOURCE_33:
            case SourceType.SOURCE_34:
              source = value;
              break;
            default:
              break;
          }
          break;
        }
        case 18: {
          // Creating only when null makes a second field-2 entry merge into the first instead of
          // replacing it, as protocol buffers require for repeated occurrences of a singular
          // message.
          if (context == null) {
            context = new ShareContext();
          }
          input.readMessage(context);
          break;
        }
        case 26: {
          if (media == null) {
            media = new MediaInfo();
          }
          input.readMessage(media);
          break;
        }
        // Tags 18 through 50 in steps of 8 are fields 2 to 6 in length-delimited form (field*8+2).
        // For example, 42 = 5*8+2 is stat.
        case 34: {
          if (extra == null) {
            extra = new StringMessage();
          }
          input.readMessage(extra);
          break;
        }
        case 42: {
          if (stat == null) {
            stat = new ShareStat();
          }
          input.readMessage(stat);
          break;
        }
        case 50: {
          if (detail == null) {
            detail = new ShareDetail();
          }
          input.readMessage(detail);
          break;
        }
        default: {
          // Unknown fields at this level are skipped and lost, unlike in the nested extendable
          // types below. A false result ends parsing.
          if (!WireFormatNano.parseUnknownField(
              input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ShareRequest parseFrom(
      byte[] data) throws InvalidProtocolBufferNanoException {
    // Parses the whole array. Malformed bytes raise InvalidProtocolBufferNanoException, and a null
    // array fails on data.length.
    return MessageNano.mergeFrom(
        new ShareRequest(), data, 0, data.length);
  }

  public static ShareRequest parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new ShareRequest().mergeFrom(input);
  }

    /**
     * The context of a ShareRequest.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class ShareContext extends ExtendableMessageNano<ShareContext> {
        /**
         * Private, unlike the top-level types' public _emptyArray, so callers reach it only
         * through emptyArray.
         */
        private static volatile ShareContext[] _emptyArray;

        public static ShareContext[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareContext[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareContext() {
            clear();
        }

        public ShareContext clear() {
            // Clearing nulls the stored unknown fields, which hold all of this message's content,
            // so a cleared context writes nothing.
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public ShareContext mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // storeUnknownField records the raw bytes of each field. The loop stops at end of
                // input (tag 0) or when the library cannot store the tag, such as an end-group
                // tag.
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ShareContext parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // This overload passes the array without offsets, so the whole array is parsed.
            return MessageNano.mergeFrom(new ShareContext(), data);
        }

        public static ShareContext parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShareContext().mergeFrom(input);
        }
    }

    /**
     * The media of a ShareRequest.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class MediaInfo extends ExtendableMessageNano<MediaInfo> {
        private static volatile MediaInfo[] _emptyArray;

        public static MediaInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MediaInfo() {
            clear();
        }

        /**
         * Same scheme as ShareContext: all content lives in unknownFieldData, so clearing it
         * empties the message.
         */
        public MediaInfo clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public MediaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every tag, known or not, is stored as raw bytes. Reading stops at tag 0 or when
                // storing fails.
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static MediaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaInfo(), data);
        }

        public static MediaInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MediaInfo().mergeFrom(input);
        }
    }

    /**
     * The detail of a ShareRequest.
     * No code reads its fields: it keeps every field as an unknown field and writes it back unchanged.
     */
    public static final class ShareDetail extends ExtendableMessageNano<ShareDetail> {
        private static volatile ShareDetail[] _emptyArray;

        public static ShareDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareDetail() {
            clear();
        }

        /**
         * Resets both the stored raw fields and the cached size, leaving a message that serializes
         * to zero bytes.
         */
        public ShareDetail clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public ShareDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Stops at end of input or when the library declines to store the tag. Otherwise
                // each field's bytes are appended for later writing.
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ShareDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareDetail(), data);
        }

        public static ShareDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShareDetail().mergeFrom(input);
        }
    }
}
