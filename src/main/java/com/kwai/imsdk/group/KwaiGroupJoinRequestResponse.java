/*
 * Serializable record of one group join request: the group and request id, the inviter and
 * invitees, a status, a find type, an app id, a description and a timestamp. The id pair is fixed
 * at construction. Every other field is filled through setters and read back through matching
 * getters.
 */
package com.kwai.imsdk.group;

import java.io.Serializable;
import java.util.List;

public class KwaiGroupJoinRequestResponse implements Serializable {
    public static final long serialVersionUID = 6058886223089150817L;

    public String mDescContent;
    public String mGroupId;

    //申请ID
    public long mId;
    /**
     * Starts at -1, so a caller can tell that no timestamp was set from a real value such as 0.
     */
    public long mTimeStamp = -1;
    public String mInviterUserId;
    public List<String> mInviteeUserList;
    public int mAppId;
    public int mFindType;
    public int mStatus;

    /**
     * Only the group id and request id are set here. Strings and the invitee list stay null and
     * the ints stay 0 until their setters run.
     */
    public KwaiGroupJoinRequestResponse(String groupId, long id){
        this.mGroupId = groupId;
        this.mId = id;
    }

    public int getAppId() {
        return mAppId;
    }

    public String getDescContent() {
        return mDescContent;
    }

    public int getFindType() {
        return mFindType;
    }

    public long getId() {
        return mId;
    }

    public List <String> getInviteeUserList() {
        return mInviteeUserList;
    }

    public String getInviterUserId() {
        return mInviterUserId;
    }

    public int getStatus() {
        return mStatus;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setAppId(int mAppId) {
        this.mAppId = mAppId;
    }

    public void setDescContent(String descContent) {
        this.mDescContent = descContent;
    }

    public void setFindType(int findType) {
        this.mFindType = findType;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setInviteeUserList(List <String> inviteeUserList) {
        this.mInviteeUserList = inviteeUserList;
    }

    public void setInviterUserId(String inviterUserId) {
        this.mInviterUserId = inviterUserId;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setTimeStamp(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }
}
