/*
 * A plain data holder that keeps the list reference it is given and returns that same reference;
 * GroupUser ids stay null until their setters run.
 */
package app.chat.sync;

import java.util.List;

/**
 * <p>功能 群成员结果
 */
public class GroupMemberList {
  public List<GroupUser> mList;
  public GroupMemberList(List<GroupUser> temList) {
    mList = temList;
  }
  public List<GroupUser> getList() {
    return mList;
  }

  public static class GroupUser{
    public String mGroupId;
    public String mUid;

    public String getGroupId() {
      return mGroupId;
    }

    public String getUid() {
      return mUid;
    }

    public void setGroupId(String itId) {
      mGroupId = itId;
    }

    public void setUid(String itUid) {
      mUid = itUid;
    }
  }
}
