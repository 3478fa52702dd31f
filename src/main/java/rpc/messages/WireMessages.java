package rpc.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.helper.StringUtils2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

public interface WireMessages {
  /**
   * Plain int constants for zero through eleven; as interface fields they are implicitly public,
   * static and final, so each is a compile-time constant usable as a switch case label.
   */
  interface GlobalValues {
    int valueZero = 0;
    int valueOne = 1;
    int valueTwo = 2;
    int valueThree = 3;
    int valueFour = 4;
    int valueFive = 5;
    int valueSix = 6;
    int valueSeven = 7;
    int valueEight = 8;
    int valueNine = 9;
    int valueTen = 10;
    int valueEleven = 11;
  }

  /**
   * Holds one int64 timestamp under field 1; a timestamp of 0 is never written, so after a round
   * trip a zero value and an absent field look the same.
   */
  final class TimestampMessage extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(); volatile so a thread that reads it
     * outside the lock sees a fully published array once another thread has stored it.
     */
    public static volatile TimestampMessage[] _emptyArray;

    public static TimestampMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The second null check inside the lock stops two threads that both saw null from each
        // storing their own array; only the first one in assigns it, so all callers get the same
        // instance.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimestampMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 timestamp = 1;
    public long timestamp;

    public TimestampMessage() {
      // Runs clear() so a new instance starts in exactly the state clear() restores for reuse:
      // timestamp 0 and an unknown cached size.
      clear();
    }

    public TimestampMessage clear() {
      timestamp = 0L;
      
      // A cachedSize of -1 tells MessageNano the size is unknown, so the next getCachedSize()
      // recomputes it instead of reusing a size measured before the fields changed.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only a nonzero timestamp is written; int64 varints take 1 to 10 bytes, so 300 costs a
      // 1-byte tag plus 2 data bytes, while any negative value costs 10 data bytes.
      if (timestamp != 0L) {
        output.writeInt64(1, timestamp);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Must match writeTo condition for condition: an enclosing message writes this size as the
      // length prefix in writeMessage, so a field counted here but not written, or the reverse,
      // breaks the framing of the outer message.
      int size = super.computeSerializedSize();
      if (timestamp != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
      }
      return size;
    }

    @Override
    public TimestampMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input or at the current pushed limit, which is how
          // a nested message read through readMessage knows where to stop.
          case 0:
            return this;
          // Java takes default only when no case label matches, so its place before the cases
          // changes nothing. parseUnknownField skips an unknown field's bytes and returns false
          // for an end-group tag, which ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the varint form of timestamp.
          case 8: {
            timestamp = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * MessageNano.mergeFrom parses the whole array into the new instance; malformed input surfaces
     * as InvalidProtocolBufferNanoException.
     */
    public static TimestampMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TimestampMessage(), data);
    }

