package com.kwai.imsdk.group;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import java.util.List;

/**
 * A group together with its members.
 */
public class KwaiGroupGeneralInfo {

    private KwaiGroupInfo groupInfo;
    private List<KwaiGroupMember> groupMembers;

    public KwaiGroupGeneralInfo() {
    }

    public KwaiGroupGeneralInfo(KwaiGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public KwaiGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(KwaiGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public List<KwaiGroupMember> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(List<KwaiGroupMember> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
