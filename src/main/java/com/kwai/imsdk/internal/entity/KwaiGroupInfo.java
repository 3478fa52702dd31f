package com.kwai.imsdk.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.kwai.imsdk.group.GroupLabel;
import com.kwai.imsdk.internal.db.GroupLocation;
import i.u.h.h.parcel.GroupInfoCreator;
import java.util.ArrayList;
import java.util.List;

/**
 * A group as stored in the group table (see KwaiGroupInfoDao for the columns): its settings from the server, and the own member's state in it (memberStatus, nickName, role, antiDisturbing, joinTime, inviterUid).
 */
public class KwaiGroupInfo implements Parcelable {

    public static final Parcelable.Creator<KwaiGroupInfo> CREATOR = new GroupInfoCreator();

    private String groupId;
    private int appId;
    private String groupName;
    private String description;
    private int joinPermission;
    private int invitePermission;
    private String masterId;
    private int groupType;
    private long createTime;
    private int forbiddenState;
    private int groupStatus;
    private long lastUpdateTime;
    private boolean isMuteAll;
    private int maxMemberCount;
    private int maxManagerCount;
    private int memberCount;
    private boolean onlyAdminRemindAll;
    private boolean onlyAdminUpdateSetting;
    private String tag;
    private String groupNo;
    private String introduction;
    private String groupHeadUrl;
    private String groupBackName;
    private String extra;
    private boolean inviteNeedUserAgree;
    private List<GroupLabel> groupLabelList;
    private GroupLocation location;
    private List<Integer> multiForbiddenState;
    private List<String> canTalkUsers;
    private List<String> keepSilenceUsers;
    private List<String> managerId;
    private List<String> topMembers;
    private int memberStatus;
    private String nickName;
    private int role;
    private boolean antiDisturbing;
    private long joinTime;
    private String inviterUid;

    public KwaiGroupInfo() {
    }

    public KwaiGroupInfo(String groupId, int appId, String groupName, String description, int joinPermission, int invitePermission, String masterId, int groupType, long createTime, int forbiddenState, int groupStatus, long lastUpdateTime, boolean isMuteAll, int maxMemberCount, int maxManagerCount, int memberCount, boolean onlyAdminRemindAll, boolean onlyAdminUpdateSetting, String tag, String groupNo, String introduction, String groupHeadUrl, String groupBackName, String extra, boolean inviteNeedUserAgree, List<GroupLabel> groupLabelList, GroupLocation location, List<Integer> multiForbiddenState, List<String> canTalkUsers, List<String> keepSilenceUsers, List<String> managerId, List<String> topMembers, int memberStatus, String nickName, int role, boolean antiDisturbing, long joinTime, String inviterUid) {
        this.groupId = groupId;
        this.appId = appId;
        this.groupName = groupName;
        this.description = description;
        this.joinPermission = joinPermission;
        this.invitePermission = invitePermission;
        this.masterId = masterId;
        this.groupType = groupType;
        this.createTime = createTime;
        this.forbiddenState = forbiddenState;
        this.groupStatus = groupStatus;
        this.lastUpdateTime = lastUpdateTime;
        this.isMuteAll = isMuteAll;
        this.maxMemberCount = maxMemberCount;
        this.maxManagerCount = maxManagerCount;
        this.memberCount = memberCount;
        this.onlyAdminRemindAll = onlyAdminRemindAll;
        this.onlyAdminUpdateSetting = onlyAdminUpdateSetting;
        this.tag = tag;
        this.groupNo = groupNo;
        this.introduction = introduction;
        this.groupHeadUrl = groupHeadUrl;
        this.groupBackName = groupBackName;
        this.extra = extra;
        this.inviteNeedUserAgree = inviteNeedUserAgree;
        this.groupLabelList = groupLabelList;
        this.location = location;
        this.multiForbiddenState = multiForbiddenState;
        this.canTalkUsers = canTalkUsers;
        this.keepSilenceUsers = keepSilenceUsers;
        this.managerId = managerId;
        this.topMembers = topMembers;
        this.memberStatus = memberStatus;
        this.nickName = nickName;
        this.role = role;
        this.antiDisturbing = antiDisturbing;
        this.joinTime = joinTime;
        this.inviterUid = inviterUid;
    }

