/*
 * Exposes group operations for one sub-business key by passing each call on to the GroupDisposer
 * for that key. Arguments go through unchanged, apart from two filled-in defaults. Instances come
 * from the static BizDispatcher through getInstance, which hands the key to create. The only state
 * a manager holds is that final key. Results are not produced here: each callback or listener is
 * passed straight through, so completion, errors and threading are whatever the disposer does with
 * them. Group listeners registered with addObserver are stored in ClientSeqTracker under the same
 * key, while setEventListener goes to the disposer.
 */
package app.chat.sync;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.group.GroupLabel;
import com.kwai.imsdk.group.KwaiGroupCreateResponse;
import com.kwai.imsdk.group.KwaiGroupGeneralInfo;
import com.kwai.imsdk.group.KwaiGroupInviteRecord;
import com.kwai.imsdk.group.KwaiGroupJoinRequestResponse;
import com.kwai.imsdk.internal.db.GroupLocation;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import app.message.listener.MessageListenerBase;
import i.u.h.group.GroupDisposerApi;
import im.sdk.core.group.GroupDisposer;
import i.u.h.group.GroupEventListener;
import app.im.model.GroupListener;
import app.message.client.ClientSeqTracker;

import java.util.List;

public class GroupManager implements GroupDisposerApi {
  /**
   * Shared factory keyed by sub-business. Both getInstance overloads read from it, and its create
   * override supplies a manager bound to the requested key.
   */
  public static final BizDispatcher<GroupManager> mDispatcher = new BizDispatcher<GroupManager>() {
    // Receives the key given to the dispatcher. The manager only stores it, so every later
    // operation is routed to the GroupDisposer for that same key.
    @Override
    public GroupManager create(String subBiz) {
      return new GroupManager(subBiz);
    }
  };

  /**
   * The sole instance state. Because it is final, a manager never switches sub-business after it
   * is created.
   */
  public final String mSubBiz;

  public GroupManager(String subBiz) {
    this.mSubBiz = subBiz;
  }

  /**
   * Passes a null key to the dispatcher; which sub-business null resolves to is decided by
   * BizDispatcher, not here.
   */
  public static final GroupManager getInstance() {
    return getInstance(null);
  }

  public static final GroupManager getInstance(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  @Override
  public void clearCache(@NonNull String groupId) {
    GroupDisposer.getInstance(mSubBiz).retrySend(groupId);
  }

  /**
   * Creates an unnamed group by passing a null name to the disposer's createGroup, which is the
   * only difference from createNamedGroup. The Size annotation is a lint hint asking for at least
   * two user ids; no check runs here.
   */
  @Override
  public void createGroup(@Size(min = 2) List<String> userIds,
      ResultCallback<KwaiGroupCreateResponse> callback) {
    GroupDisposer.getInstance(mSubBiz).createGroup(userIds, null, callback);
  }

  /**
   * Takes the same path as createGroup, with the caller's name passed through.
   */
  @Override
  public void createNamedGroup(@Size(min = 2) List<String> userIds,
      String groupName, ResultCallback<KwaiGroupCreateResponse> callback) {
    GroupDisposer.getInstance(mSubBiz).createGroup(userIds, groupName, callback);
  }

  @Override
  public void setGroupName(@NonNull String groupId, @NonNull String groupName,
      SuccessCallback callback) {
    // Like the other operations here, this looks up the disposer for mSubBiz on every call instead
    // of holding a reference, then forwards the arguments and callback as given.
    GroupDisposer.getInstance(mSubBiz).setGroupName(groupId, groupName, callback);
  }

  @Override
  public void dismissGroup(@NonNull String groupId, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).dismissGroup(groupId, callback);
  }

  @Override
  public void setGroupNotice(@NonNull String groupId, @NonNull String notice,
      SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setGroupExtra(groupId, notice, callback);
  }

  @Override
  public void setGroupType(@NonNull String groupId, int type, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setGroupOption(groupId, type, callback);
  }

  @Override
  public void setGroupRole(@NonNull String groupId, int role, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setGroupType(groupId, role, callback);
  }

  @Override
  public void setMemberRole(@NonNull String groupId, int stopTalking, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setAntiDisturbing(groupId, stopTalking, callback);
  }

