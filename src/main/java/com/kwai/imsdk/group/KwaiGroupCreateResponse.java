/*
 * Result of creating a group: the new group id plus the group info and member list. The group id
 * is set at construction. Info and members come either from the three-argument constructor or from
 * the setters. Getters return the stored references as is.
 */
package com.kwai.imsdk.group;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import java.io.Serializable;
import java.util.List;

public class KwaiGroupCreateResponse implements Serializable {
    public static final long serialVersionUID = -240599699241255356L;

    public String mGroupId;

    public KwaiGroupInfo mGroupInfo;

    public List<KwaiGroupMember> mMemberList;

    /**
     * With this constructor, group info and member list stay null until their setters are called.
     */
    public KwaiGroupCreateResponse(String groupId) {
        this.mGroupId = groupId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public KwaiGroupInfo getGroupInfo() {
        return mGroupInfo;
    }

    public List <KwaiGroupMember> getMemberList() {
        return mMemberList;
    }

    public void setGroupInfo(KwaiGroupInfo groupInfo) {
        this.mGroupInfo = groupInfo;
    }

    public void setMemberList(List <KwaiGroupMember> memberList) {
        this.mMemberList = memberList;
    }

    /**
     * Stores the given list reference directly, so later changes to that list show through
     * getMemberList.
     */
    public KwaiGroupCreateResponse(String groupId, KwaiGroupInfo groupInfo, List <KwaiGroupMember> memberList) {
        this.mGroupId = groupId;
        this.mGroupInfo = groupInfo;
        this.mMemberList = memberList;
    }
}
