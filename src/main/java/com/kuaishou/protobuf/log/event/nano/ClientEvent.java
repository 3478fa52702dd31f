/*
 * Defines protobuf nano message classes for client event logging. An envelope carries a show event
 * and a task event, each optional. The two event messages embed URL and element sub-messages, and
 * a second envelope holds the two events as raw byte arrays. Every class follows one cycle: the
 * constructor calls clear to set defaults, computeSerializedSize and writeTo emit only the fields
 * that differ from their default, and mergeFrom reads tagged fields until the input ends.
 * computeSerializedSize and writeTo must visit the same fields with the same skip tests, because
 * the library sizes the output buffer from the first before calling the second.
 */
package com.kuaishou.protobuf.log.event.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serves only as a namespace for the nested message classes and declares no methods of its own.
 */
public interface ClientEvent {
  /**
   * Envelope with two optional sub-messages, showEvent as field 1 and taskEvent as field 2. A null
   * reference means the field is absent, so it is neither sized nor written.
   */
  public static final class EventPackage extends
    MessageNano {

    /**
     * Shared zero-length array, created on first request. It is volatile so that a thread which
     * sees it non-null also sees the finished array.
     */
    public static volatile EventPackage[] _emptyArray;
    /**
     * Double-checked locking on the library-wide lazy-init lock. The outer null test skips locking
     * once the array exists. The inner test stops two threads that both passed the outer test from
     * each creating an array.
     */
    public static EventPackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional ShowEvent showEvent = 1;
    public ShowEvent showEvent;

    // optional TaskEvent taskEvent = 2;
    public TaskEvent taskEvent;

    /**
     * Delegates to clear so that a new instance and a reset instance start from the same defaults.
     */
    public EventPackage() {
      clear();
    }

    /**
     * Sets both sub-message references back to null and marks the cached size as not computed
     * (-1), so the next size query recomputes it. Returns this for chaining.
     */
    public EventPackage clear() {
      showEvent = null;
      taskEvent = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Must agree byte for byte with writeTo. Each present sub-message costs a one-byte tag, a
     * varint length and the sub-message's own serialized size.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (showEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, showEvent);
      }
      if (taskEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, taskEvent);
      }
      return size;
    }

    /**
     * Writes present fields in ascending field-number order, using the same null checks as
     * computeSerializedSize. Changing one check without the other leaves the precomputed buffer
     * size wrong.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (showEvent != null) {
        output.writeMessage(1, showEvent);
      }
      if (taskEvent != null) {
        output.writeMessage(2, taskEvent);
      }
    }

    /**
     * Reads tags in a loop and dispatches on the whole tag value, which is the field number
     * shifted left three bits, combined with the wire type.
     */
    @Override
    public EventPackage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // A zero tag marks the end of input, so parsing stops and the merged message is
          // returned.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped. parseUnknownField returns false on an end-group tag,
            // which also ends this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used for
          // embedded messages.
          case 10: {
            // An existing sub-message is kept and merged into rather than replaced. If field 1
            // appears twice, the second occurrence overwrites only the fields it carries.
            if (showEvent == null) {
              showEvent = new ShowEvent();
            }
            input.readMessage(showEvent);
            break;
          }
          // Tag 18 is field 2, length-delimited (2 << 3 | 2), merged the same way as field 1.
          case 18: {
            if (taskEvent == null) {
              taskEvent = new TaskEvent();
            }
            input.readMessage(taskEvent);
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh instance. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static EventPackage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EventPackage(), data);
    }

    /**
     * Parses from an already open coded stream into a fresh instance, reading until a zero tag or
     * an end-group tag.
     */
    public static EventPackage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EventPackage().mergeFrom(input);
    }
  }

  /**
   * Task event message. It has five enum-like int fields for event type, element type, status,
   * operation type and direction, two strings, and four embedded URL and element packages for the
   * current and the referring location.
   */
  public static final class TaskEvent extends
    MessageNano {

    /**
     * Same lazily created shared empty array as in the other message classes, guarded by the same
     * double-checked lock.
     */
    public static volatile TaskEvent[] _emptyArray;
    public static TaskEvent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TaskEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 type = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
      /**
       * Allowed values for field type. The annotation has source retention, so it only groups the
       * int constants for the compiler and leaves nothing at run time.
       */
      int UNKNOWN_TYPE = 0;
      int USER_OPERATION = 1;
      int STAY_LENGTH_STAT_EVENT = 2;
      int BACKGROUND_TASK_EVENT = 3;
    }
    /**
     * Holds one of the Type constants. The default 0 is never written.
     */
    public int type;

    // optional int32 elementType = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ElementType {
      /**
       * Allowed values for elementType, 0 through 18 without gaps.
       */
      int UNKNOWN_ELEMENT_TYPE = 0;
      int BUTTON = 1;
      int LABEL = 2;
      int ICON = 3;
      int IMAGE = 4;
      int MENU = 5;
      int LINK = 6;
      int TAB = 7;
      int INPUT_BOX = 8;
      int OPTION_BOX = 9;
      int NOTIFICATION = 10;
      int CARD = 11;
      int VIEW = 12;
      int PAGE = 13;
      int VIDEO = 14;
      int CELL = 15;
      int BANNER = 16;
      int BUBBLE = 17;
      int POPUP_WINDOW = 18;
    }
    /**
     * Holds one of the ElementType constants. The default 0 is never written.
     */
    public int elementType;

    // optional int32 status = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
      /**
       * Allowed values for status, 0 through 10 without gaps.
       */
      int UNKNOWN_STATUS = 0;
      int START = 1;
      int RETRY = 2;
      int PAUSE = 3;
      int RESUME = 4;
      int PENDING = 5;
      int PROCESSING = 6;
      int SUCCESS = 7;
      int FAIL = 8;
      int CANCEL = 9;
      int FINISH = 10;
    }
    public int status;

    // optional int32 operationType = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {
      /**
       * Allowed values for operationType, 0 through 9 without gaps.
       */
      int UNKNOWN_OPERATION = 0;
      int CLICK = 1;
      int DOUBLE_CLICK = 2;
      int TRIPLE_CLICK = 3;
      int LONG_PRESS = 4;
      int PULL = 5;
      int DRAG = 6;
      int SCALE = 7;
      int PULL_DOWN = 8;
      int PULL_UP = 9;
    }
    public int operationType;

    // optional int32 operationDirection = 5;
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationDirection {
      /**
       * Allowed values for operationDirection, 0 through 4.
       */
      int UNKNOWN_OPERATION_DIRECTION = 0;
      int UP = 1;
      int DOWN = 2;
      int LEFT = 3;
      int RIGHT = 4;
    }
    public int operationDirection;

    // optional string sessionId = 6;
    public String sessionId;

    // optional UrlPackage urlPackage = 7;
    public UrlPackage urlPackage;

    // optional ElementPackage elementPackage = 8;
    public ElementPackage elementPackage;

    // optional UrlPackage referUrlPackage = 9;
    public UrlPackage referUrlPackage;

    // optional ElementPackage referElementPackage = 10;
    public ElementPackage referElementPackage;

    // optional string contentPackage = 11;
    public String contentPackage;

    /**
     * Delegates to clear for default values.
     */
    public TaskEvent() {
      clear();
    }

    /**
     * Resets strings to the empty string rather than null, because computeSerializedSize and
     * writeTo call equals on them. Sub-messages go back to null and the cached size is marked
     * stale.
     */
    public TaskEvent clear() {
      type = 0;
      elementType = 0;
      status = 0;
      operationType = 0;
      operationDirection = 0;
      sessionId = "";
      urlPackage = null;
      elementPackage = null;
      referUrlPackage = null;
      referElementPackage = null;
      contentPackage = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Each nonzero int32 field costs one tag byte plus its varint. All declared constants are
     * below 128, so for example type = USER_OPERATION (1) adds exactly 2 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, type);
      }
      if (elementType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, elementType);
      }
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, status);
      }
      if (operationType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, operationType);
      }
      if (operationDirection != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, operationDirection);
      }
      // The empty string is the default and is skipped. A non-empty sessionId is sized as tag,
      // length varint and UTF-8 bytes.
      if (!sessionId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, sessionId);
      }
      // Fields 7 to 10 are each sized only when the reference is non-null, in the same order
      // writeTo uses.
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(7, urlPackage);
      }
      if (elementPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(8, elementPackage);
      }
      if (referUrlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(9, referUrlPackage);
      }
      if (referElementPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(10, referElementPackage);
      }
      if (!contentPackage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(11, contentPackage);
      }
      return size;
    }

    /**
     * Emits fields 1 to 11 in ascending order, each under the same skip test used by
     * computeSerializedSize.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (type != 0) {
        output.writeInt32(1, type);
      }
      if (elementType != 0) {
        output.writeInt32(2, elementType);
      }
      if (status != 0) {
        output.writeInt32(3, status);
      }
      if (operationType != 0) {
        output.writeInt32(4, operationType);
      }
      if (operationDirection != 0) {
        output.writeInt32(5, operationDirection);
      }
      if (!sessionId.equals("")) {
        output.writeString(6, sessionId);
      }
      if (urlPackage != null) {
        output.writeMessage(7, urlPackage);
      }
      if (elementPackage != null) {
        output.writeMessage(8, elementPackage);
      }
      if (referUrlPackage != null) {
        output.writeMessage(9, referUrlPackage);
      }
      if (referElementPackage != null) {
        output.writeMessage(10, referElementPackage);
      }
      if (!contentPackage.equals("")) {
        output.writeString(11, contentPackage);
      }
    }

    /**
     * Same tag loop as EventPackage: a zero tag or an unknown end-group tag returns, and other
     * unknown tags are skipped.
     */
    @Override
    public TaskEvent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 as a varint (1 << 3 | 0).
          case 8: {
            int value = input.readInt32();
            // Only declared Type constants are stored. Any other number, such as 9, is consumed
            // from the stream and dropped, and type keeps its earlier value.
            switch (value) {
              case Type.UNKNOWN_TYPE:
              case Type.USER_OPERATION:
              case Type.STAY_LENGTH_STAT_EVENT:
              case Type.BACKGROUND_TASK_EVENT:
                type = value;
                break;
            }
            break;
          }
          // Tag 16 is field 2 as a varint. A value outside 0 to 18 is dropped the same way.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case ElementType.UNKNOWN_ELEMENT_TYPE:
              case ElementType.BUTTON:
              case ElementType.LABEL:
              case ElementType.ICON:
              case ElementType.IMAGE:
              case ElementType.MENU:
              case ElementType.LINK:
              case ElementType.TAB:
              case ElementType.INPUT_BOX:
              case ElementType.OPTION_BOX:
              case ElementType.NOTIFICATION:
              case ElementType.CARD:
              case ElementType.VIEW:
              case ElementType.PAGE:
              case ElementType.VIDEO:
              case ElementType.CELL:
              case ElementType.BANNER:
              case ElementType.BUBBLE:
              case ElementType.POPUP_WINDOW:
                elementType = value;
                break;
            }
            break;
          }
          // Tag 24 is field 3 as a varint. Values outside 0 to 10 leave status unchanged.
          case 24: {
            int value = input.readInt32();
            switch (value) {
              case Status.UNKNOWN_STATUS:
              case Status.START:
              case Status.RETRY:
              case Status.PAUSE:
              case Status.RESUME:
              case Status.PENDING:
              case Status.PROCESSING:
              case Status.SUCCESS:
              case Status.FAIL:
              case Status.CANCEL:
              case Status.FINISH:
                status = value;
                break;
            }
            break;
          }
          // Tag 32 is field 4 as a varint. Values outside 0 to 9 leave operationType unchanged.
          case 32: {
            int value = input.readInt32();
            switch (value) {
              case OperationType.UNKNOWN_OPERATION:
              case OperationType.CLICK:
              case OperationType.DOUBLE_CLICK:
              case OperationType.TRIPLE_CLICK:
              case OperationType.LONG_PRESS:
              case OperationType.PULL:
              case OperationType.DRAG:
              case OperationType.SCALE:
              case OperationType.PULL_DOWN:
              case OperationType.PULL_UP:
                operationType = value;
                break;
            }
            break;
          }
          // Tag 40 is field 5 as a varint. Values outside 0 to 4 leave operationDirection
          // unchanged.
          case 40: {
            int value = input.readInt32();
            switch (value) {
              case OperationDirection.UNKNOWN_OPERATION_DIRECTION:
              case OperationDirection.UP:
              case OperationDirection.DOWN:
              case OperationDirection.LEFT:
              case OperationDirection.RIGHT:
                operationDirection = value;
                break;
            }
            break;
          }
          // Tag 50 is field 6, length-delimited. A repeated occurrence replaces the earlier string
          // instead of merging with it.
          case 50: {
            sessionId = input.readString();
            break;
          }
          // Tags 58, 66, 74 and 82 are fields 7 to 10, each length-delimited. Each merges into a
          // sub-message already read, or creates one on first sight.
          case 58: {
            if (urlPackage == null) {
              urlPackage = new UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 66: {
            if (elementPackage == null) {
              elementPackage = new ElementPackage();
            }
            input.readMessage(elementPackage);
            break;
          }
          case 74: {
            if (referUrlPackage == null) {
              referUrlPackage = new UrlPackage();
            }
            input.readMessage(referUrlPackage);
            break;
          }
          case 82: {
            if (referElementPackage == null) {
              referElementPackage = new ElementPackage();
            }
            input.readMessage(referElementPackage);
            break;
          }
          // Tag 90 is field 11, a length-delimited string, so the last occurrence wins.
          case 90: {
            contentPackage = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh TaskEvent.
     */
    public static TaskEvent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TaskEvent(), data);
    }

    /**
     * Parses from an open coded stream into a fresh TaskEvent.
     */
    public static TaskEvent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new TaskEvent().mergeFrom(input);
    }
  }

  /**
   * Page location message with three strings (page, params, identity) and an enum-like pageType.
   */
  public static final class UrlPackage extends
    MessageNano {

    /**
     * Lazily created shared empty array, guarded by the same double-checked lock as the other
     * classes.
     */
    public static volatile UrlPackage[] _emptyArray;
    public static UrlPackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UrlPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string page = 1;
    public String page;

    // optional string params = 2;
    public String params;

    // optional string identity = 3;
    public String identity;

    // optional int32 pageType = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
      /**
       * Allowed values for pageType, 0 through 3.
       */
      int UNKNOWN_PAGE_TYPE = 0;
      int NATIVE = 1;
      int H5 = 2;
      int MINA = 3;
    }
    /**
     * Holds one of the PageType constants. The default 0 is never written.
     */
    public int pageType;

    public UrlPackage() {
      clear();
    }

    /**
     * Strings reset to "" and pageType to 0, the values that computeSerializedSize and writeTo
     * treat as absent.
     */
    public UrlPackage clear() {
      page = "";
      params = "";
      identity = "";
      pageType = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Example: with only page = "a" set, the size is 1 tag byte, 1 length byte and 1 data byte,
     * giving 3.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!page.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, page);
      }
      if (!params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, params);
      }
      if (!identity.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, identity);
      }
      if (pageType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, pageType);
      }
      return size;
    }

    /**
     * Writes fields 1 to 4 in order, skipping empty strings and a zero pageType.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!page.equals("")) {
        output.writeString(1, page);
      }
      if (!params.equals("")) {
        output.writeString(2, params);
      }
      if (!identity.equals("")) {
        output.writeString(3, identity);
      }
      if (pageType != 0) {
        output.writeInt32(4, pageType);
      }
    }

    /**
     * Same tag loop as the other classes, ending on a zero tag or an end-group tag.
     */
    @Override
    public UrlPackage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 10, 18 and 26 are fields 1 to 3, length-delimited strings. A later occurrence
          // replaces the earlier one.
          case 10: {
            page = input.readString();
            break;
          }
          case 18: {
            params = input.readString();
            break;
          }
          case 26: {
            identity = input.readString();
            break;
          }
          // Tag 32 is field 4 as a varint. Values other than 0 to 3 are dropped, leaving pageType
          // unchanged.
          case 32: {
            int value = input.readInt32();
            switch (value) {
              case PageType.UNKNOWN_PAGE_TYPE:
              case PageType.NATIVE:
              case PageType.H5:
              case PageType.MINA:
                pageType = value;
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh UrlPackage.
     */
    public static UrlPackage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UrlPackage(), data);
    }

    public static UrlPackage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new UrlPackage().mergeFrom(input);
    }
  }

  /**
   * Uses the same two field numbers as EventPackage, but keeps each field as a byte array instead
   * of a parsed message. Embedded messages and bytes share wire type 2, so the tags 10 and 18
   * match those EventPackage reads.
   */
  public static final class RawEventPackage extends
    MessageNano {

    /**
     * Lazily created shared empty array under the common double-checked lock.
     */
    public static volatile RawEventPackage[] _emptyArray;
    public static RawEventPackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RawEventPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes showEvent = 1;
    public byte[] showEvent;

    // optional bytes taskEvent = 2;
    public byte[] taskEvent;

    public RawEventPackage() {
      clear();
    }

    /**
     * Resets both fields to the shared EMPTY_BYTES array instead of null, so the Arrays.equals
     * tests below have a zero-length value to compare against.
     */
    public RawEventPackage clear() {
      showEvent = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      taskEvent = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    /**
     * A field counts as unset when its contents equal EMPTY_BYTES. Any zero-length array is
     * skipped, not only the shared instance.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!java.util.Arrays.equals(showEvent, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(1, showEvent);
      }
      if (!java.util.Arrays.equals(taskEvent, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, taskEvent);
      }
      return size;
    }

    /**
     * Writes each non-empty array with a tag and a length prefix, matching the tests in
     * computeSerializedSize.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!java.util.Arrays.equals(showEvent, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, showEvent);
      }
      if (!java.util.Arrays.equals(taskEvent, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, taskEvent);
      }
    }

    /**
     * Same tag loop as the other classes. No field here is parsed further.
     */
    @Override
    public RawEventPackage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 10 and 18 store the field's bytes as read. A repeated field replaces the earlier
          // array, whereas EventPackage merges repeated sub-messages.
          case 10: {
            showEvent = input.readBytes();
            break;
          }
          case 18: {
            taskEvent = input.readBytes();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh RawEventPackage.
     */
    public static RawEventPackage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RawEventPackage(), data);
    }

    public static RawEventPackage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new RawEventPackage().mergeFrom(input);
    }
  }

  /**
   * UI element message with an unsigned index, a double value, a checked state, and action and
   * params strings.
   */
  public static final class ElementPackage extends
    MessageNano {

    /**
     * Lazily created shared empty array under the common double-checked lock.
     */
    public static volatile ElementPackage[] _emptyArray;
    public static ElementPackage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ElementPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint32 index = 1;
    public int index;

    // optional double value = 2;
    public double value;

    // optional int32 status = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
      /**
       * Allowed values for status in this message, 0 through 2. These are distinct from
       * TaskEvent.Status.
       */
      int UNKNOWN_STATUS = 0;
      int CHECKED = 1;
      int UNCHECKED = 2;
    }
    /**
     * Holds one of the Status constants above. The default 0 is never written.
     */
    public int status;

    // optional string action = 4;
    public String action;

    // optional string params = 5;
    public String params;

    public ElementPackage() {
      clear();
    }

    /**
     * Resets every field to the default that the size and write methods skip.
     */
    public ElementPackage clear() {
      index = 0;
      value = 0D;
      status = 0;
      action = "";
      params = "";
      cachedSize = -1;
      return this;
    }

    /**
     * index is a uint32 held in a signed int. Values above 2147483647 appear negative here and
     * still count as set, since only 0 is skipped.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (index != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt32Size(1, index);
      }
      // Compares raw bits, not numeric values. 0.0 is skipped, but -0.0 (sign bit set) and NaN
      // have bits different from those of 0.0, so they are counted at 1 tag byte plus 8 data
      // bytes.
      if (Double.doubleToLongBits(value) != Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeDoubleSize(2, value);
      }
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, status);
      }
      if (!action.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, action);
      }
      if (!params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, params);
      }
      return size;
    }

    /**
     * Writes fields in the same order and under the same tests as computeSerializedSize, including
     * the bitwise test for value.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (index != 0) {
        output.writeUInt32(1, index);
      }
      if (Double.doubleToLongBits(value) != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, value);
      }
      if (status != 0) {
        output.writeInt32(3, status);
      }
      if (!action.equals("")) {
        output.writeString(4, action);
      }
      if (!params.equals("")) {
        output.writeString(5, params);
      }
    }

    /**
     * Same tag loop as the other classes.
     */
    @Override
    public ElementPackage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 as a varint, read as an unsigned 32-bit number into the int field.
          case 8: {
            index = input.readUInt32();
            break;
          }
          // Tag 17 is field 2 with wire type 1 (2 << 3 | 1), a fixed 8-byte value.
          case 17: {
            value = input.readDouble();
            break;
          }
          case 24: {
            // This local named value shadows the double field value inside this block only; the
            // double field is not touched here. Statuses other than 0 to 2 are dropped.
            int value = input.readInt32();
            switch (value) {
              case Status.UNKNOWN_STATUS:
              case Status.CHECKED:
              case Status.UNCHECKED:
                status = value;
                break;
            }
            break;
          }
          // Tags 34 and 42 are fields 4 and 5, length-delimited strings, with the last occurrence
          // winning.
          case 34: {
            action = input.readString();
            break;
          }
          case 42: {
            params = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh ElementPackage.
     */
    public static ElementPackage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ElementPackage(), data);
    }

    public static ElementPackage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ElementPackage().mergeFrom(input);
    }
  }

  /**
   * Show event message. It has enum-like action, type, status, actionType and subAction fields,
   * two unsigned 64-bit durations, two booleans, a content string, and the same four URL and
   * element packages that TaskEvent carries under field numbers 7 to 10.
   */
  public static final class ShowEvent extends
    MessageNano {

    /**
     * Lazily created shared empty array under the common double-checked lock.
     */
    public static volatile ShowEvent[] _emptyArray;
    public static ShowEvent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShowEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 action = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
      /**
       * Allowed values for action, 0 through 3.
       */
      int UNKNOWN_ACTION = 0;
      int ENTER = 1;
      int LEAVE = 2;
      int RESUME = 3;
    }
    public int action;

    // optional int32 type = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
      /**
       * Allowed values for type in this message, 0 through 12. These numbers differ from
       * TaskEvent.ElementType even where the names match.
       */
      int UNKNOWN_TYPE = 0;
      int PAGE = 1;
      int ITEM = 2;
      int DIALOG = 3;
      int BANNER = 4;
      int BUTTON = 5;
      int BUBBLE = 6;
      int VIDEO = 7;
      int LIVE = 8;
      int POPUP_WINDOW = 9;
      int PAGE_AUTO = 10;
      int PAGE_CUSTOM = 11;
      int ELEMENT = 12;
    }
    public int type;

    // optional int32 status = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
      /**
       * Allowed values for status in this message, 0 through 2.
       */
      int UNKNOWN_STATUS = 0;
      int SUCCESS = 1;
      int FAIL = 2;
    }
    public int status;

    // optional int32 actionType = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
      /**
       * Allowed values for actionType, 0 through 5.
       */
      int UNKNOWN_ACTION_TYPE = 0;
      int CLICK = 1;
      int LEFT_PULL = 2;
      int RIGHT_PULL = 3;
      int UP_PULL = 4;
      int DOWN_PULL = 5;
    }
    public int actionType;

    // optional uint64 timeCost = 5;
    public long timeCost;

    // optional uint64 stayLength = 6;
    public long stayLength;

    // optional UrlPackage urlPackage = 7;
    public UrlPackage urlPackage;

    // optional ElementPackage elementPackage = 8;
    public ElementPackage elementPackage;

    // optional UrlPackage referUrlPackage = 9;
    public UrlPackage referUrlPackage;

    // optional ElementPackage referElementPackage = 10;
    public ElementPackage referElementPackage;

    // optional string contentPackage = 11;
    public String contentPackage;

    // optional bool subPage = 12;
    public boolean subPage;

    // optional bool firstLoad = 13;
    public boolean firstLoad;

    // optional int32 subAction = 14;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubAction {
      /**
       * Allowed values for subAction, 0 through 4.
       */
      int UNKNOWN_SUB_ACTION = 0;
      int PAGE_ENTER = 1;
      int PAGE_LEAVE = 2;
      int PAGE_RESUME = 3;
      int PAGE_PAUSE = 4;
    }
    public int subAction;

    public ShowEvent() {
      clear();
    }

    /**
     * Resets numbers to 0, booleans to false, the string to "" and sub-messages to null, and marks
     * the cached size as stale.
     */
    public ShowEvent clear() {
      action = 0;
      type = 0;
      status = 0;
      actionType = 0;
      timeCost = 0L;
      stayLength = 0L;
      urlPackage = null;
      elementPackage = null;
      referUrlPackage = null;
      referElementPackage = null;
      contentPackage = "";
      subPage = false;
      firstLoad = false;
      subAction = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Sums the encoded size of each non-default field. The sum must match what writeTo emits.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (action != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, action);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, type);
      }
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, status);
      }
      if (actionType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, actionType);
      }
      // timeCost and stayLength are uint64 values held in a signed long. Any nonzero value is
      // counted as an unsigned varint, so a negative long costs 10 data bytes.
      if (timeCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(5, timeCost);
      }
      if (stayLength != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(6, stayLength);
      }
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(7, urlPackage);
      }
      if (elementPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(8, elementPackage);
      }
      if (referUrlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(9, referUrlPackage);
      }
      if (referElementPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(10, referElementPackage);
      }
      if (!contentPackage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(11, contentPackage);
      }
      // Booleans count only when true, each costing 2 bytes: a tag byte and a one-byte varint.
      if (subPage != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(12, subPage);
      }
      if (firstLoad != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(13, firstLoad);
      }
      if (subAction != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(14, subAction);
      }
      return size;
    }

    /**
     * Emits fields 1 to 14 in ascending order under the same tests as computeSerializedSize.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (action != 0) {
        output.writeInt32(1, action);
      }
      if (type != 0) {
        output.writeInt32(2, type);
      }
      if (status != 0) {
        output.writeInt32(3, status);
      }
      if (actionType != 0) {
        output.writeInt32(4, actionType);
      }
      if (timeCost != 0L) {
        output.writeUInt64(5, timeCost);
      }
      if (stayLength != 0L) {
        output.writeUInt64(6, stayLength);
      }
      if (urlPackage != null) {
        output.writeMessage(7, urlPackage);
      }
      if (elementPackage != null) {
        output.writeMessage(8, elementPackage);
      }
      if (referUrlPackage != null) {
        output.writeMessage(9, referUrlPackage);
      }
      if (referElementPackage != null) {
        output.writeMessage(10, referElementPackage);
      }
      if (!contentPackage.equals("")) {
        output.writeString(11, contentPackage);
      }
      if (subPage != false) {
        output.writeBool(12, subPage);
      }
      if (firstLoad != false) {
        output.writeBool(13, firstLoad);
      }
      if (subAction != 0) {
        output.writeInt32(14, subAction);
      }
    }

    /**
     * Same tag loop as the other classes. Enum-like fields accept only their declared constants.
     */
    @Override
    public ShowEvent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 as a varint. Values outside 0 to 3 leave action unchanged.
          case 8: {
            int value = input.readInt32();
            switch (value) {
              case Action.UNKNOWN_ACTION:
              case Action.ENTER:
              case Action.LEAVE:
              case Action.RESUME:
                action = value;
                break;
            }
            break;
          }
          // Tag 16 is field 2 as a varint. Values outside 0 to 12 leave type unchanged.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case Type.UNKNOWN_TYPE:
              case Type.PAGE:
              case Type.ITEM:
              case Type.DIALOG:
              case Type.BANNER:
              case Type.BUTTON:
              case Type.BUBBLE:
              case Type.VIDEO:
              case Type.LIVE:
              case Type.POPUP_WINDOW:
              case Type.PAGE_AUTO:
              case Type.PAGE_CUSTOM:
              case Type.ELEMENT:
                type = value;
                break;
            }
            break;
          }
          // Tag 24 is field 3. Values outside 0 to 2 are dropped.
          case 24: {
            int value = input.readInt32();
            switch (value) {
              case Status.UNKNOWN_STATUS:
              case Status.SUCCESS:
              case Status.FAIL:
                status = value;
                break;
            }
            break;
          }
          // Tag 32 is field 4. Values outside 0 to 5 are dropped.
          case 32: {
            int value = input.readInt32();
            switch (value) {
              case ActionType.UNKNOWN_ACTION_TYPE:
              case ActionType.CLICK:
              case ActionType.LEFT_PULL:
              case ActionType.RIGHT_PULL:
              case ActionType.UP_PULL:
              case ActionType.DOWN_PULL:
                actionType = value;
                break;
            }
            break;
          }
          // Tags 40 and 48 are fields 5 and 6, read as unsigned 64-bit varints into the long
          // fields.
          case 40: {
            timeCost = input.readUInt64();
            break;
          }
          case 48: {
            stayLength = input.readUInt64();
            break;
          }
          // Tags 58, 66, 74 and 82 are fields 7 to 10. Each merges into an existing sub-message or
          // creates one on first occurrence.
          case 58: {
            if (urlPackage == null) {
              urlPackage = new UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 66: {
            if (elementPackage == null) {
              elementPackage = new ElementPackage();
            }
            input.readMessage(elementPackage);
            break;
          }
          case 74: {
            if (referUrlPackage == null) {
              referUrlPackage = new UrlPackage();
            }
            input.readMessage(referUrlPackage);
            break;
          }
          case 82: {
            if (referElementPackage == null) {
              referElementPackage = new ElementPackage();
            }
            input.readMessage(referElementPackage);
            break;
          }
          // Tag 90 is field 11, a string replaced on each occurrence.
          case 90: {
            contentPackage = input.readString();
            break;
          }
          // Tags 96 and 104 are fields 12 and 13 as varints, read as booleans.
          case 96: {
            subPage = input.readBool();
            break;
          }
          case 104: {
            firstLoad = input.readBool();
            break;
          }
          // Tag 112 is field 14 (14 << 3 | 0). Values outside 0 to 4 leave subAction unchanged.
          case 112: {
            int value = input.readInt32();
            switch (value) {
              case SubAction.UNKNOWN_SUB_ACTION:
              case SubAction.PAGE_ENTER:
              case SubAction.PAGE_LEAVE:
              case SubAction.PAGE_RESUME:
              case SubAction.PAGE_PAUSE:
                subAction = value;
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh ShowEvent.
     */
    public static ShowEvent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ShowEvent(), data);
    }

    /**
     * Parses from an open coded stream into a fresh ShowEvent.
     */
    public static ShowEvent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ShowEvent().mergeFrom(input);
    }
  }

}
