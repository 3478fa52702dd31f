/*
 * Defines nano protobuf messages. Each one is reset by clear(), filled by mergeFrom from a stream
 * of tags, and written by writeTo after computeSerializedSize has summed the same fields. The two
 * field-less messages only skip their input, IntPair carries two varint integers, and the two
 * content messages carry an embedded ContactInfo, a byte payload and an integer type, with
 * ContentResponse adding a UserId. A field at its default value (zero, null or a zero-length
 * array) is left out of both the size and the output, so parsing that output leaves the field at
 * its default.
 */
package app.group.proto;

import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Nano protobuf message types, parsed from and written to byte[].
 */
public interface ProtoMessages {

  /**
   * MODE_READ is bit 0 and MODE_WRITE is bit 1, so the two can be combined with bitwise OR into 3,
   * and MODE_NONE is the value with no bits set.
   */
  interface Modes {
    public final static int MODE_NONE = 0;
    public final static int MODE_READ = 1;
    public final static int MODE_WRITE = 1 << 1;
  }

  /**
   * STATE_IDLE, STATE_ACTIVE and STATE_DONE follow the same pattern (0, 1, 2), while STATE_LIMIT
   * does not fit that bit pattern.
   */
  interface States {
    public final static int STATE_IDLE = 0;
    public final static int STATE_ACTIVE = 1;
    public final static int STATE_DONE = 1 << 1;
    public final static int STATE_LIMIT = 1000;
  }


  /**
   * A message without fields.
   */
  public static final class EmptyRequest extends MessageNano {

    /**
     * Calling clear here gives a new instance its defaults and marks its size as not yet computed.
     */
    public EmptyRequest() {
      clear();
    }

    public static EmptyRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses the whole array from offset 0, so trailing bytes are read too, and malformed input
      // raises InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new EmptyRequest(), data, 0, data.length);
    }

