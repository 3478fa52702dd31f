package i.u.h.group;

import com.kwai.imsdk.group.GroupLabel;
import com.kwai.imsdk.group.KwaiGroupCreateResponse;
import com.kwai.imsdk.group.KwaiGroupGeneralInfo;
import com.kwai.imsdk.group.KwaiGroupInviteRecord;
import com.kwai.imsdk.group.KwaiGroupJoinRequestResponse;
import com.kwai.imsdk.internal.db.GroupLocation;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import e.b.G;
import e.b.O;

import lib.im.sdk.MuteInfo;
import app.chat.sync.ResultCallback;
import app.message.listener.MessageListenerBase;

import java.util.List;

/**
 * Write operations take a MuteInfo as their last argument, while reads deliver results through a
 * ResultCallback or a MessageListenerBase.
 */
public interface GroupDisposerApi {
    void onGroupDismissed(@G final String groupId);

    void handleJoinRequest(final long requestId, @G final String groupId, int type, final MuteInfo muteInfo);

    void syncGroups(final ResultCallback<List<KwaiGroupGeneralInfo>> callback);

    void setListener(final GroupEventListener listener);

    void syncUserGroups(final MuteInfo muteInfo);

    void fetchInviteRecords(final String groupId, final int invitedType, final MessageListenerBase<List<KwaiGroupInviteRecord>> listener);

    void setManagers(@G final String groupId, final int role, @G final List<String> userIds, final MuteInfo muteInfo);

    void setMemberRole(@G final String groupId, @G final long userId, final int role, final MuteInfo muteInfo);

    /**
     * inviteMember takes one numeric userId, while inviteMembers takes String ids and reports an
     * Integer through its callback.
     */
    void inviteMember(@G final String groupId, @G final long userId, final int joinType, final MuteInfo muteInfo, final String extraData, final boolean suppressError);

    void fetchJoinRequest(@G final String groupId, final long requestId, final ResultCallback<KwaiGroupJoinRequestResponse> callback);

    /**
     * removeMember takes a long user id; removeMembers below takes a list of String ids.
     */
    void removeMember(@G final String groupId, @G final long userId, final MuteInfo callback);

    void joinGroup(@G final String groupId, final MuteInfo muteInfo);

    void fetchJoinRequests(@G final String groupId, final String beforeRequestId, final int count, final MessageListenerBase<List<KwaiGroupJoinRequestResponse>> listener);

    void queryGroupCount(@G final String onlyManager, final String outMaxId, final int dir, final String groupType, final ResultCallback<Integer> callback);

    void fetchMember(@G final String groupId, @G final String userId, final ResultCallback<KwaiGroupMember> callback);

    void transferMaster(@G final String groupId, final String newOwnerId, final MuteInfo listener);

    void updateGroupInfo(@G final String groupId, final String name, final String headUrl, final GroupLocation location, final String antiDisturbing, final String tag, final MuteInfo muteInfo);

    void setGroupFlags(@G final String newOwnerId, @G final String format, final boolean callback, boolean onlyAdminRemind, final MuteInfo listener);

    void addManagers(@G final String groupId, final List<String> userIds, final MuteInfo callback);

    /**
     * Unlike the other writes, this one reports an Integer through a ResultCallback rather than
     * taking a MuteInfo.
     */
    void inviteMembers(@G final String groupId, @O(min = 1L) final List<String> userIds, final String crop, final boolean setManagers, final ResultCallback<Integer> callback);

    void banMembers(@G final String groupId, @O(min = 1L) final List<String> userIds, final boolean clearHistory, final MuteInfo listener);

    void setOnlyAdminRemindAll(@G final String role, final boolean offset, final MuteInfo listener);

    /**
     * The creation methods annotate their id list with min = 2, while the batch member methods use
     * min = 1.
     */
    void createGroup(@O(min = 2L) final List<String> args, final ResultCallback<KwaiGroupCreateResponse> callback);

    void createGroup(@O(min = 2L) final List<String> userIds, final String invite, final ResultCallback<KwaiGroupCreateResponse> listener);

    void createGroupDetailed(@O(min = 2L) final List<String> userIds, final String title, final String description, final GroupLocation location, final String invite, final int password, final String password2, List<GroupLabel> groupLabels, final ResultCallback<KwaiGroupCreateResponse> listener);

    /**
     * Returns KwaiGroupInfo rows. fetchGroupInfos below takes the same arguments but returns
     * KwaiGroupGeneralInfo, and the two names differ by one letter.
     */
    void fetchGroupsInfo(@O(min = 1L) List<String> groupIds, final boolean ignoreCache, final ResultCallback<List<KwaiGroupInfo>> listener);

    void setGroupApprove(final boolean approve, @G final String groupId, @G final String groupIds, final long ignoreCache, final MuteInfo listener);

    void setMuteStatus(@G final String groupId, final int callback, final MuteInfo muteInfo);

    void setGroupName(@G final String groupId, @G final String callback, final MuteInfo callback1);

    void removeMembers(@G final String groupId, final List<String> removeUserIds, final MuteInfo muteInfo);

    void setInviteNeedAgree(@G final String groupId, final boolean inviteNeedAgree, final MuteInfo muteInfo);

    /**
     * Counterpart of fetchGroupsInfo above, with the KwaiGroupGeneralInfo result type.
     */
    void fetchGroupInfos(@O(min = 1L) final List<String> groupIds, boolean ignoreCache, final ResultCallback<List<KwaiGroupGeneralInfo>> listener);

    void fetchGroupList(final ResultCallback<List<KwaiGroupGeneralInfo>> callback);

    void setGroupType(@G final String groupId, final int groupType, final MuteInfo muteInfo);

    void fetchMembers(@G final String groupId, final ResultCallback<List<KwaiGroupMember>> callback);

    void dismissGroup(@G final String groupId, final MuteInfo callback);

    void setNickName(@G final String anotherNickname, @G final String groupId, final MuteInfo anotherId);

    void setOnlyAdminUpdate(@G final String role, final boolean offset, final MuteInfo listener);

    void setAntiDisturbing(@G final String ticket, final int messageId, final MuteInfo listener);

    void setGroupExtra(@G final String ticket, @G final String ticketId, final MuteInfo listener);
}