    /**
     * Reads from a stream that may already carry a pushed limit, so a caller can take one message
     * out of a larger buffer; reading stops at tag 0 or at that limit.
     */
    public static TimestampMessage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TimestampMessage().mergeFrom(input);
    }
  }

  /**
   * Pairs a locale string (field 1) with a timezone stored as sint32 (field 2), zigzag encoded so
   * small negative offsets stay short on the wire.
   */
  final class LocaleInfo extends MessageNano {
    public static volatile LocaleInfo[] _emptyArray;

    public static LocaleInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LocaleInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string locale = 1;
    public String locale;
    // optional sint32 timezone = 2;
    public int timezone;

    public LocaleInfo() {
      clear();
    }

    public LocaleInfo clear() {
      // The empty string is both the default and the value writeTo leaves out, so a cleared
      // instance and one parsed from empty input are in the same state; locale must stay non-null
      // because writeTo calls equals on it.
      locale = "";
      timezone = 0;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!locale.equals("")) {
        output.writeString(1, locale);
      }
      if (timezone != 0) {
        // writeSInt32 zigzag-encodes the value: -480 becomes 959, a 2-byte varint, so the field
        // costs 3 bytes with its tag, where a plain int32 of -480 would take 10 data bytes.
        output.writeSInt32(2, timezone);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeStringSize counts tag, length prefix and UTF-8 bytes, so locale "en" gives 1 + 1 +
      // 2 = 4 bytes.
      if (!locale.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, locale);
      }
      if (timezone != 0) {
        size += CodedOutputByteBufferNano.computeSInt32Size(2, timezone);
      }
      return size;
    }

    @Override
    public LocaleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tag 10 is field 1 length-delimited (1 << 3 | 2); tag 16 below is field 2 varint (2 <<
          // 3 | 0), read back through the zigzag decoder in readSInt32.
          case 10: {
            locale = input.readString();
            break;
          }
          case 16: {
            timezone = input.readSInt32();
            break;
          }
        }
      }
    }

    /**
     * A byte array with only field 2 present yields locale "" and the decoded timezone; a field
     * seen twice keeps its last value.
     */
    public static LocaleInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LocaleInfo(), data);
    }

    public static LocaleInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new LocaleInfo().mergeFrom(input);
    }
  }

  /**
   * Carries a single name (field 1) and a repeated list of names (field 2), both strings.
   */
  final class TagList extends MessageNano {
    public static volatile TagList[] _emptyArray;

    public static TagList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagList[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    public String name;
    // repeated string names = 2;
    public String[] names;

    public TagList() {
      clear();
    }

    public TagList clear() {
      name = "";
      // WireFormatNano.EMPTY_STRING_ARRAY is a shared empty default, so nothing may be stored into
      // it; mergeFrom always builds a new array instead of filling in place.
      names = WireFormatNano.EMPTY_STRING_ARRAY;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!name.equals("")) {
        output.writeString(1, name);
      }
      if (names != null && names.length > 0) {
        for (int i = 0; i < names.length; i++) {
          String element = names[i];
          // Null elements are skipped, and computeSerializedSize skips the same ones, so a names
          // array of {"a", null} writes a single entry.
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, name);
      }
      if (names != null && names.length > 0) {
        // dataCount counts only non-null elements, so exactly one tag byte is added for each
        // element actually written.
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < names.length; i++) {
          String element = names[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Field 2 length-delimited has tag 18, which fits in one byte, so each written element
        // costs one tag byte; names {"a", "bc"} give data 2 + 3 and 2 tag bytes, 7 in total.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public TagList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            name = input.readString();
            break;
          }
          case 18: {
            // getRepeatedFieldArrayLength counts how many consecutive entries carry tag 18,
            // starting with the one whose tag was just read, and leaves the stream just after that
            // first tag.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // New entries go after any already present, so runs of field 2 split by other fields
            // accumulate. With 1 existing name and a run of 3, newArray has 4 slots and slots 1 to
            // 3 are filled.
            int i = names == null ? 0 : names.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(names, 0, newArray, 0, i);
            }
            // Every element but the last is followed by readTag, consuming the next tag-18 header
            // already counted; the last is left alone so the outer loop's readTag sees the
            // following field's tag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // names is replaced only after every string of the run is read, so an IOException
            // partway through leaves the old array in place.
            names = newArray;
            break;
          }
        }
      }
    }

    /**
     * A byte array holding only field 2 entries yields name "" and the names in input order.
     */
    public static TagList parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagList(), data);
    }

    public static TagList parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TagList().mergeFrom(input);
    }
  }

  /**
   * Groups an int32 version, a label, an int32 count and repeated string items under fields 1 to
   * 4.
   */
  final class PayloadInfo extends MessageNano {
    public static volatile PayloadInfo[] _emptyArray;

    public static PayloadInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PayloadInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 version = 1;
    public int version;
    // optional string label = 2;
    public String label;
    // optional int32 count = 3;
    public int count;
    // repeated string items = 4;
    public String[] items;

    public PayloadInfo() {
      clear();
    }

    public PayloadInfo clear() {
      version = 0;
      label = "";
      count = 0;
      items = WireFormatNano.EMPTY_STRING_ARRAY;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // version and count are int32, so a negative value is sign-extended and takes 10 varint
      // bytes plus its tag; 0 is left out.
      if (version != 0) {
        output.writeInt32(1, version);
      }
      if (!label.equals("")) {
        output.writeString(2, label);
      }
      if (count != 0) {
        output.writeInt32(3, count);
      }
      // Items are written as one tag-34 entry per non-null element, the same rule
      // computeSerializedSize applies when counting.
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          String element = items[i];
          if (element != null) {
            output.writeString(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (version != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, version);
      }
      if (!label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, label);
      }
      if (count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, count);
      }
      if (items != null && items.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < items.length; i++) {
          String element = items[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Tag 34 fits in one byte, so each written item adds a single tag byte on top of its
        // length prefix and UTF-8 data.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public PayloadInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            version = input.readInt32();
            break;
          }
          case 18: {
            label = input.readString();
            break;
          }
          case 24: {
            count = input.readInt32();
            break;
          }
          case 34: {
            // Same append pattern as TagList: count the consecutive tag-34 entries, copy the
            // existing items, then read the new strings after them, calling readTag between all
            // but the last.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = items == null ? 0 : items.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            items = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses into a new instance, so items holds only the strings found in data, in input order.
     */
    public static PayloadInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PayloadInfo(), data);
    }

    public static PayloadInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new PayloadInfo().mergeFrom(input);
    }
  }

  /**
   * Bundles four RepeatedRecords routes (fields 1, 5, 6 and 7), a session key, an instance id, a
   * PayloadInfo and a force-sync flag; nested messages are null when absent and only non-null ones
   * are written.
   */
  final class RegisterRequest extends MessageNano {
    public static volatile RegisterRequest[] _emptyArray;

    public static RegisterRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RegisterRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .RepeatedRecords primary_route = 1;
    public RepeatedRecords primaryRoute;
    // optional bytes session_key = 2;
    public byte[] sessionKey;
    // optional int64 instance_id = 3;
    public long instanceId;
    // optional .PayloadInfo payload = 4;
    public PayloadInfo payload;
    // optional .RepeatedRecords secondary_route = 5;
    public RepeatedRecords secondaryRoute;
    // optional .RepeatedRecords tertiary_route = 6;
    public RepeatedRecords tertiaryRoute;
    // optional .RepeatedRecords quaternary_route = 7;
    public RepeatedRecords quaternaryRoute;
    // optional bool force_sync = 8;
    public boolean forceSync;

    public RegisterRequest() {
      clear();
    }

    public RegisterRequest clear() {
      // Nested messages reset to null rather than to empty instances, so a cleared request writes
      // no route or payload at all; mergeFrom creates them on demand.
      primaryRoute = null;
      // sessionKey defaults to the shared EMPTY_BYTES array; writeTo compares contents with
      // Arrays.equals, so any zero-length array counts as absent.
      sessionKey = WireFormatNano.EMPTY_BYTES;
      instanceId = 0L;
      payload = null;
      secondaryRoute = null;
      tertiaryRoute = null;
      quaternaryRoute = null;
      forceSync = false;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (primaryRoute != null) {
        // writeMessage writes tag 10, then the route's cached size as a length varint, then the
        // route's own bytes.
        output.writeMessage(1, primaryRoute);
      }
      if (!Arrays.equals(sessionKey, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, sessionKey);
      }
      if (instanceId != 0L) {
        output.writeInt64(3, instanceId);
      }
      if (payload != null) {
        output.writeMessage(4, payload);
      }
      if (secondaryRoute != null) {
        output.writeMessage(5, secondaryRoute);
      }
      if (tertiaryRoute != null) {
        output.writeMessage(6, tertiaryRoute);
      }
      if (quaternaryRoute != null) {
        output.writeMessage(7, quaternaryRoute);
      }
      if (forceSync != false) {
        // forceSync is written only when true; a bool takes one varint byte and tag 64 takes one,
        // so the field costs 2 bytes.
        output.writeBool(8, forceSync);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each non-null nested message adds tag, length varint and its own size, so an empty
      // RepeatedRecords still adds 2 bytes: the tag and a zero length.
      if (primaryRoute != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, primaryRoute);
      }
      if (!Arrays.equals(sessionKey, WireFormatNano.EMPTY_BYTES)) {
        // A 16-byte session key costs 1 tag byte, 1 length byte and 16 data bytes, 18 in total.
        size += CodedOutputByteBufferNano.computeBytesSize(2, sessionKey);
      }
      if (instanceId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, instanceId);
      }
      if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, payload);
      }
      if (secondaryRoute != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, secondaryRoute);
      }
      if (tertiaryRoute != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, tertiaryRoute);
      }
      if (quaternaryRoute != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, quaternaryRoute);
      }
      if (forceSync != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, forceSync);
      }
      return size;
    }

    @Override
    public RegisterRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Calling mergeFrom on a request that already holds data merges: scalars and bytes are
      // overwritten only by fields present in the input, while routes and payload merge
      // recursively.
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
            // When field 1 appears again, the second entry merges into the existing route instead
            // of replacing it, so that route's repeated arrays grow.
            if (primaryRoute == null) {
              primaryRoute = new RepeatedRecords();
            }
            // readMessage reads the length prefix, limits the stream to that many bytes while the
            // route parses itself, then restores the outer limit.
            input.readMessage(primaryRoute);
            break;
          }
          case 18: {
            // Each occurrence replaces sessionKey with a new array; bytes fields do not merge the
            // way nested messages do.
            sessionKey = input.readBytes();
            break;
          }
          case 24: {
            instanceId = input.readInt64();
            break;
          }
          case 34: {
            if (payload == null) {
              payload = new PayloadInfo();
            }
            input.readMessage(payload);
            break;
          }
          case 42: {
            if (secondaryRoute == null) {
              secondaryRoute = new RepeatedRecords();
            }
            input.readMessage(secondaryRoute);
            break;
          }
          case 50: {
            if (tertiaryRoute == null) {
              tertiaryRoute = new RepeatedRecords();
            }
            input.readMessage(tertiaryRoute);
            break;
          }
          case 58: {
            if (quaternaryRoute == null) {
              quaternaryRoute = new RepeatedRecords();
            }
            input.readMessage(quaternaryRoute);
            break;
          }
          case 64: {
            forceSync = input.readBool();
            break;
          }
        }
      }
    }

    public static RegisterRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RegisterRequest(), data);
    }

    public static RegisterRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new RegisterRequest().mergeFrom(input);
    }
  }

  /**
   * Holds up to four RepeatedRecords (fields 1, 3, 6 and 7) and an int64 sequence number (field
   * 2).
   */
  final class RoutingMessage extends MessageNano {
    public static volatile RoutingMessage[] _emptyArray;

    public static RoutingMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RoutingMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .RepeatedRecords primary = 1;
    public RepeatedRecords primary;
    // optional int64 sequence_number = 2;
    public long sequenceNumber;
    // optional .RepeatedRecords secondary = 3;
    public RepeatedRecords secondary;
    // optional .RepeatedRecords tertiary = 6;
    public RepeatedRecords tertiary;
    // optional .RepeatedRecords quaternary = 7;
    public RepeatedRecords quaternary;

    public RoutingMessage() {
      clear();
    }

    public RoutingMessage clear() {
      primary = null;
      sequenceNumber = 0L;
      secondary = null;
      tertiary = null;
      quaternary = null;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in number order 1, 2, 3, 6, 7; numbers 4 and 5 have no member here, so input
      // carrying them falls to mergeFrom's default branch and is skipped.
      if (primary != null) {
        output.writeMessage(1, primary);
      }
      if (sequenceNumber != 0L) {
        output.writeInt64(2, sequenceNumber);
      }
      if (secondary != null) {
        output.writeMessage(3, secondary);
      }
      if (tertiary != null) {
        output.writeMessage(6, tertiary);
      }
      if (quaternary != null) {
        output.writeMessage(7, quaternary);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (primary != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, primary);
      }
      if (sequenceNumber != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, sequenceNumber);
      }
      if (secondary != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, secondary);
      }
      if (tertiary != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, tertiary);
      }
      if (quaternary != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, quaternary);
      }
      return size;
    }

    @Override
    public RoutingMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (primary == null) {
              primary = new RepeatedRecords();
            }
            input.readMessage(primary);
            break;
          }
          case 16: {
            sequenceNumber = input.readInt64();
            break;
          }
          case 26: {
            if (secondary == null) {
              secondary = new RepeatedRecords();
            }
            input.readMessage(secondary);
            break;
          }
          // Tag 50 is field 6 length-delimited (6 << 3 | 2), skipping over numbers 4 and 5; tag 58
          // below is field 7.
          case 50: {
            if (tertiary == null) {
              tertiary = new RepeatedRecords();
            }
            input.readMessage(tertiary);
            break;
          }
          case 58: {
            if (quaternary == null) {
              quaternary = new RepeatedRecords();
            }
            input.readMessage(quaternary);
            break;
          }
        }
      }
    }

    public static RoutingMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RoutingMessage(), data);
    }

    public static RoutingMessage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new RoutingMessage().mergeFrom(input);
    }
  }

  /**
   * Carries a status from StatusValues (field 1, int32) and an unsigned sub-code (field 2,
   * uint32).
   */
  final class StatusInfo extends MessageNano {
    public static volatile StatusInfo[] _emptyArray;

    public static StatusInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StatusInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 status = 1;
    public int status;
    // optional uint32 sub_code = 2;
    public int subCode;

    public StatusInfo() {
      clear();
    }

    public StatusInfo clear() {
      status = 0;
      subCode = 0;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != 0) {
        output.writeInt32(1, status);
      }
      if (subCode != 0) {
        // writeUInt32 treats the int as an unsigned 32-bit value, so a subCode of -1 goes out as
        // 0xFFFFFFFF in 5 varint bytes rather than 10.
        output.writeUInt32(2, subCode);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, status);
      }
      if (subCode != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, subCode);
      }
      return size;
    }

    @Override
    public StatusInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // The value is read from the stream before the check, so an unknown status is consumed
            // and parsing stays aligned with the next tag.
            int value = input.readInt32();
            // Only 0, 1 and 2 are stored; any other number, such as 7, is dropped and status keeps
            // what it held, 0 after clear().
            switch (value) {
              case StatusValues.statusNone:
              case StatusValues.statusOk:
              case StatusValues.statusFailed:
                status = value;
                break;
            }
            break;
          }
          case 16: {
            subCode = input.readUInt32();
            break;
          }
        }
      }
    }

    public static StatusInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StatusInfo(), data);
    }

    public static StatusInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new StatusInfo().mergeFrom(input);
    }

    /**
     * These constants are the case labels in mergeFrom; a value added here also needs a case
     * there, or it is discarded on read.
     */
    public interface StatusValues {
      int statusNone = 0;
      int statusOk = 1;
      int statusFailed = 2;
    }
  }

  /**
   * Request descriptor with ids, flags, compression and encryption modes, a SecureToken, a
   * sequence id, repeated ExtFlag features and a kpn string; field number 4 has no member and is
   * skipped as unknown when read.
   */
  final class ExtendedRequest extends MessageNano {
    public static volatile ExtendedRequest[] _emptyArray;

    public static ExtendedRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExtendedRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 app_id = 1;
    public int appId;
    // optional int64 uid = 2;
    public long uid;
    // optional int64 instance_id = 3;
    public long instanceId;
    // optional uint32 flags = 5;
    public int flags;
    // optional int32 compression_type = 6;
    public int compressionType;
    // optional uint32 priority = 7;
    public int priority;
    // optional int32 encryption_mode = 8;
    public int encryptionMode;
    // optional .SecureToken secure_token = 9;
    public SecureToken secureToken;
    // optional int64 seq_id = 10;
    public long seqId;
    // repeated .ExtendedRequest.ExtFlag features = 11;
    public int[] features;
    // optional string kpn = 12;
    public String kpn;

    public ExtendedRequest() {
      clear();
    }

    public ExtendedRequest clear() {
      appId = 0;
      uid = 0L;
      instanceId = 0L;
      flags = 0;
      compressionType = 0;
      priority = 0;
      encryptionMode = 0;
      secureToken = null;
      seqId = 0L;
      // features starts as the shared EMPTY_INT_ARRAY; both feature read paths build new arrays,
      // so the shared one is never written into.
      features = WireFormatNano.EMPTY_INT_ARRAY;
      kpn = "";
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (appId != 0) {
        output.writeInt32(1, appId);
      }
      if (uid != 0L) {
        output.writeInt64(2, uid);
      }
      if (instanceId != 0L) {
        output.writeInt64(3, instanceId);
      }
      // flags and priority use uint32 encoding while appId, compressionType and encryptionMode use
      // int32; the difference shows only for negative ints, which cost 5 bytes as uint32 and 10 as
      // int32.
      if (flags != 0) {
        output.writeUInt32(5, flags);
      }
      if (compressionType != 0) {
        output.writeInt32(6, compressionType);
      }
      if (priority != 0) {
        output.writeUInt32(7, priority);
      }
      if (encryptionMode != 0) {
        output.writeInt32(8, encryptionMode);
      }
      if (secureToken != null) {
        output.writeMessage(9, secureToken);
      }
      if (seqId != 0L) {
        output.writeInt64(10, seqId);
      }
      // features is written unpacked, one tag-88 entry per element, although mergeFrom also
      // accepts the packed tag-90 form.
      if (features != null && features.length > 0) {
        for (int i = 0; i < features.length; i++) {
          output.writeInt32(11, features[i]);
        }
      }
      if (!kpn.equals("")) {
        output.writeString(12, kpn);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (appId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, appId);
      }
      if (uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, uid);
      }
      if (instanceId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, instanceId);
      }
      if (flags != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, flags);
      }
      if (compressionType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, compressionType);
      }
      if (priority != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(7, priority);
      }
      if (encryptionMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, encryptionMode);
      }
      if (secureToken != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, secureToken);
      }
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, seqId);
      }
      if (features != null && features.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < features.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(features[i]);
        }
        size += dataSize;
        // Tag 88 is one byte, so each feature adds one tag byte; features {0, 1, 1} give 3 data
        // bytes plus 3 tag bytes, 6 in total.
        size += 1 * features.length;
      }
      if (!kpn.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, kpn);
      }
      return size;
    }

    @Override
    public ExtendedRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            appId = input.readInt32();
            break;
          }
          case 16: {
            uid = input.readInt64();
            break;
          }
          case 24: {
            instanceId = input.readInt64();
            break;
          }
          case 40: {
            flags = input.readUInt32();
            break;
          }
          case 48: {
            // compressionType keeps only ExtKindValues 0 and 1; other values are read and dropped,
            // leaving the previous value.
            int value = input.readInt32();
            switch (value) {
              case ExtKindValues.extKindNone:
              case ExtKindValues.extKindPlain:
                compressionType = value;
                break;
            }
            break;
          }
          case 56: {
            priority = input.readUInt32();
            break;
          }
          case 64: {
            // encryptionMode keeps only ExtModeValues 0, 1 and 2, by the same read-then-check
            // rule.
            int value = input.readInt32();
            switch (value) {
              case ExtModeValues.extModeNone:
              case ExtModeValues.extModeFast:
              case ExtModeValues.extModeSlow:
                encryptionMode = value;
                break;
            }
            break;
          }
          case 74: {
            // The token is created on the first field-9 entry and merged into on later ones.
            if (secureToken == null) {
              secureToken = new SecureToken();
            }
            input.readMessage(secureToken);
            break;
          }
          case 80: {
            seqId = input.readInt64();
            break;
          }
          case 88: {
            // Unpacked features: arrayLength counts the consecutive tag-88 entries, and the stream
            // sits just after the first entry's tag.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 88);
            int[] newArray = new int[arrayLength];
            int i = 0;
            int newPos = 0;
            for (; i < arrayLength; i++) {
              // The first value's tag was already read by the outer loop, so readTag is needed
              // only before the second and later values.
              if (i != 0) {
                input.readTag();
              }
              int value = input.readInt32();
              // Values other than ExtFlagValues 0 and 1 are read but not stored, so newPos can end
              // below arrayLength.
              switch (value) {
                case ExtFlagValues.extFlagOff:
                case ExtFlagValues.extFlagOn:
                  newArray[newPos++] = value;
                  break;
                default:
              }
            }
            // If no value in the run was valid, features stays as it was. Example: existing {1}
            // plus run {0, 5, 1} keeps 0 and 1, so newPos is 2 and features becomes {1, 0, 1}.
            if (newPos != 0) {
              int[] current = features;
              int currentSize = current == null ? 0 : current.length;
              // With nothing existing and every value valid, newArray already has the exact size
              // and is used directly; otherwise a right-sized array is built so no unused trailing
              // slots remain.
              if (currentSize == 0 && newPos == newArray.length) {
                features = newArray;
                // This break leaves the tag-88 case early, skipping the copy below.
                break;
              }
              int[] exist = new int[currentSize + newPos];
              if (currentSize != 0) {
                System.arraycopy(current, 0, exist, 0, currentSize);
              }
              System.arraycopy(newArray, 0, exist, currentSize, newPos);
              features = exist;
            }
            break;
          }
          case 90: {
            // Packed features: the length varint becomes a temporary limit, and the previous limit
            // is kept in arrayLimit for popLimit.
            int arrayLimit = input.pushLimit(input.readRawVarint32());
            int i = 0;
            int pos = input.getPosition();
            // The first pass only counts valid values so the array can be sized exactly; for
            // packed bytes 01 07 00 it reads 1, 7 and 0 and counts 2.
            while (input.getBytesUntilLimit() > 0) {
              switch (input.readInt32()) {
                case ExtFlagValues.extFlagOff:
                case ExtFlagValues.extFlagOn:
                  i++;
                  break;
                default:
              }
            }
            // When nothing was valid, the first pass has already consumed the whole packed run, so
            // no rewind is needed before popLimit.
            if (i != 0) {
              // Rewinding to pos replays the same bytes, and the second pass stores the valid
              // values after the existing ones, filling the array exactly.
              input.rewindToPosition(pos);
              int[] current = features;
              int currentSize = current == null ? 0 : current.length;
              int[] newArray = new int[i + currentSize];
              if (currentSize != 0) {
                System.arraycopy(current, 0, newArray, 0, currentSize);
              }
              int newPos = currentSize;
              while (input.getBytesUntilLimit() > 0) {
                int value = input.readInt32();
                switch (value) {
                  case ExtFlagValues.extFlagOff:
                  case ExtFlagValues.extFlagOn:
                    newArray[newPos++] = value;
                    break;
                  default:
                }
              }
              features = newArray;
            }
            // popLimit runs after either branch; without it the outer message would stay limited
            // to the end of this packed run and stop reading there.
            input.popLimit(arrayLimit);
            break;
          }
          case 98: {
            kpn = input.readString();
            break;
          }
        }
      }
    }

    public static ExtendedRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ExtendedRequest(), data);
    }

    public static ExtendedRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ExtendedRequest().mergeFrom(input);
    }

    /**
     * ExtFlagValues is the set both feature read paths check before storing a value.
     */
    public interface ExtFlagValues {
      int extFlagOff = 0;
      int extFlagOn = 1;
    }
    public interface ExtKindValues {
      int extKindNone = 0;
      int extKindPlain = 1;
    }
    public interface ExtModeValues {
      int extModeNone = 0;
      int extModeFast = 1;
      int extModeSlow = 2;
    }
    public interface ExtStateValues {
      int extStateIdle = 0;
      int extStateBusy = 1;
      int extStateActive = 1;
    }
  }

  /**
   * Flat record of sixteen optional fields: fourteen strings plus uid and clientIp as int64.
   */
  final class CommonInfo extends MessageNano {
    public static volatile CommonInfo[] _emptyArray;

    public static CommonInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommonInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string kpn = 1;
    public String kpn;
    // optional string kpf = 2;
    public String kpf;
    // optional string sub_biz = 3;
    public String subBiz;
    // optional int64 uid = 4;
    public long uid;
    // optional string did = 5;
    public String did;
    // optional int64 client_ip = 6;
    public long clientIp;
    // optional string app_ver = 7;
    public String appVer;
    // optional string ver = 8;
    public String ver;
    // optional string lat = 9;
    public String lat;
    // optional string lon = 10;
    public String lon;
    // optional string mod = 11;
    public String mod;
    // optional string net = 12;
    public String net;
    // optional string sys = 13;
    public String sys;
    // optional string c = 14;
    public String c;
    // optional string language = 15;
    public String language;
    // optional string country_code = 16;
    public String countryCode;

    public CommonInfo() {
      clear();
    }

    public CommonInfo clear() {
      // writeTo and computeSerializedSize call equals on every string, so each must be non-null
      // when serialising; clear() sets them all to empty for that reason.
      kpn = "";
      kpf = "";
      subBiz = "";
      uid = 0L;
      did = "";
      clientIp = 0L;
      appVer = "";
      ver = "";
      lat = "";
      lon = "";
      mod = "";
      net = "";
      sys = "";
      c = "";
      language = "";
      countryCode = "";
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!kpn.equals("")) {
        output.writeString(1, kpn);
      }
      if (!kpf.equals("")) {
        output.writeString(2, kpf);
      }
      if (!subBiz.equals("")) {
        output.writeString(3, subBiz);
      }
      if (uid != 0L) {
        output.writeInt64(4, uid);
      }
      if (!did.equals("")) {
        output.writeString(5, did);
      }
      // clientIp is int64 here, so a negative value takes 10 bytes; RequestHeader carries a client
      // IP as a string and ServerTime as fixed32.
      if (clientIp != 0L) {
        output.writeInt64(6, clientIp);
      }
      if (!appVer.equals("")) {
        output.writeString(7, appVer);
      }
      if (!ver.equals("")) {
        output.writeString(8, ver);
      }
      if (!lat.equals("")) {
        output.writeString(9, lat);
      }
      if (!lon.equals("")) {
        output.writeString(10, lon);
      }
      if (!mod.equals("")) {
        output.writeString(11, mod);
      }
      if (!net.equals("")) {
        output.writeString(12, net);
      }
      if (!sys.equals("")) {
        output.writeString(13, sys);
      }
      if (!c.equals("")) {
        output.writeString(14, c);
      }
      if (!language.equals("")) {
        output.writeString(15, language);
      }
      // Field 16 has tag 130, which needs two varint bytes, so countryCode costs one more tag byte
      // than fields 1 to 15.
      if (!countryCode.equals("")) {
        output.writeString(16, countryCode);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!kpn.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, kpn);
      }
      if (!kpf.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, kpf);
      }
      if (!subBiz.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, subBiz);
      }
      if (uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, uid);
      }
      if (!did.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, did);
      }
      if (clientIp != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, clientIp);
      }
      if (!appVer.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, appVer);
      }
      if (!ver.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, ver);
      }
      if (!lat.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, lat);
      }
      if (!lon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, lon);
      }
      if (!mod.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, mod);
      }
      if (!net.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, net);
      }
      if (!sys.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, sys);
      }
      if (!c.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, c);
      }
      if (!language.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, language);
      }
      if (!countryCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, countryCode);
      }
      return size;
    }

    @Override
    public CommonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Each string case replaces the previous value, so a field seen twice keeps the last one.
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
            kpn = input.readString();
            break;
          }
          case 18: {
            kpf = input.readString();
            break;
          }
          case 26: {
            subBiz = input.readString();
            break;
          }
          case 32: {
            uid = input.readInt64();
            break;
          }
          case 42: {
            did = input.readString();
            break;
          }
          case 48: {
            clientIp = input.readInt64();
            break;
          }
          case 58: {
            appVer = input.readString();
            break;
          }
          case 66: {
            ver = input.readString();
            break;
          }
          case 74: {
            lat = input.readString();
            break;
          }
          case 82: {
            lon = input.readString();
            break;
          }
          case 90: {
            mod = input.readString();
            break;
          }
          case 98: {
            net = input.readString();
            break;
          }
          case 106: {
            sys = input.readString();
            break;
          }
          case 114: {
            c = input.readString();
            break;
          }
          case 122: {
            language = input.readString();
            break;
          }
          // Tag 130 is 16 << 3 | 2; readTag returns it as one int even though it spans two bytes
          // on the wire.
          case 130: {
            countryCode = input.readString();
            break;
          }
        }
      }
    }

    public static CommonInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CommonInfo(), data);
    }

    public static CommonInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CommonInfo().mergeFrom(input);
    }
  }

  /**
   * Connection request with AppInfo, DeviceInfo and NetworkInfo2 sections, mode and level enums, a
   * session key, one token plus a token list, an instance id, a delay and a CommonInfo.
   */
  final class FullRequest extends MessageNano {
    public static volatile FullRequest[] _emptyArray;

    public static FullRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FullRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .AppInfo app_info = 1;
    public AppInfo appInfo;
    // optional .DeviceInfo device_info = 2;
    public DeviceInfo deviceInfo;
    // optional .NetworkInfo2 network_info = 3;
    public NetworkInfo2 networkInfo;
    // optional .FullRequest.Switch mode = 4;
    public int mode;
    // optional .FullRequest.Flag level = 5;
    public int level;
    // optional bytes session_key = 6;
    public byte[] sessionKey;
    // optional .TokenInfo2 token = 7;
    public TokenInfo2 token;
    // optional int64 instance_id = 8;
    public long instanceId;
    // repeated .TokenInfo2 tokens = 9;
    public TokenInfo2[] tokens;
    // optional int32 delay = 10;
    public int delay;
    // optional .CommonInfo zt_common_info = 11;
    public CommonInfo ztCommonInfo;

    public FullRequest() {
      clear();
    }

    public FullRequest clear() {
      appInfo = null;
      deviceInfo = null;
      networkInfo = null;
      mode = 0;
      level = 0;
      sessionKey = WireFormatNano.EMPTY_BYTES;
      token = null;
      instanceId = 0L;
      // tokens defaults to TokenInfo2's shared empty array; mergeFrom replaces it rather than
      // writing into it.
      tokens = TokenInfo2.emptyArray();
      delay = 0;
      ztCommonInfo = null;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (appInfo != null) {
        output.writeMessage(1, appInfo);
      }
      if (deviceInfo != null) {
        output.writeMessage(2, deviceInfo);
      }
      if (networkInfo != null) {
        output.writeMessage(3, networkInfo);
      }
      if (mode != 0) {
        output.writeInt32(4, mode);
      }
      if (level != 0) {
        output.writeInt32(5, level);
      }
      if (!Arrays.equals(sessionKey, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, sessionKey);
      }
      if (token != null) {
        output.writeMessage(7, token);
      }
      if (instanceId != 0L) {
        output.writeInt64(8, instanceId);
      }
      // Each non-null TokenInfo2 becomes its own field-9 entry with its own length prefix; null
      // slots are skipped here and in the size count.
      if (tokens != null && tokens.length > 0) {
        for (int i = 0; i < tokens.length; i++) {
          TokenInfo2 element = tokens[i];
          if (element != null) {
            output.writeMessage(9, element);
          }
        }
      }
      if (delay != 0) {
        output.writeInt32(10, delay);
      }
      if (ztCommonInfo != null) {
        output.writeMessage(11, ztCommonInfo);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (appInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, appInfo);
      }
      if (deviceInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
      }
      if (networkInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, networkInfo);
      }
      if (mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, mode);
      }
      if (level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, level);
      }
      if (!Arrays.equals(sessionKey, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(6, sessionKey);
      }
      if (token != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, token);
      }
      if (instanceId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, instanceId);
      }
      if (tokens != null && tokens.length > 0) {
        for (int i = 0; i < tokens.length; i++) {
          TokenInfo2 element = tokens[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
          }
        }
      }
      if (delay != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, delay);
      }
      if (ztCommonInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(11, ztCommonInfo);
      }
      return size;
    }

    @Override
    public FullRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Field 6 arrives as tag 50 and field 11 as tag 90; tags for numbers above 11 fall to the
      // default branch.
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
            if (appInfo == null) {
              appInfo = new AppInfo();
            }
            input.readMessage(appInfo);
            break;
          }
          case 18: {
            if (deviceInfo == null) {
              deviceInfo = new DeviceInfo();
            }
            input.readMessage(deviceInfo);
            break;
          }
          case 26: {
            if (networkInfo == null) {
              networkInfo = new NetworkInfo2();
            }
            input.readMessage(networkInfo);
            break;
          }
          case 32: {
            // mode keeps only SwitchValues 0 and 1; anything else is consumed and dropped.
            int value = input.readInt32();
            switch (value) {
              case SwitchValues.switchOff:
              case SwitchValues.switchOn:
                mode = value;
                break;
            }
            break;
          }
          case 40: {
            // level keeps only FlagValues 0, 1 and 2.
            int value = input.readInt32();
            switch (value) {
              case FlagValues.flagNone:
              case FlagValues.flagFirst:
              case FlagValues.flagSecond:
                level = value;
                break;
            }
            break;
          }
          case 50: {
            sessionKey = input.readBytes();
            break;
          }
          case 58: {
            if (token == null) {
              token = new TokenInfo2();
            }
            input.readMessage(token);
            break;
          }
          case 64: {
            instanceId = input.readInt64();
            break;
          }
          case 74: {
            // Repeated tokens: count the consecutive tag-74 entries and allocate room for them
            // after the existing ones.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
            int i = tokens == null ? 0 : tokens.length;
            TokenInfo2[] newArray = new TokenInfo2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tokens, 0, newArray, 0, i);
            }
            // The loop body only allocates each element; i moves on to whatever
            // StringUtils2.readRepeatedMessage returns, and that call is handed the input, the new
            // element and the current index.
            for (; i < newArray.length - 1; i = StringUtils2.readRepeatedMessage(input, newArray[i], i, 1)) {
              newArray[i] = new TokenInfo2();
            }
            // Last one without readTag.
            newArray[i] = new TokenInfo2();
            // The last element is read with readMessage and no trailing tag read, leaving the next
            // field's tag for the outer loop.
            input.readMessage(newArray[i]);
            tokens = newArray;
            break;
          }
          case 80: {
            delay = input.readInt32();
            break;
          }
          case 90: {
            if (ztCommonInfo == null) {
              ztCommonInfo = new CommonInfo();
            }
            input.readMessage(ztCommonInfo);
            break;
          }
        }
      }
    }

    public static FullRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FullRequest(), data);
    }

    public static FullRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new FullRequest().mergeFrom(input);
    }

    public interface SwitchValues {
      int switchOff = 0;
      int switchOn = 1;
    }
    public interface FlagValues {
      int flagNone = 0;
      int flagFirst = 1;
      int flagSecond = 2;
    }
  }

  /**
   * Mode, level, one token, a token list and a delay under fields 1 to 5.
   */
  final class ConnectionInfo extends MessageNano {
    public static volatile ConnectionInfo[] _emptyArray;

    public static ConnectionInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ConnectionInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 mode = 1;
    public int mode;
    // optional int32 level = 2;
    public int level;
    // optional .TokenInfo2 token = 3;
    public TokenInfo2 token;
    // repeated .TokenInfo2 tokens = 4;
    public TokenInfo2[] tokens;
    // optional int32 delay = 5;
    public int delay;

    public ConnectionInfo() {
      clear();
    }

    public ConnectionInfo clear() {
      mode = 0;
      level = 0;
      token = null;
      tokens = TokenInfo2.emptyArray();
      delay = 0;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (mode != 0) {
        output.writeInt32(1, mode);
      }
      if (level != 0) {
        output.writeInt32(2, level);
      }
      if (token != null) {
        output.writeMessage(3, token);
      }
      if (tokens != null && tokens.length > 0) {
        for (int i = 0; i < tokens.length; i++) {
          TokenInfo2 element = tokens[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (delay != 0) {
        output.writeInt32(5, delay);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
      }
      if (level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, level);
      }
      if (token != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, token);
      }
      if (tokens != null && tokens.length > 0) {
        for (int i = 0; i < tokens.length; i++) {
          TokenInfo2 element = tokens[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (delay != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, delay);
      }
      return size;
    }

    @Override
    public ConnectionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            int value = input.readInt32();
            switch (value) {
              // mode keeps only 0 and 1, written here as literals but the same range FullRequest's
              // SwitchValues allows.
              case 0:
              case 1:
                mode = value;
                break;
            }
            break;
          }
          case 16: {
            int value = input.readInt32();
            switch (value) {
              // level keeps only 0, 1 and 2, the same range as FullRequest's FlagValues.
              case 0:
              case 1:
              case 2:
                level = value;
                break;
            }
            break;
          }
          case 26: {
            if (token == null) {
              token = new TokenInfo2();
            }
            input.readMessage(token);
            break;
          }
          case 34: {
            // Same count-and-append pattern as FullRequest tokens, here under tag 34 (field 4
            // length-delimited).
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = tokens == null ? 0 : tokens.length;
            TokenInfo2[] newArray = new TokenInfo2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tokens, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i = StringUtils2.readRepeatedMessage(input, newArray[i], i, 1)) {
              newArray[i] = new TokenInfo2();
            }
            // Last one without readTag.
            newArray[i] = new TokenInfo2();
            input.readMessage(newArray[i]);
            tokens = newArray;
            break;
          }
          case 40: {
            delay = input.readInt32();
            break;
          }
        }
      }
    }

    public static ConnectionInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ConnectionInfo(), data);
    }

    public static ConnectionInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ConnectionInfo().mergeFrom(input);
    }
  }

  /**
   * Pairs a UserIdentity (field 1) with an int64 instance id (field 2).
   */
  final class UserSession extends MessageNano {
    public static volatile UserSession[] _emptyArray;

    public static UserSession[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserSession[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .UserIdentity user = 1;
    public UserIdentity user;
    // optional int64 instance_id = 2;
    public long instanceId;

    public UserSession() {
      clear();
    }

    public UserSession clear() {
      user = null;
      instanceId = 0L;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (user != null) {
        output.writeMessage(1, user);
      }
      if (instanceId != 0L) {
        output.writeInt64(2, instanceId);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, user);
      }
      if (instanceId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, instanceId);
      }
      return size;
    }

    @Override
    public UserSession mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // user is created on the first field-1 entry; a later entry merges into it, so appId
            // and uid change only where the new bytes carry them.
            if (user == null) {
              user = new UserIdentity();
            }
            input.readMessage(user);
            break;
          }
          case 16: {
            instanceId = input.readInt64();
            break;
          }
        }
      }
    }

    public static UserSession parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UserSession(), data);
    }

    public static UserSession parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new UserSession().mergeFrom(input);
    }
  }

  /**
   * App id as int32 and uid as int64.
   */
  final class UserIdentity extends MessageNano {
    public static volatile UserIdentity[] _emptyArray;

    public static UserIdentity[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserIdentity[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 app_id = 1;
    public int appId;
    // optional int64 uid = 2;
    public long uid;

    public UserIdentity() {
      clear();
    }

    public UserIdentity clear() {
      appId = 0;
      uid = 0L;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero appId or uid is not written, so zero and absent cannot be told apart after parsing.
      if (appId != 0) {
        output.writeInt32(1, appId);
      }
      if (uid != 0L) {
        output.writeInt64(2, uid);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (appId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, appId);
      }
      if (uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, uid);
      }
      return size;
    }

    @Override
    public UserIdentity mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            appId = input.readInt32();
            break;
          }
          case 16: {
            uid = input.readInt64();
            break;
          }
        }
      }
    }

    public static UserIdentity parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UserIdentity(), data);
    }

    public static UserIdentity parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new UserIdentity().mergeFrom(input);
    }
  }

  /**
   * A token level from TokenLevelValues, the token bytes and a force-refresh flag.
   */
  final class TokenInfo2 extends MessageNano {
    public static volatile TokenInfo2[] _emptyArray;

    /**
     * FullRequest.clear and ConnectionInfo.clear call this, so every cleared token list points at
     * the same zero-length array until mergeFrom replaces it.
     */
    public static TokenInfo2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TokenInfo2[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 token_level = 1;
    public int tokenLevel;
    // optional bytes token = 2;
    public byte[] token;
    // optional bool force_refresh = 3;
    public boolean forceRefresh;

    public TokenInfo2() {
      clear();
    }

    public TokenInfo2 clear() {
      tokenLevel = 0;
      token = WireFormatNano.EMPTY_BYTES;
      forceRefresh = false;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (tokenLevel != 0) {
        output.writeInt32(1, tokenLevel);
      }
      // Arrays.equals compares contents, so any zero-length token, not only the shared EMPTY_BYTES
      // instance, is left out.
      if (!Arrays.equals(token, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, token);
      }
      if (forceRefresh != false) {
        output.writeBool(3, forceRefresh);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (tokenLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, tokenLevel);
      }
      if (!Arrays.equals(token, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, token);
      }
      if (forceRefresh != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, forceRefresh);
      }
      return size;
    }

    @Override
    public TokenInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            int value = input.readInt32();
            // tokenLevel keeps only 0 to 8; 9 or a negative value is read and dropped.
            switch (value) {
              case TokenLevelValues.levelNone:
              case TokenLevelValues.levelLow:
              case TokenLevelValues.levelMedium:
              case TokenLevelValues.levelHigh:
              case TokenLevelValues.levelMax:
              case TokenLevelValues.levelCustom1:
              case TokenLevelValues.levelCustom2:
              case TokenLevelValues.levelCustom3:
              case TokenLevelValues.levelCustom4:
                tokenLevel = value;
                break;
            }
            break;
          }
          case 18: {
            token = input.readBytes();
            break;
          }
          case 24: {
            forceRefresh = input.readBool();
            break;
          }
        }
      }
    }

    public static TokenInfo2 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TokenInfo2(), data);
    }

    public static TokenInfo2 parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TokenInfo2().mergeFrom(input);
    }

    public interface TokenLevelValues {
      int levelNone = 0;
      int levelLow = 1;
      int levelMedium = 2;
      int levelHigh = 3;
      int levelMax = 4;
      int levelCustom1 = 5;
      int levelCustom2 = 6;
      int levelCustom3 = 7;
      int levelCustom4 = 8;
    }
  }

  /**
   * A grant type limited to GrantTypeValues plus token bytes.
   */
  final class SecureToken extends MessageNano {
    public static volatile SecureToken[] _emptyArray;

    public static SecureToken[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SecureToken[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .SecureToken.GrantType grant_type = 1;
    public int grantType;
    // optional bytes token = 2;
    public byte[] token;

    public SecureToken() {
      clear();
    }

    public SecureToken clear() {
      grantType = 0;
      token = WireFormatNano.EMPTY_BYTES;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (grantType != 0) {
        output.writeInt32(1, grantType);
      }
      if (!Arrays.equals(token, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, token);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (grantType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, grantType);
      }
      if (!Arrays.equals(token, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, token);
      }
      return size;
    }

    @Override
    public SecureToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            int value = input.readInt32();
            // Only 0 and 1 are stored; because 0 is the default and not written, a token with
            // grantNone serialises with no field 1 at all.
            switch (value) {
              case GrantTypeValues.grantNone:
              case GrantTypeValues.grantIssue:
                grantType = value;
                break;
            }
            break;
          }
          case 18: {
            token = input.readBytes();
            break;
          }
        }
      }
    }

    public static SecureToken parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SecureToken(), data);
    }

    public static SecureToken parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SecureToken().mergeFrom(input);
    }

    public interface GrantTypeValues {
      int grantNone = 0;
      int grantIssue = 1;
    }
  }

  /**
   * Command envelope: command name, sequence id, retry count, payload bytes, UserSession, error
   * code, LocaleInfo, RequestHeader, subBiz, IpEndpoint, kpn and a debug flag.
   */
  final class CommandRequest extends MessageNano {
    public static volatile CommandRequest[] _emptyArray;

    public static CommandRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommandRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string command = 1;
    public String command;
    // optional int64 seq_id = 2;
    public long seqId;
    // optional uint32 retry_count = 3;
    public int retryCount;
    // optional bytes payload = 4;
    public byte[] payload;
    // optional .UserSession session = 5;
    public UserSession session;
    // optional int32 error_code = 6;
    public int errorCode;
    // optional .LocaleInfo locale_info = 7;
    public LocaleInfo localeInfo;
    // optional .RequestHeader request_header = 8;
    public RequestHeader requestHeader;
    // optional string sub_biz = 9;
    public String subBiz;
    // optional .IpEndpoint endpoint = 10;
    public IpEndpoint endpoint;
    // optional string kpn = 11;
    public String kpn;
    // optional bool debug_mode = 12;
    public boolean debugMode;

    public CommandRequest() {
      clear();
    }

    public CommandRequest clear() {
      // Strings reset to empty and byte arrays to EMPTY_BYTES so the equals checks in writeTo have
      // non-null operands; nested messages reset to null and are created in mergeFrom when their
      // tags arrive.
      command = "";
      seqId = 0L;
      retryCount = 0;
      payload = WireFormatNano.EMPTY_BYTES;
      session = null;
      errorCode = 0;
      localeInfo = null;
      requestHeader = null;
      subBiz = "";
      endpoint = null;
      kpn = "";
      debugMode = false;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!command.equals("")) {
        output.writeString(1, command);
      }
      if (seqId != 0L) {
        output.writeInt64(2, seqId);
      }
      if (retryCount != 0) {
        // retryCount is uint32: values up to 127 take one byte and 128 takes two.
        output.writeUInt32(3, retryCount);
      }
      if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, payload);
      }
      if (session != null) {
        output.writeMessage(5, session);
      }
      if (errorCode != 0) {
        output.writeInt32(6, errorCode);
      }
      // A non-null but empty localeInfo is still written as tag plus a zero length byte; only null
      // leaves the field out.
      if (localeInfo != null) {
        output.writeMessage(7, localeInfo);
      }
      if (requestHeader != null) {
        output.writeMessage(8, requestHeader);
      }
      if (!subBiz.equals("")) {
        output.writeString(9, subBiz);
      }
      if (endpoint != null) {
        output.writeMessage(10, endpoint);
      }
      if (!kpn.equals("")) {
        output.writeString(11, kpn);
      }
      if (debugMode != false) {
        output.writeBool(12, debugMode);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!command.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, command);
      }
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
      }
      if (retryCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, retryCount);
      }
      if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, payload);
      }
      if (session != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, session);
      }
      if (errorCode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, errorCode);
      }
      if (localeInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, localeInfo);
      }
      if (requestHeader != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, requestHeader);
      }
      if (!subBiz.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, subBiz);
      }
      if (endpoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, endpoint);
      }
      if (!kpn.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, kpn);
      }
      if (debugMode != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(12, debugMode);
      }
      return size;
    }

    @Override
    public CommandRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            command = input.readString();
            break;
          }
          case 16: {
            seqId = input.readInt64();
            break;
          }
          case 24: {
            retryCount = input.readUInt32();
            break;
          }
          case 34: {
            payload = input.readBytes();
            break;
          }
          case 42: {
            // The session is reused across occurrences of field 5, so a second entry updates
            // fields in the first instead of replacing it.
            if (session == null) {
              session = new UserSession();
            }
            input.readMessage(session);
            break;
          }
          case 48: {
            errorCode = input.readInt32();
            break;
          }
          case 58: {
            if (localeInfo == null) {
              localeInfo = new LocaleInfo();
            }
            input.readMessage(localeInfo);
            break;
          }
          case 66: {
            // requestHeader in turn nests AppInfo, DeviceInfo and NetworkInfo2, each parsed under
            // its own pushed limit.
            if (requestHeader == null) {
              requestHeader = new RequestHeader();
            }
            input.readMessage(requestHeader);
            break;
          }
          case 74: {
            subBiz = input.readString();
            break;
          }
          case 82: {
            if (endpoint == null) {
              endpoint = new IpEndpoint();
            }
            input.readMessage(endpoint);
            break;
          }
          case 90: {
            kpn = input.readString();
            break;
          }
          // Tag 96 is field 12 varint; readBool treats any nonzero varint as true.
          case 96: {
            debugMode = input.readBool();
            break;
          }
        }
      }
    }

    public static CommandRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CommandRequest(), data);
    }

    public static CommandRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CommandRequest().mergeFrom(input);
    }
  }

  /**
   * Response envelope with command and seqId, an error code, payload, an error message, trailer
   * bytes and subBiz.
   */
  final class CommandResponse extends MessageNano {
    public static volatile CommandResponse[] _emptyArray;

    public static CommandResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommandResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string command = 1;
    public String command;
    // optional int64 seq_id = 2;
    public long seqId;
    // optional int32 error_code = 3;
    public int errorCode;
    // optional bytes payload = 4;
    public byte[] payload;
    // optional string error_msg = 5;
    public String errorMsg;
    // optional bytes trailer = 6;
    public byte[] trailer;
    // optional string sub_biz = 7;
    public String subBiz;

    public CommandResponse() {
      clear();
    }

    public CommandResponse clear() {
      command = "";
      seqId = 0L;
      errorCode = 0;
      payload = WireFormatNano.EMPTY_BYTES;
      errorMsg = "";
      trailer = WireFormatNano.EMPTY_BYTES;
      subBiz = "";
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!command.equals("")) {
        output.writeString(1, command);
      }
      if (seqId != 0L) {
        output.writeInt64(2, seqId);
      }
      // errorCode is int32, so a negative code takes 10 bytes on the wire.
      if (errorCode != 0) {
        output.writeInt32(3, errorCode);
      }
      if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, payload);
      }
      if (!errorMsg.equals("")) {
        output.writeString(5, errorMsg);
      }
      if (!Arrays.equals(trailer, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, trailer);
      }
      if (!subBiz.equals("")) {
        output.writeString(7, subBiz);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!command.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, command);
      }
      if (seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
      }
      if (errorCode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, errorCode);
      }
      if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, payload);
      }
      if (!errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, errorMsg);
      }
      if (!Arrays.equals(trailer, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(6, trailer);
      }
      if (!subBiz.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, subBiz);
      }
      return size;
    }

    @Override
    public CommandResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            command = input.readString();
            break;
          }
          case 16: {
            seqId = input.readInt64();
            break;
          }
          case 24: {
            errorCode = input.readInt32();
            break;
          }
          case 34: {
            // payload and trailer each keep the latest occurrence; bytes fields replace rather
            // than merge.
            payload = input.readBytes();
            break;
          }
          case 42: {
            errorMsg = input.readString();
            break;
          }
          case 50: {
            trailer = input.readBytes();
            break;
          }
          case 58: {
            subBiz = input.readString();
            break;
          }
        }
      }
    }

    public static CommandResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CommandResponse(), data);
    }

    public static CommandResponse parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CommandResponse().mergeFrom(input);
    }
  }

  /**
   * Per-request header with a platform number, device, IP, session, channel and location strings,
   * AppInfo, DeviceInfo and NetworkInfo2 sections, a source type, kpf and a trace id.
   */
  final class RequestHeader extends MessageNano {
    public static volatile RequestHeader[] _emptyArray;

    public static RequestHeader[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RequestHeader[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 platform = 1;
    public int platform;
    // optional string device_id = 2;
    public String deviceId;
    // optional string client_ip = 3;
    public String clientIp;
    // optional string session_id = 4;
    public String sessionId;
    // optional string channel = 5;
    public String channel;
    // optional .AppInfo app_info = 6;
    public AppInfo appInfo;
    // optional .DeviceInfo device_info = 7;
    public DeviceInfo deviceInfo;
    // optional .NetworkInfo2 network_info = 8;
    public NetworkInfo2 networkInfo;
    // optional int32 source_type = 9;
    public int sourceType;
    // optional string location = 10;
    public String location;
    // optional string kpf = 11;
    public String kpf;
    // optional string trace_id = 12;
    public String traceId;

    public RequestHeader() {
      clear();
    }

    public RequestHeader clear() {
      platform = 0;
      deviceId = "";
      clientIp = "";
      sessionId = "";
      channel = "";
      appInfo = null;
      deviceInfo = null;
      networkInfo = null;
      sourceType = 0;
      location = "";
      kpf = "";
      traceId = "";
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (platform != 0) {
        output.writeInt32(1, platform);
      }
      if (!deviceId.equals("")) {
        output.writeString(2, deviceId);
      }
      if (!clientIp.equals("")) {
        output.writeString(3, clientIp);
      }
      if (!sessionId.equals("")) {
        output.writeString(4, sessionId);
      }
      if (!channel.equals("")) {
        output.writeString(5, channel);
      }
      if (appInfo != null) {
        output.writeMessage(6, appInfo);
      }
      if (deviceInfo != null) {
        output.writeMessage(7, deviceInfo);
      }
      if (networkInfo != null) {
        output.writeMessage(8, networkInfo);
      }
      if (sourceType != 0) {
        output.writeInt32(9, sourceType);
      }
      if (!location.equals("")) {
        output.writeString(10, location);
      }
      if (!kpf.equals("")) {
        output.writeString(11, kpf);
      }
      if (!traceId.equals("")) {
        output.writeString(12, traceId);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (platform != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, platform);
      }
      if (!deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, deviceId);
      }
      if (!clientIp.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, clientIp);
      }
      if (!sessionId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, sessionId);
      }
      if (!channel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, channel);
      }
      if (appInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, appInfo);
      }
      if (deviceInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, deviceInfo);
      }
      if (networkInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, networkInfo);
      }
      if (sourceType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, sourceType);
      }
      if (!location.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, location);
      }
      if (!kpf.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, kpf);
      }
      if (!traceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, traceId);
      }
      return size;
    }

    @Override
    public RequestHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            int value = input.readInt32();
            // platform keeps only 0 to 11, the same range as DeviceInfo's OsValues; out-of-range
            // values are read and dropped.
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
                platform = value;
                break;
            }
            break;
          }
          case 18: {
            deviceId = input.readString();
            break;
          }
          case 26: {
            clientIp = input.readString();
            break;
          }
          case 34: {
            sessionId = input.readString();
            break;
          }
          case 42: {
            channel = input.readString();
            break;
          }
          case 50: {
            if (appInfo == null) {
              appInfo = new AppInfo();
            }
            input.readMessage(appInfo);
            break;
          }
          case 58: {
            if (deviceInfo == null) {
              deviceInfo = new DeviceInfo();
            }
            input.readMessage(deviceInfo);
            break;
          }
          case 66: {
            if (networkInfo == null) {
              networkInfo = new NetworkInfo2();
            }
            input.readMessage(networkInfo);
            break;
          }
          case 72: {
            // sourceType is stored as read, with no range check, unlike platform.
            sourceType = input.readInt32();
            break;
          }
          case 82: {
            location = input.readString();
            break;
          }
          case 90: {
            kpf = input.readString();
            break;
          }
          case 98: {
            traceId = input.readString();
            break;
          }
        }
      }
    }

    public static RequestHeader parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RequestHeader(), data);
    }

    public static RequestHeader parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new RequestHeader().mergeFrom(input);
    }
  }

  /**
   * App name, package name, app key, sdk version and a string-to-string properties map under field
   * 11.
   */
  final class AppInfo extends MessageNano {
    public static volatile AppInfo[] _emptyArray;

    public static AppInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AppInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string app_name = 1;
    public String appName;
    // optional string package_name = 2;
    public String packageName;
    // optional string app_key = 3;
    public String appKey;
    // optional string sdk_version = 4;
    public String sdkVersion;
    // map<string, string> properties = 11;
    public Map<String, String> properties;

    public AppInfo() {
      clear();
    }

    public AppInfo clear() {
      appName = "";
      packageName = "";
      appKey = "";
      sdkVersion = "";
      // properties resets to null, not to an empty map; writeTo and computeSerializedSize both
      // test for null before using it.
      properties = null;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!appName.equals("")) {
        output.writeString(1, appName);
      }
      if (!packageName.equals("")) {
        output.writeString(2, packageName);
      }
      if (!appKey.equals("")) {
        output.writeString(3, appKey);
      }
      if (!sdkVersion.equals("")) {
        output.writeString(4, sdkVersion);
      }
      if (this.properties != null) {
        // serializeMapField writes each map entry as its own field-11 message; the two 9s give key
        // and value types, string in the protobuf field type numbering.
        InternalNano.serializeMapField(output, this.properties, 11, 9, 9);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!appName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, appName);
      }
      if (!packageName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, packageName);
      }
      if (!appKey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, appKey);
      }
      if (!sdkVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, sdkVersion);
      }
      if (this.properties != null) {
        // Uses the same field number and key and value types as writeTo, so the counted size
        // matches what is written.
        size += InternalNano.computeMapFieldSize(this.properties, 11, 9, 9);
      }
      return size;
    }

    @Override
    public AppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // The map factory is fetched once per merge and passed to every entry read, in case the map
      // has to be created.
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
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
            appName = input.readString();
            break;
          }
          case 18: {
            packageName = input.readString();
            break;
          }
          case 26: {
            appKey = input.readString();
            break;
          }
          case 34: {
            sdkVersion = input.readString();
            break;
          }
          case 90: {
            // Each tag-90 occurrence is one map entry, with the key read under tag 10 and the
            // value under tag 18 inside it and null passed as the value default; the returned map
            // is stored back because properties may be null on entry.
            this.properties = InternalNano.<String, String>mergeMapEntry(input, this.properties, mapFactory, 9, 9, null, 10, 18);
            break;
          }
        }
      }
    }

    public static AppInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AppInfo(), data);
    }

    public static AppInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AppInfo().mergeFrom(input);
    }
  }

  /**
   * OS type, OS version, model, hardware id bytes, several device id strings, brand and device
   * name.
   */
  final class DeviceInfo extends MessageNano {
    public static volatile DeviceInfo[] _emptyArray;

    public static DeviceInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .DeviceInfo.OS os_type = 1;
    public int osType;
    // optional string os_version = 2;
    public String osVersion;
    // optional string device_model = 3;
    public String deviceModel;
    // optional bytes hardware_id = 4;
    public byte[] hardwareId;
    // optional string device_id = 5;
    public String deviceId;
    // optional string soft_did = 6;
    public String softDid;
    /**
     * Field 7 string, written only when non-empty and read back from tag 58.
     */
    public String kwaiDid;
    // optional string brand = 8;
    public String brand;
    // optional string device_name = 9;
    public String deviceName;

    public DeviceInfo() {
      clear();
    }

    public DeviceInfo clear() {
      osType = 0;
      osVersion = "";
      deviceModel = "";
      hardwareId = WireFormatNano.EMPTY_BYTES;
      deviceId = "";
      softDid = "";
      kwaiDid = "";
      brand = "";
      deviceName = "";
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (osType != 0) {
        output.writeInt32(1, osType);
      }
      if (!osVersion.equals("")) {
        output.writeString(2, osVersion);
      }
      if (!deviceModel.equals("")) {
        output.writeString(3, deviceModel);
      }
      // hardwareId is compared by content, so a zero-length array is left out.
      if (!Arrays.equals(hardwareId, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, hardwareId);
      }
      if (!deviceId.equals("")) {
        output.writeString(5, deviceId);
      }
      if (!softDid.equals("")) {
        output.writeString(6, softDid);
      }
      if (!kwaiDid.equals("")) {
        output.writeString(7, kwaiDid);
      }
      if (!brand.equals("")) {
        output.writeString(8, brand);
      }
      if (!deviceName.equals("")) {
        output.writeString(9, deviceName);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (osType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, osType);
      }
      if (!osVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, osVersion);
      }
      if (!deviceModel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, deviceModel);
      }
      if (!Arrays.equals(hardwareId, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, hardwareId);
      }
      if (!deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, deviceId);
      }
      if (!softDid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, softDid);
      }
      if (!kwaiDid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, kwaiDid);
      }
      if (!brand.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, brand);
      }
      if (!deviceName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, deviceName);
      }
      return size;
    }

    @Override
    public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            int value = input.readInt32();
            // osType keeps only the twelve OsValues, 0 to 11; any other number leaves the previous
            // value.
            switch (value) {
              case OsValues.osUnknown:
              case OsValues.osIos:
              case OsValues.osAndroid:
              case OsValues.osWindows:
              case OsValues.osMacOs:
              case OsValues.osLinux:
              case OsValues.H5:
              case OsValues.osRobot:
              case OsValues.osTizen:
              case OsValues.osWechat:
              case OsValues.osOther:
              case OsValues.osCustom:
                osType = value;
                break;
            }
            break;
          }
          case 18: {
            osVersion = input.readString();
            break;
          }
          case 26: {
            deviceModel = input.readString();
            break;
          }
          case 34: {
            hardwareId = input.readBytes();
            break;
          }
          case 42: {
            deviceId = input.readString();
            break;
          }
          case 50: {
            softDid = input.readString();
            break;
          }
          case 58: {
            kwaiDid = input.readString();
            break;
          }
          case 66: {
            brand = input.readString();
            break;
          }
          case 74: {
            deviceName = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceInfo(), data);
    }

    public static DeviceInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new DeviceInfo().mergeFrom(input);
    }

    public interface OsValues {
      int osUnknown = 0;
      int osIos = 1;
      int osAndroid = 2;
      int osWindows = 3;
      int osMacOs = 4;
      int osLinux = 5;
      int H5 = 6;
      int osRobot = 7;
      int osTizen = 8;
      int osWechat = 9;
      int osOther = 10;
      int osCustom = 11;
    }
  }

  /**
   * Connection type from NetworkTypeValues plus an apn name kept as raw bytes rather than a
   * string.
   */
  final class NetworkInfo2 extends MessageNano {
    public static volatile NetworkInfo2[] _emptyArray;

    public static NetworkInfo2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NetworkInfo2[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .NetworkInfo2.NetworkType connection_type = 1;
    public int connectionType;
    // optional bytes apn_name = 2;
    public byte[] apnName;

    public NetworkInfo2() {
      clear();
    }

    public NetworkInfo2 clear() {
      connectionType = 0;
      apnName = WireFormatNano.EMPTY_BYTES;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (connectionType != 0) {
        output.writeInt32(1, connectionType);
      }
      if (!Arrays.equals(apnName, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, apnName);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (connectionType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, connectionType);
      }
      if (!Arrays.equals(apnName, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, apnName);
      }
      return size;
    }

    @Override
    public NetworkInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            int value = input.readInt32();
            // Only 0, 1 and 2 are kept; for anything else connectionType stays at its previous
            // value.
            switch (value) {
              case NetworkTypeValues.typeUnknown:
              case NetworkTypeValues.typeWifi:
              case NetworkTypeValues.typeMobile:
                connectionType = value;
                break;
            }
            break;
          }
          case 18: {
            // apnName is read as bytes, so no UTF-8 decoding takes place and callers see the raw
            // bytes.
            apnName = input.readBytes();
            break;
          }
        }
      }
    }

    public static NetworkInfo2 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NetworkInfo2(), data);
    }

    public static NetworkInfo2 parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new NetworkInfo2().mergeFrom(input);
    }

    public interface NetworkTypeValues {
      int typeUnknown = 0;
      int typeWifi = 1;
      int typeMobile = 2;
    }
  }

  /**
   * No fields of its own: clear() only resets the cached size, writeTo and computeSerializedSize
   * come from MessageNano, and mergeFrom skips every field it sees until the input ends.
   */
  final class EmptyMessageOne extends MessageNano {
    public static volatile EmptyMessageOne[] _emptyArray;

    public static EmptyMessageOne[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessageOne[0];
          }
        }
      }
      return _emptyArray;
    }

    public EmptyMessageOne() {
      clear();
    }

    public EmptyMessageOne clear() {
      
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessageOne mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Every nonzero tag falls to the default branch, so the loop just walks past all fields in
      // the input.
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

    public static EmptyMessageOne parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessageOne(), data);
    }

    public static EmptyMessageOne parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EmptyMessageOne().mergeFrom(input);
    }
  }

  /**
   * Same shape as EmptyMessageOne: no fields, and parsing only skips what it reads.
   */
  final class EmptyMessageTwo extends MessageNano {
    public static volatile EmptyMessageTwo[] _emptyArray;

    public static EmptyMessageTwo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessageTwo[0];
          }
        }
      }
      return _emptyArray;
    }

    public EmptyMessageTwo() {
      clear();
    }

    public EmptyMessageTwo clear() {
      
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessageTwo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static EmptyMessageTwo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessageTwo(), data);
    }

    public static EmptyMessageTwo parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EmptyMessageTwo().mergeFrom(input);
    }
  }

  /**
   * One access point: address type, port, IPv4 as fixed32, IPv6 bytes, a domain, and a second IPv4
   * and IPv6 pair for QUIC.
   */
  final class AccessPoint extends MessageNano {
    public static volatile AccessPoint[] _emptyArray;

    /**
     * RepeatedRecords.clear uses this array for both of its AccessPoint lists.
     */
    public static AccessPoint[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AccessPoint[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .AccessPoint.AddressType address_type = 1;
    public int addressType;
    // optional uint32 port = 2;
    public int port;
    // optional fixed32 ipv4 = 3;
    public int ipv4;
    // optional bytes ipv6 = 4;
    public byte[] ipv6;
    // optional string domain = 5;
    public String domain;
    // optional fixed32 quic_ipv4 = 6;
    public int quicIpv4;
    // optional bytes quic_ipv6 = 7;
    public byte[] quicIpv6;

    public AccessPoint() {
      clear();
    }

    public AccessPoint clear() {
      addressType = 0;
      port = 0;
      ipv4 = 0;
      // An empty ipv6 or quicIpv6 is treated as absent when writing.
      ipv6 = WireFormatNano.EMPTY_BYTES;
      domain = "";
      quicIpv4 = 0;
      quicIpv6 = WireFormatNano.EMPTY_BYTES;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (addressType != 0) {
        output.writeInt32(1, addressType);
      }
      if (port != 0) {
        // port is uint32, so 443 takes 2 varint bytes and the field costs 3 bytes with its tag.
        output.writeUInt32(2, port);
      }
      if (ipv4 != 0) {
        // ipv4 holds any 32-bit pattern, and only exactly 0 counts as absent, so an all-zero
        // address cannot be sent in this field.
        output.writeFixed32(3, ipv4);
      }
      if (!Arrays.equals(ipv6, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, ipv6);
      }
      if (!domain.equals("")) {
        output.writeString(5, domain);
      }
      if (quicIpv4 != 0) {
        output.writeFixed32(6, quicIpv4);
      }
      if (!Arrays.equals(quicIpv6, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(7, quicIpv6);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (addressType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, addressType);
      }
      if (port != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, port);
      }
      if (ipv4 != 0) {
        size += CodedOutputByteBufferNano.computeFixed32Size(3, ipv4);
      }
      if (!Arrays.equals(ipv6, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, ipv6);
      }
      if (!domain.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, domain);
      }
      if (quicIpv4 != 0) {
        size += CodedOutputByteBufferNano.computeFixed32Size(6, quicIpv4);
      }
      if (!Arrays.equals(quicIpv6, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(7, quicIpv6);
      }
      return size;
    }

    @Override
    public AccessPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // addressType accepts only the five AddressTypeValues. Unknown types are consumed and
          // dropped.
          case 8: {
            int value = input.readInt32();
            switch (value) {
              case AddressTypeValues.tcpIpv4:
              case AddressTypeValues.tcpIpv6:
              case AddressTypeValues.domain:
              case AddressTypeValues.quicIpv4:
              case AddressTypeValues.quicIpv6:
                addressType = value;
                break;
            }
            break;
          }
          case 16: {
            port = input.readUInt32();
            break;
          }
          // Tag 29 is field 3 with wire type 5 (3 << 3 | 5), so ipv4 is read as four little-endian
          // bytes, not as a varint.
          case 29: {
            ipv4 = input.readFixed32();
            break;
          }
          case 34: {
            // Each occurrence of field 4 replaces ipv6 outright with the bytes just read.
            ipv6 = input.readBytes();
            break;
          }
          case 42: {
            // domain is read as a UTF-8 string, unlike the address bytes around it.
            domain = input.readString();
            break;
          }
          // Tag 53 is field 6 fixed32 (6 << 3 | 5), so quicIpv4 always takes 4 bytes plus a
          // 1-byte tag.
          case 53: {
            quicIpv4 = input.readFixed32();
            break;
          }
          case 58: {
            quicIpv6 = input.readBytes();
            break;
          }
        }
      }
    }

    public static AccessPoint parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AccessPoint(), data);
    }

    public static AccessPoint parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AccessPoint().mergeFrom(input);
    }

    /**
     * Adding a type here also needs a matching case in mergeFrom, or the value is discarded.
     */
    public interface AddressTypeValues {
      int tcpIpv4 = 0;
      int tcpIpv6 = 1;
      int domain = 2;
      int quicIpv4 = 3;
      int quicIpv6 = 4;
    }
  }

  /**
   * Route record: preferred and backup AccessPoint lists, a list of ports and the most recent
   * access point.
   */
  final class RepeatedRecords extends MessageNano {
    public static volatile RepeatedRecords[] _emptyArray;

    /**
     * Both AccessPoint arrays in clear() come from AccessPoint.emptyArray(), not from here; this
     * array serves callers that want an empty RepeatedRecords list.
     */
    public static RepeatedRecords[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RepeatedRecords[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .AccessPoint optimum_access_points = 1;
    public AccessPoint[] optimumAccessPoints;
    // repeated .AccessPoint backup_access_points = 2;
    public AccessPoint[] backupAccessPoints;
    // repeated uint32 ports = 3;
    public int[] ports;
    // optional .AccessPoint recent_access_point = 4;
    public AccessPoint recentAccessPoint;

    public RepeatedRecords() {
      clear();
    }

    /**
     * Both message arrays share AccessPoint's empty array. recentAccessPoint stays null until a field-4
     * entry arrives.
     */
    public RepeatedRecords clear() {
      optimumAccessPoints = AccessPoint.emptyArray();
      backupAccessPoints = AccessPoint.emptyArray();
      ports = WireFormatNano.EMPTY_INT_ARRAY;
      recentAccessPoint = null;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null elements are skipped, both here and in the size computation.
      if (optimumAccessPoints != null && optimumAccessPoints.length > 0) {
        for (int i = 0; i < optimumAccessPoints.length; i++) {
          AccessPoint element = optimumAccessPoints[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (backupAccessPoints != null && backupAccessPoints.length > 0) {
        for (int i = 0; i < backupAccessPoints.length; i++) {
          AccessPoint element = backupAccessPoints[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (ports != null && ports.length > 0) {
        for (int i = 0; i < ports.length; i++) {
          // Ports go out unpacked, one tag-24 entry each, even though mergeFrom also reads the
          // packed tag-26 form.
          output.writeUInt32(3, ports[i]);
        }
      }
      if (recentAccessPoint != null) {
        output.writeMessage(4, recentAccessPoint);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (optimumAccessPoints != null && optimumAccessPoints.length > 0) {
        for (int i = 0; i < optimumAccessPoints.length; i++) {
          AccessPoint element = optimumAccessPoints[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (backupAccessPoints != null && backupAccessPoints.length > 0) {
        for (int i = 0; i < backupAccessPoints.length; i++) {
          AccessPoint element = backupAccessPoints[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      // Each port is an unsigned varint plus one tag byte. For example, ports {1, 300} give 1 + 2
      // data bytes and 2 tag bytes, 5 in total.
      if (ports != null && ports.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < ports.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(ports[i]);
        }
        size += dataSize;
        size += 1 * ports.length;
      }
      if (recentAccessPoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, recentAccessPoint);
      }
      return size;
    }

    @Override
    public RepeatedRecords mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // Entries are appended after existing ones. Each slot gets a new AccessPoint before its
            // message bytes are merged into it.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = optimumAccessPoints == null ? 0 : optimumAccessPoints.length;
            AccessPoint[] newArray = new AccessPoint[i + arrayLength];
            if (i != 0) {
              System.arraycopy(optimumAccessPoints, 0, newArray, 0, i);
            }
            // i advances only through the value StringUtils2.readRepeatedMessage returns; it is
            // handed the input, the new element and its index.
            for (; i < newArray.length - 1; i = StringUtils2.readRepeatedMessage(input, newArray[i], i, 1)) {
              newArray[i] = new AccessPoint();
            }
            // Last one without readTag.
            newArray[i] = new AccessPoint();
            input.readMessage(newArray[i]);
            optimumAccessPoints = newArray;
            break;
          }
          case 18: {
            // This has the same append pattern for backupAccessPoints under tag 18 (field 2,
            // length-delimited).
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = backupAccessPoints == null ? 0 : backupAccessPoints.length;
            AccessPoint[] newArray = new AccessPoint[i + arrayLength];
            if (i != 0) {
              System.arraycopy(backupAccessPoints, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i = StringUtils2.readRepeatedMessage(input, newArray[i], i, 1)) {
              newArray[i] = new AccessPoint();
            }
            // Last one without readTag.
            newArray[i] = new AccessPoint();
            input.readMessage(newArray[i]);
            backupAccessPoints = newArray;
            break;
          }
          // Field 3 unpacked (tag 24). These ports are appended after existing ones, as in the
          // packed case.
          case 24: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
            int i = ports == null ? 0 : ports.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(ports, 0, newArray, 0, i);
            }
            // Before the last value, each readTag consumes the next tag-24 header already counted
            // by getRepeatedFieldArrayLength.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readUInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt32();
            ports = newArray;
            break;
          }
          case 26: {
            int byteLimit = input.readRawVarint32();
            // pushLimit returns the previous limit, held in i and restored by popLimit at the end
            // of this case.
            int i = input.pushLimit(byteLimit);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // The first pass counts values without storing them; bytes 01 AC 02 decode to 1 and
            // 300, so arrayLength is 2. Every value is kept, with no range filter.
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt32();
              arrayLength++;
            }
            // Rewinding to startPos replays the packed run for the second pass.
            input.rewindToPosition(startPos);
            int[] newArray = new int[(ports == null ? 0 : ports.length) + arrayLength];
            int k = ports == null ? 0 : ports.length;
            if (k != 0) {
              System.arraycopy(ports, 0, newArray, 0, k);
            }
            // New values are appended after any ports already present, so repeated packed runs
            // accumulate instead of replacing.
            while (k < newArray.length) {
              newArray[k++] = input.readUInt32();
            }
            ports = newArray;
            // Restoring the old limit lets the outer loop carry on with fields after the packed
            // run.
            input.popLimit(i);
            break;
          }
          // A repeated field-4 entry merges into the existing recentAccessPoint instead of replacing it.
          case 34: {
            if (recentAccessPoint == null) {
              recentAccessPoint = new AccessPoint();
            }
            input.readMessage(recentAccessPoint);
            break;
          }
        }
      }
    }

    public static RepeatedRecords parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RepeatedRecords(), data);
    }

    public static RepeatedRecords parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new RepeatedRecords().mergeFrom(input);
    }
  }

  /**
   * Server timestamp as sfixed32, client IP and nonce as fixed32, an offset in seconds as uint32
   * and signature bytes.
   */
  final class ServerTime extends MessageNano {
    public static volatile ServerTime[] _emptyArray;

    public static ServerTime[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ServerTime[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional sfixed32 server_timestamp = 1;
    public int serverTimestamp;
    // optional fixed32 client_ip = 2;
    public int clientIp;
    // optional fixed32 nonce = 3;
    public int nonce;
    // optional uint32 offset_seconds = 4;
    public int offsetSeconds;
    // optional bytes signature = 5;
    public byte[] signature;

    public ServerTime() {
      clear();
    }

    public ServerTime clear() {
      serverTimestamp = 0;
      clientIp = 0;
      nonce = 0;
      offsetSeconds = 0;
      signature = WireFormatNano.EMPTY_BYTES;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (serverTimestamp != 0) {
        // sfixed32 and fixed32 always take 4 bytes plus a 1-byte tag, whatever the value, so any
        // nonzero timestamp costs 5 bytes.
        output.writeSFixed32(1, serverTimestamp);
      }
      if (clientIp != 0) {
        output.writeFixed32(2, clientIp);
      }
      if (nonce != 0) {
        output.writeFixed32(3, nonce);
      }
      if (offsetSeconds != 0) {
        output.writeUInt32(4, offsetSeconds);
      }
      if (!Arrays.equals(signature, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(5, signature);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (serverTimestamp != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(1, serverTimestamp);
      }
      if (clientIp != 0) {
        size += CodedOutputByteBufferNano.computeFixed32Size(2, clientIp);
      }
      if (nonce != 0) {
        size += CodedOutputByteBufferNano.computeFixed32Size(3, nonce);
      }
      if (offsetSeconds != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, offsetSeconds);
      }
      if (!Arrays.equals(signature, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(5, signature);
      }
      return size;
    }

    @Override
    public ServerTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 13: {
            // Tags 13, 21 and 29 are fields 1, 2 and 3 with wire type 5, four fixed bytes each;
            // tag 32 is field 4 varint and 42 is field 5 length-delimited.
            serverTimestamp = input.readSFixed32();
            break;
          }
          case 21: {
            clientIp = input.readFixed32();
            break;
          }
          case 29: {
            nonce = input.readFixed32();
            break;
          }
          case 32: {
            offsetSeconds = input.readUInt32();
            break;
          }
          case 42: {
            signature = input.readBytes();
            break;
          }
        }
      }
    }

    public static ServerTime parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ServerTime(), data);
    }

    public static ServerTime parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ServerTime().mergeFrom(input);
    }
  }

  /**
   * An IP as a string and a port as int32.
   */
  final class IpEndpoint extends MessageNano {
    public static volatile IpEndpoint[] _emptyArray;

    public static IpEndpoint[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IpEndpoint[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string ip = 1;
    public String ip;
    // optional int32 port = 2;
    public int port;

    public IpEndpoint() {
      clear();
    }

    public IpEndpoint clear() {
      ip = "";
      port = 0;
      
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!ip.equals("")) {
        output.writeString(1, ip);
      }
      if (port != 0) {
        // port is int32, so 8080 takes 2 varint bytes while a negative port would take 10.
        output.writeInt32(2, port);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!ip.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, ip);
      }
      if (port != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, port);
      }
      return size;
    }

    @Override
    public IpEndpoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // The string is stored exactly as received and replaces any earlier ip.
            ip = input.readString();
            break;
          }
          case 16: {
            port = input.readInt32();
            break;
          }
        }
      }
    }

    public static IpEndpoint parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new IpEndpoint(), data);
    }

    public static IpEndpoint parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new IpEndpoint().mergeFrom(input);
    }
  }
}