    public static EmptyRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EmptyRequest().mergeFrom(input);
    }

    /**
     * Uses double-checked locking on the shared nano lock, so at most one zero-length array is
     * published and every caller gets the same instance.
     */
    public static EmptyRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Must be volatile so that the unlocked first null check in emptyArray sees a fully published
     * array.
     */
    public static volatile EmptyRequest[] _emptyArray;

    public EmptyRequest clear() {
      // A value of -1 marks the cached size as stale, so the next size request recomputes it
      // rather than reusing an old count.
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyRequest mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // readTag returns 0 at the end of input, which ends the loop. Every other tag is skipped by
      // parseUnknownField, which returns false on an end-group tag and so also stops parsing.
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        } else {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            break;
          }
        }
      }
      return this;
    }
  }

  /**
   * A message without fields.
   */
  static final class EmptyReply extends MessageNano {

    /**
     * Mirrors EmptyRequest. Even without the public modifier, it is implicitly public and static
     * because it is a member of an interface.
     */
    public EmptyReply() {
      clear();
    }

    public static EmptyReply parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyReply(), data, 0, data.length);
    }

    public static EmptyReply parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EmptyReply().mergeFrom(input);
    }

    public static EmptyReply[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyReply[0];
          }
        }
      }
      return _emptyArray;
    }

    public static volatile EmptyReply[] _emptyArray;

    public EmptyReply clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyReply mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        } else {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            break;
          }
        }
      }
      return this;
    }
  }

  /**
   * A pair of integer.
   */
  public static final class IntPair extends MessageNano {

    public IntPair() {
      clear();
    }

    public static IntPair parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new IntPair(), data, 0, data.length);
    }

    public static IntPair parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new IntPair().mergeFrom(input);
    }

    public static IntPair[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IntPair[0];
          }
        }
      }
      return _emptyArray;
    }

    public static volatile IntPair[] _emptyArray;

    /**
     * Field numbers 1 and 2, both encoded as varint int32.
     */
    public int firstValue;
    public int secondValue;

    public IntPair clear() {
      firstValue = 0;
      secondValue = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Must count exactly the fields that writeTo emits. For firstValue 5 and secondValue 0, only
     * field 1 counts: one tag byte plus one value byte gives 2. A negative value is sign-extended
     * to ten varint bytes, giving 11.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (firstValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, firstValue);
      }
      if (secondValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, secondValue);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in field-number order and skipped at zero, matching
      // computeSerializedSize.
      if (firstValue != 0) {
        output.writeInt32(1, firstValue);
      }
      if (secondValue != 0) {
        output.writeInt32(2, secondValue);
      }
    }

    @Override
    public IntPair mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        } else if (tag == 8) {
          firstValue = input.readInt32();
        } else if (tag == 16) {
          secondValue = input.readInt32();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      return this;
    }
  }

  /**
   * Represents a binary content payload
   */
  public static final class ContentPayload extends MessageNano {

    public ContentPayload() {
      clear();
    }

    public static ContentPayload parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ContentPayload(), data, 0, data.length);
    }

    public static ContentPayload parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ContentPayload().mergeFrom(input);
    }

    public static ContentPayload[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ContentPayload[0];
          }
        }
      }
      return _emptyArray;
    }

    public static volatile ContentPayload[] _emptyArray;

    /**
     * Embedded message as field 1; null means absent, so nothing is written for it.
     */
    public ContactModels.ContactInfo header;

    /**
     * Represents the binary content payload.
     */

    public byte[] content;

    /**
     * Represents the content type of the binary payload.
     */
    public int contentType;

    public ContentPayload clear() {
      header = null;
      // Resets to the library's shared zero-length array, which the serializers treat as "no
      // content".
      content = WireFormatNano.EMPTY_BYTES;
      contentType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;

      if (header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
      }
      // Arrays.equals compares contents, so any zero-length array is skipped, not only the shared
      // EMPTY_BYTES instance.
      if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, content);
      }
      if (contentType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, contentType);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) {
        output.writeMessage(1, header);
      }
      if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, content);
      }
      if (contentType != 0) {
        output.writeInt32(3, contentType);
      }
    }

    @Override
    public ContentPayload mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        } else {
          switch (tag) {
            // Tag 10 is field 1 with wire type 2 (length-delimited). An existing header is reused,
            // so repeated occurrences merge into one object instead of replacing it.
            case 10: {
              if (header == null) {
                header = new ContactModels.ContactInfo();
              }
              input.readMessage(header);
              break;
            }
            case 18: {
              // Each occurrence replaces the previous bytes, so the last one wins.
              content = input.readBytes();
              break;
            }
            case 24: {
              contentType = input.readInt32();
              break;
            }
            default:
              // Unknown tags are skipped and not kept. A false result returns early with whatever
              // fields were read so far.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
          }
        }
      }

      return this;
    }
  }

  /**
   * Represents a binary content response
   */
  public static final class ContentResponse extends MessageNano {

    public ContentResponse() {
      clear();
    }

    public static ContentResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ContentResponse(), data, 0, data.length);
    }

    public static ContentResponse parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ContentResponse().mergeFrom(input);
    }

    public static ContentResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ContentResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public static volatile ContentResponse[] _emptyArray;

    /**
     * Embedded message as field 1, written only when non-null.
     */
    public ContactModels.ContactInfo header;

    /**
     * Embedded message as field 2, written only when non-null.
     */
    public MessageTypes.UserId trailer;

    /**
     * Represents the binary content payload.
     */
    public byte[] content;

    /**
     * Represents the content type of the binary payload.
     */
    public int contentType;

    public ContentResponse clear() {
      header = null;
      trailer = null;
      content = WireFormatNano.EMPTY_BYTES;
      contentType = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Sums the four fields in the same order and under the same conditions as writeTo, so
     * getSerializedSize matches the bytes actually written.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
      }

      if (trailer != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, trailer);
      }

      if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(3, content);
      }

      if (contentType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, contentType);
      }

      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) {
        output.writeMessage(1, header);
      }

      if (trailer != null) {
        output.writeMessage(2, trailer);
      }
      if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, content);
      }

      if (contentType != 0) {
        output.writeInt32(4, contentType);
      }
    }

    @Override
    public ContentResponse mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        } else {
          switch (tag) {
            case 10: {
              if (header == null) {
                header = new ContactModels.ContactInfo();
              }
              input.readMessage(header);
              break;
            }
            case 18: {
              // Tag 18 here is field 2 (trailer), whereas in ContentPayload it is content, because
              // field numbers are assigned per message. The trailer is reused when present, so it
              // merges like header.
              if (trailer == null) {
                trailer = new MessageTypes.UserId();
              }
              input.readMessage(trailer);
              break;
            }
            // Tag 26 is field 3, length-delimited, and its bytes replace any earlier content.
            case 26: {
              content = input.readBytes();
              break;
            }
            // Tag 32 is field 4 read as a varint, and the last occurrence wins.
            case 32: {
              contentType = input.readInt32();
              break;
            }
            default:
              // On an end-group tag, parsing stops and the partly filled message is returned.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
          }
        }
      }

      return this;
    }

  }
}
