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

import lib.im.sdk.MuteInfo;
import app.chat.sync.ResultCallback;
import app.message.listener.MessageListenerBase;

import java.util.List;

/**
 * Write operations take a MuteInfo as their last argument, while reads deliver results through a
 * ResultCallback or a MessageListenerBase.
 */
public interface GroupDisposerApi {
    void onGroupDismissed(@NonNull final String groupId);

    void handleJoinRequest(final long requestId, @NonNull final String groupId, int type, final MuteInfo muteInfo);

    void syncGroups(final ResultCallback<List<KwaiGroupGeneralInfo>> callback);

    void setListener(final GroupEventListener listener);

    void syncUserGroups(final MuteInfo muteInfo);

    void fetchInviteRecords(final String groupId, final int invitedType, final MessageListenerBase<List<KwaiGroupInviteRecord>> listener);

    void setManagers(@NonNull final String groupId, final int role, @NonNull final List<String> userIds, final MuteInfo muteInfo);

    void setMemberRole(@NonNull final String groupId, @NonNull final long userId, final int role, final MuteInfo muteInfo);

    /**
     * inviteMember takes one numeric userId, while inviteMembers takes String ids and reports an
     * Integer through its callback.
     */
    void inviteMember(@NonNull final String groupId, @NonNull final long userId, final int joinType, final MuteInfo muteInfo, final String extraData, final boolean suppressError);

    void fetchJoinRequest(@NonNull final String groupId, final long requestId, final ResultCallback<KwaiGroupJoinRequestResponse> callback);

    /**
     * removeMember takes a long user id; removeMembers below takes a list of String ids.
     */
    void removeMember(@NonNull final String groupId, @NonNull final long userId, final MuteInfo callback);

    void joinGroup(@NonNull final String groupId, final MuteInfo muteInfo);

    void fetchJoinRequests(@NonNull final String groupId, final String beforeRequestId, final int count, final MessageListenerBase<List<KwaiGroupJoinRequestResponse>> listener);

    void queryGroupCount(@NonNull final String onlyManager, final String outMaxId, final int dir, final String groupType, final ResultCallback<Integer> callback);

    void fetchMember(@NonNull final String groupId, @NonNull final String userId, final ResultCallback<KwaiGroupMember> callback);

    void transferMaster(@NonNull final String groupId, final String newOwnerId, final MuteInfo listener);

    void updateGroupInfo(@NonNull final String groupId, final String name, final String headUrl, final GroupLocation location, final String antiDisturbing, final String tag, final MuteInfo muteInfo);

    void setGroupFlags(@NonNull final String newOwnerId, @NonNull final String format, final boolean callback, boolean onlyAdminRemind, final MuteInfo listener);

    void addManagers(@NonNull final String groupId, final List<String> userIds, final MuteInfo callback);

    /**
     * Unlike the other writes, this one reports an Integer through a ResultCallback rather than
     * taking a MuteInfo.
     */
    void inviteMembers(@NonNull final String groupId, @Size(min = 1L) final List<String> userIds, final String crop, final boolean setManagers, final ResultCallback<Integer> callback);

    void banMembers(@NonNull final String groupId, @Size(min = 1L) final List<String> userIds, final boolean clearHistory, final MuteInfo listener);

    void setOnlyAdminRemindAll(@NonNull final String role, final boolean offset, final MuteInfo listener);

    /**
     * The creation methods annotate their id list with min = 2, while the batch member methods use
     * min = 1.
     */
    void createGroup(@Size(min = 2L) final List<String> args, final ResultCallback<KwaiGroupCreateResponse> callback);

    void createGroup(@Size(min = 2L) final List<String> userIds, final String invite, final ResultCallback<KwaiGroupCreateResponse> listener);

    void createGroupDetailed(@Size(min = 2L) final List<String> userIds, final String title, final String description, final GroupLocation location, final String invite, final int password, final String password2, List<GroupLabel> groupLabels, final ResultCallback<KwaiGroupCreateResponse> listener);

    /**
     * Returns KwaiGroupInfo rows. fetchGroupInfos below takes the same arguments but returns
     * KwaiGroupGeneralInfo, and the two names differ by one letter.
     */
    void fetchGroupsInfo(@Size(min = 1L) List<String> groupIds, final boolean ignoreCache, final ResultCallback<List<KwaiGroupInfo>> listener);

    void setGroupApprove(final boolean approve, @NonNull final String groupId, @NonNull final String groupIds, final long ignoreCache, final MuteInfo listener);

    void setMuteStatus(@NonNull final String groupId, final int callback, final MuteInfo muteInfo);

    void setGroupName(@NonNull final String groupId, @NonNull final String callback, final MuteInfo callback1);

    void removeMembers(@NonNull final String groupId, final List<String> removeUserIds, final MuteInfo muteInfo);

    void setInviteNeedAgree(@NonNull final String groupId, final boolean inviteNeedAgree, final MuteInfo muteInfo);

    /**
     * Counterpart of fetchGroupsInfo above, with the KwaiGroupGeneralInfo result type.
     */
    void fetchGroupInfos(@Size(min = 1L) final List<String> groupIds, boolean ignoreCache, final ResultCallback<List<KwaiGroupGeneralInfo>> listener);

    void fetchGroupList(final ResultCallback<List<KwaiGroupGeneralInfo>> callback);

    void setGroupType(@NonNull final String groupId, final int groupType, final MuteInfo muteInfo);

    void fetchMembers(@NonNull final String groupId, final ResultCallback<List<KwaiGroupMember>> callback);

    void dismissGroup(@NonNull final String groupId, final MuteInfo callback);

    void setNickName(@NonNull final String anotherNickname, @NonNull final String groupId, final MuteInfo anotherId);

    void setOnlyAdminUpdate(@NonNull final String role, final boolean offset, final MuteInfo listener);

    void setAntiDisturbing(@NonNull final String ticket, final int messageId, final MuteInfo listener);

    void setGroupExtra(@NonNull final String ticket, @NonNull final String ticketId, final MuteInfo listener);
}
