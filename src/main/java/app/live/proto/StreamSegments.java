/*
 * Holds a page of segments for a live stream as protobuf nano fields 1 to 4: a stream id, a cursor
 * string, a repeated list of Envelope2 messages and a page size. Writing emits one field-3 entry
 * for each non-null element, in array order. mergeFrom appends incoming segments to the existing
 * array instead of replacing it, and grows the array once for each run of consecutive field-3
 * tags.
 */
package app.live.proto;

import app.helper.StringUtils2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StreamSegments extends MessageNano {
  public static volatile StreamSegments[] _emptyArray;

  public static StreamSegments[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new StreamSegments[0];
        }
      }
    }
    return _emptyArray;
  }

  public String liveStreamId;
  public String cursor;
  public ProtoMessages.Envelope2[] segments;
  public int pageSize;

  public StreamSegments() {
    clear();
  }

  public StreamSegments clear() {
    liveStreamId = "";
    cursor = "";
    // segments starts as the shared empty array, not null, though the encoders still guard against
    // null.
    segments = ProtoMessages.Envelope2.emptyArray();
    pageSize = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!this.liveStreamId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.liveStreamId);
    }
    if (!this.cursor.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.cursor);
    }
    if (this.segments != null && this.segments.length > 0) {
      for (int i = 0; i < this.segments.length; i++) {
        app.live.proto.ProtoMessages.Envelope2 element = this.segments[i];
        // Null slots are skipped in both size and write, so a null element disappears rather than
        // causing a failure.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (this.pageSize != 0) {
      // pageSize is written as uint32 under tag 32 (field 4 varint), and only when it is nonzero.
      size += CodedOutputByteBufferNano.computeUInt32Size(4, this.pageSize);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!this.liveStreamId.equals("")) {
      output.writeString(1, this.liveStreamId);
    }
    if (!this.cursor.equals("")) {
      output.writeString(2, this.cursor);
    }
    if (this.segments != null && this.segments.length > 0) {
      for (int i = 0; i < this.segments.length; i++) {
        app.live.proto.ProtoMessages.Envelope2 element = this.segments[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (this.pageSize != 0) {
      output.writeUInt32(4, this.pageSize);
    }
  }

  @Override
  public StreamSegments mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    loop:
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          break loop;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            break loop;
          }
          break;
        }
        case 10: {
          this.liveStreamId = input.readString();
          break;
        }
        case 18: {
          this.cursor = input.readString();
          break;
        }
        case 26: {
          // Counts the consecutive field-3 entries that start at the current tag, so the array can
          // be sized once for the whole run.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          // Merging keeps earlier segments: with 2 already held and 3 incoming, newArray has 5
          // slots, slots 0 and 1 are copied, the loop fills from slot 2 while the index is below
          // 4, and slot 4 is filled after it.
          int i = this.segments == null ? 0 : this.segments.length;
          app.live.proto.ProtoMessages.Envelope2[] newArray =
              new app.live.proto.ProtoMessages.Envelope2[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.segments, 0, newArray, 0, i);
          }
          while (i < newArray.length - 1) {
            newArray[i] = new app.live.proto.ProtoMessages.Envelope2();
            // Reads the element and advances to the next one
            i = StringUtils2.readElement(input, newArray[i], i, 1);
          }
          // The last element is read with readMessage alone, so no tag is consumed after it and
          // the outer loop's readTag sees the next field.
          newArray[i] = new app.live.proto.ProtoMessages.Envelope2();
          input.readMessage(newArray[i]);
          this.segments = newArray;
          break;
        }
        case 32: {
          this.pageSize = input.readUInt32();
          break;
        }
      }
    }
    return this;
  }

  public static StreamSegments parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new StreamSegments(), data, 0, data.length);
  }

  public static StreamSegments parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    // Starts from a cleared instance, so segments begins empty and ends holding exactly the
    // entries parsed.
    return new StreamSegments().mergeFrom(input);
  }
}
