/*
 * Defines protobuf-nano message classes for user action logs and reads and writes them in the
 * protobuf wire format. ActionEvent is the record: a timestamp, several id strings, and an
 * optional Item and ActionDetail. Payload and ActionDetail each hold exactly one of several
 * sub-messages, chosen by a case number. ItemList carries a repeated Item field. Each class
 * follows the same cycle: the constructor calls clear, writeTo and computeSerializedSize must emit
 * the same fields in the same order, and mergeFrom reads tags until input ends, overwriting
 * scalars and merging into any sub-message already present.
 */
package user.action.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import app.helper.StringUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Top-level message with no fields of its own; its mergeFrom skips every tag it reads, and it
 * writes nothing because it does not override writeTo. The nested classes and the Level and Code
 * constant groups hang off it.
 */
public final class ActionLog extends MessageNano {

  /**
   * Shared zero-length array, created on first use by emptyArray; volatile so a thread that sees
   * it non-null also sees a fully built array.
   */
  public static volatile ActionLog[] _emptyArray;

  /**
   * Double-checked lazy initialization: the unsynchronized null test avoids the lock once the
   * array exists. The lock is the library-wide InternalNano.LAZY_INIT_LOCK, so every message class
   * in this file takes the same lock.
   */
  public static ActionLog[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // Second test inside the lock stops two threads that both passed the first test from each
        // building an array.
        if (_emptyArray == null) {
          _emptyArray = new ActionLog[0];
        }
      }
    }
    return _emptyArray;
  }

  public ActionLog() {
    clear();
  }

  /**
   * Resets cachedSize to -1 so the next size query recomputes the size instead of reusing a stale
   * value.
   */
  public ActionLog clear() {
    this.cachedSize = -1;
    return this;
  }

  /**
   * Reads and discards fields until input ends; a tag of 0 means the buffer is exhausted.
   */
  @Override
  public ActionLog mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // parseUnknownField skips the field and returns false only on an end-group tag, which
          // also ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Builds a fresh message and fills it from the whole array; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static ActionLog parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ActionLog(), data);
  }

  /**
   * Reads from an existing stream up to its end or limit, so the caller sets any limit for an
   * embedded message.
   */
  public static ActionLog parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new ActionLog().mergeFrom(input);
  }

  /**
   * Source-retention constant group: the annotation disappears after compilation, and only the int
   * constants remain usable.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Level {
    int LEVEL_0 = 0;
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
    int LEVEL_5 = 5;
  }

  /**
   * Accepted values for ActionDetail.actionType. ActionDetail.mergeFrom keeps a decoded value only
   * if it matches one of these constants from 0 to 30.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Code {
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_19 = 19;
    int CODE_20 = 20;
    int CODE_21 = 21;
    int CODE_22 = 22;
    int CODE_23 = 23;
    int CODE_24 = 24;
    int CODE_25 = 25;
    int CODE_26 = 26;
    int CODE_27 = 27;
    int CODE_28 = 28;
    int CODE_29 = 29;
    int CODE_30 = 30;
  }

  /**
   * Holds exactly one of Item, ActionDetail or ItemList. valueCase says which one, and 0 means
   * none is set.
   */
  public static final class Payload extends MessageNano {

    /**
     * These values equal the case numbers and field numbers that the accessors and mergeFrom use
     * for each choice.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_ACTION = 2;
    public static final int TYPE_LIST = 3;

    public static volatile Payload[] _emptyArray;

    public static Payload[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Payload[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * 1, 2 or 3 selects the type stored in value; every getter checks it before casting, so value
     * is never cast to the wrong class.
     */
    public int valueCase = 0;
    /**
     * Holds the chosen sub-message, or null when valueCase is 0.
     */
    public Object value;

    public int getPayloadCase() {
      return this.valueCase;
    }

    public Payload clearPayload() {
      this.valueCase = 0;
      this.value = null;
      return this;
    }

    /**
     * Returns null, not an exception, when another choice or none is set.
     */
    public Item getItem() {
      if (this.valueCase == 1) {
        return (Item) this.value;
      }
      return null;
    }

    public boolean isItem() {
      return this.valueCase == 1;
    }

    /**
     * Setting one choice replaces any other, because value and valueCase are both overwritten.
     * Null is rejected so that a nonzero case always comes with an object.
     */
    public Payload setItem(Item value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.valueCase = 1;
      this.value = value;
      return this;
    }

    public ActionDetail getAction() {
      if (this.valueCase == 2) {
        return (ActionDetail) this.value;
      }
      return null;
    }

    public boolean isAction() {
      return this.valueCase == 2;
    }

    public Payload setAction(ActionDetail value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.valueCase = 2;
      this.value = value;
      return this;
    }

    public ItemList getList() {
      if (this.valueCase == 3) {
        return (ItemList) this.value;
      }
      return null;
    }

    public boolean isList() {
      return this.valueCase == 3;
    }

    public Payload setList(ItemList value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.valueCase = 3;
      this.value = value;
      return this;
    }

    public Payload() {
      clear();
    }

    /**
     * Clears the choice first so that a reset message holds no sub-message.
     */
    public Payload clear() {
      clearPayload();
      this.cachedSize = -1;
      return this;
    }

    /**
     * Writes at most one field, the one named by valueCase. With valueCase 0 nothing is written,
     * and the encoded message is empty.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (this.valueCase == 1) {
        output.writeMessage(1, (Item) this.value);
      }
      if (this.valueCase == 2) {
        output.writeMessage(2, (ActionDetail) this.value);
      }
      if (this.valueCase == 3) {
        output.writeMessage(3, (ItemList) this.value);
      }
    }

    /**
     * Must match writeTo field for field; if it counted a choice that writeTo skipped, the length
     * prefix written by an enclosing message would be wrong.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.valueCase == 1) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, (Item) this.value);
      }
      if (this.valueCase == 2) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, (ActionDetail) this.value);
      }
      if (this.valueCase == 3) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, (ItemList) this.value);
      }
      return size;
    }

    @Override
    public Payload mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited Item.
          case 10: {
            // If an Item is already stored it is reused, so a repeated field 1 merges into it; any
            // other stored choice is dropped for a new Item.
            if (this.valueCase != 1) {
              this.value = new Item();
            }
            input.readMessage((Item) this.value);
            // The case is set after reading, so a read that fails on a newly created Item leaves
            // valueCase at its old value while value already holds the new object.
            this.valueCase = 1;
            break;
          }
          // Tag 18 is field 2, the ActionDetail choice, read in the same way as the Item case.
          case 18: {
            if (this.valueCase != 2) {
              this.value = new ActionDetail();
            }
            input.readMessage((ActionDetail) this.value);
            this.valueCase = 2;
            break;
          }
          // Tag 26 is field 3, the ItemList choice; a later tag 10 or 18 in the same input would
          // replace it.
          case 26: {
            if (this.valueCase != 3) {
              this.value = new ItemList();
            }
            input.readMessage((ItemList) this.value);
            this.valueCase = 3;
            break;
          }
          // Unknown fields are skipped and not kept, so they are lost if the message is written
          // again.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Payload parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Payload(), data);
    }

    public static Payload parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Payload().mergeFrom(input);
    }
  }

  /**
   * One logged action: when it happened, the product and user or device ids, and optional Item and
   * ActionDetail sub-messages. Field 6 is never read or written.
   */
  public static final class ActionEvent extends MessageNano {

    public static volatile ActionEvent[] _emptyArray;

    public static ActionEvent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActionEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Strings start as "", not null, and writeTo calls equals on them, so callers must not assign
     * null to any string field.
     */
    public long timestamp;
    public String product;
    public String userId;
    public String globalId;
    public String deviceId;
    /**
     * Null means absent; writeTo skips the field, and mergeFrom creates an Item only when field 7
     * arrives.
     */
    public Item item;
    public ActionDetail action;

    public ActionEvent() {
      clear();
    }

    /**
     * Resets every field to the value that writeTo treats as absent, so a cleared event encodes to
     * zero bytes.
     */
    public ActionEvent clear() {
      this.timestamp = 0L;
      this.product = "";
      this.userId = "";
      this.globalId = "";
      this.deviceId = "";
      this.item = null;
      this.action = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      // Default values are not written, so after a round trip a timestamp of 0 cannot be told
      // apart from one that was never set.
      if (this.timestamp != 0L) {
        output.writeInt64(1, this.timestamp);
      }
      // An empty string is skipped in the same way; for example a userId of "" leaves no field 3
      // in the output.
      if (!this.product.equals("")) {
        output.writeString(2, this.product);
      }
      if (!this.userId.equals("")) {
        output.writeString(3, this.userId);
      }
      if (!this.globalId.equals("")) {
        output.writeString(4, this.globalId);
      }
      if (!this.deviceId.equals("")) {
        output.writeString(5, this.deviceId);
      }
      // Sub-messages are written whenever the reference is non-null, even if they are empty, so an
      // empty Item still costs a tag and a zero length.
      if (this.item != null) {
        output.writeMessage(7, this.item);
      }
      if (this.action != null) {
        output.writeMessage(8, this.action);
      }
    }

    /**
     * Mirrors writeTo check for check; the two must change together.
     */
    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
      }
      if (!this.product.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.product);
      }
      if (!this.userId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.userId);
      }
      if (!this.globalId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.globalId);
      }
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.deviceId);
      }
      if (this.item != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.item);
      }
      if (this.action != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.action);
      }
      return size;
    }

    @Override
    public ActionEvent mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 with wire type 0 (varint). A second timestamp in the input overwrites
          // the first.
          case 8: {
            this.timestamp = input.readInt64();
            break;
          }
          case 18: {
            this.product = input.readString();
            break;
          }
          case 26: {
            this.userId = input.readString();
            break;
          }
          case 34: {
            this.globalId = input.readString();
            break;
          }
          case 42: {
            this.deviceId = input.readString();
            break;
          }
          // Tag 58 is field 7 (7 << 3 | 2). An existing item is merged into rather than replaced,
          // so fields that the later data omits keep their earlier values.
          case 58: {
            if (this.item == null) {
              this.item = new Item();
            }
            input.readMessage(this.item);
            break;
          }
          // Tag 66 is field 8, the action, merged into an existing ActionDetail in the same way.
          case 66: {
            if (this.action == null) {
              this.action = new ActionDetail();
            }
            input.readMessage(this.action);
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

    public static ActionEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActionEvent(), data);
    }

    public static ActionEvent parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ActionEvent().mergeFrom(input);
    }
  }

  /**
   * Describes one action: request, item and extra ids, a type code, and at most one detail
   * sub-message. detailCase 5 to 9 selects Watch, Forward, Comment, TargetAction or Search, and
   * each case number is also that detail's field number.
   */
  public static final class ActionDetail extends MessageNano {

    /**
     * These constants have the same values as the detailCase numbers and field numbers of the
     * matching detail types.
     */
    public static final int TYPE_WATCH = 5;
    public static final int TYPE_FORWARD = 6;
    public static final int TYPE_COMMENT = 7;
    public static final int TYPE_TARGET_ACTION = 8;
    public static final int TYPE_SEARCH = 9;

    public static volatile ActionDetail[] _emptyArray;

    public static ActionDetail[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActionDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    public String requestId;
    public String itemId;
    public String extraId;
    /**
     * Decoded values outside Code (0 to 30) are never stored by mergeFrom, but writeTo writes any
     * nonzero value that a caller assigns.
     */
    public int actionType;
    /**
     * 0 means no detail is set; 5 to 9 name the class stored in detail.
     */
    public int detailCase = 0;
    public Object detail;

    public int getDetailCase() {
      return this.detailCase;
    }

    public ActionDetail clearDetail() {
      this.detailCase = 0;
      this.detail = null;
      return this;
    }

    public Watch getWatch() {
      if (this.detailCase == 5) {
        return (Watch) this.detail;
      }
      return null;
    }

    public boolean isWatch() {
      return this.detailCase == 5;
    }

    /**
     * Like every setter for this choice, it replaces whatever detail was set before and rejects
     * null.
     */
    public ActionDetail setWatch(Watch value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.detailCase = 5;
      this.detail = value;
      return this;
    }

    public Forward getForward() {
      if (this.detailCase == 6) {
        return (Forward) this.detail;
      }
      return null;
    }

    public boolean isForward() {
      return this.detailCase == 6;
    }

    public ActionDetail setForward(Forward value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.detailCase = 6;
      this.detail = value;
      return this;
    }

    public Comment getComment() {
      if (this.detailCase == 7) {
        return (Comment) this.detail;
      }
      return null;
    }

    public boolean isComment() {
      return this.detailCase == 7;
    }

    public ActionDetail setComment(Comment value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.detailCase = 7;
      this.detail = value;
      return this;
    }

    public TargetAction getTargetAction() {
      if (this.detailCase == 8) {
        return (TargetAction) this.detail;
      }
      return null;
    }

    public boolean isTargetAction() {
      return this.detailCase == 8;
    }

    public ActionDetail setTargetAction(TargetAction value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.detailCase = 8;
      this.detail = value;
      return this;
    }

    public Search getSearch() {
      if (this.detailCase == 9) {
        return (Search) this.detail;
      }
      return null;
    }

    public boolean isSearch() {
      return this.detailCase == 9;
    }

    public ActionDetail setSearch(Search value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.detailCase = 9;
      this.detail = value;
      return this;
    }

    public ActionDetail() {
      clear();
    }

    /**
     * clearDetail runs as part of clear, so a reset ActionDetail has detailCase 0 and a null
     * detail.
     */
    public ActionDetail clear() {
      this.requestId = "";
      this.itemId = "";
      this.extraId = "";
      this.actionType = 0;
      clearDetail();
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (!this.requestId.equals("")) {
        output.writeString(1, this.requestId);
      }
      if (!this.itemId.equals("")) {
        output.writeString(2, this.itemId);
      }
      if (!this.extraId.equals("")) {
        output.writeString(3, this.extraId);
      }
      // Written as an int32 varint under field 4; the value 0 is the default and is left out.
      if (this.actionType != 0) {
        output.writeInt32(4, this.actionType);
      }
      // Only the branch matching detailCase writes anything, so at most one of fields 5 to 9
      // appears in the output.
      if (this.detailCase == 5) {
        output.writeMessage(5, (Watch) this.detail);
      }
      if (this.detailCase == 6) {
        output.writeMessage(6, (Forward) this.detail);
      }
      if (this.detailCase == 7) {
        output.writeMessage(7, (Comment) this.detail);
      }
      if (this.detailCase == 8) {
        output.writeMessage(8, (TargetAction) this.detail);
      }
      if (this.detailCase == 9) {
        output.writeMessage(9, (Search) this.detail);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.requestId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
      }
      if (!this.itemId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.itemId);
      }
      if (!this.extraId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.extraId);
      }
      if (this.actionType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.actionType);
      }
      if (this.detailCase == 5) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, (Watch) this.detail);
      }
      if (this.detailCase == 6) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, (Forward) this.detail);
      }
      if (this.detailCase == 7) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, (Comment) this.detail);
      }
      if (this.detailCase == 8) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, (TargetAction) this.detail);
      }
      if (this.detailCase == 9) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, (Search) this.detail);
      }
      return size;
    }

    @Override
    public ActionDetail mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.requestId = input.readString();
            break;
          }
          case 18: {
            this.itemId = input.readString();
            break;
          }
          case 26: {
            this.extraId = input.readString();
            break;
          }
          // Tag 32 is field 4 as a varint (4 << 3 = 32).
          case 32: {
            int value = input.readInt32();
            switch (value) {
              case Code.CODE_0:
              case Code.CODE_1:
              case Code.CODE_2:
              case Code.CODE_3:
              case Code.CODE_4:
              case Code.CODE_5:
              case Code.CODE_6:
              case Code.CODE_7:
              case Code.CODE_8:
              case Code.CODE_9:
              case Code.CODE_10:
              case Code.CODE_11:
              case Code.CODE_12:
              case Code.CODE_13:
              case Code.CODE_14:
              case Code.CODE_15:
              case Code.CODE_16:
              case Code.CODE_17:
              case Code.CODE_18:
              case Code.CODE_19:
              case Code.CODE_20:
              case Code.CODE_21:
              case Code.CODE_22:
              case Code.CODE_23:
              case Code.CODE_24:
              case Code.CODE_25:
              case Code.CODE_26:
              case Code.CODE_27:
              case Code.CODE_28:
              case Code.CODE_29:
              case Code.CODE_30:
                // Only values 0 to 30 reach this assignment; for example 12 is stored, while 31 or
                // -1 falls to default.
                this.actionType = value;
                break;
              // A value outside Code is consumed and dropped, and actionType keeps whatever it
              // held before.
              default:
              // ignore
            }
            break;
          }
          // Tag 42 is field 5, the Watch detail. An existing Watch is merged into; any other
          // detail is replaced by a new Watch.
          case 42: {
            if (this.detailCase != 5) {
              this.detail = new Watch();
            }
            input.readMessage((Watch) this.detail);
            this.detailCase = 5;
            break;
          }
          // Tag 50 is field 6, the Forward detail, handled in the same way as Watch.
          case 50: {
            if (this.detailCase != 6) {
              this.detail = new Forward();
            }
            input.readMessage((Forward) this.detail);
            this.detailCase = 6;
            break;
          }
          case 58: {
            if (this.detailCase != 7) {
              this.detail = new Comment();
            }
            input.readMessage((Comment) this.detail);
            this.detailCase = 7;
            break;
          }
          case 66: {
            if (this.detailCase != 8) {
              this.detail = new TargetAction();
            }
            input.readMessage((TargetAction) this.detail);
            this.detailCase = 8;
            break;
          }
          // Tag 74 is field 9, the Search detail. The last detail tag in the input decides the
          // final case.
          case 74: {
            if (this.detailCase != 9) {
              this.detail = new Search();
            }
            input.readMessage((Search) this.detail);
            this.detailCase = 9;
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

    public static ActionDetail parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActionDetail(), data);
    }

    public static ActionDetail parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ActionDetail().mergeFrom(input);
    }
  }

  /**
   * Carries a request id and a repeated Item field with field number 2.
   */
  public static final class ItemList extends MessageNano {

    public static volatile ItemList[] _emptyArray;

    public static ItemList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ItemList[0];
          }
        }
      }
      return _emptyArray;
    }

    public String requestId;

    /**
     * Never null after clear; it starts as the shared Item.emptyArray(), so it is replaced rather
     * than written into.
     */
    public Item[] item;

    public ItemList() {
      clear();
    }

    /**
     * Points item at the shared empty array instead of allocating a new one on each reset.
     */
    public ItemList clear() {
      this.requestId = "";
      this.item = Item.emptyArray();
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (!this.requestId.equals("")) {
        output.writeString(1, this.requestId);
      }
      // Each element becomes its own field-2 entry; for example 3 items produce three tag-18
      // entries in array order.
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          Item element = this.item[i];
          // Null slots are skipped, so the count on the wire can be smaller than item.length.
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.requestId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
      }
      // Counts exactly the elements that writeTo writes, null slots included in the skip.
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          Item element = this.item[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public ItemList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.requestId = input.readString();
            break;
          }
          case 18: {
            // Counts this and the directly following tag-18 entries without consuming them; the
            // stream is rewound to the start of the first one.
            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // mergeFrom appends to items already held instead of replacing them, so merging twice
            // keeps both batches.
            int oldLength = this.item == null ? 0 : this.item.length;
            // For example, 2 stored items and 3 new entries give a new array of 5 slots.
            Item[] value = new Item[oldLength + length];
            if (oldLength != 0) {
              System.arraycopy(this.item, 0, value, 0, oldLength);
            }
            // Fills every new slot except the last: each pass creates an Item at the current index
            // and takes the next index from StringUtils2.readRepeatedField. With 2 old and 3 new
            // entries it starts at index 2 and stops once that index reaches 4.
            for (; oldLength < value.length - 1; oldLength = StringUtils2.readRepeatedField(input, value[oldLength], oldLength, 1)) {
              value[oldLength] = new Item();
            }
            // The last slot is read here with readMessage and not in the loop, which is why the
            // loop stops one short of value.length.
            value[oldLength] = new Item();
            input.readMessage(value[oldLength]);
            // The array is swapped in only after every entry has been read, so an exception during
            // reading leaves the old array in place.
            this.item = value;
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

    public static ItemList parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ItemList(), data);
    }

    public static ItemList parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ItemList().mergeFrom(input);
    }
  }

  /**
   * One item reference: request id, item id, extra id and a position number. Every field is
   * optional on the wire.
   */
  public static final class Item extends MessageNano {

    public static volatile Item[] _emptyArray;

    public static Item[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Item[0];
          }
        }
      }
      return _emptyArray;
    }

    public String requestId;
    public String itemId;
    public String extraId;
    /**
     * Written as an int32 under field 4 and skipped when 0, so position 0 cannot be told apart
     * from an unset position.
     */
    public int position;

    public Item() {
      clear();
    }

    /**
     * Resets to values that writeTo treats as absent, so a cleared Item encodes to zero bytes.
     */
    public Item clear() {
      this.requestId = "";
      this.itemId = "";
      this.extraId = "";
      this.position = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (!this.requestId.equals("")) {
        output.writeString(1, this.requestId);
      }
      if (!this.itemId.equals("")) {
        output.writeString(2, this.itemId);
      }
      if (!this.extraId.equals("")) {
        output.writeString(3, this.extraId);
      }
      if (this.position != 0) {
        output.writeInt32(4, this.position);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.requestId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
      }
      if (!this.itemId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.itemId);
      }
      if (!this.extraId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.extraId);
      }
      if (this.position != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.position);
      }
      return size;
    }

    @Override
    public Item mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.requestId = input.readString();
            break;
          }
          case 18: {
            this.itemId = input.readString();
            break;
          }
          case 26: {
            this.extraId = input.readString();
            break;
          }
          // Tag 32 is field 4 as a varint. Unlike ActionDetail.actionType, any int32 value is
          // accepted here.
          case 32: {
            this.position = input.readInt32();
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

    public static Item parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Item(), data);
    }

    public static Item parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Item().mergeFrom(input);
    }
  }

  /**
   * Holds a single target id string as field 1, omitted from the output when empty.
   */
  public static final class TargetAction extends MessageNano {

    public static volatile TargetAction[] _emptyArray;

    public static TargetAction[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TargetAction[0];
          }
        }
      }
      return _emptyArray;
    }

    public String targetId;

    public TargetAction() {
      clear();
    }

    public TargetAction clear() {
      this.targetId = "";
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (!this.targetId.equals("")) {
        output.writeString(1, this.targetId);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.targetId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.targetId);
      }
      return size;
    }

    @Override
    public TargetAction mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1, length-delimited; a later occurrence overwrites targetId.
          case 10: {
            this.targetId = input.readString();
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

    public static TargetAction parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TargetAction(), data);
    }

    public static TargetAction parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TargetAction().mergeFrom(input);
    }
  }

  /**
   * A search record: a 64-bit time as field 1 and a query string as field 2.
   */
  public static final class Search extends MessageNano {

    public static volatile Search[] _emptyArray;

    public static Search[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Search[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Encoded as int64, so a negative value takes the full ten-byte varint.
     */
    public long time;
    public String query;

    public Search() {
      clear();
    }

    public Search clear() {
      this.time = 0L;
      this.query = "";
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (this.time != 0L) {
        output.writeInt64(1, this.time);
      }
      if (!this.query.equals("")) {
        output.writeString(2, this.query);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.time);
      }
      if (!this.query.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.query);
      }
      return size;
    }

    @Override
    public Search mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint, read into time.
          case 8: {
            this.time = input.readInt64();
            break;
          }
          // Tag 18 is field 2, the query string; a later occurrence overwrites it.
          case 18: {
            this.query = input.readString();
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

    public static Search parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Search(), data);
    }

    public static Search parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Search().mergeFrom(input);
    }
  }

  /**
   * Holds the comment text as field 1 and writes it only when it is not empty.
   */
  public static final class Comment extends MessageNano {

    public static volatile Comment[] _emptyArray;

    public static Comment[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Comment[0];
          }
        }
      }
      return _emptyArray;
    }

    public String content;

    public Comment() {
      clear();
    }

    public Comment clear() {
      this.content = "";
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      return size;
    }

    @Override
    public Comment mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.content = input.readString();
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

    public static Comment parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Comment(), data);
    }

    public static Comment parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Comment().mergeFrom(input);
    }
  }

  /**
   * Holds a single mode number; mergeFrom keeps only decoded values 0 to 5.
   */
  public static final class Forward extends MessageNano {

    public static volatile Forward[] _emptyArray;

    public static Forward[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Forward[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Any int can be assigned and written, but a value outside 0 to 5 is dropped when it is read
     * back.
     */
    public int mode;

    public Forward() {
      clear();
    }

    public Forward clear() {
      this.mode = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (this.mode != 0) {
        output.writeInt32(1, this.mode);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      }
      return size;
    }

    @Override
    public Forward mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint.
          case 8: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                // For example 3 is stored, while 6 falls to default and mode keeps its previous
                // value.
                this.mode = value;
                break;
              // Out-of-range values are consumed and discarded, not kept as unknown fields.
              default:
              // ignore
            }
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

    public static Forward parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Forward(), data);
    }

    public static Forward parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Forward().mergeFrom(input);
    }
  }

  /**
   * Holds a watch duration as field 1, written only when nonzero.
   */
  public static final class Watch extends MessageNano {

    public static volatile Watch[] _emptyArray;

    public static Watch[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Watch[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Written as int32; mergeFrom accepts any decoded value, including negative ones.
     */
    public int duration;

    public Watch() {
      clear();
    }

    public Watch clear() {
      this.duration = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
      if (this.duration != 0) {
        output.writeInt32(1, this.duration);
      }
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.duration);
      }
      return size;
    }

    @Override
    public Watch mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint; a later occurrence overwrites duration.
          case 8: {
            this.duration = input.readInt32();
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

    /**
     * Like the other parseFrom(byte[]) methods, it starts from a cleared Watch, so absent fields
     * keep their default value of 0.
     */
    public static Watch parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Watch(), data);
    }

    public static Watch parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Watch().mergeFrom(input);
    }
  }
}
