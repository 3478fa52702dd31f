/*
 * Defines protocol-buffer nano message classes for event records, plus the int constant groups
 * that limit their enum-like fields. Every message class follows the same cycle. clear() sets
 * defaults, and computeSerializedSize() adds up the encoded bytes of each non-default field.
 * writeTo() emits those fields in field-number order, and mergeFrom() reads tagged fields back,
 * skipping unknown tags and dropping enum-like values outside their constant group. EventWrapper
 * holds one payload chosen from ItemBatch, ActionEvent, SessionInfo or SessionEvent. ReportRequest
 * nests TagEvent lists, TagEvent and ItemBatch nest ItemDetail lists, and SessionEvent and
 * SessionInfo nest Keyword lists. For each class, computeSerializedSize and writeTo must test the
 * same conditions, because the size of a nested message becomes its length prefix.
 */
package i.t.q.p.events;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import app.helper.StringUtils2;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Nested types declared in an interface are implicitly public and static, so each message class is
 * created as new EventProtos.Keyword() without any outer instance.
 */
public interface EventProtos {

    /**
     * The compiler drops annotations with SOURCE retention, but their int fields are still
     * compile-time constants, which is what lets mergeFrom in SessionEvent and SessionInfo use
     * them as case labels.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ItemKind {
        /**
         * The accepted range is 0 through 15 (0x0f); a parsed sequence value outside it leaves the
         * field unchanged.
         */
        int KIND_0 = 0x00;
        int KIND_1 = 0x01;
        int KIND_2 = 0x02;
        int KIND_3 = 0x03;
        int KIND_4 = 0x04;
        int KIND_5 = 0x05;
        int KIND_6 = 0x06;
        int KIND_7 = 0x07;
        int KIND_8 = 0x08;
        int KIND_9 = 0x09;
        int KIND_10 = 0x0a;
        int KIND_11 = 0x0b;
        int KIND_12 = 0x0c;
        int KIND_13 = 0x0d;
        int KIND_14 = 0x0e;
        int KIND_15 = 0x0f;
    }


    /**
     * These constants are plain ints, not an enum, so any int can be stored in a field meant for
     * them; values are limited only where a mergeFrom switch checks them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface QueryKind {
        int KIND_ZERO = 0x00;
        int QUERY = 0x01;
        int KIND_TWO = 0x02;
        int KIND_THREE = 0x03;
        int KIND_FOUR = 0x04;
        int KIND_FIVE = 0x05;
    }

    /**
     * Values 0 through 24 (0x18) are the only ones every actionType field, and SessionEvent.type,
     * accept when parsing. For example, a parsed 25 matches no case label and is discarded.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionKind {
        /**
         * NONE is 0, the same as the default set by clear(), so an action of NONE is never
         * written: every writeTo skips int fields equal to zero.
         */
        int NONE = 0x00;
        int CLICK = 0x01;
        int FOLLOW = 0x02;
        int LIKE = 0x03;
        int SHARE = 0x04;
        int DOWNLOAD = 0x05;
        int REPORT = 0x06;
        int SEARCH = 0x07;
        int BACK = 0x08;
        int REFRESH = 0x09;
        int SUBSCRIBE = 0x0a;
        int FAVORITE = 0x0b;
        int EXPAND = 0x0c;
        int COLLAPSE = 0x0d;
        int PLAY = 0x0e;
        int SCREEN = 0x0f;
        int COMMENT = 0x10;
        int ACTION_17 = 0x11;
        int ACTION_18 = 0x12;
        int ACTION_19 = 0x13;
        int SLIDE = 0x14;
        int ACTION_21 = 0x15;
        int ACTION_22 = 0x16;
        int ACTION_23 = 0x17;
        int ACTION_24 = 0x18;
    }


    /**
     * Values 0 through 26 (0x1a) are accepted for ItemDetail.type when parsing; any other value
     * read from the wire is ignored.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ItemType {
        /**
         * TYPE_0 equals the cleared default, so an ItemDetail of this type contributes no bytes
         * for field 1.
         */
        int TYPE_0 = 0x00;
        int USER = 0x01;
        int TYPE_2 = 0x02;
        int TYPE_3 = 0x03;
        int MUSIC = 0x04;
        int PHOTO = 0x05;
        int TYPE_6 = 0x06;
        int TYPE_7 = 0x07;
        int TYPE_8 = 0x08;
        int MAGIC_FACE = 0x09;
        int TYPE_10 = 0x0a;
        int TYPE_11 = 0x0b;
        int TYPE_12 = 0x0c;
        int TYPE_13 = 0x0d;
        int TYPE_14 = 0x0e;
        int TYPE_15 = 0x0f;
        int TYPE_16 = 0x10;
        int TYPE_17 = 0x11;
        int TYPE_18 = 0x12;
        int TYPE_19 = 0x13;
        int TYPE_20 = 0x14;
        int TYPE_21 = 0x15;
        int TYPE_22 = 0x16;
        int TYPE_23 = 0x17;
        int TYPE_24 = 0x18;
        int TYPE_25 = 0x19;
        int TYPE_26 = 0x1a;
    }

    /**
     * Message with a single string in field 1; SessionEvent and SessionInfo each carry an array of
     * these as their field 3.
     */
    final class Keyword extends MessageNano {

        /**
         * Volatile so that the unlocked first read in emptyArray() sees a fully built array once
         * another thread has published it.
         */
        public static volatile Keyword[] _emptyArray;
        /**
         * Never null after clear(). computeSerializedSize and writeTo call equals on it, so the
         * field must hold a string, never null, when the message is encoded.
         */
        public String text;

        /**
         * Calling clear() puts text at "" and cachedSize at -1, so a new instance encodes to zero
         * bytes.
         */
        public Keyword() {
            clear();
        }

        /**
         * Returns one shared zero-length array per class. Containing messages use it in clear() so
         * their repeated fields start non-null, and because it has no elements, sharing it between
         * instances exposes nothing.
         */
        public static Keyword[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock object is shared by all nano messages; the second null check inside it
                // stops two racing threads from both creating and publishing an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Keyword[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reading stops only when readTag returns 0 or parseUnknownField reports a group end, so
         * every tagged field left in input is merged into this one Keyword.
         */
        public static Keyword parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Keyword().mergeFrom(input);
        }

        /**
         * Parses the whole array into a fresh instance; a null array fails with
         * NullPointerException on data.length before any parsing starts.
         */
        public static Keyword parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Keyword(), data, 0, data.length);
        }


        /**
         * Resets in place and returns this so calls can be chained; cachedSize -1 marks any
         * previously cached encoded size as stale.
         */
        public Keyword clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        /**
         * An empty text adds nothing. For text "ab", computeStringSize(1, ...) is 1 tag byte + 1
         * length byte + 2 UTF-8 bytes = 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            return size;
        }

        /**
         * Uses the same empty-string test as computeSerializedSize; if the two disagreed, the
         * length prefix a parent writes for this message would not match the bytes actually
         * written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
        }

        @Override
        public Keyword mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input or of the current message limit,
                    // which ends the merge and returns this.
                    case 0:
                        return this;
                    // The default label is written first, but Java still takes it only when no
                    // case matches. parseUnknownField skips the unrecognized field and returns
                    // false for an end-group tag, which stops the merge.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string.
                    // A repeated tag 10 overwrites text, so the last occurrence wins.
                    case 10: {
                        this.text = input.readString();
                        break;
                    }
                }
            }
        }

    }


    /**
     * Message describing one item in eight scalar fields. On the wire they are numbered 1 to 8 in
     * the order type, name, actionType, url, title, pos, flagged, extra, which differs from the
     * declaration order below.
     */
    final class ItemDetail extends MessageNano {


        public static volatile ItemDetail[] _emptyArray;
        public String url;
        public String title;
        /**
         * Encoded as field 7 only when true, as 1 tag byte plus 1 value byte.
         */
        public boolean flagged;
        public String extra;
        /**
         * Holds an ItemType value after parsing, but direct assignment accepts any int, and
         * writeTo sends whatever is stored.
         */
        public int type;
        public String name;
        /**
         * Encoded as int32. A negative pos is sign-extended to 10 varint bytes, so with its 1 tag
         * byte it costs 11 bytes.
         */
        public int pos;
        /**
         * Holds an ActionKind value after parsing; 0 (NONE) is not written.
         */
        public int actionType;

        public ItemDetail() {
            clear();
        }

        public static ItemDetail[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ItemDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemDetail().mergeFrom(input);
        }

        public static ItemDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemDetail(), data, 0, data.length);
        }

        /**
         * Strings are reset to "" rather than null because the encode paths call equals on them;
         * the three ints go to 0 and flagged to false, none of which are written.
         */
        public ItemDetail clear() {
            type = 0;
            name = "";
            actionType = 0;
            url = "";
            title = "";
            pos = 0;
            flagged = false;
            extra = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-default field adds its tag plus payload. For type = 4 (MUSIC) and pos = 300,
         * field 1 adds 1 + 1 = 2 and field 6 adds 1 + 2 = 3, since 300 needs two varint bytes,
         * giving 5 in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (actionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, actionType);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if (pos != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, pos);
            }
            if (flagged != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, flagged);
            }
            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.extra);
            }
            return size;
        }

        /**
         * Writes fields in number order 1 to 8 under exactly the conditions used in
         * computeSerializedSize, so the byte count matches the size a parent recorded.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (actionType != 0) {
                output.writeInt32(3, actionType);
            }
            if (!this.url.equals("")) {
                output.writeString(4, this.url);
            }
            if (!this.title.equals("")) {
                output.writeString(5, this.title);
            }
            if (pos != 0) {
                output.writeInt32(6, pos);
            }
            if (flagged != false) {
                output.writeBool(7, flagged);
            }
            if (!this.extra.equals("")) {
                output.writeString(8, this.extra);
            }
        }

        @Override
        public ItemDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint. The value is kept only if it is one of
                    // ItemType's 27 values 0 to 26; otherwise type keeps what it held, so a parsed
                    // 27 is dropped silently.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case ItemType.TYPE_0:
                            case ItemType.USER:
                            case ItemType.TYPE_2:
                            case ItemType.TYPE_3:
                            case ItemType.MUSIC:
                            case ItemType.PHOTO:
                            case ItemType.TYPE_6:
                            case ItemType.TYPE_7:
                            case ItemType.TYPE_8:
                            case ItemType.MAGIC_FACE:
                            case ItemType.TYPE_10:
                            case ItemType.TYPE_11:
                            case ItemType.TYPE_12:
                            case ItemType.TYPE_13:
                            case ItemType.TYPE_14:
                            case ItemType.TYPE_15:
                            case ItemType.TYPE_16:
                            case ItemType.TYPE_17:
                            case ItemType.TYPE_18:
                            case ItemType.TYPE_19:
                            case ItemType.TYPE_20:
                            case ItemType.TYPE_21:
                            case ItemType.TYPE_22:
                            case ItemType.TYPE_23:
                            case ItemType.TYPE_24:
                            case ItemType.TYPE_25:
                            case ItemType.TYPE_26: {
                                this.type = value;
                                break;
                            }
                            // Unrecognized values land here and are discarded, not kept as unknown
                            // fields, so re-encoding the message will not reproduce them.
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 18 is field 2 (2 << 3 | 2), a length-delimited string.
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint, checked against the 25 ActionKind values 0 to
                    // 24, the same way field 1 is checked against ItemType.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case ActionKind.NONE:
                            case ActionKind.CLICK:
                            case ActionKind.FOLLOW:
                            case ActionKind.LIKE:
                            case ActionKind.SHARE:
                            case ActionKind.DOWNLOAD:
                            case ActionKind.REPORT:
                            case ActionKind.SEARCH:
                            case ActionKind.BACK:
                            case ActionKind.REFRESH:
                            case ActionKind.SUBSCRIBE:
                            case ActionKind.FAVORITE:
                            case ActionKind.EXPAND:
                            case ActionKind.COLLAPSE:
                            case ActionKind.PLAY:
                            case ActionKind.SCREEN:
                            case ActionKind.COMMENT:
                            case ActionKind.ACTION_17:
                            case ActionKind.ACTION_18:
                            case ActionKind.ACTION_19:
                            case ActionKind.SLIDE:
                            case ActionKind.ACTION_21:
                            case ActionKind.ACTION_22:
                            case ActionKind.ACTION_23:
                            case ActionKind.ACTION_24: {
                                this.actionType = value;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 34 is field 4; tags 34 and 42 are both strings, differing only in field
                    // number.
                    case 34: {
                        this.url = input.readString();
                        break;
                    }
                    case 42: {
                        this.title = input.readString();
                        break;
                    }
                    // Tag 48 is field 6. pos is taken as read with no range check, unlike type and
                    // actionType.
                    case 48: {
                        this.pos = input.readInt32();
                        break;
                    }
                    // Tag 56 is field 7; readBool treats any nonzero varint as true.
                    case 56: {
                        this.flagged = input.readBool();
                        break;
                    }
                    // Tag 66 is field 8 (8 << 3 | 2).
                    case 66: {
                        this.extra = input.readString();
                        break;
                    }
                }
            }
        }

    }


    /**
     * Holds at most one payload at a time, tracked by payloadCase. Case 1 carries an ItemBatch, 2
     * an ActionEvent, 3 a SessionInfo and 4 a SessionEvent, and each case number is also that
     * payload's field number on the wire.
     */
    final class EventWrapper extends MessageNano {
        public static volatile EventWrapper[] _emptyArray;
        public static final int PAYLOAD_ACTION = 1;
        public static final int PAYLOAD_SESSION = 2;
        public static final int PAYLOAD_MEDIA = 3;
        public static final int PAYLOAD_GROUP = 4;
        /**
         * 0 means no payload. It must agree with the runtime class of payload, because the getters
         * and both encode paths cast payload according to this number.
         */
        public int payloadCase = 0;
        /**
         * Typed as Object so one field can hold any of the four message classes; setting it
         * through the setX methods keeps payloadCase in step.
         */
        public Object payload;

        public EventWrapper() {
            clear();
        }

        public static EventWrapper[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EventWrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EventWrapper().mergeFrom(input);
        }

        public static EventWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventWrapper(), data, 0, data.length);
        }

        /**
         * Drops the payload through clearPayload and marks the cached size stale.
         */
        public EventWrapper clear() {
            clearPayload();
            cachedSize = -1;
            return this;
        }

        /**
         * payloadCase holds one value, so at most one branch adds bytes. With no payload the
         * result is 0 and the wrapper encodes to nothing. A SessionInfo of 5 bytes as case 3 adds
         * 1 tag + 1 length + 5 = 7.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (payloadCase == PAYLOAD_ACTION) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) payload);
            }
            if (payloadCase == PAYLOAD_SESSION) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) payload);
            }
            if (payloadCase == PAYLOAD_MEDIA) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) payload);
            }
            if (payloadCase == PAYLOAD_GROUP) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) payload);
            }
            return size;
        }

        /**
         * Writes the single active payload under its field number; the MessageNano casts rely on
         * payload matching payloadCase.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payloadCase == PAYLOAD_ACTION) {
                output.writeMessage(PAYLOAD_ACTION, (MessageNano) payload);
            }
            if (payloadCase == PAYLOAD_SESSION) {
                output.writeMessage(PAYLOAD_SESSION, (MessageNano) payload);
            }
            if (payloadCase == PAYLOAD_MEDIA) {
                output.writeMessage(PAYLOAD_MEDIA, (MessageNano) payload);
            }
            if (payloadCase == PAYLOAD_GROUP) {
                output.writeMessage(4, (MessageNano) payload);
            }
        }

        @Override
        public EventWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited. If an ItemBatch is already the payload,
                    // readMessage merges the new bytes into it; any other current payload is first
                    // replaced by a fresh ItemBatch.
                    case 10: {
                        if (payloadCase != PAYLOAD_ACTION) {
                            payload = new ItemBatch();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = PAYLOAD_ACTION;
                        break;
                    }
                    // Tag 18 switches the payload to an ActionEvent. When records for different
                    // cases appear, the last one read decides both payloadCase and payload, and
                    // earlier ones are lost.
                    case 18: {
                        if (payloadCase != PAYLOAD_SESSION) {
                            payload = new ActionEvent();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = PAYLOAD_SESSION;
                        break;
                    }
                    // Tag 26 is field 3; repeated tag-26 records merge into one SessionInfo,
                    // because payload is only replaced when the case changes.
                    case 26: {
                        if (payloadCase != PAYLOAD_MEDIA) {
                            payload = new SessionInfo();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = PAYLOAD_MEDIA;
                        break;
                    }
                    // Tag 34 is field 4, read into a SessionEvent under the same reuse rule as the
                    // other three cases.
                    case 34: {
                        if (payloadCase != PAYLOAD_GROUP) {
                            payload = new SessionEvent();
                        }
                        input.readMessage((MessageNano) payload);
                        payloadCase = PAYLOAD_GROUP;
                        break;
                    }
                }
            }
        }

        /**
         * Rejects null so payloadCase never points at a null payload; whatever payload was set
         * before, of any case, is dropped.
         */
        public EventWrapper setActionPayload(ItemBatch value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase = PAYLOAD_ACTION;
            payload = value;
            return this;
        }

        /**
         * Setting payloadCase to 0 makes every isX method return false and every getX return null.
         */
        public EventWrapper clearPayload() {
            payloadCase = 0;
            payload = null;
            return this;
        }

        /**
         * The ActionEvent is stored under case 2, PAYLOAD_SESSION, and is read back with
         * getSessionPayload.
         */
        public EventWrapper setSessionPayload(ActionEvent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase = PAYLOAD_SESSION;
            payload = value;
            return this;
        }

        /**
         * The SessionInfo is stored under case 3, PAYLOAD_MEDIA.
         */
        public EventWrapper setMediaPayload(SessionInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase = PAYLOAD_MEDIA;
            payload = value;
            return this;
        }

        /**
         * The SessionEvent is stored under case 4, PAYLOAD_GROUP.
         */
        public EventWrapper setGroupPayload(SessionEvent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase = PAYLOAD_GROUP;
            payload = value;
            return this;
        }

        /**
         * Returns 0 when empty, otherwise one of 1 to 4, matching the field number the payload is
         * written under.
         */
        public int getPayloadCase() {
            return payloadCase;
        }

        public boolean isActionPayload() {
            return payloadCase == PAYLOAD_ACTION;
        }

        /**
         * Returns null rather than throwing when another case is set, so callers check for null or
         * call isActionPayload first.
         */
        public ItemBatch getActionPayload() {
            if (payloadCase == PAYLOAD_ACTION) {
                return (ItemBatch) payload;
            }
            return null;
        }

        public boolean isSessionPayload() {
            return payloadCase == PAYLOAD_SESSION;
        }

        public ActionEvent getSessionPayload() {
            if (payloadCase == PAYLOAD_SESSION) {
                return (ActionEvent) payload;
            }
            return null;
        }

        public boolean isMediaPayload() {
            return payloadCase == PAYLOAD_MEDIA;
        }

        public SessionInfo getMediaPayload() {
            if (payloadCase == PAYLOAD_MEDIA) {
                return (SessionInfo) payload;
            }
            return null;
        }

        public boolean isGroupPayload() {
            return payloadCase == PAYLOAD_GROUP;
        }

        /**
         * Like the other getters, the cast is reached only when payloadCase says the payload is a
         * SessionEvent.
         */
        public SessionEvent getGroupPayload() {
            if (payloadCase == PAYLOAD_GROUP) {
                return (SessionEvent) payload;
            }
            return null;
        }

    }

    /**
     * Message with two strings, an action value and two separate repeated TagEvent lists: entries
     * as field 4 and tag as field 5. The lists share an element type but are kept apart on the
     * wire by field number.
     */
    final class ReportRequest extends MessageNano {

        public static volatile ReportRequest[] _emptyArray;
        public String sessionId;
        public String source;
        public TagEvent[] entries;
        public TagEvent[] tag;
        /**
         * Field 3; a parsed value outside ActionKind 0 to 24 leaves it unchanged.
         */
        public int actionType;

        public ReportRequest() {
            clear();
        }

        public static ReportRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ReportRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReportRequest().mergeFrom(input);
        }

        public static ReportRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportRequest(), data, 0, data.length);
        }

        /**
         * Both lists reset to TagEvent's shared empty array, so the encode loops see length 0
         * rather than null.
         */
        public ReportRequest clear() {
            sessionId = "";
            source = "";
            actionType = 0;
            entries = TagEvent.emptyArray();
            tag = TagEvent.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null list element adds its own tag, length prefix and body. Null slots are
         * skipped here and in writeTo alike, so the size stays in step with the bytes, and an
         * empty or null list adds nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
            }
            if (!this.source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.source);
            }
            if (actionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, actionType);
            }
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    TagEvent element = this.entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.tag != null && this.tag.length > 0) {
                for (int i = 0; i < this.tag.length; i++) {
                    TagEvent element = this.tag[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            return size;
        }

        /**
         * Repeated message fields are written as one record per element, all entries records
         * before any tag records.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.sessionId.equals("")) {
                output.writeString(1, this.sessionId);
            }
            if (!this.source.equals("")) {
                output.writeString(2, this.source);
            }
            if (actionType != 0) {
                output.writeInt32(3, actionType);
            }
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    TagEvent element = this.entries[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.tag != null && this.tag.length > 0) {
                for (int i = 0; i < this.tag.length; i++) {
                    TagEvent element = this.tag[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
        }

        @Override
        public ReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // This local tag shadows the field tag inside this method, so the list is reached
                // as this.tag below.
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
                        this.sessionId = input.readString();
                        break;
                    }
                    case 18: {
                        this.source = input.readString();
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case ActionKind.NONE:
                            case ActionKind.CLICK:
                            case ActionKind.FOLLOW:
                            case ActionKind.LIKE:
                            case ActionKind.SHARE:
                            case ActionKind.DOWNLOAD:
                            case ActionKind.REPORT:
                            case ActionKind.SEARCH:
                            case ActionKind.BACK:
                            case ActionKind.REFRESH:
                            case ActionKind.SUBSCRIBE:
                            case ActionKind.FAVORITE:
                            case ActionKind.EXPAND:
                            case ActionKind.COLLAPSE:
                            case ActionKind.PLAY:
                            case ActionKind.SCREEN:
                            case ActionKind.COMMENT:
                            case ActionKind.ACTION_17:
                            case ActionKind.ACTION_18:
                            case ActionKind.ACTION_19:
                            case ActionKind.SLIDE:
                            case ActionKind.ACTION_21:
                            case ActionKind.ACTION_22:
                            case ActionKind.ACTION_23:
                            case ActionKind.ACTION_24: {
                                this.actionType = value;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 34 is field 4. getRepeatedFieldArrayLength counts the consecutive
                    // records carrying tag 34, starting with the one just read, and rewinds the
                    // input, so the whole run is read with a single array growth.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // New elements are appended after those already parsed, so a list split by
                        // other fields keeps all its elements. For example, 2 existing entries and
                        // a run of 3 records give i = 2 and a new array of length 5 whose first 2
                        // slots are copied.
                        int i = this.entries == null ? 0 : this.entries.length;
                        TagEvent[] newArray = new TagEvent[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.entries, 0, newArray, 0, i);
                        }
                        // Slots before the last are created here and handed, with their index, to
                        // StringUtils2.readElement, whose return value becomes the next index.
                        for (; i < newArray.length - 1; i = StringUtils2.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new TagEvent();
                        }
                        // One more element is created at index i and read with readMessage alone,
                        // which reads no tag after it, leaving the next tag for readTag at the top
                        // of the loop.
                        newArray[i] = new TagEvent();
                        input.readMessage(newArray[i]);
                        this.entries = newArray;
                        break;
                    }
                    // Tag 42 is field 5, appended to this.tag by the same scheme as field 4 uses
                    // for entries.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.tag == null ? 0 : this.tag.length;
                        TagEvent[] newArray = new TagEvent[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tag, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = StringUtils2.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new TagEvent();
                        }
                        newArray[i] = new TagEvent();
                        input.readMessage(newArray[i]);
                        this.tag = newArray;
                        break;
                    }
                }
            }
        }

    }

    /**
     * Message pairing an id and an action value with a repeated list of ItemDetail; ReportRequest
     * carries TagEvents in both of its lists.
     */
    final class TagEvent extends MessageNano {

        public static volatile TagEvent[] _emptyArray;
        public String id;
        /**
         * Repeated field 3; after clear() it is ItemDetail's shared empty array, never null.
         */
        public ItemDetail[] item;
        public int actionType;

        public TagEvent() {
            clear();
        }

        public static TagEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TagEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TagEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TagEvent().mergeFrom(input);
        }

        public static TagEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TagEvent(), data, 0, data.length);
        }

        /**
         * Resets item to the shared empty array, so a cleared TagEvent encodes to zero bytes.
         */
        public TagEvent clear() {
            id = "";
            actionType = 0;
            item = ItemDetail.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Field order is id (1), actionType (2), then one field-3 record per non-null item. An id
         * of "x" with no items gives 1 + 1 + 1 = 3 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (actionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, actionType);
            }
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    ItemDetail element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (actionType != 0) {
                output.writeInt32(2, actionType);
            }
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    ItemDetail element = this.item[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
        }

        @Override
        public TagEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, id; the last occurrence wins.
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0); values outside ActionKind 0 to
                    // 24 leave actionType unchanged.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case ActionKind.NONE:
                            case ActionKind.CLICK:
                            case ActionKind.FOLLOW:
                            case ActionKind.LIKE:
                            case ActionKind.SHARE:
                            case ActionKind.DOWNLOAD:
                            case ActionKind.REPORT:
                            case ActionKind.SEARCH:
                            case ActionKind.BACK:
                            case ActionKind.REFRESH:
                            case ActionKind.SUBSCRIBE:
                            case ActionKind.FAVORITE:
                            case ActionKind.EXPAND:
                            case ActionKind.COLLAPSE:
                            case ActionKind.PLAY:
                            case ActionKind.SCREEN:
                            case ActionKind.COMMENT:
                            case ActionKind.ACTION_17:
                            case ActionKind.ACTION_18:
                            case ActionKind.ACTION_19:
                            case ActionKind.SLIDE:
                            case ActionKind.ACTION_21:
                            case ActionKind.ACTION_22:
                            case ActionKind.ACTION_23:
                            case ActionKind.ACTION_24: {
                                this.actionType = value;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. Each record becomes one ItemDetail
                    // appended to item, copying any elements already present.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.item == null ? 0 : this.item.length;
                        ItemDetail[] newArray = new ItemDetail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = StringUtils2.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ItemDetail();
                        }
                        // The final element of the run is read with readMessage, so the following
                        // tag is left for the outer loop.
                        newArray[i] = new ItemDetail();
                        input.readMessage(newArray[i]);
                        this.item = newArray;
                        break;
                    }
                }
            }
        }

    }

    /**
     * Message grouping a session id, a list of ItemDetail and two strings; as payload case 1 it is
     * what EventWrapper.getActionPayload returns.
     */
    final class ItemBatch extends MessageNano {


        public static volatile ItemBatch[] _emptyArray;

        public String sessionId;
        public ItemDetail[] item;
        public String requestId;
        public String extra;

        public ItemBatch() {
            clear();
        }

        public static ItemBatch[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ItemBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemBatch().mergeFrom(input);
        }

        public static ItemBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemBatch(), data, 0, data.length);
        }

        /**
         * Resets item to ItemDetail's shared empty array and all three strings to "", so nothing
         * is written until a field is set.
         */
        public ItemBatch clear() {
            sessionId = "";
            item = ItemDetail.emptyArray();
            requestId = "";
            extra = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field 2 sits between the strings on the wire, so both size and write handle item after
         * sessionId and before requestId.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
            }
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    ItemDetail element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!this.requestId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.requestId);
            }
            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.sessionId.equals("")) {
                output.writeString(1, this.sessionId);
            }
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    ItemDetail element = this.item[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!this.requestId.equals("")) {
                output.writeString(3, this.requestId);
            }
            if (!this.extra.equals("")) {
                output.writeString(4, this.extra);
            }
        }

        @Override
        public ItemBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.sessionId = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2. The run of consecutive tag-18 records is counted
                        // first so item grows once per run, not once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.item == null ? 0 : this.item.length;
                        ItemDetail[] newArray = new ItemDetail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, i);
                        }
                        // Each slot gets a fresh ItemDetail before StringUtils2.readElement is
                        // called with it and its index.
                        for (; i < newArray.length - 1; i = StringUtils2.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new ItemDetail();
                        }
                        newArray[i] = new ItemDetail();
                        input.readMessage(newArray[i]);
                        this.item = newArray;
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, requestId; tag 34 below is field 4, extra.
                        this.requestId = input.readString();
                        break;
                    }
                    case 34: {
                        this.extra = input.readString();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Message with one optional ItemDetail rather than a list; a null item means field 3 is
     * absent, and clear() sets it so.
     */
    final class ActionEvent extends MessageNano {

        public static volatile ActionEvent[] _emptyArray;

        public String sessionId;
        public int actionType;
        /**
         * Null means field 3 is not written at all. An ItemDetail with every field at its default
         * is still written, as a tag and a zero length prefix: 2 bytes.
         */
        public ItemDetail item;
        public String requestId;
        public String extra;

        public ActionEvent() {
            clear();
        }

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

        public static ActionEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActionEvent().mergeFrom(input);
        }

        public static ActionEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionEvent(), data, 0, data.length);
        }

        /**
         * Sets item to null rather than an empty ItemDetail, so a cleared ActionEvent encodes to
         * zero bytes.
         */
        public ActionEvent clear() {
            sessionId = "";
            actionType = 0;
            item = null;
            requestId = "";
            extra = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
            }
            if (actionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, actionType);
            }
            // Only a null check here; an item that is present but empty still adds its 2 bytes.
            if (this.item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.item);
            }
            if (!this.requestId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.requestId);
            }
            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.sessionId.equals("")) {
                output.writeString(1, this.sessionId);
            }
            if (actionType != 0) {
                output.writeInt32(2, actionType);
            }
            if (this.item != null) {
                output.writeMessage(3, this.item);
            }
            if (!this.requestId.equals("")) {
                output.writeString(4, this.requestId);
            }
            if (!this.extra.equals("")) {
                output.writeString(5, this.extra);
            }
        }

        @Override
        public ActionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.sessionId = input.readString();
                        break;
                    }
                    // Tag 16 is field 2, actionType, checked against the ActionKind values 0 to
                    // 24.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case ActionKind.NONE:
                            case ActionKind.CLICK:
                            case ActionKind.FOLLOW:
                            case ActionKind.LIKE:
                            case ActionKind.SHARE:
                            case ActionKind.DOWNLOAD:
                            case ActionKind.REPORT:
                            case ActionKind.SEARCH:
                            case ActionKind.BACK:
                            case ActionKind.REFRESH:
                            case ActionKind.SUBSCRIBE:
                            case ActionKind.FAVORITE:
                            case ActionKind.EXPAND:
                            case ActionKind.COLLAPSE:
                            case ActionKind.PLAY:
                            case ActionKind.SCREEN:
                            case ActionKind.COMMENT:
                            case ActionKind.ACTION_17:
                            case ActionKind.ACTION_18:
                            case ActionKind.ACTION_19:
                            case ActionKind.SLIDE:
                            case ActionKind.ACTION_21:
                            case ActionKind.ACTION_22:
                            case ActionKind.ACTION_23:
                            case ActionKind.ACTION_24: {
                                this.actionType = value;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // If an item already exists, readMessage merges into it, so a second field-3
                    // record updates only the fields it carries. For example, a record with only a
                    // new url keeps the earlier title.
                    case 26: {
                        if (this.item == null) {
                            this.item = new ItemDetail();
                        }
                        input.readMessage(this.item);
                        break;
                    }
                    // Tag 34 is field 4, requestId; tag 42 below is field 5, extra.
                    case 34: {
                        this.requestId = input.readString();
                        break;
                    }
                    case 42: {
                        this.extra = input.readString();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Message with a session id, a sequence value, a Keyword list and a type value. On the wire,
     * sequence is field 2 and type is field 4, and parsing checks them against different constant
     * groups.
     */
    final class SessionEvent extends MessageNano {

        public static volatile SessionEvent[] _emptyArray;
        public Keyword[] keywords;
        public String sessionId;
        /**
         * Holds an ActionKind value after parsing; written as field 4.
         */
        public int type;
        /**
         * Holds an ItemKind value from 0 to 15 after parsing; written as field 2.
         */
        public int sequence;

        public SessionEvent() {
            clear();
        }

        public static SessionEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SessionEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionEvent().mergeFrom(input);
        }

        public static SessionEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionEvent(), data, 0, data.length);
        }

        /**
         * Keywords reset to Keyword's shared empty array; the two ints reset to 0, which writeTo
         * skips.
         */
        public SessionEvent clear() {
            sessionId = "";
            sequence = 0;
            keywords = Keyword.emptyArray();
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Order is sessionId (1), sequence (2), keywords (3), type (4), and writeTo follows the
         * same order and conditions.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
            }
            if (sequence != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, sequence);
            }
            if (this.keywords != null && this.keywords.length > 0) {
                for (int i = 0; i < this.keywords.length; i++) {
                    Keyword element = this.keywords[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.sessionId.equals("")) {
                output.writeString(1, this.sessionId);
            }
            if (sequence != 0) {
                output.writeInt32(2, sequence);
            }
            if (this.keywords != null && this.keywords.length > 0) {
                for (int i = 0; i < this.keywords.length; i++) {
                    Keyword element = this.keywords[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (type != 0) {
                output.writeInt32(4, type);
            }
        }

        @Override
        public SessionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.sessionId = input.readString();
                        break;
                    }
                    // Tag 16 is field 2, stored in sequence only when it is an ItemKind value from
                    // 0 to 15; for example, 16 is dropped.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case ItemKind.KIND_0:
                            case ItemKind.KIND_1:
                            case ItemKind.KIND_2:
                            case ItemKind.KIND_3:
                            case ItemKind.KIND_4:
                            case ItemKind.KIND_5:
                            case ItemKind.KIND_6:
                            case ItemKind.KIND_7:
                            case ItemKind.KIND_8:
                            case ItemKind.KIND_9:
                            case ItemKind.KIND_10:
                            case ItemKind.KIND_11:
                            case ItemKind.KIND_12:
                            case ItemKind.KIND_13:
                            case ItemKind.KIND_14:
                            case ItemKind.KIND_15: {
                                this.sequence = value;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 26 is field 3; each record becomes one Keyword appended to keywords
                    // after any already parsed.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.keywords == null ? 0 : this.keywords.length;
                        Keyword[] newArray = new Keyword[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.keywords, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = StringUtils2.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new Keyword();
                        }
                        newArray[i] = new Keyword();
                        input.readMessage(newArray[i]);
                        this.keywords = newArray;
                        break;
                    }
                    // Tag 32 is field 4 as a varint (4 << 3 | 0), stored in type only when it is
                    // an ActionKind value from 0 to 24.
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case ActionKind.NONE:
                            case ActionKind.CLICK:
                            case ActionKind.FOLLOW:
                            case ActionKind.LIKE:
                            case ActionKind.SHARE:
                            case ActionKind.DOWNLOAD:
                            case ActionKind.REPORT:
                            case ActionKind.SEARCH:
                            case ActionKind.BACK:
                            case ActionKind.REFRESH:
                            case ActionKind.SUBSCRIBE:
                            case ActionKind.FAVORITE:
                            case ActionKind.EXPAND:
                            case ActionKind.COLLAPSE:
                            case ActionKind.PLAY:
                            case ActionKind.SCREEN:
                            case ActionKind.COMMENT:
                            case ActionKind.ACTION_17:
                            case ActionKind.ACTION_18:
                            case ActionKind.ACTION_19:
                            case ActionKind.SLIDE:
                            case ActionKind.ACTION_21:
                            case ActionKind.ACTION_22:
                            case ActionKind.ACTION_23:
                            case ActionKind.ACTION_24: {
                                this.type = value;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * Same layout as SessionEvent's first three fields (sessionId, sequence, keywords), without
     * field 4. SessionEvent bytes parsed as SessionInfo lose type, because tag 32 is skipped as
     * unknown.
     */
    final class SessionInfo extends MessageNano {

        public static volatile SessionInfo[] _emptyArray;
        public Keyword[] keywords;
        public String sessionId;
        /**
         * Field 2; parsing keeps only the ItemKind values 0 to 15.
         */
        public int sequence;

        public SessionInfo() {
            clear();
        }

        public static SessionInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SessionInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionInfo().mergeFrom(input);
        }

        public static SessionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionInfo(), data, 0, data.length);
        }

        /**
         * Resets the three fields; keywords becomes the shared empty array, so the encode loops
         * never meet null after a clear.
         */
        public SessionInfo clear() {
            sessionId = "";
            sequence = 0;
            keywords = Keyword.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * With sessionId "s", sequence 3 and no keywords, the size is 3 for field 1 plus 2 for
         * field 2, so 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = 0;
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
            }
            if (sequence != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, sequence);
            }
            if (this.keywords != null && this.keywords.length > 0) {
                for (int i = 0; i < this.keywords.length; i++) {
                    Keyword element = this.keywords[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.sessionId.equals("")) {
                output.writeString(1, this.sessionId);
            }
            if (sequence != 0) {
                output.writeInt32(2, sequence);
            }
            if (this.keywords != null && this.keywords.length > 0) {
                for (int i = 0; i < this.keywords.length; i++) {
                    Keyword element = this.keywords[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
        }

        @Override
        public SessionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.sessionId = input.readString();
                        break;
                    }
                    // Tag 16 is field 2; a value outside ItemKind 0 to 15 leaves sequence as it
                    // was.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case ItemKind.KIND_0:
                            case ItemKind.KIND_1:
                            case ItemKind.KIND_2:
                            case ItemKind.KIND_3:
                            case ItemKind.KIND_4:
                            case ItemKind.KIND_5:
                            case ItemKind.KIND_6:
                            case ItemKind.KIND_7:
                            case ItemKind.KIND_8:
                            case ItemKind.KIND_9:
                            case ItemKind.KIND_10:
                            case ItemKind.KIND_11:
                            case ItemKind.KIND_12:
                            case ItemKind.KIND_13:
                            case ItemKind.KIND_14:
                            case ItemKind.KIND_15: {
                                this.sequence = value;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // Existing keywords are copied first, so parsing into an instance that already
                    // has keywords adds to them rather than replacing them.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.keywords == null ? 0 : this.keywords.length;
                        Keyword[] newArray = new Keyword[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.keywords, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i = StringUtils2.readElement(input, newArray[i], i, 1)) {
                            newArray[i] = new Keyword();
                        }
                        newArray[i] = new Keyword();
                        input.readMessage(newArray[i]);
                        this.keywords = newArray;
                        break;
                    }
                }
            }
        }

    }
}
