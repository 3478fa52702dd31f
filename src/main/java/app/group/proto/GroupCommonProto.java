package app.group.proto;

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
 * Group requests, replies and records of the "Group.*" signal commands (protobuf nano).
 */
public interface GroupCommonProto {
    /**
     * Where a group is: a named point of interest and its coordinates (as text).
     */
    final class GroupLocation2 extends MessageNano {
        private static volatile GroupLocation2[] _emptyArray;
        public String poi;
        public long poiId;
        public String latitude;
        public String longitude;

        public static GroupLocation2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupLocation2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupLocation2() {
            clear();
        }

        public GroupLocation2 clear() {
            poi = "";
            poiId = 0L;
            latitude = "";
            longitude = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!poi.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, poi);
            }
            if (poiId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, poiId);
            }
            if (!latitude.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, latitude);
            }
            if (!longitude.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, longitude);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!poi.equals("")) {
                output.writeString(1, poi);
            }
            if (poiId != 0) {
                output.writeInt64(2, poiId);
            }
            if (!latitude.equals("")) {
                output.writeString(3, latitude);
            }
            if (!longitude.equals("")) {
                output.writeString(4, longitude);
            }
            super.writeTo(output);
        }

        @Override
        public GroupLocation2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        poi = input.readString();
                        break;
                    }
                    case 16: {
                        poiId = input.readInt64();
                        break;
                    }
                    case 26: {
                        latitude = input.readString();
                        break;
                    }
                    case 34: {
                        longitude = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupLocation2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupLocation2(), data);
        }

        public static GroupLocation2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupLocation2().mergeFrom(input);
        }
    }

    /**
     * A label attached to a group, named by its id.
     */
    final class GroupLabel2 extends MessageNano {
        private static volatile GroupLabel2[] _emptyArray;
        public String id;

        public static GroupLabel2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupLabel2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupLabel2() {
            clear();
        }

        public GroupLabel2 clear() {
            id = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            super.writeTo(output);
        }

        @Override
        public GroupLabel2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        id = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupLabel2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupLabel2(), data);
        }

        public static GroupLabel2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupLabel2().mergeFrom(input);
        }
    }

    /**
     * The first members of a group and how many members it has.
     */
    final class MemberSummary extends MessageNano {
        private static volatile MemberSummary[] _emptyArray;
        public MessageTypes.UserId[] topMembers;
        public int memberCount;

        public static MemberSummary[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberSummary[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberSummary() {
            clear();
        }

        public MemberSummary clear() {
            topMembers = MessageTypes.UserId.emptyArray();
            memberCount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (topMembers != null && topMembers.length > 0) {
                for (int i = 0; i < topMembers.length; i++) {
                    MessageTypes.UserId element = topMembers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (memberCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, memberCount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (topMembers != null && topMembers.length > 0) {
                for (int i = 0; i < topMembers.length; i++) {
                    MessageTypes.UserId element = topMembers[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (memberCount != 0) {
                output.writeInt32(2, memberCount);
            }
            super.writeTo(output);
        }

        @Override
        public MemberSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = topMembers == null ? 0 : topMembers.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(topMembers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        topMembers = newArray;
                        break;
                    }
                    case 16: {
                        memberCount = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MemberSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberSummary(), data);
        }

        public static MemberSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberSummary().mergeFrom(input);
        }
    }

    /**
     * Sync position handed back with a group list; the next sync starts from syncSeq.
     */
    final class SyncInfo extends MessageNano {
        private static volatile SyncInfo[] _emptyArray;
        public long syncSeq;

        public static SyncInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SyncInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SyncInfo() {
            clear();
        }

        public SyncInfo clear() {
            syncSeq = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (syncSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, syncSeq);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (syncSeq != 0) {
                output.writeInt64(1, syncSeq);
            }
            super.writeTo(output);
        }

        @Override
        public SyncInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        syncSeq = input.readInt64();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SyncInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SyncInfo(), data);
        }

        public static SyncInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SyncInfo().mergeFrom(input);
        }
    }

    /**
     * Sync position of a MixedPayload.
     */
    final class SyncPayload extends MessageNano {
        private static volatile SyncPayload[] _emptyArray;
        public long syncOffset;

        public static SyncPayload[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SyncPayload[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SyncPayload() {
            clear();
        }

        public SyncPayload clear() {
            syncOffset = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (syncOffset != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, syncOffset);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (syncOffset != 0) {
                output.writeInt64(1, syncOffset);
            }
            super.writeTo(output);
        }

        @Override
        public SyncPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        syncOffset = input.readInt64();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SyncPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SyncPayload(), data);
        }

        public static SyncPayload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SyncPayload().mergeFrom(input);
        }
    }

    /**
     * The basic, shared settings of one group.
     */
    final class GroupBaseProto extends MessageNano {
        private static volatile GroupBaseProto[] _emptyArray;
        public String groupId;
        public String groupName;
        public String description;
        public int joinPermission;
        public int invitePermission;
        public MessageTypes.UserId master;
        public int groupType;
        public long createTime;
        public int forbiddenState;
        public int groupStatus;
        public long updateTime;
        public boolean isMuteAll;
        public int maxMemberCount;
        public boolean onlyAdminRemindAll;
        public boolean onlyAdminUpdateSetting;
        public int maxManagerCount;
        public String tag;
        public String groupNo;
        public String introduction;
        public String groupHeadUrl;
        public String groupBackName;
        public String extra;
        public boolean inviteNeedUserAgree;
        public GroupLabel2[] label;
        public GroupLocation2 location;
        public int[] multiForbiddenState;
        public MessageTypes.UserId[] canTalkUsers;
        public MessageTypes.UserId[] keepSilenceUsers;

        public static GroupBaseProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupBaseProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupBaseProto() {
            clear();
        }

        public GroupBaseProto clear() {
            groupId = "";
            groupName = "";
            description = "";
            joinPermission = 0;
            invitePermission = 0;
            master = null;
            groupType = 0;
            createTime = 0L;
            forbiddenState = 0;
            groupStatus = 0;
            updateTime = 0L;
            isMuteAll = false;
            maxMemberCount = 0;
            onlyAdminRemindAll = false;
            onlyAdminUpdateSetting = false;
            maxManagerCount = 0;
            tag = "";
            groupNo = "";
            introduction = "";
            groupHeadUrl = "";
            groupBackName = "";
            extra = "";
            inviteNeedUserAgree = false;
            label = GroupLabel2.emptyArray();
            location = null;
            multiForbiddenState = WireFormatNano.EMPTY_INT_ARRAY;
            canTalkUsers = MessageTypes.UserId.emptyArray();
            keepSilenceUsers = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (!groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupName);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, description);
            }
            if (joinPermission != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, joinPermission);
            }
            if (invitePermission != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, invitePermission);
            }
            if (master != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, master);
            }
            if (groupType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, groupType);
            }
            if (createTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, createTime);
            }
            if (forbiddenState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, forbiddenState);
            }
            if (groupStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, groupStatus);
            }
            if (updateTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, updateTime);
            }
            if (isMuteAll) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, isMuteAll);
            }
            if (maxMemberCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, maxMemberCount);
            }
            if (onlyAdminRemindAll) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, onlyAdminRemindAll);
            }
            if (onlyAdminUpdateSetting) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, onlyAdminUpdateSetting);
            }
            if (maxManagerCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, maxManagerCount);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, tag);
            }
            if (!groupNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, groupNo);
            }
            if (!introduction.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, introduction);
            }
            if (!groupHeadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, groupHeadUrl);
            }
            if (!groupBackName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, groupBackName);
            }
            if (!extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, extra);
            }
            if (inviteNeedUserAgree) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, inviteNeedUserAgree);
            }
            if (label != null && label.length > 0) {
                for (int i = 0; i < label.length; i++) {
                    GroupLabel2 element = label[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(24, element);
                    }
                }
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, location);
            }
            if (multiForbiddenState != null && multiForbiddenState.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < multiForbiddenState.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(multiForbiddenState[i]);
                }
                size += dataSize + 2 * multiForbiddenState.length;
            }
            if (canTalkUsers != null && canTalkUsers.length > 0) {
                for (int i = 0; i < canTalkUsers.length; i++) {
                    MessageTypes.UserId element = canTalkUsers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(27, element);
                    }
                }
            }
            if (keepSilenceUsers != null && keepSilenceUsers.length > 0) {
                for (int i = 0; i < keepSilenceUsers.length; i++) {
                    MessageTypes.UserId element = keepSilenceUsers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(28, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (!groupName.equals("")) {
                output.writeString(2, groupName);
            }
            if (!description.equals("")) {
                output.writeString(3, description);
            }
            if (joinPermission != 0) {
                output.writeInt32(4, joinPermission);
            }
            if (invitePermission != 0) {
                output.writeInt32(5, invitePermission);
            }
            if (master != null) {
                output.writeMessage(6, master);
            }
            if (groupType != 0) {
                output.writeInt32(7, groupType);
            }
            if (createTime != 0) {
                output.writeInt64(8, createTime);
            }
            if (forbiddenState != 0) {
                output.writeInt32(9, forbiddenState);
            }
            if (groupStatus != 0) {
                output.writeInt32(10, groupStatus);
            }
            if (updateTime != 0) {
                output.writeInt64(11, updateTime);
            }
            if (isMuteAll) {
                output.writeBool(12, isMuteAll);
            }
            if (maxMemberCount != 0) {
                output.writeInt32(13, maxMemberCount);
            }
            if (onlyAdminRemindAll) {
                output.writeBool(14, onlyAdminRemindAll);
            }
            if (onlyAdminUpdateSetting) {
                output.writeBool(15, onlyAdminUpdateSetting);
            }
            if (maxManagerCount != 0) {
                output.writeInt32(16, maxManagerCount);
            }
            if (!tag.equals("")) {
                output.writeString(17, tag);
            }
            if (!groupNo.equals("")) {
                output.writeString(18, groupNo);
            }
            if (!introduction.equals("")) {
                output.writeString(19, introduction);
            }
            if (!groupHeadUrl.equals("")) {
                output.writeString(20, groupHeadUrl);
            }
            if (!groupBackName.equals("")) {
                output.writeString(21, groupBackName);
            }
            if (!extra.equals("")) {
                output.writeString(22, extra);
            }
            if (inviteNeedUserAgree) {
                output.writeBool(23, inviteNeedUserAgree);
            }
            if (label != null && label.length > 0) {
                for (int i = 0; i < label.length; i++) {
                    GroupLabel2 element = label[i];
                    if (element != null) {
                        output.writeMessage(24, element);
                    }
                }
            }
            if (location != null) {
                output.writeMessage(25, location);
            }
            if (multiForbiddenState != null && multiForbiddenState.length > 0) {
                for (int i = 0; i < multiForbiddenState.length; i++) {
                    output.writeInt32(26, multiForbiddenState[i]);
                }
            }
            if (canTalkUsers != null && canTalkUsers.length > 0) {
                for (int i = 0; i < canTalkUsers.length; i++) {
                    MessageTypes.UserId element = canTalkUsers[i];
                    if (element != null) {
                        output.writeMessage(27, element);
                    }
                }
            }
            if (keepSilenceUsers != null && keepSilenceUsers.length > 0) {
                for (int i = 0; i < keepSilenceUsers.length; i++) {
                    MessageTypes.UserId element = keepSilenceUsers[i];
                    if (element != null) {
                        output.writeMessage(28, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GroupBaseProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        groupName = input.readString();
                        break;
                    }
                    case 26: {
                        description = input.readString();
                        break;
                    }
                    case 32: {
                        joinPermission = input.readInt32();
                        break;
                    }
                    case 40: {
                        invitePermission = input.readInt32();
                        break;
                    }
                    case 50: {
                        if (master == null) {
                            master = new MessageTypes.UserId();
                        }
                        input.readMessage(master);
                        break;
                    }
                    case 56: {
                        groupType = input.readInt32();
                        break;
                    }
                    case 64: {
                        createTime = input.readInt64();
                        break;
                    }
                    case 72: {
                        forbiddenState = input.readInt32();
                        break;
                    }
                    case 80: {
                        groupStatus = input.readInt32();
                        break;
                    }
                    case 88: {
                        updateTime = input.readInt64();
                        break;
                    }
                    case 96: {
                        isMuteAll = input.readBool();
                        break;
                    }
                    case 104: {
                        maxMemberCount = input.readInt32();
                        break;
                    }
                    case 112: {
                        onlyAdminRemindAll = input.readBool();
                        break;
                    }
                    case 120: {
                        onlyAdminUpdateSetting = input.readBool();
                        break;
                    }
                    case 128: {
                        maxManagerCount = input.readInt32();
                        break;
                    }
                    case 138: {
                        this.tag = input.readString();
                        break;
                    }
                    case 146: {
                        groupNo = input.readString();
                        break;
                    }
                    case 154: {
                        introduction = input.readString();
                        break;
                    }
                    case 162: {
                        groupHeadUrl = input.readString();
                        break;
                    }
                    case 170: {
                        groupBackName = input.readString();
                        break;
                    }
                    case 178: {
                        extra = input.readString();
                        break;
                    }
                    case 184: {
                        inviteNeedUserAgree = input.readBool();
                        break;
                    }
                    case 194: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        int i = label == null ? 0 : label.length;
                        GroupLabel2[] newArray = new GroupLabel2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(label, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupLabel2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GroupLabel2();
                        input.readMessage(newArray[i]);
                        label = newArray;
                        break;
                    }
                    case 202: {
                        if (location == null) {
                            location = new GroupLocation2();
                        }
                        input.readMessage(location);
                        break;
                    }
                    case 208: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 208);
                        int i = multiForbiddenState == null ? 0 : multiForbiddenState.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(multiForbiddenState, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        multiForbiddenState = newArray;
                        break;
                    }
                    case 210: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = multiForbiddenState == null ? 0 : multiForbiddenState.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(multiForbiddenState, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        multiForbiddenState = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 218: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
                        int i = canTalkUsers == null ? 0 : canTalkUsers.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(canTalkUsers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        canTalkUsers = newArray;
                        break;
                    }
                    case 226: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 226);
                        int i = keepSilenceUsers == null ? 0 : keepSilenceUsers.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(keepSilenceUsers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        keepSilenceUsers = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupBaseProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupBaseProto(), data);
        }

        public static GroupBaseProto parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupBaseProto().mergeFrom(input);
        }
    }

    /**
     * A group: its basic info and a member summary.
     */
    final class GroupDetailProto extends MessageNano {
        private static volatile GroupDetailProto[] _emptyArray;
        public GroupBaseProto basicInfo;
        public MemberSummary memberSummary;

        public static GroupDetailProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupDetailProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupDetailProto() {
            clear();
        }

        public GroupDetailProto clear() {
            basicInfo = null;
            memberSummary = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (basicInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, basicInfo);
            }
            if (memberSummary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, memberSummary);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (basicInfo != null) {
                output.writeMessage(1, basicInfo);
            }
            if (memberSummary != null) {
                output.writeMessage(2, memberSummary);
            }
            super.writeTo(output);
        }

        @Override
        public GroupDetailProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (basicInfo == null) {
                            basicInfo = new GroupBaseProto();
                        }
                        input.readMessage(basicInfo);
                        break;
                    }
                    case 18: {
                        if (memberSummary == null) {
                            memberSummary = new MemberSummary();
                        }
                        input.readMessage(memberSummary);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupDetailProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupDetailProto(), data);
        }

        public static GroupDetailProto parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupDetailProto().mergeFrom(input);
        }
    }

    /**
     * One member of a group.
     */
    final class MemberProto extends MessageNano {
        private static volatile MemberProto[] _emptyArray;
        public MessageTypes.UserId user;
        public boolean antiDisturbing;
        public long silenceDeadline;
        public long createTime;
        public long inviterUid;
        public long joinTime;
        public String nickname;
        public int role;
        public int status;
        public long updateTime;

        public static MemberProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberProto() {
            clear();
        }

        public MemberProto clear() {
            user = null;
            antiDisturbing = false;
            silenceDeadline = 0L;
            createTime = 0L;
            inviterUid = 0L;
            joinTime = 0L;
            nickname = "";
            role = 0;
            status = 0;
            updateTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, user);
            }
            if (antiDisturbing) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, antiDisturbing);
            }
            if (silenceDeadline != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, silenceDeadline);
            }
            if (createTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, createTime);
            }
            if (inviterUid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, inviterUid);
            }
            if (joinTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, joinTime);
            }
            if (!nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, nickname);
            }
            if (role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, role);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, status);
            }
            if (updateTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, updateTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (user != null) {
                output.writeMessage(1, user);
            }
            if (antiDisturbing) {
                output.writeBool(2, antiDisturbing);
            }
            if (silenceDeadline != 0) {
                output.writeInt64(3, silenceDeadline);
            }
            if (createTime != 0) {
                output.writeInt64(4, createTime);
            }
            if (inviterUid != 0) {
                output.writeInt64(5, inviterUid);
            }
            if (joinTime != 0) {
                output.writeInt64(6, joinTime);
            }
            if (!nickname.equals("")) {
                output.writeString(7, nickname);
            }
            if (role != 0) {
                output.writeInt32(8, role);
            }
            if (status != 0) {
                output.writeInt32(9, status);
            }
            if (updateTime != 0) {
                output.writeInt64(10, updateTime);
            }
            super.writeTo(output);
        }

        @Override
        public MemberProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                    case 16: {
                        antiDisturbing = input.readBool();
                        break;
                    }
                    case 24: {
                        silenceDeadline = input.readInt64();
                        break;
                    }
                    case 32: {
                        createTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        inviterUid = input.readInt64();
                        break;
                    }
                    case 48: {
                        joinTime = input.readInt64();
                        break;
                    }
                    case 58: {
                        nickname = input.readString();
                        break;
                    }
                    case 64: {
                        role = input.readInt32();
                        break;
                    }
                    case 72: {
                        status = input.readInt32();
                        break;
                    }
                    case 80: {
                        updateTime = input.readInt64();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MemberProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberProto(), data);
        }

        public static MemberProto parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberProto().mergeFrom(input);
        }
    }

    /**
     * A group together with the current user's own membership.
     */
    final class GroupWrapperProto extends MessageNano {
        private static volatile GroupWrapperProto[] _emptyArray;
        public GroupDetailProto groupDetail;
        public MemberProto member;

        public static GroupWrapperProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupWrapperProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupWrapperProto() {
            clear();
        }

        public GroupWrapperProto clear() {
            groupDetail = null;
            member = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groupDetail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, groupDetail);
            }
            if (member != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, member);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groupDetail != null) {
                output.writeMessage(1, groupDetail);
            }
            if (member != null) {
                output.writeMessage(2, member);
            }
            super.writeTo(output);
        }

        @Override
        public GroupWrapperProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (groupDetail == null) {
                            groupDetail = new GroupDetailProto();
                        }
                        input.readMessage(groupDetail);
                        break;
                    }
                    case 18: {
                        if (member == null) {
                            member = new MemberProto();
                        }
                        input.readMessage(member);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupWrapperProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupWrapperProto(), data);
        }

        public static GroupWrapperProto parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupWrapperProto().mergeFrom(input);
        }
    }

    /**
     * A group with its member list.
     */
    final class GroupRoster extends MessageNano {
        private static volatile GroupRoster[] _emptyArray;
        public String groupId;
        public GroupDetailProto owner;
        public MemberProto[] members;

        public static GroupRoster[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupRoster[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupRoster() {
            clear();
        }

        public GroupRoster clear() {
            groupId = "";
            owner = null;
            members = MemberProto.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, owner);
            }
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    MemberProto element = members[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (owner != null) {
                output.writeMessage(2, owner);
            }
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    MemberProto element = members[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GroupRoster mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        if (owner == null) {
                            owner = new GroupDetailProto();
                        }
                        input.readMessage(owner);
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = members == null ? 0 : members.length;
                        MemberProto[] newArray = new MemberProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(members, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MemberProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MemberProto();
                        input.readMessage(newArray[i]);
                        members = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupRoster parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupRoster(), data);
        }

        public static GroupRoster parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupRoster().mergeFrom(input);
        }
    }

    /**
     * Basic info to change; fields lists the field numbers of this message that are set.
     */
    final class GroupInfo extends MessageNano {
        private static volatile GroupInfo[] _emptyArray;
        public String groupName;
        public String groupHeadUrl;
        public GroupLocation2 location;
        public String tag;
        public String introduction;
        public int[] fields;

        public static GroupInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupInfo() {
            clear();
        }

        public GroupInfo clear() {
            groupName = "";
            groupHeadUrl = "";
            location = null;
            tag = "";
            introduction = "";
            fields = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupName);
            }
            if (!groupHeadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupHeadUrl);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, location);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, tag);
            }
            if (!introduction.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, introduction);
            }
            if (fields != null && fields.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < fields.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(fields[i]);
                }
                size += dataSize + 1 * fields.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupName.equals("")) {
                output.writeString(1, groupName);
            }
            if (!groupHeadUrl.equals("")) {
                output.writeString(2, groupHeadUrl);
            }
            if (location != null) {
                output.writeMessage(3, location);
            }
            if (!tag.equals("")) {
                output.writeString(4, tag);
            }
            if (!introduction.equals("")) {
                output.writeString(5, introduction);
            }
            if (fields != null && fields.length > 0) {
                for (int i = 0; i < fields.length; i++) {
                    output.writeInt32(6, fields[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public GroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupName = input.readString();
                        break;
                    }
                    case 18: {
                        groupHeadUrl = input.readString();
                        break;
                    }
                    case 26: {
                        if (location == null) {
                            location = new GroupLocation2();
                        }
                        input.readMessage(location);
                        break;
                    }
                    case 34: {
                        this.tag = input.readString();
                        break;
                    }
                    case 42: {
                        introduction = input.readString();
                        break;
                    }
                    case 48: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int i = fields == null ? 0 : fields.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(fields, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        fields = newArray;
                        break;
                    }
                    case 50: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = fields == null ? 0 : fields.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(fields, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        fields = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupInfo(), data);
        }

        public static GroupInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupInfo().mergeFrom(input);
        }
    }

    /**
     * One user named in a GroupAdminSetting.
     */
    final class AdminUserItem extends MessageNano {
        private static volatile AdminUserItem[] _emptyArray;
        public MessageTypes.UserId user;

        public static AdminUserItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdminUserItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AdminUserItem() {
            clear();
        }

        public AdminUserItem clear() {
            user = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, user);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (user != null) {
                output.writeMessage(1, user);
            }
            super.writeTo(output);
        }

        @Override
        public AdminUserItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AdminUserItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdminUserItem(), data);
        }

        public static AdminUserItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdminUserItem().mergeFrom(input);
        }
    }

    /**
     * Turns admin rights on or off for users.
     */
    final class GroupAdminSetting extends MessageNano {
        private static volatile GroupAdminSetting[] _emptyArray;
        public boolean enable;
        public AdminUserItem[] users;

        public static GroupAdminSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupAdminSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupAdminSetting() {
            clear();
        }

        public GroupAdminSetting clear() {
            enable = false;
            users = AdminUserItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enable) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enable);
            }
            if (users != null && users.length > 0) {
                for (int i = 0; i < users.length; i++) {
                    AdminUserItem element = users[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (enable) {
                output.writeBool(1, enable);
            }
            if (users != null && users.length > 0) {
                for (int i = 0; i < users.length; i++) {
                    AdminUserItem element = users[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GroupAdminSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        enable = input.readBool();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = users == null ? 0 : users.length;
                        AdminUserItem[] newArray = new AdminUserItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(users, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AdminUserItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AdminUserItem();
                        input.readMessage(newArray[i]);
                        users = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupAdminSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupAdminSetting(), data);
        }

        public static GroupAdminSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupAdminSetting().mergeFrom(input);
        }
    }

    final class GroupFlagSetting extends MessageNano {
        private static volatile GroupFlagSetting[] _emptyArray;
        public int flag;

        public static GroupFlagSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupFlagSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupFlagSetting() {
            clear();
        }

        public GroupFlagSetting clear() {
            flag = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (flag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, flag);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (flag != 0) {
                output.writeInt32(1, flag);
            }
            super.writeTo(output);
        }

        @Override
        public GroupFlagSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        flag = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupFlagSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupFlagSetting(), data);
        }

        public static GroupFlagSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupFlagSetting().mergeFrom(input);
        }
    }

    /**
     * Hands the group to another owner.
     */
    final class GroupOwnerTransfer extends MessageNano {
        private static volatile GroupOwnerTransfer[] _emptyArray;
        public MessageTypes.UserId newOwner;

        public static GroupOwnerTransfer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupOwnerTransfer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupOwnerTransfer() {
            clear();
        }

        public GroupOwnerTransfer clear() {
            newOwner = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (newOwner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, newOwner);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (newOwner != null) {
                output.writeMessage(1, newOwner);
            }
            super.writeTo(output);
        }

        @Override
        public GroupOwnerTransfer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (newOwner == null) {
                            newOwner = new MessageTypes.UserId();
                        }
                        input.readMessage(newOwner);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupOwnerTransfer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupOwnerTransfer(), data);
        }

        public static GroupOwnerTransfer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupOwnerTransfer().mergeFrom(input);
        }
    }

    final class GroupNameSetting extends MessageNano {
        private static volatile GroupNameSetting[] _emptyArray;
        public String groupName;

        public static GroupNameSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupNameSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupNameSetting() {
            clear();
        }

        public GroupNameSetting clear() {
            groupName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupName);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupName.equals("")) {
                output.writeString(1, groupName);
            }
            super.writeTo(output);
        }

        @Override
        public GroupNameSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupName = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupNameSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupNameSetting(), data);
        }

        public static GroupNameSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupNameSetting().mergeFrom(input);
        }
    }

    final class OnlyAdminRemindAllSetting extends MessageNano {
        private static volatile OnlyAdminRemindAllSetting[] _emptyArray;
        public boolean onlyAdminRemindAll;

        public static OnlyAdminRemindAllSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnlyAdminRemindAllSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnlyAdminRemindAllSetting() {
            clear();
        }

        public OnlyAdminRemindAllSetting clear() {
            onlyAdminRemindAll = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (onlyAdminRemindAll) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, onlyAdminRemindAll);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (onlyAdminRemindAll) {
                output.writeBool(1, onlyAdminRemindAll);
            }
            super.writeTo(output);
        }

        @Override
        public OnlyAdminRemindAllSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        onlyAdminRemindAll = input.readBool();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OnlyAdminRemindAllSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnlyAdminRemindAllSetting(), data);
        }

        public static OnlyAdminRemindAllSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OnlyAdminRemindAllSetting().mergeFrom(input);
        }
    }

    final class OnlyAdminUpdateSetting extends MessageNano {
        private static volatile OnlyAdminUpdateSetting[] _emptyArray;
        public boolean onlyAdminUpdateSetting;

        public static OnlyAdminUpdateSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnlyAdminUpdateSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnlyAdminUpdateSetting() {
            clear();
        }

        public OnlyAdminUpdateSetting clear() {
            onlyAdminUpdateSetting = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (onlyAdminUpdateSetting) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, onlyAdminUpdateSetting);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (onlyAdminUpdateSetting) {
                output.writeBool(1, onlyAdminUpdateSetting);
            }
            super.writeTo(output);
        }

        @Override
        public OnlyAdminUpdateSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        onlyAdminUpdateSetting = input.readBool();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OnlyAdminUpdateSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnlyAdminUpdateSetting(), data);
        }

        public static OnlyAdminUpdateSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OnlyAdminUpdateSetting().mergeFrom(input);
        }
    }

    final class InviteNeedUserAgreeSetting extends MessageNano {
        private static volatile InviteNeedUserAgreeSetting[] _emptyArray;
        public boolean inviteNeedUserAgree;

        public static InviteNeedUserAgreeSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteNeedUserAgreeSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InviteNeedUserAgreeSetting() {
            clear();
        }

        public InviteNeedUserAgreeSetting clear() {
            inviteNeedUserAgree = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inviteNeedUserAgree) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, inviteNeedUserAgree);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (inviteNeedUserAgree) {
                output.writeBool(1, inviteNeedUserAgree);
            }
            super.writeTo(output);
        }

        @Override
        public InviteNeedUserAgreeSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        inviteNeedUserAgree = input.readBool();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InviteNeedUserAgreeSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteNeedUserAgreeSetting(), data);
        }

        public static InviteNeedUserAgreeSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InviteNeedUserAgreeSetting().mergeFrom(input);
        }
    }

    final class GroupValueSetting extends MessageNano {
        private static volatile GroupValueSetting[] _emptyArray;
        public int value;

        public static GroupValueSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupValueSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupValueSetting() {
            clear();
        }

        public GroupValueSetting clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0) {
                output.writeInt32(1, value);
            }
            super.writeTo(output);
        }

        @Override
        public GroupValueSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        value = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupValueSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupValueSetting(), data);
        }

        public static GroupValueSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupValueSetting().mergeFrom(input);
        }
    }

    final class GroupDescriptionSetting extends MessageNano {
        private static volatile GroupDescriptionSetting[] _emptyArray;
        public String desc;
        public boolean shownInList;
        public boolean shownInDetail;

        public static GroupDescriptionSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupDescriptionSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupDescriptionSetting() {
            clear();
        }

        public GroupDescriptionSetting clear() {
            desc = "";
            shownInList = false;
            shownInDetail = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, desc);
            }
            if (shownInList) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, shownInList);
            }
            if (shownInDetail) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, shownInDetail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!desc.equals("")) {
                output.writeString(1, desc);
            }
            if (shownInList) {
                output.writeBool(2, shownInList);
            }
            if (shownInDetail) {
                output.writeBool(3, shownInDetail);
            }
            super.writeTo(output);
        }

        @Override
        public GroupDescriptionSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        desc = input.readString();
                        break;
                    }
                    case 16: {
                        shownInList = input.readBool();
                        break;
                    }
                    case 24: {
                        shownInDetail = input.readBool();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupDescriptionSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupDescriptionSetting(), data);
        }

        public static GroupDescriptionSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupDescriptionSetting().mergeFrom(input);
        }
    }

    final class GroupExtraSetting extends MessageNano {
        private static volatile GroupExtraSetting[] _emptyArray;
        public String extra;

        public static GroupExtraSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupExtraSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupExtraSetting() {
            clear();
        }

        public GroupExtraSetting clear() {
            extra = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!extra.equals("")) {
                output.writeString(1, extra);
            }
            super.writeTo(output);
        }

        @Override
        public GroupExtraSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        extra = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupExtraSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupExtraSetting(), data);
        }

        public static GroupExtraSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupExtraSetting().mergeFrom(input);
        }
    }

    final class UserRoleSetting extends MessageNano {
        private static volatile UserRoleSetting[] _emptyArray;
        public boolean admin;
        public MessageTypes.UserId user;
        public int role;

        public static UserRoleSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserRoleSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserRoleSetting() {
            clear();
        }

        public UserRoleSetting clear() {
            admin = false;
            user = null;
            role = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (admin) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, admin);
            }
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, user);
            }
            if (role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, role);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (admin) {
                output.writeBool(1, admin);
            }
            if (user != null) {
                output.writeMessage(2, user);
            }
            if (role != 0) {
                output.writeInt32(3, role);
            }
            super.writeTo(output);
        }

        @Override
        public UserRoleSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        admin = input.readBool();
                        break;
                    }
                    case 18: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                    case 24: {
                        role = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserRoleSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserRoleSetting(), data);
        }

        public static UserRoleSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserRoleSetting().mergeFrom(input);
        }
    }

    /**
     * "Group.Setting": one setting (a oneof, chosen with setSetting) for a group.
     */
    final class GroupSettingRequest extends MessageNano {
        private static volatile GroupSettingRequest[] _emptyArray;
        public String groupId;
        public GroupInfo groupInfo;
        public GroupAdminSetting adminSetting;
        public GroupFlagSetting flagSetting;
        public GroupOwnerTransfer ownerTransfer;
        public GroupNameSetting nameSetting;
        public OnlyAdminRemindAllSetting onlyAdminRemindAll;
        public OnlyAdminUpdateSetting onlyAdminUpdateSetting;
        public InviteNeedUserAgreeSetting inviteNeedUserAgree;
        public GroupValueSetting valueSetting;
        public GroupDescriptionSetting descriptionSetting;
        public GroupExtraSetting extraSetting;
        public UserRoleSetting userRoleSetting;

        public static GroupSettingRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupSettingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupSettingRequest() {
            clear();
        }

        public GroupSettingRequest clear() {
            groupId = "";
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            cachedSize = -1;
            return this;
        }

        /** Sets groupInfo; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(GroupInfo value) {
            groupInfo = value;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets adminSetting; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(GroupAdminSetting value) {
            groupInfo = null;
            adminSetting = value;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets flagSetting; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(GroupFlagSetting value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = value;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets ownerTransfer; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(GroupOwnerTransfer value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = value;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets nameSetting; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(GroupNameSetting value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = value;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets onlyAdminRemindAll; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(OnlyAdminRemindAllSetting value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = value;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets onlyAdminUpdateSetting; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(OnlyAdminUpdateSetting value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = value;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets inviteNeedUserAgree; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(InviteNeedUserAgreeSetting value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = value;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets valueSetting; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(GroupValueSetting value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = value;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets descriptionSetting; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(GroupDescriptionSetting value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = value;
            extraSetting = null;
            userRoleSetting = null;
            return this;
        }

        /** Sets extraSetting; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(GroupExtraSetting value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = value;
            userRoleSetting = null;
            return this;
        }

        /** Sets userRoleSetting; the other choices of the setting oneof are cleared. */
        public GroupSettingRequest setSetting(UserRoleSetting value) {
            groupInfo = null;
            adminSetting = null;
            flagSetting = null;
            ownerTransfer = null;
            nameSetting = null;
            onlyAdminRemindAll = null;
            onlyAdminUpdateSetting = null;
            inviteNeedUserAgree = null;
            valueSetting = null;
            descriptionSetting = null;
            extraSetting = null;
            userRoleSetting = value;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (groupInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, groupInfo);
            }
            if (adminSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, adminSetting);
            }
            if (flagSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, flagSetting);
            }
            if (ownerTransfer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, ownerTransfer);
            }
            if (nameSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, nameSetting);
            }
            if (onlyAdminRemindAll != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, onlyAdminRemindAll);
            }
            if (onlyAdminUpdateSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, onlyAdminUpdateSetting);
            }
            if (inviteNeedUserAgree != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, inviteNeedUserAgree);
            }
            if (valueSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, valueSetting);
            }
            if (descriptionSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, descriptionSetting);
            }
            if (extraSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, extraSetting);
            }
            if (userRoleSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, userRoleSetting);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (groupInfo != null) {
                output.writeMessage(2, groupInfo);
            }
            if (adminSetting != null) {
                output.writeMessage(3, adminSetting);
            }
            if (flagSetting != null) {
                output.writeMessage(4, flagSetting);
            }
            if (ownerTransfer != null) {
                output.writeMessage(5, ownerTransfer);
            }
            if (nameSetting != null) {
                output.writeMessage(6, nameSetting);
            }
            if (onlyAdminRemindAll != null) {
                output.writeMessage(7, onlyAdminRemindAll);
            }
            if (onlyAdminUpdateSetting != null) {
                output.writeMessage(8, onlyAdminUpdateSetting);
            }
            if (inviteNeedUserAgree != null) {
                output.writeMessage(9, inviteNeedUserAgree);
            }
            if (valueSetting != null) {
                output.writeMessage(10, valueSetting);
            }
            if (descriptionSetting != null) {
                output.writeMessage(11, descriptionSetting);
            }
            if (extraSetting != null) {
                output.writeMessage(12, extraSetting);
            }
            if (userRoleSetting != null) {
                output.writeMessage(13, userRoleSetting);
            }
            super.writeTo(output);
        }

        @Override
        public GroupSettingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        if (groupInfo == null) {
                            groupInfo = new GroupInfo();
                        }
                        input.readMessage(groupInfo);
                        break;
                    }
                    case 26: {
                        if (adminSetting == null) {
                            adminSetting = new GroupAdminSetting();
                        }
                        input.readMessage(adminSetting);
                        break;
                    }
                    case 34: {
                        if (flagSetting == null) {
                            flagSetting = new GroupFlagSetting();
                        }
                        input.readMessage(flagSetting);
                        break;
                    }
                    case 42: {
                        if (ownerTransfer == null) {
                            ownerTransfer = new GroupOwnerTransfer();
                        }
                        input.readMessage(ownerTransfer);
                        break;
                    }
                    case 50: {
                        if (nameSetting == null) {
                            nameSetting = new GroupNameSetting();
                        }
                        input.readMessage(nameSetting);
                        break;
                    }
                    case 58: {
                        if (onlyAdminRemindAll == null) {
                            onlyAdminRemindAll = new OnlyAdminRemindAllSetting();
                        }
                        input.readMessage(onlyAdminRemindAll);
                        break;
                    }
                    case 66: {
                        if (onlyAdminUpdateSetting == null) {
                            onlyAdminUpdateSetting = new OnlyAdminUpdateSetting();
                        }
                        input.readMessage(onlyAdminUpdateSetting);
                        break;
                    }
                    case 74: {
                        if (inviteNeedUserAgree == null) {
                            inviteNeedUserAgree = new InviteNeedUserAgreeSetting();
                        }
                        input.readMessage(inviteNeedUserAgree);
                        break;
                    }
                    case 82: {
                        if (valueSetting == null) {
                            valueSetting = new GroupValueSetting();
                        }
                        input.readMessage(valueSetting);
                        break;
                    }
                    case 90: {
                        if (descriptionSetting == null) {
                            descriptionSetting = new GroupDescriptionSetting();
                        }
                        input.readMessage(descriptionSetting);
                        break;
                    }
                    case 98: {
                        if (extraSetting == null) {
                            extraSetting = new GroupExtraSetting();
                        }
                        input.readMessage(extraSetting);
                        break;
                    }
                    case 106: {
                        if (userRoleSetting == null) {
                            userRoleSetting = new UserRoleSetting();
                        }
                        input.readMessage(userRoleSetting);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupSettingRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupSettingRequest(), data);
        }

        public static GroupSettingRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupSettingRequest().mergeFrom(input);
        }
    }

    final class GroupSettingResponse extends MessageNano {
        private static volatile GroupSettingResponse[] _emptyArray;

        public static GroupSettingResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupSettingResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupSettingResponse() {
            clear();
        }

        public GroupSettingResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public GroupSettingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupSettingResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupSettingResponse(), data);
        }

        public static GroupSettingResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupSettingResponse().mergeFrom(input);
        }
    }

    final class GroupResponse extends MessageNano {
        private static volatile GroupResponse[] _emptyArray;

        public static GroupResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupResponse() {
            clear();
        }

        public GroupResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public GroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupResponse(), data);
        }

        public static GroupResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupResponse().mergeFrom(input);
        }
    }

    final class MemberNicknameSetting extends MessageNano {
        private static volatile MemberNicknameSetting[] _emptyArray;
        public String nickname;

        public static MemberNicknameSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberNicknameSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberNicknameSetting() {
            clear();
        }

        public MemberNicknameSetting clear() {
            nickname = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, nickname);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!nickname.equals("")) {
                output.writeString(1, nickname);
            }
            super.writeTo(output);
        }

        @Override
        public MemberNicknameSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        nickname = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MemberNicknameSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberNicknameSetting(), data);
        }

        public static MemberNicknameSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberNicknameSetting().mergeFrom(input);
        }
    }

    final class MemberAntiDisturbingSetting extends MessageNano {
        private static volatile MemberAntiDisturbingSetting[] _emptyArray;
        public boolean antiDisturbing;

        public static MemberAntiDisturbingSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberAntiDisturbingSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberAntiDisturbingSetting() {
            clear();
        }

        public MemberAntiDisturbingSetting clear() {
            antiDisturbing = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (antiDisturbing) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, antiDisturbing);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (antiDisturbing) {
                output.writeBool(1, antiDisturbing);
            }
            super.writeTo(output);
        }

        @Override
        public MemberAntiDisturbingSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        antiDisturbing = input.readBool();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MemberAntiDisturbingSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberAntiDisturbingSetting(), data);
        }

        public static MemberAntiDisturbingSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberAntiDisturbingSetting().mergeFrom(input);
        }
    }

    /**
     * "Group.MemberSetting": one setting (a oneof, chosen with setSetting) of the current user in a group.
     */
    final class MemberSettingRequest extends MessageNano {
        private static volatile MemberSettingRequest[] _emptyArray;
        public String groupId;
        public MemberNicknameSetting nicknameSetting;
        public MemberAntiDisturbingSetting antiDisturbingSetting;

        public static MemberSettingRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberSettingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberSettingRequest() {
            clear();
        }

        public MemberSettingRequest clear() {
            groupId = "";
            nicknameSetting = null;
            antiDisturbingSetting = null;
            cachedSize = -1;
            return this;
        }

        /** Sets nicknameSetting; the other choices of the setting oneof are cleared. */
        public MemberSettingRequest setSetting(MemberNicknameSetting value) {
            nicknameSetting = value;
            antiDisturbingSetting = null;
            return this;
        }

        /** Sets antiDisturbingSetting; the other choices of the setting oneof are cleared. */
        public MemberSettingRequest setSetting(MemberAntiDisturbingSetting value) {
            nicknameSetting = null;
            antiDisturbingSetting = value;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (nicknameSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, nicknameSetting);
            }
            if (antiDisturbingSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, antiDisturbingSetting);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (nicknameSetting != null) {
                output.writeMessage(2, nicknameSetting);
            }
            if (antiDisturbingSetting != null) {
                output.writeMessage(3, antiDisturbingSetting);
            }
            super.writeTo(output);
        }

        @Override
        public MemberSettingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        if (nicknameSetting == null) {
                            nicknameSetting = new MemberNicknameSetting();
                        }
                        input.readMessage(nicknameSetting);
                        break;
                    }
                    case 26: {
                        if (antiDisturbingSetting == null) {
                            antiDisturbingSetting = new MemberAntiDisturbingSetting();
                        }
                        input.readMessage(antiDisturbingSetting);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MemberSettingRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberSettingRequest(), data);
        }

        public static MemberSettingRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberSettingRequest().mergeFrom(input);
        }
    }

    final class MemberSettingResponse extends MessageNano {
        private static volatile MemberSettingResponse[] _emptyArray;

        public static MemberSettingResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberSettingResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberSettingResponse() {
            clear();
        }

        public MemberSettingResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public MemberSettingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MemberSettingResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberSettingResponse(), data);
        }

        public static MemberSettingResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberSettingResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.Create".
     */
    final class CreateGroupRequest extends MessageNano {
        private static volatile CreateGroupRequest[] _emptyArray;
        public String groupName;
        public String groupHeadUrl;
        public GroupLocation2 location;
        public String tag;
        public MessageTypes.UserId[] userIds;
        public GroupLabel2[] label;
        public int groupType;
        public String introduction;
        public String source;

        public static CreateGroupRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateGroupRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CreateGroupRequest() {
            clear();
        }

        public CreateGroupRequest clear() {
            groupName = "";
            groupHeadUrl = "";
            location = null;
            tag = "";
            userIds = MessageTypes.UserId.emptyArray();
            label = GroupLabel2.emptyArray();
            groupType = 0;
            introduction = "";
            source = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupName);
            }
            if (!groupHeadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupHeadUrl);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, location);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, tag);
            }
            if (userIds != null && userIds.length > 0) {
                for (int i = 0; i < userIds.length; i++) {
                    MessageTypes.UserId element = userIds[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (label != null && label.length > 0) {
                for (int i = 0; i < label.length; i++) {
                    GroupLabel2 element = label[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (groupType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, groupType);
            }
            if (!introduction.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, introduction);
            }
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, source);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupName.equals("")) {
                output.writeString(1, groupName);
            }
            if (!groupHeadUrl.equals("")) {
                output.writeString(2, groupHeadUrl);
            }
            if (location != null) {
                output.writeMessage(3, location);
            }
            if (!tag.equals("")) {
                output.writeString(4, tag);
            }
            if (userIds != null && userIds.length > 0) {
                for (int i = 0; i < userIds.length; i++) {
                    MessageTypes.UserId element = userIds[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (label != null && label.length > 0) {
                for (int i = 0; i < label.length; i++) {
                    GroupLabel2 element = label[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (groupType != 0) {
                output.writeInt32(7, groupType);
            }
            if (!introduction.equals("")) {
                output.writeString(8, introduction);
            }
            if (!source.equals("")) {
                output.writeString(9, source);
            }
            super.writeTo(output);
        }

        @Override
        public CreateGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupName = input.readString();
                        break;
                    }
                    case 18: {
                        groupHeadUrl = input.readString();
                        break;
                    }
                    case 26: {
                        if (location == null) {
                            location = new GroupLocation2();
                        }
                        input.readMessage(location);
                        break;
                    }
                    case 34: {
                        this.tag = input.readString();
                        break;
                    }
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = userIds == null ? 0 : userIds.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        userIds = newArray;
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = label == null ? 0 : label.length;
                        GroupLabel2[] newArray = new GroupLabel2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(label, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupLabel2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GroupLabel2();
                        input.readMessage(newArray[i]);
                        label = newArray;
                        break;
                    }
                    case 56: {
                        groupType = input.readInt32();
                        break;
                    }
                    case 66: {
                        introduction = input.readString();
                        break;
                    }
                    case 74: {
                        source = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CreateGroupRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateGroupRequest(), data);
        }

        public static CreateGroupRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CreateGroupRequest().mergeFrom(input);
        }
    }

    final class CreateGroupResponse extends MessageNano {
        private static volatile CreateGroupResponse[] _emptyArray;
        public String groupId;
        public MemberProto[] members;

        public static CreateGroupResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateGroupResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CreateGroupResponse() {
            clear();
        }

        public CreateGroupResponse clear() {
            groupId = "";
            members = MemberProto.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    MemberProto element = members[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    MemberProto element = members[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public CreateGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = members == null ? 0 : members.length;
                        MemberProto[] newArray = new MemberProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(members, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MemberProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MemberProto();
                        input.readMessage(newArray[i]);
                        members = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CreateGroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateGroupResponse(), data);
        }

        public static CreateGroupResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CreateGroupResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.Delete".
     */
    final class DeleteGroupRequest extends MessageNano {
        private static volatile DeleteGroupRequest[] _emptyArray;
        public String groupId;

        public static DeleteGroupRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeleteGroupRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeleteGroupRequest() {
            clear();
        }

        public DeleteGroupRequest clear() {
            groupId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            super.writeTo(output);
        }

        @Override
        public DeleteGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DeleteGroupRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeleteGroupRequest(), data);
        }

        public static DeleteGroupRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeleteGroupRequest().mergeFrom(input);
        }
    }

    final class DeleteGroupResponse extends MessageNano {
        private static volatile DeleteGroupResponse[] _emptyArray;

        public static DeleteGroupResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeleteGroupResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeleteGroupResponse() {
            clear();
        }

        public DeleteGroupResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public DeleteGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DeleteGroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeleteGroupResponse(), data);
        }

        public static DeleteGroupResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeleteGroupResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.Invite".
     */
    final class InviteMembersRequest extends MessageNano {
        private static volatile InviteMembersRequest[] _emptyArray;
        public String groupId;
        public MessageTypes.UserId[] userIds;
        public String reason;
        public boolean needAgree;

        public static InviteMembersRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteMembersRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InviteMembersRequest() {
            clear();
        }

        public InviteMembersRequest clear() {
            groupId = "";
            userIds = MessageTypes.UserId.emptyArray();
            reason = "";
            needAgree = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (userIds != null && userIds.length > 0) {
                for (int i = 0; i < userIds.length; i++) {
                    MessageTypes.UserId element = userIds[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!reason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, reason);
            }
            if (needAgree) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, needAgree);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (userIds != null && userIds.length > 0) {
                for (int i = 0; i < userIds.length; i++) {
                    MessageTypes.UserId element = userIds[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!reason.equals("")) {
                output.writeString(3, reason);
            }
            if (needAgree) {
                output.writeBool(4, needAgree);
            }
            super.writeTo(output);
        }

        @Override
        public InviteMembersRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = userIds == null ? 0 : userIds.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        userIds = newArray;
                        break;
                    }
                    case 26: {
                        reason = input.readString();
                        break;
                    }
                    case 32: {
                        needAgree = input.readBool();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InviteMembersRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteMembersRequest(), data);
        }

        public static InviteMembersRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InviteMembersRequest().mergeFrom(input);
        }
    }

    /**
     * Reply to an invite; inviteStatus 1 means the invitees joined at once.
     */
    final class InviteStatusResponse extends MessageNano {
        private static volatile InviteStatusResponse[] _emptyArray;
        public int inviteStatus;

        public static InviteStatusResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteStatusResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InviteStatusResponse() {
            clear();
        }

        public InviteStatusResponse clear() {
            inviteStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inviteStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, inviteStatus);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (inviteStatus != 0) {
                output.writeInt32(1, inviteStatus);
            }
            super.writeTo(output);
        }

        @Override
        public InviteStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        inviteStatus = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InviteStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteStatusResponse(), data);
        }

        public static InviteStatusResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InviteStatusResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.JoinRequestAck".
     */
    final class JoinRequestAckRequest extends MessageNano {
        private static volatile JoinRequestAckRequest[] _emptyArray;
        public String groupId;
        public long requestId;
        public int status;
        public String ackId;
        public boolean notify;

        public static JoinRequestAckRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinRequestAckRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JoinRequestAckRequest() {
            clear();
        }

        public JoinRequestAckRequest clear() {
            groupId = "";
            requestId = 0L;
            status = 0;
            ackId = "";
            notify = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (requestId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, requestId);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            if (!ackId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, ackId);
            }
            if (notify) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, notify);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (requestId != 0) {
                output.writeInt64(2, requestId);
            }
            if (status != 0) {
                output.writeInt32(3, status);
            }
            if (!ackId.equals("")) {
                output.writeString(4, ackId);
            }
            if (notify) {
                output.writeBool(5, notify);
            }
            super.writeTo(output);
        }

        @Override
        public JoinRequestAckRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 16: {
                        requestId = input.readInt64();
                        break;
                    }
                    case 24: {
                        status = input.readInt32();
                        break;
                    }
                    case 34: {
                        ackId = input.readString();
                        break;
                    }
                    case 40: {
                        notify = input.readBool();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JoinRequestAckRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinRequestAckRequest(), data);
        }

        public static JoinRequestAckRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JoinRequestAckRequest().mergeFrom(input);
        }
    }

    final class JoinRequestAckResponse extends MessageNano {
        private static volatile JoinRequestAckResponse[] _emptyArray;

        public static JoinRequestAckResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinRequestAckResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JoinRequestAckResponse() {
            clear();
        }

        public JoinRequestAckResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JoinRequestAckResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JoinRequestAckResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinRequestAckResponse(), data);
        }

        public static JoinRequestAckResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JoinRequestAckResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.JoinRequestCancel".
     */
    final class CancelJoinRequest extends MessageNano {
        private static volatile CancelJoinRequest[] _emptyArray;
        public String groupId;
        public long requestId;

        public static CancelJoinRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CancelJoinRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CancelJoinRequest() {
            clear();
        }

        public CancelJoinRequest clear() {
            groupId = "";
            requestId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (requestId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, requestId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (requestId != 0) {
                output.writeInt64(2, requestId);
            }
            super.writeTo(output);
        }

        @Override
        public CancelJoinRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 16: {
                        requestId = input.readInt64();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CancelJoinRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CancelJoinRequest(), data);
        }

        public static CancelJoinRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CancelJoinRequest().mergeFrom(input);
        }
    }

    final class CancelJoinRequestResponse extends MessageNano {
        private static volatile CancelJoinRequestResponse[] _emptyArray;

        public static CancelJoinRequestResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CancelJoinRequestResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CancelJoinRequestResponse() {
            clear();
        }

        public CancelJoinRequestResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public CancelJoinRequestResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CancelJoinRequestResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CancelJoinRequestResponse(), data);
        }

        public static CancelJoinRequestResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CancelJoinRequestResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.ManagerSetting".
     */
    final class ManagerSettingRequest extends MessageNano {
        private static volatile ManagerSettingRequest[] _emptyArray;
        public String groupId;
        public int type;
        public MessageTypes.UserId[] managers;

        public static ManagerSettingRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ManagerSettingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ManagerSettingRequest() {
            clear();
        }

        public ManagerSettingRequest clear() {
            groupId = "";
            type = 0;
            managers = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (managers != null && managers.length > 0) {
                for (int i = 0; i < managers.length; i++) {
                    MessageTypes.UserId element = managers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (managers != null && managers.length > 0) {
                for (int i = 0; i < managers.length; i++) {
                    MessageTypes.UserId element = managers[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ManagerSettingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = managers == null ? 0 : managers.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(managers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        managers = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ManagerSettingRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ManagerSettingRequest(), data);
        }

        public static ManagerSettingRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ManagerSettingRequest().mergeFrom(input);
        }
    }

    final class ManagerSettingResponse extends MessageNano {
        private static volatile ManagerSettingResponse[] _emptyArray;

        public static ManagerSettingResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ManagerSettingResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ManagerSettingResponse() {
            clear();
        }

        public ManagerSettingResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public ManagerSettingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ManagerSettingResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ManagerSettingResponse(), data);
        }

        public static ManagerSettingResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ManagerSettingResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.MemberGet".
     */
    final class GetGroupMember extends MessageNano {
        private static volatile GetGroupMember[] _emptyArray;
        public String groupId;
        public MessageTypes.UserId user;

        public static GetGroupMember[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGroupMember[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetGroupMember() {
            clear();
        }

        public GetGroupMember clear() {
            groupId = "";
            user = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, user);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (user != null) {
                output.writeMessage(2, user);
            }
            super.writeTo(output);
        }

        @Override
        public GetGroupMember mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        if (user == null) {
                            user = new MessageTypes.UserId();
                        }
                        input.readMessage(user);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetGroupMember parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGroupMember(), data);
        }

        public static GetGroupMember parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetGroupMember().mergeFrom(input);
        }
    }

    final class GroupMemberResponse extends MessageNano {
        private static volatile GroupMemberResponse[] _emptyArray;
        public MemberProto member;

        public static GroupMemberResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMemberResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupMemberResponse() {
            clear();
        }

        public GroupMemberResponse clear() {
            member = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (member != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, member);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (member != null) {
                output.writeMessage(1, member);
            }
            super.writeTo(output);
        }

        @Override
        public GroupMemberResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (member == null) {
                            member = new MemberProto();
                        }
                        input.readMessage(member);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupMemberResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMemberResponse(), data);
        }

        public static GroupMemberResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupMemberResponse().mergeFrom(input);
        }
    }

    final class MemberResponse extends MessageNano {
        private static volatile MemberResponse[] _emptyArray;
        public MemberProto member;

        public static MemberResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberResponse() {
            clear();
        }

        public MemberResponse clear() {
            member = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (member != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, member);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (member != null) {
                output.writeMessage(1, member);
            }
            super.writeTo(output);
        }

        @Override
        public MemberResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (member == null) {
                            member = new MemberProto();
                        }
                        input.readMessage(member);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MemberResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberResponse(), data);
        }

        public static MemberResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.MemberListGet": members changed since a time.
     */
    final class MemberListRequest extends MessageNano {
        private static volatile MemberListRequest[] _emptyArray;
        public String groupId;
        public MessageTypes.TimeValue since;

        public static MemberListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberListRequest() {
            clear();
        }

        public MemberListRequest clear() {
            groupId = "";
            since = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (since != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, since);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (since != null) {
                output.writeMessage(2, since);
            }
            super.writeTo(output);
        }

        @Override
        public MemberListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        if (since == null) {
                            since = new MessageTypes.TimeValue();
                        }
                        input.readMessage(since);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MemberListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberListRequest(), data);
        }

        public static MemberListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberListRequest().mergeFrom(input);
        }
    }

    final class MemberListResponse extends MessageNano {
        private static volatile MemberListResponse[] _emptyArray;
        public MemberProto[] members;

        public static MemberListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberListResponse() {
            clear();
        }

        public MemberListResponse clear() {
            members = MemberProto.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    MemberProto element = members[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    MemberProto element = members[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public MemberListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = members == null ? 0 : members.length;
                        MemberProto[] newArray = new MemberProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(members, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MemberProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MemberProto();
                        input.readMessage(newArray[i]);
                        members = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MemberListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberListResponse(), data);
        }

        public static MemberListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberListResponse().mergeFrom(input);
        }
    }

    final class GroupMembersResponse extends MessageNano {
        private static volatile GroupMembersResponse[] _emptyArray;
        public MemberProto[] members;

        public static GroupMembersResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMembersResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupMembersResponse() {
            clear();
        }

        public GroupMembersResponse clear() {
            members = MemberProto.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    MemberProto element = members[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    MemberProto element = members[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GroupMembersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = members == null ? 0 : members.length;
                        MemberProto[] newArray = new MemberProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(members, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MemberProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MemberProto();
                        input.readMessage(newArray[i]);
                        members = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupMembersResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMembersResponse(), data);
        }

        public static GroupMembersResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupMembersResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.Quit".
     */
    final class QuitGroupRequest extends MessageNano {
        private static volatile QuitGroupRequest[] _emptyArray;
        public String groupId;

        public static QuitGroupRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QuitGroupRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QuitGroupRequest() {
            clear();
        }

        public QuitGroupRequest clear() {
            groupId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            super.writeTo(output);
        }

        @Override
        public QuitGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static QuitGroupRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QuitGroupRequest(), data);
        }

        public static QuitGroupRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QuitGroupRequest().mergeFrom(input);
        }
    }

    final class QuitGroupResponse extends MessageNano {
        private static volatile QuitGroupResponse[] _emptyArray;

        public static QuitGroupResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QuitGroupResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QuitGroupResponse() {
            clear();
        }

        public QuitGroupResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public QuitGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static QuitGroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QuitGroupResponse(), data);
        }

        public static QuitGroupResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QuitGroupResponse().mergeFrom(input);
        }
    }

    final class KickMembersRequest extends MessageNano {
        private static volatile KickMembersRequest[] _emptyArray;
        public String groupId;
        public MessageTypes.UserId[] targets;
        public boolean notify;

        public static KickMembersRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KickMembersRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KickMembersRequest() {
            clear();
        }

        public KickMembersRequest clear() {
            groupId = "";
            targets = MessageTypes.UserId.emptyArray();
            notify = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (targets != null && targets.length > 0) {
                for (int i = 0; i < targets.length; i++) {
                    MessageTypes.UserId element = targets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (notify) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, notify);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (targets != null && targets.length > 0) {
                for (int i = 0; i < targets.length; i++) {
                    MessageTypes.UserId element = targets[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (notify) {
                output.writeBool(3, notify);
            }
            super.writeTo(output);
        }

        @Override
        public KickMembersRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = targets == null ? 0 : targets.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(targets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        targets = newArray;
                        break;
                    }
                    case 24: {
                        notify = input.readBool();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static KickMembersRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KickMembersRequest(), data);
        }

        public static KickMembersRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KickMembersRequest().mergeFrom(input);
        }
    }

    final class KickMembersResponse extends MessageNano {
        private static volatile KickMembersResponse[] _emptyArray;

        public static KickMembersResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KickMembersResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KickMembersResponse() {
            clear();
        }

        public KickMembersResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public KickMembersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static KickMembersResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KickMembersResponse(), data);
        }

        public static KickMembersResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KickMembersResponse().mergeFrom(input);
        }
    }

    final class JoinRequestListRequest extends MessageNano {
        private static volatile JoinRequestListRequest[] _emptyArray;
        public String groupId;
        public String offset;
        public int count;

        public static JoinRequestListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinRequestListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JoinRequestListRequest() {
            clear();
        }

        public JoinRequestListRequest clear() {
            groupId = "";
            offset = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (!offset.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, offset);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (!offset.equals("")) {
                output.writeString(2, offset);
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            super.writeTo(output);
        }

        @Override
        public JoinRequestListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        offset = input.readString();
                        break;
                    }
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JoinRequestListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinRequestListRequest(), data);
        }

        public static JoinRequestListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JoinRequestListRequest().mergeFrom(input);
        }
    }

    /**
     * A join request or invite waiting for an answer.
     */
    final class InviteProto extends MessageNano {
        private static volatile InviteProto[] _emptyArray;
        public long requestId;
        public MessageTypes.UserId inviter;
        public String descContent;
        public int findType;
        public int status;
        public MessageTypes.UserId[] invitees;

        public static InviteProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InviteProto() {
            clear();
        }

        public InviteProto clear() {
            requestId = 0L;
            inviter = null;
            descContent = "";
            findType = 0;
            status = 0;
            invitees = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (requestId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, requestId);
            }
            if (inviter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, inviter);
            }
            if (!descContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, descContent);
            }
            if (findType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, findType);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, status);
            }
            if (invitees != null && invitees.length > 0) {
                for (int i = 0; i < invitees.length; i++) {
                    MessageTypes.UserId element = invitees[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (requestId != 0) {
                output.writeInt64(1, requestId);
            }
            if (inviter != null) {
                output.writeMessage(2, inviter);
            }
            if (!descContent.equals("")) {
                output.writeString(3, descContent);
            }
            if (findType != 0) {
                output.writeInt32(4, findType);
            }
            if (status != 0) {
                output.writeInt32(5, status);
            }
            if (invitees != null && invitees.length > 0) {
                for (int i = 0; i < invitees.length; i++) {
                    MessageTypes.UserId element = invitees[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public InviteProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        requestId = input.readInt64();
                        break;
                    }
                    case 18: {
                        if (inviter == null) {
                            inviter = new MessageTypes.UserId();
                        }
                        input.readMessage(inviter);
                        break;
                    }
                    case 26: {
                        descContent = input.readString();
                        break;
                    }
                    case 32: {
                        findType = input.readInt32();
                        break;
                    }
                    case 40: {
                        status = input.readInt32();
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = invitees == null ? 0 : invitees.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(invitees, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        invitees = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InviteProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteProto(), data);
        }

        public static InviteProto parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InviteProto().mergeFrom(input);
        }
    }

    final class JoinRequestListResponse extends MessageNano {
        private static volatile JoinRequestListResponse[] _emptyArray;
        public InviteProto[] requests;
        public String offset;

        public static JoinRequestListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinRequestListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JoinRequestListResponse() {
            clear();
        }

        public JoinRequestListResponse clear() {
            requests = InviteProto.emptyArray();
            offset = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (requests != null && requests.length > 0) {
                for (int i = 0; i < requests.length; i++) {
                    InviteProto element = requests[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!offset.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, offset);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (requests != null && requests.length > 0) {
                for (int i = 0; i < requests.length; i++) {
                    InviteProto element = requests[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!offset.equals("")) {
                output.writeString(2, offset);
            }
            super.writeTo(output);
        }

        @Override
        public JoinRequestListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = requests == null ? 0 : requests.length;
                        InviteProto[] newArray = new InviteProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(requests, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new InviteProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new InviteProto();
                        input.readMessage(newArray[i]);
                        requests = newArray;
                        break;
                    }
                    case 18: {
                        offset = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JoinRequestListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinRequestListResponse(), data);
        }

        public static JoinRequestListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JoinRequestListResponse().mergeFrom(input);
        }
    }

    final class GetJoinRequest extends MessageNano {
        private static volatile GetJoinRequest[] _emptyArray;
        public String groupId;
        public long requestId;

        public static GetJoinRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetJoinRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetJoinRequest() {
            clear();
        }

        public GetJoinRequest clear() {
            groupId = "";
            requestId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (requestId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, requestId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (requestId != 0) {
                output.writeInt64(2, requestId);
            }
            super.writeTo(output);
        }

        @Override
        public GetJoinRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 16: {
                        requestId = input.readInt64();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetJoinRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetJoinRequest(), data);
        }

        public static GetJoinRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetJoinRequest().mergeFrom(input);
        }
    }

    final class JoinRequestProto extends MessageNano {
        private static volatile JoinRequestProto[] _emptyArray;
        public String groupId;
        public MessageTypes.UserId inviter;
        public String descContent;
        public int findType;
        public int status;
        public MessageTypes.UserId[] invitees;

        public static JoinRequestProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinRequestProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JoinRequestProto() {
            clear();
        }

        public JoinRequestProto clear() {
            groupId = "";
            inviter = null;
            descContent = "";
            findType = 0;
            status = 0;
            invitees = MessageTypes.UserId.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (inviter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, inviter);
            }
            if (!descContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, descContent);
            }
            if (findType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, findType);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, status);
            }
            if (invitees != null && invitees.length > 0) {
                for (int i = 0; i < invitees.length; i++) {
                    MessageTypes.UserId element = invitees[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (inviter != null) {
                output.writeMessage(2, inviter);
            }
            if (!descContent.equals("")) {
                output.writeString(3, descContent);
            }
            if (findType != 0) {
                output.writeInt32(4, findType);
            }
            if (status != 0) {
                output.writeInt32(5, status);
            }
            if (invitees != null && invitees.length > 0) {
                for (int i = 0; i < invitees.length; i++) {
                    MessageTypes.UserId element = invitees[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JoinRequestProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        if (inviter == null) {
                            inviter = new MessageTypes.UserId();
                        }
                        input.readMessage(inviter);
                        break;
                    }
                    case 26: {
                        descContent = input.readString();
                        break;
                    }
                    case 32: {
                        findType = input.readInt32();
                        break;
                    }
                    case 40: {
                        status = input.readInt32();
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = invitees == null ? 0 : invitees.length;
                        MessageTypes.UserId[] newArray = new MessageTypes.UserId[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(invitees, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MessageTypes.UserId();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MessageTypes.UserId();
                        input.readMessage(newArray[i]);
                        invitees = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JoinRequestProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinRequestProto(), data);
        }

        public static JoinRequestProto parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JoinRequestProto().mergeFrom(input);
        }
    }

    final class JoinGroupRequest extends MessageNano {
        private static volatile JoinGroupRequest[] _emptyArray;
        public String groupId;
        public MessageTypes.UserId inviter;
        public int joinType;
        public String reason;

        public static JoinGroupRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinGroupRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JoinGroupRequest() {
            clear();
        }

        public JoinGroupRequest clear() {
            groupId = "";
            inviter = null;
            joinType = 0;
            reason = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (inviter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, inviter);
            }
            if (joinType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, joinType);
            }
            if (!reason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, reason);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (inviter != null) {
                output.writeMessage(2, inviter);
            }
            if (joinType != 0) {
                output.writeInt32(3, joinType);
            }
            if (!reason.equals("")) {
                output.writeString(4, reason);
            }
            super.writeTo(output);
        }

        @Override
        public JoinGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        if (inviter == null) {
                            inviter = new MessageTypes.UserId();
                        }
                        input.readMessage(inviter);
                        break;
                    }
                    case 24: {
                        joinType = input.readInt32();
                        break;
                    }
                    case 34: {
                        reason = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JoinGroupRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinGroupRequest(), data);
        }

        public static JoinGroupRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JoinGroupRequest().mergeFrom(input);
        }
    }

    final class JoinGroupResponse extends MessageNano {
        private static volatile JoinGroupResponse[] _emptyArray;
        public int status;

        public static JoinGroupResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JoinGroupResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JoinGroupResponse() {
            clear();
        }

        public JoinGroupResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        public JoinGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JoinGroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinGroupResponse(), data);
        }

        public static JoinGroupResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JoinGroupResponse().mergeFrom(input);
        }
    }

    /**
     * "Group.UserGroupList": the user's groups changed since a time.
     */
    final class UserGroupListRequest extends MessageNano {
        private static volatile UserGroupListRequest[] _emptyArray;
        public MessageTypes.TimeValue since;

        public static UserGroupListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserGroupListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserGroupListRequest() {
            clear();
        }

        public UserGroupListRequest clear() {
            since = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (since != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, since);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (since != null) {
                output.writeMessage(1, since);
            }
            super.writeTo(output);
        }

        @Override
        public UserGroupListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (since == null) {
                            since = new MessageTypes.TimeValue();
                        }
                        input.readMessage(since);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserGroupListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserGroupListRequest(), data);
        }

        public static UserGroupListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserGroupListRequest().mergeFrom(input);
        }
    }

    final class UserGroupListResponse extends MessageNano {
        private static volatile UserGroupListResponse[] _emptyArray;
        public GroupWrapperProto[] groups;
        public SyncInfo syncInfo;

        public static UserGroupListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserGroupListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserGroupListResponse() {
            clear();
        }

        public UserGroupListResponse clear() {
            groups = GroupWrapperProto.emptyArray();
            syncInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    GroupWrapperProto element = groups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (syncInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, syncInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    GroupWrapperProto element = groups[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (syncInfo != null) {
                output.writeMessage(2, syncInfo);
            }
            super.writeTo(output);
        }

        @Override
        public UserGroupListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = groups == null ? 0 : groups.length;
                        GroupWrapperProto[] newArray = new GroupWrapperProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupWrapperProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GroupWrapperProto();
                        input.readMessage(newArray[i]);
                        groups = newArray;
                        break;
                    }
                    case 18: {
                        if (syncInfo == null) {
                            syncInfo = new SyncInfo();
                        }
                        input.readMessage(syncInfo);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserGroupListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserGroupListResponse(), data);
        }

        public static UserGroupListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserGroupListResponse().mergeFrom(input);
        }
    }

    final class GroupInfoListResponse extends MessageNano {
        private static volatile GroupInfoListResponse[] _emptyArray;
        public GroupWrapperProto[] groups;
        public SyncInfo syncInfo;

        public static GroupInfoListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupInfoListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupInfoListResponse() {
            clear();
        }

        public GroupInfoListResponse clear() {
            groups = GroupWrapperProto.emptyArray();
            syncInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    GroupWrapperProto element = groups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (syncInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, syncInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    GroupWrapperProto element = groups[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (syncInfo != null) {
                output.writeMessage(2, syncInfo);
            }
            super.writeTo(output);
        }

        @Override
        public GroupInfoListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = groups == null ? 0 : groups.length;
                        GroupWrapperProto[] newArray = new GroupWrapperProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupWrapperProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GroupWrapperProto();
                        input.readMessage(newArray[i]);
                        groups = newArray;
                        break;
                    }
                    case 18: {
                        if (syncInfo == null) {
                            syncInfo = new SyncInfo();
                        }
                        input.readMessage(syncInfo);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupInfoListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupInfoListResponse(), data);
        }

        public static GroupInfoListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupInfoListResponse().mergeFrom(input);
        }
    }

    final class MixedPayload extends MessageNano {
        private static volatile MixedPayload[] _emptyArray;
        public GroupWrapperProto[] payloads;
        public SyncPayload bodyPayload;

        public static MixedPayload[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MixedPayload[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MixedPayload() {
            clear();
        }

        public MixedPayload clear() {
            payloads = GroupWrapperProto.emptyArray();
            bodyPayload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payloads != null && payloads.length > 0) {
                for (int i = 0; i < payloads.length; i++) {
                    GroupWrapperProto element = payloads[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (bodyPayload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, bodyPayload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payloads != null && payloads.length > 0) {
                for (int i = 0; i < payloads.length; i++) {
                    GroupWrapperProto element = payloads[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (bodyPayload != null) {
                output.writeMessage(2, bodyPayload);
            }
            super.writeTo(output);
        }

        @Override
        public MixedPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = payloads == null ? 0 : payloads.length;
                        GroupWrapperProto[] newArray = new GroupWrapperProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(payloads, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupWrapperProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GroupWrapperProto();
                        input.readMessage(newArray[i]);
                        payloads = newArray;
                        break;
                    }
                    case 18: {
                        if (bodyPayload == null) {
                            bodyPayload = new SyncPayload();
                        }
                        input.readMessage(bodyPayload);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MixedPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MixedPayload(), data);
        }

        public static MixedPayload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MixedPayload().mergeFrom(input);
        }
    }

    final class UserGroupGetRequest extends MessageNano {
        private static volatile UserGroupGetRequest[] _emptyArray;
        public String[] groupId;

        public static UserGroupGetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserGroupGetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserGroupGetRequest() {
            clear();
        }

        public UserGroupGetRequest clear() {
            groupId = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groupId != null && groupId.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < groupId.length; i++) {
                    String element = groupId[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize + 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groupId != null && groupId.length > 0) {
                for (int i = 0; i < groupId.length; i++) {
                    String element = groupId[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public UserGroupGetRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = groupId == null ? 0 : groupId.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(groupId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        groupId = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserGroupGetRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserGroupGetRequest(), data);
        }

        public static UserGroupGetRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserGroupGetRequest().mergeFrom(input);
        }
    }

    final class UserGroupGetResponse extends MessageNano {
        private static volatile UserGroupGetResponse[] _emptyArray;
        public GroupWrapperProto[] groups;

        public static UserGroupGetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserGroupGetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserGroupGetResponse() {
            clear();
        }

        public UserGroupGetResponse clear() {
            groups = GroupWrapperProto.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    GroupWrapperProto element = groups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    GroupWrapperProto element = groups[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public UserGroupGetResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = groups == null ? 0 : groups.length;
                        GroupWrapperProto[] newArray = new GroupWrapperProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupWrapperProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GroupWrapperProto();
                        input.readMessage(newArray[i]);
                        groups = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserGroupGetResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserGroupGetResponse(), data);
        }

        public static UserGroupGetResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserGroupGetResponse().mergeFrom(input);
        }
    }

    final class PayloadList extends MessageNano {
        private static volatile PayloadList[] _emptyArray;
        public GroupWrapperProto[] payloads;

        public static PayloadList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayloadList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayloadList() {
            clear();
        }

        public PayloadList clear() {
            payloads = GroupWrapperProto.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payloads != null && payloads.length > 0) {
                for (int i = 0; i < payloads.length; i++) {
                    GroupWrapperProto element = payloads[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payloads != null && payloads.length > 0) {
                for (int i = 0; i < payloads.length; i++) {
                    GroupWrapperProto element = payloads[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public PayloadList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = payloads == null ? 0 : payloads.length;
                        GroupWrapperProto[] newArray = new GroupWrapperProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(payloads, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupWrapperProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GroupWrapperProto();
                        input.readMessage(newArray[i]);
                        payloads = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PayloadList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayloadList(), data);
        }

        public static PayloadList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayloadList().mergeFrom(input);
        }
    }

    final class RespondInviteRequest extends MessageNano {
        private static volatile RespondInviteRequest[] _emptyArray;
        public long inviteId;
        public String groupId;
        public int inviteStatus;

        public static RespondInviteRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RespondInviteRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RespondInviteRequest() {
            clear();
        }

        public RespondInviteRequest clear() {
            inviteId = 0L;
            groupId = "";
            inviteStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inviteId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, inviteId);
            }
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupId);
            }
            if (inviteStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, inviteStatus);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (inviteId != 0) {
                output.writeInt64(1, inviteId);
            }
            if (!groupId.equals("")) {
                output.writeString(2, groupId);
            }
            if (inviteStatus != 0) {
                output.writeInt32(3, inviteStatus);
            }
            super.writeTo(output);
        }

        @Override
        public RespondInviteRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        inviteId = input.readInt64();
                        break;
                    }
                    case 18: {
                        groupId = input.readString();
                        break;
                    }
                    case 24: {
                        inviteStatus = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RespondInviteRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RespondInviteRequest(), data);
        }

        public static RespondInviteRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RespondInviteRequest().mergeFrom(input);
        }
    }

    final class RespondInviteResponse extends MessageNano {
        private static volatile RespondInviteResponse[] _emptyArray;

        public static RespondInviteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RespondInviteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RespondInviteResponse() {
            clear();
        }

        public RespondInviteResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public RespondInviteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RespondInviteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RespondInviteResponse(), data);
        }

        public static RespondInviteResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RespondInviteResponse().mergeFrom(input);
        }
    }

    final class InviteRequestListRequest extends MessageNano {
        private static volatile InviteRequestListRequest[] _emptyArray;
        public String offset;
        public int count;

        public static InviteRequestListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteRequestListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InviteRequestListRequest() {
            clear();
        }

        public InviteRequestListRequest clear() {
            offset = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!offset.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, offset);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!offset.equals("")) {
                output.writeString(1, offset);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            super.writeTo(output);
        }

        @Override
        public InviteRequestListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        offset = input.readString();
                        break;
                    }
                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InviteRequestListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteRequestListRequest(), data);
        }

        public static InviteRequestListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InviteRequestListRequest().mergeFrom(input);
        }
    }

    final class InviteRecordProto extends MessageNano {
        private static volatile InviteRecordProto[] _emptyArray;
        public String groupId;
        public String inviteId;
        public String inviterUid;
        public int inviterRole;
        public int inviteStatus;

        public static InviteRecordProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteRecordProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InviteRecordProto() {
            clear();
        }

        public InviteRecordProto clear() {
            groupId = "";
            inviteId = "";
            inviterUid = "";
            inviterRole = 0;
            inviteStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (!inviteId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, inviteId);
            }
            if (!inviterUid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, inviterUid);
            }
            if (inviterRole != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, inviterRole);
            }
            if (inviteStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, inviteStatus);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (!inviteId.equals("")) {
                output.writeString(2, inviteId);
            }
            if (!inviterUid.equals("")) {
                output.writeString(3, inviterUid);
            }
            if (inviterRole != 0) {
                output.writeInt32(4, inviterRole);
            }
            if (inviteStatus != 0) {
                output.writeInt32(5, inviteStatus);
            }
            super.writeTo(output);
        }

        @Override
        public InviteRecordProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        groupId = input.readString();
                        break;
                    }
                    case 18: {
                        inviteId = input.readString();
                        break;
                    }
                    case 26: {
                        inviterUid = input.readString();
                        break;
                    }
                    case 32: {
                        inviterRole = input.readInt32();
                        break;
                    }
                    case 40: {
                        inviteStatus = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InviteRecordProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteRecordProto(), data);
        }

        public static InviteRecordProto parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InviteRecordProto().mergeFrom(input);
        }
    }

    final class InviteRequestListResponse extends MessageNano {
        private static volatile InviteRequestListResponse[] _emptyArray;
        public InviteRecordProto[] records;
        public String offset;

        public static InviteRequestListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteRequestListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InviteRequestListResponse() {
            clear();
        }

        public InviteRequestListResponse clear() {
            records = InviteRecordProto.emptyArray();
            offset = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    InviteRecordProto element = records[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!offset.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, offset);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    InviteRecordProto element = records[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!offset.equals("")) {
                output.writeString(2, offset);
            }
            super.writeTo(output);
        }

        @Override
        public InviteRequestListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = records == null ? 0 : records.length;
                        InviteRecordProto[] newArray = new InviteRecordProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(records, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new InviteRecordProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new InviteRecordProto();
                        input.readMessage(newArray[i]);
                        records = newArray;
                        break;
                    }
                    case 18: {
                        offset = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InviteRequestListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteRequestListResponse(), data);
        }

        public static InviteRequestListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InviteRequestListResponse().mergeFrom(input);
        }
    }
}
