package com.kwai.imsdk.group;


/**
 * An invitation into a group: group, invite id, who invited (uid and role) and the invite's status.
 */
public class KwaiGroupInviteRecord {

    private String groupId;
    private String inviteId;
    private String inviterUid;
    private int inviterRole;
    private int inviteStatus;

    public KwaiGroupInviteRecord() {
    }

    public KwaiGroupInviteRecord(String groupId, String inviteId, String inviterUid, int inviterRole, int inviteStatus) {
        this.groupId = groupId;
        this.inviteId = inviteId;
        this.inviterUid = inviterUid;
        this.inviterRole = inviterRole;
        this.inviteStatus = inviteStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getInviterUid() {
        return inviterUid;
    }

    public void setInviterUid(String inviterUid) {
        this.inviterUid = inviterUid;
    }

    public int getInviterRole() {
        return inviterRole;
    }

    public void setInviterRole(int inviterRole) {
        this.inviterRole = inviterRole;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }
}