  /**
   * All creation options are forwarded in their declared order without defaults or validation, so
   * any handling of null labels, location or zero allAdmin happens in GroupDisposer.
   */
  @Override
  public void createGroupWithDetails(List<String> userIds, String groupName, String extra,
      GroupLocation location, String revision, int allAdmin, String joinApprove,
      List<GroupLabel> labels, ResultCallback<KwaiGroupCreateResponse> callback) {
    GroupDisposer.getInstance(mSubBiz).createGroupDetailed(userIds, groupName, extra, location, revision, allAdmin, joinApprove, labels, callback);
  }

  /**
   * The id list and markListener go through as given. Results arrive as general info records,
   * unlike fetchGroupDetails, which yields full KwaiGroupInfo entities.
   */
  @Override
  public void fetchGroupInfos(@NonNull @Size(min = 1) List<String> groupIds, boolean markListener, ResultCallback<List<KwaiGroupGeneralInfo>> callback) {
    GroupDisposer.getInstance(mSubBiz).fetchGroupInfos(groupIds, markListener, callback);
  }

  @Override
  public void removeMember(@NonNull String groupId, @NonNull String userId, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setNickName(groupId, userId, callback);
  }

  /**
   * Every profile field, null ones included, is passed unchanged; what a null field means is
   * decided by GroupDisposer.
   */
  @Override
  public void updateGroupProfile(@NonNull String groupId, String groupName, String displayName, GroupLocation location, String revision, String labels, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).updateGroupInfo(groupId, groupName, displayName, location, revision, labels, callback);
  }

  @Override
  public void addMembers(@NonNull String groupId, List<String> userIds, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).removeManagers(groupId, userIds, callback);
  }

  /**
   * Delivers the member list for one group as KwaiGroupMember entities through the callback.
   */
  @Override
  public void fetchMembers(@NonNull String groupId, ResultCallback<List<KwaiGroupMember>> callback) {
    GroupDisposer.getInstance(mSubBiz).fetchMembers(groupId, callback);
  }

  /**
   * The key and both flags reach setGroupFlags in the same order they arrive here.
   */
  @Override
  public void setGroupSettings(@NonNull String groupId, @NonNull String key, boolean all,
      boolean options, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setGroupFlags(groupId, key, all, options, callback);
  }

  @Override
  public void setMuted(@NonNull String groupId, boolean enable, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setInviteNeedAgree(groupId, enable, callback);
  }

  @Override
  public void fetchJoinedGroups(ResultCallback<List<KwaiGroupGeneralInfo>> callback) {
    GroupDisposer.getInstance(mSubBiz).fetchLocalGroups(callback);
  }

  /**
   * Forwards scene, group id, count and caller context; the resulting number comes back as an
   * Integer through the callback.
   */
  @Override
  public void queryCount(@NonNull String scene, String groupId, int count,
      String callerContext, ResultCallback<Integer> callback) {
    GroupDisposer.getInstance(mSubBiz).queryGroupCount(scene, groupId, count, callerContext, callback);
  }

  @Override
  public void setAllowJoin(@NonNull String groupId, boolean enable, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setOnlyAdminUpdate(groupId, enable, callback);
  }

  /**
   * The boolean becomes the disposer's last argument; inviteMembersNoForce is this same call with
   * it fixed to false.
   */
  @Override
  public void inviteMembers(@NonNull String groupId, @Size(min = 1) List<String> userIds,
      String labelId, boolean enable, ResultCallback<Integer> callback) {
    GroupDisposer.getInstance(mSubBiz).inviteMembers(groupId, userIds, labelId, enable, callback);
  }

  /**
   * Not declared by GroupDisposerApi, since it has no Override. It is a shortcut that puts
   * callerContext in the third slot and always passes false as the flag.
   */
  public void inviteMembersNoForce(@NonNull String groupId,
      @Size(min = 1) List<String> userIds, String callerContext,
      ResultCallback<Integer> callback) {
    GroupDisposer.getInstance(mSubBiz).inviteMembers(groupId, userIds, callerContext, false, callback);
  }

  @Override
  public void handleJoinRequest(@NonNull String groupId, @NonNull long joinStatus, int inviteStatus,
      SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setMemberRole(groupId, joinStatus, inviteStatus, callback);
  }

  @Override
  public void handleJoinRequestWithReason(@NonNull String groupId, @NonNull long joinStatus,
      int inviteStatus, SuccessCallback callback, String description,
      boolean isTyping) {
    GroupDisposer.getInstance(mSubBiz).inviteMember(groupId, joinStatus, inviteStatus, callback, description, isTyping);
  }

  @Override
  public void cancelJoinRequest(@NonNull String groupId, @NonNull long status,
      SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).removeMember(groupId, status, callback);
  }

  /**
   * Fetches a single record for one status value. fetchJoinRequests below instead pages by label
   * and count and reports through a MessageListenerBase rather than a one-shot ResultCallback.
   */
  @Override
  public void fetchJoinRequest(@NonNull String groupId, long status,
      ResultCallback<KwaiGroupJoinRequestResponse> callback) {
    GroupDisposer.getInstance(mSubBiz).fetchJoinRequest(groupId, status, callback);
  }

  @Override
  public void fetchJoinRequests(@NonNull String groupId, String labelId, int count,
      MessageListenerBase<List<KwaiGroupJoinRequestResponse>> listener) {
    GroupDisposer.getInstance(mSubBiz).fetchJoinRequests(groupId, labelId, count, listener);
  }

  @Override
  public void setAdmins(@NonNull String groupId, @Size(min = 1) List<String> userIds,
      boolean voiceChat, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).banMembers(groupId, userIds, voiceChat, callback);
  }

  @Override
  public void fetchGroupSettings(@NonNull String groupId, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).quitGroup(groupId, callback);
  }

  /**
   * The version string is forwarded as the second argument, and one KwaiGroupMember comes back
   * through the callback.
   */
  @Override
  public void fetchMember(@NonNull String groupId, @NonNull String version,
      ResultCallback<KwaiGroupMember> callback) {
    GroupDisposer.getInstance(mSubBiz).fetchMember(groupId, version, callback);
  }

  /**
   * Goes through the disposer's syncGroups and hands general info for the groups to the callback.
   */
  @Override
  public void fetchGroups(ResultCallback<List<KwaiGroupGeneralInfo>> callback) {
    GroupDisposer.getInstance(mSubBiz).syncGroups(callback);
  }

  /**
   * A success-only variant that triggers syncUserGroups; no group data is returned to the caller.
   */
  @Override
  public void refreshGroups(SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).syncUserGroups(callback);
  }

  /**
   * Takes the same arguments as fetchGroupInfos but is routed to fetchGroupsInfo, delivering
   * KwaiGroupInfo entities.
   */
  @Override
  public void fetchGroupDetails(@NonNull @Size(min = 1) List<String> groupIds,
      boolean markListener, ResultCallback<List<KwaiGroupInfo>> callback) {
    GroupDisposer.getInstance(mSubBiz).fetchGroupsInfo(groupIds, markListener, callback);
  }

  @Override
  public void removeMembers(@NonNull String groupId, List<String> userIds,
      SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).addManagers(groupId, userIds, callback);
  }

  @Override
  public void setSpeakPermission(boolean enable, @NonNull String groupId, @NonNull String userId,
      long extra, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setGroupApprove(enable, groupId, userId, extra, callback);
  }

  @Override
  public void setGroupAlias(@NonNull String groupId, String alias,
      SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).transferMaster(groupId, alias, callback);
  }

  @Override
  public void setRoles(@NonNull String groupId, int joinMode, @NonNull List<String> uids,
      SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setManagers(groupId, joinMode, uids, callback);
  }

  @Override
  public void setEnabled(@NonNull String groupId, boolean enable, SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).setOnlyAdminRemindAll(groupId, enable, callback);
  }

  /**
   * Invite records are requested by caller context and count and reported through a listener
   * rather than a one-shot callback.
   */
  @Override
  public void fetchInvites(String callerContext, int count,
      MessageListenerBase<List<KwaiGroupInviteRecord>> listener) {
    GroupDisposer.getInstance(mSubBiz).fetchInviteRecords(callerContext, count, listener);
  }

  @Override
  public void handleInvite(long timeout, @NonNull String groupId, int labelId,
      SuccessCallback callback) {
    GroupDisposer.getInstance(mSubBiz).handleJoinRequest(timeout, groupId, labelId, callback);
  }

  /**
   * The registration is stored in ClientSeqTracker under this manager's key, not in the disposer;
   * setEventListener is the separate disposer-side hook.
   */
  public void addObserver(GroupListener groupListener) {
    ClientSeqTracker.setGroupListener(mSubBiz, groupListener);
  }

  public void removeObserver(GroupListener groupListener) {
    ClientSeqTracker.setGroupListenerAlt(mSubBiz, groupListener);
  }

  /**
   * Hands the listener to this key's GroupDisposer; whether a second call replaces the first is up
   * to setListener.
   */
  @Override public void setEventListener(GroupEventListener groupEventListener) {
    GroupDisposer.getInstance(mSubBiz).setListener(groupEventListener);
  }
}
