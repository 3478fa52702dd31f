/*
 * Plain holder for a list of names and a list of members, where each member pairs a user id with
 * group info. Setters keep the given list references, and both lists are null until set.
 */
package app.chat.sync;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;

import java.util.List;

public class MemberList {
  public List<String> names;
  public List<MemberInfo> members;

  public void setMembers(List<MemberInfo> members) {
  this.members = members;
}

  public void setNames(List<String> names) {
  this.names = names;
}

  public List<MemberInfo> getMembers() {
  return this.members;
}

  public List<String> getNames() {
  return this.names;
}

  public static class MemberInfo {
    public KwaiGroupInfo mGroupInfo;
    public String mUserId;

    public KwaiGroupInfo getGroupInfo() {
      return this.mGroupInfo;
    }

    public String getUserId() {
      return this.mUserId;
    }

    public void setGroupInfo(KwaiGroupInfo groupInfo) {
      this.mGroupInfo = groupInfo;
    }

    public void setUserId(String userId) {
      this.mUserId = userId;
    }
  }
}
