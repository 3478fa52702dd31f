package com.kwai.imsdk.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;
import i.u.h.h.parcel.GroupMemberCreator;

/**
 * A member of a group as stored in the group member table (see KwaiGroupMemberDao for the columns): the id is the row key, role and status are the server's codes.
 */
public class KwaiGroupMember implements Parcelable {

    public static final Parcelable.Creator<KwaiGroupMember> CREATOR = new GroupMemberCreator();

    private String id;
    private String groupId;
    private int appId;
    private String userId;
    private String nickName;
    private Long joinTime;
    private int status;
    private String invitedUserId;
    private boolean antiDisturbing;
    private Long createTime;
    private Long updateTime;
    private Long silenceDeadline;
    private int role;

    public KwaiGroupMember() {
    }

    public KwaiGroupMember(String id, String groupId, int appId, String userId, String nickName, Long joinTime, int status, String invitedUserId, boolean antiDisturbing, Long createTime, Long updateTime, Long silenceDeadline, int role) {
        this.id = id;
        this.groupId = groupId;
        this.appId = appId;
        this.userId = userId;
        this.nickName = nickName;
        this.joinTime = joinTime;
        this.status = status;
        this.invitedUserId = invitedUserId;
        this.antiDisturbing = antiDisturbing;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.silenceDeadline = silenceDeadline;
        this.role = role;
    }

    public KwaiGroupMember(Parcel in) {
        id = in.readString();
        groupId = in.readString();
        appId = in.readInt();
        userId = in.readString();
        nickName = in.readString();
        joinTime = in.readInt() != 0 ? in.readLong() : null;
        status = in.readInt();
        invitedUserId = in.readString();
        antiDisturbing = in.readInt() != 0;
        createTime = in.readInt() != 0 ? in.readLong() : null;
        updateTime = in.readInt() != 0 ? in.readLong() : null;
        silenceDeadline = in.readInt() != 0 ? in.readLong() : null;
        role = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(groupId);
        dest.writeInt(appId);
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeInt(joinTime == null ? 0 : 1);
        if (joinTime != null) {
            dest.writeLong(joinTime);
        }
        dest.writeInt(status);
        dest.writeString(invitedUserId);
        dest.writeInt(antiDisturbing ? 1 : 0);
        dest.writeInt(createTime == null ? 0 : 1);
        if (createTime != null) {
            dest.writeLong(createTime);
        }
        dest.writeInt(updateTime == null ? 0 : 1);
        if (updateTime != null) {
            dest.writeLong(updateTime);
        }
        dest.writeInt(silenceDeadline == null ? 0 : 1);
        if (silenceDeadline != null) {
            dest.writeLong(silenceDeadline);
        }
        dest.writeInt(role);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(Long joinTime) {
        this.joinTime = joinTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInvitedUserId() {
        return invitedUserId;
    }

    public void setInvitedUserId(String invitedUserId) {
        this.invitedUserId = invitedUserId;
    }

    public boolean getAntiDisturbing() {
        return antiDisturbing;
    }

    public void setAntiDisturbing(boolean antiDisturbing) {
        this.antiDisturbing = antiDisturbing;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getSilenceDeadline() {
        return silenceDeadline;
    }

    public void setSilenceDeadline(Long silenceDeadline) {
        this.silenceDeadline = silenceDeadline;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
