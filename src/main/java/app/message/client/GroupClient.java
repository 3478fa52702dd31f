/*
 * Sends group-management requests over the signal channel and turns the replies into typed
 * results. Each public wrapper may first reject bad input, then calls a builder that fills a
 * GroupCommonProto request, serializes it with MessageNano.toByteArray and sends it through
 * KwaiSignalManager.sendSync under a command name such as "Group.Setting". parseResponse then
 * turns the returned PacketData into a Result of the response class the wrapper names. Builders
 * catch exceptions and return buildErrorData(e), so a failure comes back as an error packet rather
 * than a throw. Clients are looked up per subBiz through a shared static dispatcher, and mSubBiz
 * chooses the signal manager for every request.
 */
package app.message.client;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.group.GroupLabel;
import com.kwai.imsdk.internal.db.GroupLocation;

import app.helper.StringUtils2;
import app.chat.sync.BaseBizSignal;
import app.message.receipt.MessageManager;
import im.conversation.result.Result;
import app.chat.session.util.CollectionUtils;
import app.chat.sdk.core.util.SessionHelper;
import app.card.proto.MessageTypes;
import app.group.proto.GroupCommonProto;
import app.group.proto.SearchProto;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every request method returns the value of a sendSync call wrapped by parseResponse, so results
 * are returned to the caller directly and never through a callback.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GroupClient extends BaseBizSignal {
    public static final String TAG = "GroupClient";
    /**
     * One static dispatcher serves every sub-business, and get(subBiz) always goes through it, so
     * all callers share whatever instance it returns for a given key.
     */
    public static final BizDispatcher<GroupClient> mDispatcher = new GroupBizDispatcher();

    /**
     * The subBiz handed to the base class is later read back as mSubBiz, which each builder passes
     * to KwaiSignalManager.getInstance to choose the manager that sends the request.
     */
    public GroupClient(String subBiz) {
        super(subBiz);
    }

    /**
     * Delegates to the dispatcher rather than constructing a client, so code that wants a client
     * for a sub-business should go through here instead of the constructor.
     */
    public static GroupClient get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    /**
     * 创建群
     * "Group.Create"
     */
    public final Result<GroupCommonProto.GroupRoster> createGroupAsync(List<String> userIds, String groupName, String groupHeadUrl, GroupLocation location, String tag, int groupType, String introduction, List<GroupLabel> labels) {

        // Starts as an empty list, so a null userIds still creates a group; createGroup then
        // leaves the request's userIds unset.
        List<String> userIdList = new ArrayList<>();

        if (userIds != null) {
            // The current user's id is read at call time, so it reflects whoever is signed in on
            // the signal manager when the group is created.
            String myUid = KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId();
            // The HashSet removes duplicates and the remove call drops the caller's own id; for
            // example ["7","8","7","me"] with myUid "me" becomes two entries, 7 and 8, in no
            // guaranteed order.
            Set<String> set = new HashSet<>(userIds);
            set.remove(myUid);
            userIdList = new ArrayList<>(set);
        }

        // createGroup validates groupType and builds the request; its PacketData, whether a server
        // reply or a local error, is parsed as a GroupRoster.
        return parseResponse(
                createGroup(userIdList, groupName, groupHeadUrl, location, tag, groupType, introduction, labels),
                GroupCommonProto.GroupRoster.class
        );
    }

    /**
     * 删除指定的群
     * "Group.Delete"
     */
    public final Result<GroupCommonProto.DeleteGroupResponse> deleteGroupAsync(@NonNull String groupId) {
        // No local check happens here: the groupId is copied into the request as given and any
        // failure comes back from deleteGroup as an error packet.
        return parseResponse(
                deleteGroup(groupId),
                GroupCommonProto.DeleteGroupResponse.class
        );
    }


    /**
     * 邀请用户加入群组
     * "Group.Invite"
     */
    public final Result<GroupCommonProto.InviteStatusResponse> inviteMembersAsync(@NonNull String groupId, @Size(min = 1)  List<String> userIds, String reason, boolean needAgree) {
        // Only null is rejected with error 1004; an empty list passes on to inviteMembers, which
        // then sends an empty userIds array.
        if(userIds == null) {
            return StringUtils2.errorResult(1004, "user id is empty");
        }

        // needAgree is sent on the request as its needAgree flag; a user id that does not parse as
        // a long makes inviteMembers return an error packet.
        return parseResponse(
                inviteMembers(groupId, userIds, reason, needAgree),
                GroupCommonProto.InviteStatusResponse.class
        );
    }

    /**
     * 回复用户加群请求
     * "Group.JoinRequestAck"
     */
    public final Result<GroupCommonProto.JoinRequestAckResponse> acceptJoinRequestAsync(@NonNull String groupId, long requestId, int type) {
        // The type argument is written to the request's status field; requestId names the join
        // request being answered.
        return parseResponse(
                acceptJoinRequest(groupId, requestId, type),
                GroupCommonProto.JoinRequestAckResponse.class
        );
    }

    /**
     * 回复用户加群请求
     * "Group.JoinRequestAck"
     */
    public final Result<GroupCommonProto.JoinRequestAckResponse> ackJoinRequestAsync(@NonNull String groupId, long requestId, int type, String ackId, boolean notify) {
        // Uses the same "Group.JoinRequestAck" command as acceptJoinRequestAsync, but also sends
        // ackId and notify; a null ackId goes through StringUtils2.nonNull first.
        return parseResponse(
                ackJoinRequestWithId(groupId, requestId, type, ackId, notify),
                GroupCommonProto.JoinRequestAckResponse.class
        );
    }

    /**
     * 用户主动取消加群请求
     * "Group.JoinRequestCancel"
     */
    public final Result<GroupCommonProto.CancelJoinRequestResponse> getJoinRequestAsync(@NonNull String groupId, long requestId) {
        // Sends "Group.JoinRequestCancel"; cancelJoinRequest rejects an empty groupId with error
        // 1004 before any request is built.
        return parseResponse(
                cancelJoinRequest(groupId, requestId),
                GroupCommonProto.CancelJoinRequestResponse.class
        );
    }

    /**
     * 设置群管理员
     * "Group.ManagerSetting"
     */
    public final Result<GroupCommonProto.ManagerSettingResponse> setManagersAsync(@NonNull String groupId, int type, @NonNull List<String> userIds) {
        // setManagers returns error 1004 when groupId or userIds is empty, so this wrapper adds no
        // checks of its own.
        return parseResponse(
                setManagers(groupId, type, userIds),
                GroupCommonProto.ManagerSettingResponse.class
        );
    }

    /**
     * 获取单个群成员信息
     * "Group.MemberGet"
     */
    public final Result<GroupCommonProto.GroupMemberResponse> getGroupMemberAsync(@NonNull String groupId, @NonNull String userId) {

        // userId must be a decimal long, because getGroupMember parses it with Long.valueOf;
        // otherwise the result carries buildErrorData's error.
        return parseResponse(
                getGroupMember(groupId, userId),
                GroupCommonProto.GroupMemberResponse.class
        );
    }

    /**
     * 获取群成员列表
     * "Group.MemberListGet"
     */
    public final Result<GroupCommonProto.MemberListResponse> getMemberListAsync(@NonNull String groupId) {
        // getMemberList sends the timestamp SessionHelper holds for this group as its since value.
        return parseResponse(
                getMemberList(groupId),
                GroupCommonProto.MemberListResponse.class
        );
    }

    /**
     * 更新群基本信息
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> updateGroupInfoAsync(@NonNull String groupId, String groupName, String groupHeadUrl, GroupLocation location, String tag, String introduction) {
        // Only non-null arguments reach the request; updateGroupInfo records which ones in a
        // numeric field list, so passing null leaves that property out of the update.
        return parseResponse(
                updateGroupInfo(groupId, groupName, groupHeadUrl, location, tag, introduction),
                GroupCommonProto.GroupResponse.class
        );
    }


    /**
     * 退出群
     * "Group.Quit"
     */
    public final Result<GroupCommonProto.QuitGroupResponse> quitGroupAsync(@NonNull String groupId) {
        // The quit request carries only the group id; nothing names a member.
        return parseResponse(
                quitGroup(groupId),
                GroupCommonProto.QuitGroupResponse.class
        );
    }

    /**
     * 设置群成员昵称
     * "Group.MemberSetting"
     */
    public final Result<GroupCommonProto.MemberSettingResponse> setMemberNicknameAsync(@NonNull String groupId, @NonNull String nickname) {
        // The request holds just the group id and nickname, with no user id, so no other member is
        // named.
        return parseResponse(
                setMemberNickname(groupId, nickname),
                GroupCommonProto.MemberSettingResponse.class
        );
    }

    /**
     * 获取自己的群列表
     * "Group.UserGroupList"
     */
    public final Result<GroupCommonProto.UserGroupListResponse> getUserGroupListAsync() {
        // The since value is read from SessionHelper.getUserGroupTimestamp for this subBiz at the
        // moment of the call and passed to getUserGroupList.
        return parseResponse(
                getUserGroupList(SessionHelper.getUserGroupTimestamp(mSubBiz)),
                GroupCommonProto.UserGroupListResponse.class
        );
    }

    /**
     * 转让群
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> transferGroupOwnerAsync(String groupId, String targetUid) {
        // TextUtils.isEmpty is true for both null and "", so either missing id returns error 1004
        // without contacting the server.
        if(TextUtils.isEmpty(groupId) || TextUtils.isEmpty(targetUid)) {
            return StringUtils2.errorResult(1004, "group id or targetUid is empty");
        }

        return parseResponse(
                transferGroupOwner(groupId, targetUid),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置群标记
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupSettingResponse> getGroupSettingAsync(String groupId, int importance) {
        // Only null is stopped here; an empty string goes on to setGroupFlag, which throws inside
        // its try and so returns buildErrorData's packet. importance is sent as
        // GroupFlagSetting.flag.
        if(groupId == null) {
            return StringUtils2.errorResult(1004, "groupId is empty");
        }

        return parseResponse(
                setGroupFlag(groupId, importance),
                GroupCommonProto.GroupSettingResponse.class
        );
    }

    /**
     * 获取自己的群组信息列表
     * "Group.UserGroupGet"
     */
    public final Result<GroupCommonProto.UserGroupGetResponse> getUserGroupsList(@Size(min = 1, max = 20) List<String> uids) {
        // The capacity matches the input size, and a null uids yields an empty list rather than a
        // failure.
        List<String> uidList = new ArrayList<>(uids != null ? uids.size() : 0);
        if(uids != null) {
            for (String id : uids) {
                // Entries StringUtils2 treats as empty are dropped, so ["a","","b"] becomes
                // ["a","b"] before sending.
                if (!StringUtils2.isEmpty(id)) {
                    uidList.add(id);
                }
            }
        }

        // The filtered list is sent even when empty; getUserGroups copies it into the request's
        // groupId array. The @Size bounds are annotations only and are not checked at run time
        // here.
        return parseResponse(
                getUserGroups(uidList),
                GroupCommonProto.UserGroupGetResponse.class
        );
    }

    /**
     * 设置是否仅管理员可提醒所有人
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> setGroupFlagAsync(String groupId, boolean enabled) {
        // TextUtils.isEmpty rejects null and "" with error 1004; otherwise setOnlyAdminRemindAll
        // sends an OnlyAdminRemindAllSetting.
        if(TextUtils.isEmpty(groupId)) {
            return StringUtils2.errorResult(1004, "group id is empty");
        }

        return parseResponse(
                setOnlyAdminRemindAll(groupId, enabled),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置群信息只能管理员更改
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> setOnlyAdminUpdateSettingAsync(@NonNull String groupId, boolean onlyAdminUpdateSetting) {
        // An id StringUtils2 treats as empty returns error 1004 before setOnlyAdminUpdateSetting
        // builds anything.
        if(StringUtils2.isEmpty(groupId)) {
            return StringUtils2.errorResult(1004, "group id is empty");
        }

        return parseResponse(
                setOnlyAdminUpdateSetting(groupId, onlyAdminUpdateSetting),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置邀请入群是否需要被邀请者同意
     * "Group.Setting"
     */
    public Result<GroupCommonProto.GroupResponse> setInviteNeedUserAgreeAsync(@NonNull String groupId, boolean inviteNeedUserAgree) {
        // Same guard as the other setting wrappers; inviteNeedUserAgree is copied into an
        // InviteNeedUserAgreeSetting by the builder.
        if(StringUtils2.isEmpty(groupId)) {
            return StringUtils2.errorResult(1004, "group id is empty");
        }

        return parseResponse(
                setInviteNeedUserAgree(groupId, inviteNeedUserAgree),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置群取值  1、2
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> setGroupValueAsync(@NonNull String groupId, int value) {
        // Nothing here checks the value; setGroupValue's @IntRange of 1 to 2 is an annotation
        // only, so any int is sent as GroupValueSetting.value.
        return parseResponse(
                setGroupValue(groupId, value),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置群描述
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> setGroupDescriptionAsync(@NonNull String groupId, @NonNull String description, boolean shownInList, boolean shownInDetail) {
        // The description and both visibility flags go into a single GroupDescriptionSetting sent
        // under "Group.Setting".
        return parseResponse(
                setGroupDescription(groupId, description, shownInList, shownInDetail),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置群名称
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> setGroupNameAsync(@NonNull String groupId, @NonNull String groupName) {
        // Sends a GroupNameSetting, which is separate from updateGroupInfo's field-list update
        // even though both use "Group.Setting".
        return parseResponse(
                setGroupName(groupId, groupName),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置群管理员
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> setGroupAdminsAsync(@NonNull String groupId, boolean enabled, List<String> users) {
        // enabled becomes GroupAdminSetting.enable; a null or empty users list makes
        // setGroupAdmins send an empty admin array.
        if(TextUtils.isEmpty(groupId)) {
            return StringUtils2.errorResult(1004, "group id is empty");
        }

        return parseResponse(
                setGroupAdmins(groupId, enabled, users),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置群管理员
     * 设置角色
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> setUserRoleAsync(boolean add, @NonNull String uid, @NonNull String groupId, long role) {
        // groupId is checked before uid, so when both are empty the error message is the group id
        // one.
        if(StringUtils2.isEmpty(groupId)) {
            return StringUtils2.errorResult(1004, "group id is empty");
        }
        if(StringUtils2.isEmpty(uid)) {
            return StringUtils2.errorResult(1004, "userId id is empty");
        }
        // setUserRole repeats both checks and narrows role to an int before sending.
        return parseResponse(
                setUserRole(add, uid, groupId, role),
                GroupCommonProto.GroupResponse.class
        );
    }


    /**
     * 设置群管理员
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> setGroupAdminsChecked(@NonNull String groupId, boolean agree, List<String> users) {
        // Calls the same setGroupAdmins builder as setGroupAdminsAsync, with agree passed as the
        // enable flag.
        if(TextUtils.isEmpty(groupId)) {
            return StringUtils2.errorResult(1004, "group id is empty");
        }

        return parseResponse(
                setGroupAdmins(groupId, agree, users),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置群扩展信息
     * "Group.Setting"
     */
    public final Result<GroupCommonProto.GroupResponse> setGroupExtraAsync(@NonNull String groupId, @NonNull String extra) {

        // extra is sent as given in a GroupExtraSetting; no local validation is done.
        return parseResponse(
                setGroupExtra(groupId, extra),
                GroupCommonProto.GroupResponse.class
        );
    }

    /**
     * 设置群聊天免打扰状态
     * "Group.MemberSetting"
     */
    public final Result<GroupCommonProto.MemberSettingResponse> setMemberAntiDisturbingAsync(@NonNull String groupId, boolean antiDisturbing) {
        // antiDisturbing is sent in a MemberAntiDisturbingSetting under "Group.MemberSetting", the
        // same command the nickname setting uses.
        return parseResponse(
                setMemberAntiDisturbing(groupId, antiDisturbing),
                GroupCommonProto.MemberSettingResponse.class
        );
    }

    /**
     * 被邀请群用户接受或拒绝邀请
     * "Group.InviteAccept"
     */
    public Result<GroupCommonProto.RespondInviteResponse> respondInviteAsync(long inviteId, @NonNull String groupId, int status) {
        // An empty groupId returns error 1004 before the status is looked at.
        if(StringUtils2.isEmpty(groupId)) {
            return StringUtils2.errorResult(1004, "group id is empty");
        }
        // Only statuses 1 and 2 are passed on; 0 or 3, for example, return error 1004
        // "inviteStatus is invalid" without sending.
        if(!(status == 1 || status == 2)) {
            return StringUtils2.errorResult(1004, "inviteStatus is invalid");
        }
        return parseResponse(
                respondInvite(inviteId, groupId, status),
                GroupCommonProto.RespondInviteResponse.class
        );
    }

    /**
     * 获取邀请列表
     * "Group.InviteReqList"
     */
    public Result<GroupCommonProto.InviteRequestListResponse> getInviteRequestList(String offset, int count) {
        // A zero or negative count returns error 1004; offset may be null, since getInviteRequests
        // replaces null through StringUtils2.nonNull.
        if(count <= 0) {
            return StringUtils2.errorResult(1004, "count is illegal");
        }
        return parseResponse(
                getInviteRequests(offset, count),
                GroupCommonProto.InviteRequestListResponse.class
        );
    }

    /**
     * 获取待审核入群列表
     * "Group.JoinRequestList"
     */
    public final Result<GroupCommonProto.JoinRequestListResponse> getJoinRequestListAsync(@NonNull String groupId, String offset, int count) {
        // count is passed through unchecked here, unlike getInviteRequestList; getJoinRequestList
        // checks only the group id.
        return parseResponse(
                getJoinRequestList(groupId, offset, count),
                GroupCommonProto.JoinRequestListResponse.class
        );
    }

    /**
     * 获取加群申请
     * "Group.JoinRequestGet"
     */
    public final Result<GroupCommonProto.JoinRequestProto> getJoinRequestResult(@NonNull String groupId, long requestId) {
        // The parsed type is the JoinRequestProto itself rather than a wrapper response.
        return parseResponse(
                getJoinRequest(groupId, requestId),
                GroupCommonProto.JoinRequestProto.class
        );
    }

    /**
     * 申请加入群
     * "Group.Join"
     */
    public final Result<GroupCommonProto.JoinGroupResponse> joinGroupAsync(@NonNull String groupId, String inviter, int joinType, String reason) {
        // inviter and reason are optional; getting them is handled in joinGroup, which drops empty
        // values and parses inviter as a long.
        return parseResponse(
                joinGroup(groupId, inviter, joinType, reason),
                GroupCommonProto.JoinGroupResponse.class
        );
    }

    /**
     * Unlike getUserGroupsList, the ids are not filtered for empty entries and the caller chooses
     * the timeout passed to sendSync.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final Result<GroupCommonProto.UserGroupGetResponse> getUserGroupsAsync(@Size(min = 1) List<String> uids, int timeout) {
        return parseResponse(
                getUserGroupsWithTimeout(uids, timeout),
                GroupCommonProto.UserGroupGetResponse.class
        );
    }

    /**
     * 以指定用户创建群
     * "Group.Create"
     */
    public final Result<GroupCommonProto.GroupRoster> createGroupWithUsersAsync(@Size(min = 2) List<String> userIds, String source) {
        // The caller's own id is fetched first so it can be removed from the set below.
        String myUid = KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId();
        // The size check runs on the list exactly as passed, before duplicates or the caller's own
        // id are removed.
        if (userIds.size() < 2) {
            return StringUtils2.errorResult(1004, "user list size < 2");
        }
        // For example ["me","5","6"] with myUid "me" leaves {5,6}; HashSet order is unspecified,
        // so members are sent in no fixed order.
        Set<String> set = new HashSet<>(userIds);
        set.remove(myUid);

        return parseResponse(
                createGroupByUsers(new ArrayList<>(set), source),
                GroupCommonProto.GroupRoster.class
        );
    }

    /**
     * 踢出群成员
     * "Group.Kick"
     */
    public final Result<GroupCommonProto.KickMembersResponse> kickMembersAsync(@NonNull String groupId, @Size(min = 1) List<String> userIds, boolean notify) {
        // Each id is parsed as a long in kickMembers; notify is copied onto the request unchanged.
        return parseResponse(
                kickMembers(groupId, userIds, notify),
                GroupCommonProto.KickMembersResponse.class
        );
    }

    /**
     * Builds a partial update: each non-null argument is set on a GroupInfo and its number is
     * recorded in fields.
     */
    private PacketData updateGroupInfo(@NonNull String groupId, String groupName, String groupHeadUrl, GroupLocation location, String tag, String introduction) {
        PacketData data = new PacketData();
        try {
            // An empty group id returns error 1004 in a local PacketData without building or
            // sending a request.
            if (StringUtils2.isEmpty(groupId)) {
                data.setErrorCode(1004);
                data.setErrorMsg("group id is empty");
                return data;
            }
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.GroupInfo info = new GroupCommonProto.GroupInfo();
            // fields lists which GroupInfo members carry values: 1 name, 2 head URL, 3 location, 4
            // tag, 5 introduction. Passing only a name "A" and tag "t" gives fields [1,4].
            List<Integer> fields = new ArrayList<>();
            // The test is for null, not emptiness, so an empty string is still recorded and sent
            // as a value.
            if (groupName != null) {
                fields.add(1);
                info.groupName = groupName;
            }
            if (groupHeadUrl != null) {
                fields.add(2);
                info.groupHeadUrl = groupHeadUrl;
            }
            if (location != null) {
                fields.add(3);
                // toLocationProto runs inside the try, so any exception from the conversion
                // becomes an error packet.
                info.location = SessionHelper.toLocationProto(location);
            }
            if (tag != null) {
                fields.add(4);
                info.tag = tag;
            }
            if (introduction != null) {
                fields.add(5);
                info.introduction = introduction;
            }

            // The Integer list is copied element by element because the proto field is a primitive
            // int array.
            info.fields = new int[fields.size()];
            for (int i = 0; i < fields.size(); i++) {
                info.fields[i] = fields.get(i);
            }
            request.setSetting(info);
            // Sent with a 10000 timeout argument, as are most requests here.
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Builds a full create request; optional strings are set only when non-empty, leaving proto
     * defaults otherwise.
     */
    private PacketData createGroup(List<String> userIds, String groupName, String groupHeadUrl, GroupLocation location, String tag, int groupType, String introduction, List<GroupLabel> labels) {
        PacketData data = new PacketData();
        try {
            GroupCommonProto.CreateGroupRequest request = new GroupCommonProto.CreateGroupRequest();
            List<MessageTypes.UserId> users = new ArrayList<>();
            if(userIds != null) {
                for (String uid : userIds) {
                    MessageTypes.UserId userId = new MessageTypes.UserId();
                    // Long.valueOf throws NumberFormatException for a non-numeric id; the outer
                    // catch turns that into buildErrorData's packet. Each id is paired with the
                    // client's app id.
                    userId.uid = Long.valueOf(uid);
                    userId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                    users.add(userId);
                }
            }

            if (!StringUtils2.isEmpty(groupName)) {
                request.groupName = groupName;
            }
            if (!StringUtils2.isEmpty(groupHeadUrl)) {
                request.groupHeadUrl = groupHeadUrl;
            }
            if (location != null) {
                request.location = SessionHelper.toLocationProto(location);
            }
            if (!StringUtils2.isEmpty(tag)) {
                request.tag = tag;
            }
            // The user array is assigned only when at least one id was given, so an empty list
            // leaves the request's field unset.
            if (CollectionUtils.size(users) > 0) {
                request.userIds = users.toArray(new MessageTypes.UserId[0]);
            }
            if (!CollectionUtils.isEmpty(labels)) {
                // The array has one slot per label; a null label leaves its slot null, and a null
                // label id becomes non-null through StringUtils2.nonNull.
                GroupCommonProto.GroupLabel2[] labelsTmp = new GroupCommonProto.GroupLabel2[labels.size()];
                for (int i = 0; i < labels.size(); i++) {
                    if (labels.get(i) != null) {
                        GroupCommonProto.GroupLabel2 label = new GroupCommonProto.GroupLabel2();
                        label.id = StringUtils2.nonNull(labels.get(i).getId());
                        labelsTmp[i] = label;
                    }
                }
                request.label = labelsTmp;
            }


            // Only group types 0, 3 and 4 are accepted; any other value, such as 1, yields error
            // 1004 "groupType is invalid" and no request is sent.
            List<Integer> groupTypes = Arrays.asList(0, 3, 4);

            if(groupTypes.contains(groupType)) {
                request.groupType = groupType;
                // introduction is set only inside the accepted-type branch and only when
                // non-empty.
                if(!StringUtils2.isEmpty(introduction)) {
                    request.introduction = introduction;
                }
                return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Create", MessageNano.toByteArray(request), 10000);
            } else {
                data.setErrorCode(1004);
                data.setErrorMsg("groupType is invalid");
            }
        } catch (Exception e) {
            return buildErrorData(e);
        }
        // Reached only on the rejected group type path, returning the error packet built above.
        return data;
    }

    /**
     * No local check; the id is copied into the request as given and the reply or exception packet
     * is returned.
     */
    private PacketData deleteGroup(@NonNull String groupId) {
        try {
            GroupCommonProto.DeleteGroupRequest request = new GroupCommonProto.DeleteGroupRequest();
            request.groupId = groupId;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Delete", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }


    /**
     * The agree argument becomes the request's needAgree flag; every id in userIds is parsed to a
     * long with the client app id.
     */
    private PacketData inviteMembers(@NonNull String groupId, @Size(min = 1) List<String> userIds, String reason, boolean agree) {
        try {
            GroupCommonProto.InviteMembersRequest request = new GroupCommonProto.InviteMembersRequest();
            request.groupId = groupId;
            request.needAgree = agree;
            List<MessageTypes.UserId> users = new ArrayList<>();

            // A null list throws here, which the catch turns into an error packet;
            // inviteMembersAsync already stops null before calling.
            for (String uid : userIds) {
                MessageTypes.UserId userId = new MessageTypes.UserId();
                userId.uid = Long.valueOf(uid);
                userId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                users.add(userId);
            }

            request.userIds = users.toArray(new MessageTypes.UserId[0]);

            // reason is set only when non-empty, otherwise the request keeps its default.
            if (!StringUtils2.isEmpty(reason)) {
                request.reason = reason;
            }
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Invite", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * status carries the caller's answer; no check is done on its value or on groupId.
     */
    private PacketData acceptJoinRequest(@NonNull String groupId, long requestId, int status) {
        try {
            GroupCommonProto.JoinRequestAckRequest request = new GroupCommonProto.JoinRequestAckRequest();
            request.groupId = groupId;
            request.status = status;
            request.requestId = requestId;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.JoinRequestAck", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    private PacketData ackJoinRequestWithId(@NonNull String groupId, long requestId, int status, String ackId, boolean notify) {
        try {
            GroupCommonProto.JoinRequestAckRequest request = new GroupCommonProto.JoinRequestAckRequest();
            request.groupId = groupId;
            request.status = status;
            request.requestId = requestId;
            // ackId is passed through StringUtils2.nonNull so a null argument is not written to
            // the request field.
            request.ackId = StringUtils2.nonNull(ackId);
            request.notify = notify;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.JoinRequestAck", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * An empty group id returns error 1004 before the cancel request is built.
     */
    private PacketData cancelJoinRequest(@NonNull String groupId, long requestId) {
        PacketData data = new PacketData();
        try {
            if (StringUtils2.isEmpty(groupId)) {
                data.setErrorCode(1004);
                data.setErrorMsg("group id is empty");
                return data;
            }
            GroupCommonProto.CancelJoinRequest request = new GroupCommonProto.CancelJoinRequest();
            request.groupId = groupId;
            request.requestId = requestId;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.JoinRequestCancel", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Sends a GroupAdminSetting under "Group.Setting" holding the enable flag and one
     * AdminUserItem per user id.
     */
    private PacketData setGroupAdmins(@NonNull String groupId, boolean enabled, List<String> users) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.GroupAdminSetting setting = new GroupCommonProto.GroupAdminSetting();
            setting.enable = enabled;

            // Defaults to an empty array so setting.users is never null, even when users is null
            // or empty.
            GroupCommonProto.AdminUserItem[] adminUserItem = new GroupCommonProto.AdminUserItem[0];

            if (users != null && users.size() > 0) {
                adminUserItem = new GroupCommonProto.AdminUserItem[users.size()];
                for (int i = 0; i < users.size(); i++) {
                    GroupCommonProto.AdminUserItem userItem = new GroupCommonProto.AdminUserItem();
                    MessageTypes.UserId userId = new MessageTypes.UserId();
                    // A non-numeric user id throws here and the whole call returns an error
                    // packet; no partial list is sent.
                    userId.uid = Long.valueOf(users.get(i));
                    userId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                    userItem.user = userId;
                    adminUserItem[i] = userItem;
                }
            }

            setting.users = adminUserItem;
            request.setSetting(setting);

            // Uses the two-argument sendSync, so no explicit timeout is passed, unlike most
            // builders here.
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Public builder used by setManagersAsync; it validates its own input and returns error
     * packets instead of throwing.
     */
    public PacketData setManagers(@NonNull String groupId, int type, @NonNull List<String> userIds) {
        try {
            // Either an empty groupId or an empty list gives error 1004; when both are empty the
            // list message is written last and wins, so the packet says "manager user id is
            // empty".
            if (StringUtils2.isEmpty(groupId) || CollectionUtils.isEmpty(userIds)) {
                PacketData data = new PacketData();
                data.setErrorCode(1004);
                if (StringUtils2.isEmpty(groupId)) {
                    data.setErrorMsg("group id is empty");
                }
                if (CollectionUtils.isEmpty(userIds)) {
                    data.setErrorMsg("manager user id is empty");
                }
                return data;
            }
            GroupCommonProto.ManagerSettingRequest request = new GroupCommonProto.ManagerSettingRequest();
            request.type = type;
            // The array is filled by index, one UserId per entry, keeping the order of userIds.
            MessageTypes.UserId[] managers = new MessageTypes.UserId[userIds.size()];
            for (int i = 0; i < userIds.size(); i++) {
                MessageTypes.UserId userId = new MessageTypes.UserId();
                userId.uid = Long.valueOf(userIds.get(i));
                userId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                managers[i] = userId;
            }
            request.managers = managers;
            request.groupId = groupId;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.ManagerSetting", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Sends the flag in a GroupFlagSetting under "Group.Setting" without an explicit timeout.
     */
    private PacketData setGroupFlag(String groupId, int flag) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();

            // The thrown Exception is caught just below, so an empty group id returns
            // buildErrorData's packet instead of propagating.
            if (StringUtils2.isEmpty(groupId)) {
                throw new Exception("groupId is empty");
            }
            request.groupId = groupId;
            GroupCommonProto.GroupFlagSetting setting = new GroupCommonProto.GroupFlagSetting();

            setting.flag = flag;
            request.setSetting(setting);

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Looks up one member by parsing userId to a long and pairing it with the client app id.
     */
    private PacketData getGroupMember(@NonNull String groupId, @NonNull String userId) {
        try {
            GroupCommonProto.GetGroupMember request = new GroupCommonProto.GetGroupMember();
            request.groupId = groupId;
            MessageTypes.UserId user = new MessageTypes.UserId();
            user.uid = Long.valueOf(userId);
            user.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
            request.user = user;

           return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.MemberGet", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Sends the group's stored timestamp as since, so the request carries the time SessionHelper
     * holds for this subBiz and group.
     */
    private PacketData getMemberList(@NonNull String groupId) {
        try {
            GroupCommonProto.MemberListRequest request = new GroupCommonProto.MemberListRequest();
            request.groupId = groupId;
            MessageTypes.TimeValue since = new MessageTypes.TimeValue();
            since.timestampMillis = SessionHelper.getGroupTimestamp(mSubBiz, groupId);
            request.since = since;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.MemberListGet", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Sends only the group id under "Group.Quit".
     */
    private PacketData quitGroup(@NonNull String groupId) {
        try {
            GroupCommonProto.QuitGroupRequest request = new GroupCommonProto.QuitGroupRequest();
            request.groupId = groupId;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Quit", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * The request object is created before the try; only id parsing and sending are inside it, and
     * any failure there returns an error packet.
     */
    private PacketData kickMembers(@NonNull String groupId, @Size(min = 1) List<String> userIds, boolean notify) {
        GroupCommonProto.KickMembersRequest request = new GroupCommonProto.KickMembersRequest();
        request.groupId = groupId;
        try {
            List<MessageTypes.UserId> users = new ArrayList<>();
            for (String uid : userIds) {
                MessageTypes.UserId userId = new MessageTypes.UserId();
                userId.uid = Long.valueOf(uid);
                userId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                users.add(userId);
            }

            request.targets = users.toArray(new MessageTypes.UserId[0]);
            request.notify = notify;

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Kick", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * An empty group id returns error 1004; offset is set only when non-empty and count is copied
     * unchecked.
     */
    private PacketData getJoinRequestList(@NonNull String groupId, String offset, int count) {
        PacketData data = new PacketData();
        try {
            if (StringUtils2.isEmpty(groupId)) {
                data.setErrorCode(1004);
                data.setErrorMsg("group id is empty");
                return data;
            }
            GroupCommonProto.JoinRequestListRequest request = new GroupCommonProto.JoinRequestListRequest();
            request.groupId = groupId;
            if (!StringUtils2.isEmpty(offset)) {
                request.offset = offset;
            }
            request.count = count;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.JoinRequestList", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * An empty group id returns error 1004; otherwise groupId and requestId are sent under
     * "Group.JoinRequestGet".
     */
    private PacketData getJoinRequest(@NonNull String groupId, long requestId) {
        PacketData data = new PacketData();
        try {
            if (StringUtils2.isEmpty(groupId)) {
                data.setErrorCode(1004);
                data.setErrorMsg("group id is empty");
                return data;
            }
            GroupCommonProto.GetJoinRequest request = new GroupCommonProto.GetJoinRequest();
            request.groupId = groupId;
            request.requestId = requestId;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.JoinRequestGet", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * reason and inviter are optional and left at their defaults when empty.
     */
    private PacketData joinGroup(@NonNull String groupId, String inviter, int joinType, String reason) {
        try {
            GroupCommonProto.JoinGroupRequest request = new GroupCommonProto.JoinGroupRequest();
            request.groupId = groupId;
            request.joinType = joinType;

            if(!StringUtils2.isEmpty(reason)) {
                request.reason = reason;
            }

            if (!StringUtils2.isEmpty(inviter)) {
                // The inner catch logs the parse failure through MyLog before returning the error
                // packet, so a bad inviter id ends the call without sending.
                try {
                    MessageTypes.UserId inviterId = new MessageTypes.UserId();
                    inviterId.uid = Long.valueOf(inviter);
                    inviterId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                    request.inviter = inviterId;
                } catch (Exception e) {
                    MyLog.e("joinGroup inviter error=" + e.getMessage());
                    return buildErrorData(e);
                }
            }

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Join", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * The nickname is wrapped in a MemberNicknameSetting, the same request type used for the
     * anti-disturbing setting.
     */
    private PacketData setMemberNickname(@NonNull String groupId, @NonNull String memberNickname) {
        try {
            GroupCommonProto.MemberSettingRequest request = new GroupCommonProto.MemberSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.MemberNicknameSetting setting = new GroupCommonProto.MemberNicknameSetting();
            setting.nickname = memberNickname;
            request.setSetting(setting);
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.MemberSetting", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * since is sent as a TimeValue in milliseconds, as its timestampMillis field name states.
     */
    private PacketData getUserGroupList(long since) {
        try {
            GroupCommonProto.UserGroupListRequest request = new GroupCommonProto.UserGroupListRequest();
            MessageTypes.TimeValue timeValue = new MessageTypes.TimeValue();
            timeValue.timestampMillis = since;
            request.since = timeValue;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.UserGroupList", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Public builder with no local checks; transferGroupOwnerAsync rejects empty ids first, and a
     * non-numeric targetUid returns an error packet.
     */
    public PacketData transferGroupOwner(@NonNull String groupId, @NonNull String targetUid) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.GroupOwnerTransfer transfer = new GroupCommonProto.GroupOwnerTransfer();
            MessageTypes.UserId newOwner = new MessageTypes.UserId();
            newOwner.uid = Long.valueOf(targetUid);
            newOwner.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
            transfer.newOwner = newOwner;
            request.setSetting(transfer);
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Sends the name alone in a GroupNameSetting with the 10000 timeout argument.
     */
    private PacketData setGroupName(@NonNull String groupId, @NonNull String groupName) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.GroupNameSetting setting = new GroupCommonProto.GroupNameSetting();
            setting.groupName = groupName;
            request.setSetting(setting);
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * antiDisturbing is copied into a MemberAntiDisturbingSetting; no user id is included.
     */
    private PacketData setMemberAntiDisturbing(@NonNull String groupId, boolean antiDisturbing) {
        try {
            GroupCommonProto.MemberSettingRequest request = new GroupCommonProto.MemberSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.MemberAntiDisturbingSetting setting = new GroupCommonProto.MemberAntiDisturbingSetting();
            setting.antiDisturbing = antiDisturbing;
            request.setSetting(setting);

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.MemberSetting", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Sends the flag in an OnlyAdminRemindAllSetting with the two-argument sendSync.
     */
    public PacketData setOnlyAdminRemindAll(@NonNull String groupId, boolean onlyAdminRemindAll) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.OnlyAdminRemindAllSetting setting = new GroupCommonProto.OnlyAdminRemindAllSetting();
            setting.onlyAdminRemindAll = onlyAdminRemindAll;
            request.setSetting(setting);

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Same shape as setOnlyAdminRemindAll, using an OnlyAdminUpdateSetting.
     */
    public PacketData setOnlyAdminUpdateSetting(@NonNull String groupId, boolean onlyAdminUpdateSetting) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.OnlyAdminUpdateSetting setting = new GroupCommonProto.OnlyAdminUpdateSetting();
            setting.onlyAdminUpdateSetting = onlyAdminUpdateSetting;
            request.setSetting(setting);

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Same shape again, using an InviteNeedUserAgreeSetting; no validation here.
     */
    public PacketData setInviteNeedUserAgree(@NonNull String groupId, boolean inviteNeedUserAgree) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.InviteNeedUserAgreeSetting setting = new GroupCommonProto.InviteNeedUserAgreeSetting();
            setting.inviteNeedUserAgree = inviteNeedUserAgree;
            request.setSetting(setting);

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    private PacketData setGroupValue(@NonNull String groupId, @IntRange(from = 1, to = 2) int groupValue) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;
            GroupCommonProto.GroupValueSetting setting = new GroupCommonProto.GroupValueSetting();
            setting.value = groupValue;
            request.setSetting(setting);
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * description and both flags are copied into a single GroupDescriptionSetting without checks.
     */
    private PacketData setGroupDescription(@NonNull String groupId,
                                           @NonNull String description,
                                           boolean shownInList,
                                           boolean shownInDetail) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;

            GroupCommonProto.GroupDescriptionSetting setting = new GroupCommonProto.GroupDescriptionSetting();
            setting.desc = description;
            setting.shownInList = shownInList;
            setting.shownInDetail = shownInDetail;

            request.setSetting(setting);

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * extra is sent unchanged in a GroupExtraSetting.
     */
    private PacketData setGroupExtra(@NonNull String groupId, @NonNull String extra) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            request.groupId = groupId;

            GroupCommonProto.GroupExtraSetting setting = new GroupCommonProto.GroupExtraSetting();
            setting.extra = extra;

            request.setSetting(setting);

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * The list is copied into the request's groupId array; a null list throws and returns an error
     * packet.
     */
    private PacketData getUserGroups(@Size(min = 1) List<String> groupIds){
        try {
            GroupCommonProto.UserGroupGetRequest request = new GroupCommonProto.UserGroupGetRequest();

            request.groupId = groupIds.toArray(new String[0]);
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.UserGroupGet", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * No status check happens here; respondInviteAsync limits inviteStatus to 1 or 2 before
     * calling.
     */
    public PacketData respondInvite(long inviteId, @NonNull String groupId, int inviteStatus) {
        try {
            GroupCommonProto.RespondInviteRequest request = new GroupCommonProto.RespondInviteRequest();
            request.inviteId = inviteId;
            request.groupId = groupId;
            request.inviteStatus = inviteStatus;

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.InviteAccept", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * offset goes through StringUtils2.nonNull so null is never written; count is checked only by
     * the public wrapper.
     */
    public PacketData getInviteRequests(String offset, int count) {
        try {
            GroupCommonProto.InviteRequestListRequest request = new GroupCommonProto.InviteRequestListRequest();
            request.offset = StringUtils2.nonNull(offset);
            request.count = count;
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.InviteReqList", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Sends only members and an optional source; no name, type or other group properties are set.
     */
    private PacketData createGroupByUsers(@Size(min = 2) List<String> userIds, String source) {
        try {
            GroupCommonProto.CreateGroupRequest request = new GroupCommonProto.CreateGroupRequest();
            List<MessageTypes.UserId> users = new ArrayList<>();
            for (String uid : userIds) {
                MessageTypes.UserId userId = new MessageTypes.UserId();
                userId.uid = Long.valueOf(uid);
                userId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                users.add(userId);
            }
            request.userIds = users.toArray(new MessageTypes.UserId[0]);
            if (!StringUtils2.isEmpty(source)) {
                request.source = source;
            }
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Create", MessageNano.toByteArray(request), 10000);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Same request as getUserGroups, but the caller supplies the sendSync timeout.
     */
    public PacketData getUserGroupsWithTimeout(@Size(min = 1) List<String> groupIds, int timeout) {
        try {
            GroupCommonProto.UserGroupGetRequest request = new GroupCommonProto.UserGroupGetRequest();
            request.groupId = groupIds.toArray(new String[0]);
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.UserGroupGet", MessageNano.toByteArray(request), timeout);
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Both empty checks throw inside the try, so they return buildErrorData's packet rather than
     * error 1004.
     */
    private PacketData setUserRole(boolean admin, String userId, @NonNull String groupId, long role) {
        try {
            GroupCommonProto.GroupSettingRequest request = new GroupCommonProto.GroupSettingRequest();
            if (StringUtils2.isEmpty(groupId)) {
                throw new Exception("groupId is empty");
            }
            request.groupId = groupId;
            GroupCommonProto.UserRoleSetting setting = new GroupCommonProto.UserRoleSetting();
            setting.admin = admin;
            if (StringUtils2.isEmpty(userId)) {
                throw new Exception("userId is empty");
            }
            MessageTypes.UserId user = new MessageTypes.UserId();
            user.uid = Long.valueOf(userId);
            user.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
            setting.user = user;
            // role is narrowed to an int by the cast, which keeps its low 32 bits; for example
            // 4294967301 becomes 5.
            setting.role = (int) role;

            request.setSetting(setting);

            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Group.Setting", MessageNano.toByteArray(request));
        } catch (Exception e) {
            return buildErrorData(e);
        }
    }

    /**
     * Delegates to MessageManager's searchGroup for this subBiz rather than building a request
     * here, then parses the result as SearchProto.JobList.
     */
    public final Result<SearchProto.JobList> searchGroup(List<String> words, String cursor) {
        return BaseBizSignal.parseResponse(MessageManager.getInstance(mSubBiz).searchGroup(words, cursor), SearchProto.JobList.class);
    }
}
