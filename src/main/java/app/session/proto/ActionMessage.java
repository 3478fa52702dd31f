/*
 * Protocol-buffer message in the nano runtime's style, describing one user action: session and
 * user ids, an action type, an optional batch and an optional photo event. computeSerializedSize
 * and writeTo must skip the same default values so the cached size matches the bytes written.
 * mergeFrom reads tags until the input ends, merging into whatever the fields already hold.
 */
package app.session.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ActionMessage extends MessageNano {

    /**
     * Source-only constant set for actionType; values outside it are discarded when parsing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {

        int NONE = 0,
        CLICK = 1,
        FOLLOW = 2,
        LIKE = 3,
        COMMENT = 4,
        SHARE = 5,
        COLLECT = 6,
        DOWNLOAD = 7,
        PLAY = 8,
        WATCH = 9,
        PURCHASE = 10,
        DISLIKE = 11,
        REPORT = 12;
    }

    /**
     * Shared zero-length array, built lazily on first request under the runtime's lazy-init lock;
     * the volatile field lets the double-checked read see a fully built array.
     */
    public static volatile ActionMessage[] _emptyArray;

    public static ActionMessage[] emptyArray() {

        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActionMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String sessionId;
    public String userId;
    public
    @ActionType
    int actionType;
    public BatchMessage batch;
    public PhotoEvent extra;

    public ActionMessage() {
        clear();
    }

    /**
     * Resets every field to its default and marks the cached size unknown with -1. The string
     * fields must stay non-null, because serialisation calls equals on them.
     */
    public ActionMessage clear() {
        sessionId = "";
        userId = "";
        actionType = 0;
        batch = null;
        extra = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        // Fields at their defaults (empty string, NONE, null) are left out entirely, so a freshly
        // cleared message has size 0.
        if (!this.sessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
        }
        if (!this.userId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userId);
        }
        if (this.actionType != ActionType.NONE) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.actionType);
        }
        if (this.batch != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.batch);
        }
        if (this.extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.extra);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {

        // Field numbers and checks mirror computeSerializedSize exactly; changing one without the
        // other makes the length prefix disagree with the bytes written.
        if (!this.sessionId.equals("")) {
            output.writeString(1, this.sessionId);
        }
        if (!this.userId.equals("")) {
            output.writeString(2, this.userId);
        }
        if (this.actionType != ActionType.NONE) {
            output.writeInt32(3, this.actionType);
        }
        if (this.batch != null) {
            output.writeMessage(4, this.batch);
        }
        if (this.extra != null) {
            output.writeMessage(5, extra);
        }
    }

    @Override
    public ActionMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // A tag is the field number shifted left 3, or'd with the wire type: 10 is field 1
                // length-delimited, 18 is field 2, 24 is field 3 as a varint, 34 is field 4 and 42
                // is field 5.
                case 10: {
                    this.sessionId = input.readString();
                    continue;
                }
                case 18: {
                    this.userId = input.readString();
                    continue;
                }
                case 24: {
                    int value = input.readInt32();
                    // Only known ActionType values are stored; a value such as 99 is read and
                    // dropped, leaving the previous actionType.
                    switch (value) {
                        case ActionType.NONE:
                        case ActionType.CLICK:
                        case ActionType.FOLLOW:
                        case ActionType.LIKE:
                        case ActionType.COMMENT:
                        case ActionType.SHARE:
                        case ActionType.COLLECT:
                        case ActionType.DOWNLOAD:
                        case ActionType.PLAY:
                        case ActionType.WATCH:
                        case ActionType.PURCHASE:
                        case ActionType.DISLIKE:
                        case ActionType.REPORT: {
                            this.actionType = value;
                            break;
                        }
                    }
                    break;
                }
                case 34: {
                    // A repeated field 4 merges into the existing batch instead of replacing it;
                    // field 5 below behaves the same way.
                    if (this.batch == null) {
                        this.batch = new BatchMessage();
                    }
                    input.readMessage(this.batch);
                    break;
                }
                case 42: {
                    if (extra == null) {
                        extra = new PhotoEvent();
                    }
                    input.readMessage(extra);
                    break;
                }
                default: {
                    // Unknown fields are skipped; a false return from parseUnknownField ends
                    // parsing early, returning what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Parses the whole array into a fresh message, throwing InvalidProtocolBufferNanoException on
     * malformed bytes.
     */
    public static ActionMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActionMessage(), data, 0, data.length);
    }

    public static ActionMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActionMessage().mergeFrom(input);
    }
}
