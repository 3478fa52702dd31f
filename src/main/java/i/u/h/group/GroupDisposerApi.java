/*
 * Declares the group operations a group handler exposes: creating and dismissing groups, changing
 * names, notices, roles, settings and members, answering join requests and invites, and reading
 * group, member and request data. Every method returns void. Apart from clearCache and
 * setEventListener, each one takes a callback or listener that receives its outcome. That argument
 * comes last in every method except handleJoinRequestWithReason. setEventListener takes the
 * GroupEventListener whose onGroupInfoChanged is the single event this contract names.
 */
package i.u.h.group;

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

import app.chat.sync.ResultCallback;
import app.chat.sync.SuccessCallback;
import app.message.listener.MessageListenerBase;

import java.util.List;

/**
 * Write operations take a SuccessCallback as their last argument, while reads deliver results
 * through a ResultCallback or a MessageListenerBase.
 */
public interface GroupDisposerApi {
    /**
     * Takes no callback, so a caller gets no completion or failure signal from this call.
     */
    void clearCache(@NonNull String groupId);

    void createGroup(@Size(min = 2) List<String> userIds, ResultCallback<KwaiGroupCreateResponse> callback);

    /**
     * Same two-id minimum as createGroup, with a group name passed alongside the ids.
     */
    void createNamedGroup(@Size(min = 2) List<String> userIds, String groupName, ResultCallback<KwaiGroupCreateResponse> callback);

    void setGroupName(@NonNull String groupId, @NonNull String groupName, SuccessCallback callback);

    void dismissGroup(@NonNull String groupId, SuccessCallback callback);

    void setGroupNotice(@NonNull String groupId, @NonNull String notice, SuccessCallback callback);

    void setGroupType(@NonNull String groupId, int type, SuccessCallback callback);

    void setGroupRole(@NonNull String groupId, int role, SuccessCallback callback);

    void setMemberRole(@NonNull String groupId, int stopTalking, SuccessCallback callback);

    void createGroupWithDetails(List<String> userIds, String groupName, String extra, GroupLocation location, String revision, int allAdmin, String joinApprove, List<GroupLabel> labels, ResultCallback<KwaiGroupCreateResponse> callback);

    /**
     * Needs at least one group id. Results arrive as KwaiGroupGeneralInfo, unlike
     * fetchGroupDetails, which takes the same arguments but yields KwaiGroupInfo.
     */
    void fetchGroupInfos(@NonNull @Size(min = 1) List<String> groupIds, boolean markListener, ResultCallback<List<KwaiGroupGeneralInfo>> callback);

    void removeMember(@NonNull String groupId, @NonNull String userId, SuccessCallback callback);

    void updateGroupProfile(@NonNull String groupId, String groupName, String displayName, GroupLocation location, String revision, String labels, SuccessCallback callback);

    void addMembers(@NonNull String groupId, List<String> userIds, SuccessCallback callback);

    void fetchMembers(@NonNull String groupId, ResultCallback<List<KwaiGroupMember>> callback);

    /**
     * Both booleans travel together with a single key, so one call changes a single named setting.
     */
    void setGroupSettings(@NonNull String groupId, @NonNull String key, boolean all, boolean options, SuccessCallback callback);

    void setMuted(@NonNull String groupId, boolean enable, SuccessCallback callback);

    void fetchJoinedGroups(ResultCallback<List<KwaiGroupGeneralInfo>> callback);

    /**
     * Returns an Integer count through the callback. Only scene is marked non-null; groupId and
     * callerContext may be left unset as far as the contract shows.
     */
    void queryCount(@NonNull String scene, String groupId, int count, String callerContext, ResultCallback<Integer> callback);

    void setAllowJoin(@NonNull String groupId, boolean enable, SuccessCallback callback);

    /**
     * Requires at least one invited user id and reports an Integer result rather than plain
     * success.
     */
    void inviteMembers(@NonNull String groupId, @Size(min = 1) List<String> userIds, String labelId, boolean enable, ResultCallback<Integer> callback);

    void handleJoinRequest(@NonNull String groupId, @NonNull long joinStatus, int inviteStatus, SuccessCallback callback);

    /**
     * Takes the same first three arguments as handleJoinRequest, but the callback sits before
     * description and isTyping, so it is not the final argument here.
     */
    void handleJoinRequestWithReason(@NonNull String groupId, @NonNull long joinStatus, int inviteStatus, SuccessCallback callback, String description, boolean isTyping);

    void cancelJoinRequest(@NonNull String groupId, @NonNull long status, SuccessCallback callback);

    void fetchJoinRequest(@NonNull String groupId, long status, ResultCallback<KwaiGroupJoinRequestResponse> callback);

    /**
     * Pages through join requests with labelId and count. The list is delivered to a
     * MessageListenerBase instead of a ResultCallback.
     */
    void fetchJoinRequests(@NonNull String groupId, String labelId, int count, MessageListenerBase<List<KwaiGroupJoinRequestResponse>> listener);

    void setAdmins(@NonNull String groupId, @Size(min = 1) List<String> userIds, boolean voiceChat, SuccessCallback callback);

    void fetchGroupSettings(@NonNull String groupId, SuccessCallback callback);

    void fetchMember(@NonNull String groupId, @NonNull String version, ResultCallback<KwaiGroupMember> callback);

    void fetchGroups(ResultCallback<List<KwaiGroupGeneralInfo>> callback);

    void refreshGroups(SuccessCallback callback);

    /**
     * Needs at least one group id and mirrors fetchGroupInfos, but delivers full KwaiGroupInfo
     * entities.
     */
    void fetchGroupDetails(@NonNull @Size(min = 1) List<String> groupIds, boolean markListener, ResultCallback<List<KwaiGroupInfo>> callback);

    void removeMembers(@NonNull String groupId, List<String> userIds, SuccessCallback callback);

    /**
     * The boolean comes first here, ahead of the group and user ids, unlike the other setters,
     * which start with groupId.
     */
    void setSpeakPermission(boolean enable, @NonNull String groupId, @NonNull String userId, long extra, SuccessCallback callback);

    void setGroupAlias(@NonNull String groupId, String alias, SuccessCallback callback);

    void setRoles(@NonNull String groupId, int joinMode, @NonNull List<String> uids, SuccessCallback callback);

    void setEnabled(@NonNull String groupId, boolean enable, SuccessCallback callback);

    /**
     * Has no group id: invites are listed for the current user and paged by callerContext and
     * count.
     */
    void fetchInvites(String callerContext, int count, MessageListenerBase<List<KwaiGroupInviteRecord>> listener);

    void handleInvite(long timeout, @NonNull String groupId, int labelId, SuccessCallback callback);

    /**
     * Replaces whichever GroupEventListener the implementation holds for group info change events.
     */
    void setEventListener(GroupEventListener groupEventListener);
}
