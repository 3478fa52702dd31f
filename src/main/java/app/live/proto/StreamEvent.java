/*
 * Represents one stream event as protobuf nano fields 1 to 5: an id, a user metadata message,
 * text, an attachment message and a time. The two nested messages use null for absent and are
 * sized and written with a length prefix; the strings and the time are omitted at their defaults.
 * mergeFrom fills fields in place, creates a nested object only when its field first appears and
 * merges later occurrences into that same object.
 */
package app.live.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StreamEvent extends MessageNano {
  public static volatile StreamEvent[] _emptyArray;

  public static StreamEvent[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new StreamEvent[0];
        }
      }
    }
    return _emptyArray;
  }

  public String id;
  public app.network.protocol.proto.Documents.Metadata user;
  public String text;
  public app.feed.proto.Attachment detail;
  public long time;

  public StreamEvent() {
    clear();
  }

  public StreamEvent clear() {
    id = "";
    // clear drops the nested objects rather than clearing them, so a reused instance holds no
    // stale user or detail.
    user = null;
    text = "";
    detail = null;
    time = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (!this.id.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
    }
    // An empty but non-null nested message is still written and costs two bytes: one tag byte and
    // a zero length byte.
    if (this.user != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.user);
    }
    if (!this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.text);
    }
    if (this.detail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.detail);
    }
    if (this.time != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(5, this.time);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!this.id.equals("")) {
      output.writeString(1, this.id);
    }
    if (this.user != null) {
      output.writeMessage(2, this.user);
    }
    if (!this.text.equals("")) {
      output.writeString(3, this.text);
    }
    if (this.detail != null) {
      output.writeMessage(4, this.detail);
    }
    if (this.time != 0L) {
      output.writeUInt64(5, this.time);
    }
  }

  @Override
  public StreamEvent mergeFrom(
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
          this.id = input.readString();
          break;
        }
        case 18: {
          // Reusing an existing user means a second field-2 entry merges into the first rather
          // than replacing it; tag 18 is field 2 length-delimited.
          if (this.user == null) {
            this.user = new app.network.protocol.proto.Documents.Metadata();
          }
          input.readMessage(this.user);
          break;
        }
        case 26: {
          this.text = input.readString();
          break;
        }
        case 34: {
          // The same merge rule applies to detail, which is field 4 (tag 34).
          if (this.detail == null) {
            this.detail = new app.feed.proto.Attachment();
          }
          input.readMessage(this.detail);
          break;
        }
        // Tag 40 is field 5, read as an unsigned varint into a signed long.
        case 40: {
          this.time = input.readUInt64();
          break;
        }
      }
    }
    return this;
  }

  public static StreamEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new StreamEvent(), data, 0, data.length);
  }

  public static StreamEvent parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    // Reads until the input ends or an end-group tag appears, so the stream must hold only this
    // message.
    return new StreamEvent().mergeFrom(input);
  }
}