    public KwaiGroupInfo(Parcel in) {
        groupId = in.readString();
        appId = in.readInt();
        groupName = in.readString();
        description = in.readString();
        joinPermission = in.readInt();
        invitePermission = in.readInt();
        masterId = in.readString();
        groupType = in.readInt();
        createTime = in.readLong();
        forbiddenState = in.readInt();
        groupStatus = in.readInt();
        lastUpdateTime = in.readLong();
        isMuteAll = in.readInt() != 0;
        maxMemberCount = in.readInt();
        maxManagerCount = in.readInt();
        memberCount = in.readInt();
        onlyAdminRemindAll = in.readInt() != 0;
        onlyAdminUpdateSetting = in.readInt() != 0;
        tag = in.readString();
        groupNo = in.readString();
        introduction = in.readString();
        groupHeadUrl = in.readString();
        groupBackName = in.readString();
        extra = in.readString();
        inviteNeedUserAgree = in.readInt() != 0;
        groupLabelList = new ArrayList<>();
        in.readList(groupLabelList, GroupLabel.class.getClassLoader());
        location = (GroupLocation) in.readSerializable();
        multiForbiddenState = new ArrayList<>();
        in.readList(multiForbiddenState, Integer.class.getClassLoader());
        canTalkUsers = in.createStringArrayList();
        keepSilenceUsers = in.createStringArrayList();
        managerId = in.createStringArrayList();
        topMembers = in.createStringArrayList();
        memberStatus = in.readInt();
        nickName = in.readString();
        role = in.readInt();
        antiDisturbing = in.readInt() != 0;
        joinTime = in.readLong();
        inviterUid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeInt(appId);
        dest.writeString(groupName);
        dest.writeString(description);
        dest.writeInt(joinPermission);
        dest.writeInt(invitePermission);
        dest.writeString(masterId);
        dest.writeInt(groupType);
        dest.writeLong(createTime);
        dest.writeInt(forbiddenState);
        dest.writeInt(groupStatus);
        dest.writeLong(lastUpdateTime);
        dest.writeInt(isMuteAll ? 1 : 0);
        dest.writeInt(maxMemberCount);
        dest.writeInt(maxManagerCount);
        dest.writeInt(memberCount);
        dest.writeInt(onlyAdminRemindAll ? 1 : 0);
        dest.writeInt(onlyAdminUpdateSetting ? 1 : 0);
        dest.writeString(tag);
        dest.writeString(groupNo);
        dest.writeString(introduction);
        dest.writeString(groupHeadUrl);
        dest.writeString(groupBackName);
        dest.writeString(extra);
        dest.writeInt(inviteNeedUserAgree ? 1 : 0);
        dest.writeList(groupLabelList);
        dest.writeSerializable(location);
        dest.writeList(multiForbiddenState);
        dest.writeStringList(canTalkUsers);
        dest.writeStringList(keepSilenceUsers);
        dest.writeStringList(managerId);
        dest.writeStringList(topMembers);
        dest.writeInt(memberStatus);
        dest.writeString(nickName);
        dest.writeInt(role);
        dest.writeInt(antiDisturbing ? 1 : 0);
        dest.writeLong(joinTime);
        dest.writeString(inviterUid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getJoinPermission() {
        return joinPermission;
    }

    public void setJoinPermission(int joinPermission) {
        this.joinPermission = joinPermission;
    }

    public int getInvitePermission() {
        return invitePermission;
    }

    public void setInvitePermission(int invitePermission) {
        this.invitePermission = invitePermission;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getForbiddenState() {
        return forbiddenState;
    }

    public void setForbiddenState(int forbiddenState) {
        this.forbiddenState = forbiddenState;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean getIsMuteAll() {
        return isMuteAll;
    }

    public void setIsMuteAll(boolean isMuteAll) {
        this.isMuteAll = isMuteAll;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public int getMaxManagerCount() {
        return maxManagerCount;
    }

    public void setMaxManagerCount(int maxManagerCount) {
        this.maxManagerCount = maxManagerCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public boolean getOnlyAdminRemindAll() {
        return onlyAdminRemindAll;
    }

    public void setOnlyAdminRemindAll(boolean onlyAdminRemindAll) {
        this.onlyAdminRemindAll = onlyAdminRemindAll;
    }

    public boolean getOnlyAdminUpdateSetting() {
        return onlyAdminUpdateSetting;
    }

    public void setOnlyAdminUpdateSetting(boolean onlyAdminUpdateSetting) {
        this.onlyAdminUpdateSetting = onlyAdminUpdateSetting;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGroupHeadUrl() {
        return groupHeadUrl;
    }

    public void setGroupHeadUrl(String groupHeadUrl) {
        this.groupHeadUrl = groupHeadUrl;
    }

    public String getGroupBackName() {
        return groupBackName;
    }

    public void setGroupBackName(String groupBackName) {
        this.groupBackName = groupBackName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean getInviteNeedUserAgree() {
        return inviteNeedUserAgree;
    }

    public void setInviteNeedUserAgree(boolean inviteNeedUserAgree) {
        this.inviteNeedUserAgree = inviteNeedUserAgree;
    }

    public List<GroupLabel> getGroupLabelList() {
        return groupLabelList;
    }

    public void setGroupLabelList(List<GroupLabel> groupLabelList) {
        this.groupLabelList = groupLabelList;
    }

    public GroupLocation getLocation() {
        return location;
    }

    public void setLocation(GroupLocation location) {
        this.location = location;
    }

    public List<Integer> getMultiForbiddenState() {
        return multiForbiddenState;
    }

    public void setMultiForbiddenState(List<Integer> multiForbiddenState) {
        this.multiForbiddenState = multiForbiddenState;
    }

    public List<String> getCanTalkUsers() {
        return canTalkUsers;
    }

    public void setCanTalkUsers(List<String> canTalkUsers) {
        this.canTalkUsers = canTalkUsers;
    }

    public List<String> getKeepSilenceUsers() {
        return keepSilenceUsers;
    }

    public void setKeepSilenceUsers(List<String> keepSilenceUsers) {
        this.keepSilenceUsers = keepSilenceUsers;
    }

    public List<String> getManagerId() {
        return managerId;
    }

    public void setManagerId(List<String> managerId) {
        this.managerId = managerId;
    }

    public List<String> getTopMembers() {
        return topMembers;
    }

    public void setTopMembers(List<String> topMembers) {
        this.topMembers = topMembers;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean getAntiDisturbing() {
        return antiDisturbing;
    }

    public void setAntiDisturbing(boolean antiDisturbing) {
        this.antiDisturbing = antiDisturbing;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getInviterUid() {
        return inviterUid;
    }

    public void setInviterUid(String inviterUid) {
        this.inviterUid = inviterUid;
    }
}
