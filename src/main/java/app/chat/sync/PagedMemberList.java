/*
 * Extends MemberList with two more lists for paged results. PageData entries carry messages, a
 * count, a has-more flag, an offset and a next token. PageInfo entries carry messages, a count, a
 * has-more flag, an offset, a name and group info. GroupMember has the same two fields as
 * MemberList.MemberInfo. Every class is a plain holder whose setters store references, and no code
 * links pageList, memberEntries and the inherited lists.
 */
package app.chat.sync;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;

import app.message.model.ChatMessage;

import java.util.List;

public class PagedMemberList extends MemberList {
  public List<PageData> pageList;
  public List<PageInfo> memberEntries;

  public void setMemberEntries(List<PageInfo> memberEntries) {
  this.memberEntries = memberEntries;
}

  public void setPageList(List<PageData> pageList) {
  this.pageList = pageList;
}

  /**
   * The getter names differ from the fields they return: this returns memberEntries, and
   * getPageItems returns pageList.
   */
  public List<PageInfo> getMemberEntryList() {
  return this.memberEntries;
}

  public List<PageData> getPageItems() {
  return this.pageList;
}

  /**
   * No constructor sets defaults, so hasMore starts false, count 0, and items, offset and
   * nextToken null until their setters run.
   */
  public static class PageData {
    public boolean hasMore;
    public String mOffset;
    public int count;
    public List<ChatMessage> items;
    public String nextToken;

    public void setItems(List<ChatMessage> items) {
  this.items = items;
}

    public List<ChatMessage> getItems() {
  return this.items;
}

    public int getCount() {
  return this.count;
}

    public boolean isHasMore() {
  return this.hasMore;
}

    public String getNextToken() {
  return this.nextToken;
}

    public void setCount(int count) {
  this.count = count;
}

    public String getOffset() {
  return this.mOffset;
}

    public void setHasMore(boolean hasMore) {
  this.hasMore = hasMore;
}

    public void setOffset(String offset) {
  this.mOffset = offset;
}

    public void setNextToken(String nextToken) {
  this.nextToken = nextToken;
}
  }

  /**
   * Differs from PageData by holding a name and group info and having no next token. Fields
   * default to false, 0 and null.
   */
  public static class PageInfo {
    public int count;
    public KwaiGroupInfo mGroupInfo;
    public String mOffset;
    public String name;
    public boolean hasMore;

    public void setItems(List<ChatMessage> items) {
  this.items = items;
}

    public List<ChatMessage> items;
    public List<ChatMessage> getItems() {
  return this.items;
}

    public int getCount() {
  return this.count;
}

    public String getName() {
  return this.name;
}

    public boolean isHasMore() {
  return this.hasMore;
}

    public void setCount(int count) {
  this.count = count;
}

    public KwaiGroupInfo getGroupInfo() {
  return this.mGroupInfo;
}

    public String getOffset() {
  return this.mOffset;
}

    public void setGroupInfo(KwaiGroupInfo groupInfo) {
  this.mGroupInfo = groupInfo;
}

    public void setHasMore(boolean hasMore) {
  this.hasMore = hasMore;
}

    public void setOffset(String offset) {
  this.mOffset = offset;
}

    public void setName(String name) {
  this.name = name;
}
  }

  /**
   * Has the same fields as MemberList.MemberInfo but is a separate type, so instances of one
   * cannot be passed where the other is expected.
   */
  public static class GroupMember {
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
