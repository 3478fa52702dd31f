/*
 * Carries one task description as a nano protobuf message with twelve string fields and two int32
 * fields, numbered 1 to 14 in declaration order. clear() gives every field its default, and the
 * size and write methods leave defaults off the wire. mergeFrom() loops over tags until it reads
 * 0, assigns each known field, and skips the rest.
 */
package app.task;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 任务对象。
 */
public final class TaskInfo extends MessageNano {
    /**
     * Zero-length array built lazily by emptyArray() and shared across calls.
     */
    public static volatile TaskInfo[] _emptyArray;

    public String packageName;
    public String versionName;
    public String deviceModel;
    public String osVersion;
    public String region;
    public String hint;
    public String callbackUrl;
    public String extraJson;
    public String sourceTag;
    public int priority;
    public String channel;
    public String locale;
    public String taskId;
    public int attempts;

    public TaskInfo() {
        clear();
    }

    /**
     * Double-checked locking on the library-wide lazy-init lock; because the field is volatile, a
     * thread that skips the lock still sees a complete array.
     */
    public static TaskInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TaskInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // The byte-array form wraps the data in a coded input. After mergeFrom() returns, it fails
        // with InvalidProtocolBufferNanoException unless parsing ended at the end of input.
        return MessageNano.mergeFrom(new TaskInfo(), data);
    }

    public static TaskInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from a caller-supplied coded input and returns whatever mergeFrom() produced, with
        // no check on how parsing ended.
        return new TaskInfo().mergeFrom(input);
    }

    public TaskInfo clear() {
        // Every string defaults to empty, never null, since the serializers call equals on each
        // one.
        packageName = "";
        versionName = "";
        deviceModel = "";
        osVersion = "";
        region = "";
        hint = "";
        callbackUrl = "";
        extraJson = "";
        sourceTag = "";
        priority = 0;
        channel = "";
        locale = "";
        taskId = "";
        attempts = 0;
        // -1 means no cached size, which forces the next size query to recompute.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Walks the fields in the same order and under the same conditions as writeTo(), so the
        // size matches the bytes written; a change to one must be made in the other.
        int size = 0;
        if (!packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
        }
        if (!versionName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, versionName);
        }
        if (!deviceModel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, deviceModel);
        }
        if (!osVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, osVersion);
        }
        if (!region.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, region);
        }
        if (!hint.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, hint);
        }
        if (!callbackUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, callbackUrl);
        }
        if (!extraJson.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, extraJson);
        }
        if (!sourceTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, sourceTag);
        }
        if (priority != 0) {
            // priority and attempts are sized as int32: 5 takes 1 byte after a 1-byte tag, while
            // any negative value takes 10 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(10, priority);
        }
        if (!channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, channel);
        }
        if (!locale.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, locale);
        }
        if (!taskId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, taskId);
        }
        if (attempts != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, attempts);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!packageName.equals("")) {
            output.writeString(1, packageName);
        }
        if (!versionName.equals("")) {
            output.writeString(2, versionName);
        }
        if (!deviceModel.equals("")) {
            output.writeString(3, deviceModel);
        }
        if (!osVersion.equals("")) {
            output.writeString(4, osVersion);
        }
        if (!region.equals("")) {
            output.writeString(5, region);
        }
        if (!hint.equals("")) {
            output.writeString(6, hint);
        }
        if (!callbackUrl.equals("")) {
            output.writeString(7, callbackUrl);
        }
        if (!extraJson.equals("")) {
            output.writeString(8, extraJson);
        }
        if (!sourceTag.equals("")) {
            output.writeString(9, sourceTag);
        }
        if (priority != 0) {
            output.writeInt32(10, priority);
        }
        if (!channel.equals("")) {
            output.writeString(11, channel);
        }
        if (!locale.equals("")) {
            output.writeString(12, locale);
        }
        if (!taskId.equals("")) {
            output.writeString(13, taskId);
        }
        if (attempts != 0) {
            output.writeInt32(14, attempts);
        }
    }

    @Override
    public TaskInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The loop ends only through a return: tag 0 means end of input and returns the merged
        // message.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // String tags are field << 3 | 2: packageName is 1 << 3 | 2 = 10 and taskId is 13
                // << 3 | 2 = 106.
                case 10:
                    // A field seen twice keeps its last value, and fields absent from the input
                    // keep whatever they held before the merge.
                    packageName = input.readString();
                    break;
                case 18:
                    versionName = input.readString();
                    break;
                case 26:
                    deviceModel = input.readString();
                    break;
                case 34:
                    osVersion = input.readString();
                    break;
                case 42:
                    region = input.readString();
                    break;
                case 50:
                    hint = input.readString();
                    break;
                case 58:
                    callbackUrl = input.readString();
                    break;
                case 66:
                    extraJson = input.readString();
                    break;
                case 74:
                    sourceTag = input.readString();
                    break;
                // Varint tags are field << 3 | 0, so priority is 10 << 3 = 80 and attempts is 14
                // << 3 = 112.
                case 80:
                    priority = input.readInt32();
                    break;
                case 90:
                    channel = input.readString();
                    break;
                case 98:
                    locale = input.readString();
                    break;
                case 106:
                    taskId = input.readString();
                    break;
                case 112:
                    attempts = input.readInt32();
                    break;
                default:
                    // Unknown tags are skipped; false marks an end-group tag and returns the
                    // message with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
