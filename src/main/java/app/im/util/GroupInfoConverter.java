/*
 * Converts group protocol objects from the server into the IM SDK's group entities: group details,
 * members, join and invite requests, invite records and user id lists. toGroupInfo and
 * toGroupMember map single objects, and the list methods loop over arrays calling them.
 * toGeneralInfoList combines both, overlaying a wrapper's member data onto its group info with
 * applyMemberInfo. Numeric ids in the protos become strings, and member ids are composed by
 * buildMemberId. Methods differ on null input: some skip it, some return an empty entity, some
 * return null.
 */
package app.im.util;

import com.kwai.chat.sdk.utils.StringUtils;
import com.kwai.imsdk.group.GroupLabel;
import com.kwai.imsdk.group.KwaiGroupGeneralInfo;
import com.kwai.imsdk.group.KwaiGroupInviteRecord;
import com.kwai.imsdk.group.KwaiGroupJoinRequestResponse;
import com.kwai.imsdk.internal.db.GroupLocation;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import androidx.annotation.NonNull;

import app.card.proto.MessageTypes;
import app.chat.session.util.CollectionUtils;
import app.group.proto.GroupCommonProto;
import app.helper.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GroupInfoConverter {
    /**
     * Pattern for member ids: app id, group id and user id joined by underscores, filled in by
     * buildMemberId.
     */
    public static final String ID_FORMAT = "%s_%s_%s";

    /**
     * Every proto element yields a member, so a null element becomes an empty KwaiGroupMember
     * rather than being dropped; all members get the same groupId.
     */
    public static List<KwaiGroupMember> toMemberList(@NonNull GroupCommonProto.MemberProto[] memberProtos, @NonNull String groupId) {
        List<KwaiGroupMember> kwaiGroupMemberList = new ArrayList<>();
        for (GroupCommonProto.MemberProto memberProto : memberProtos) {
            KwaiGroupMember groupMember = toGroupMember(groupId, memberProto);
            kwaiGroupMemberList.add(groupMember);
        }
        return kwaiGroupMemberList;
    }

    /**
     * Wrappers that are null or lack a groupDetail are skipped, so the result can be shorter than
     * the input. Member data in the wrapper is not used here.
     */
    public static List<KwaiGroupInfo> toGroupInfoList(@NonNull GroupCommonProto.GroupWrapperProto[] groupWrapperProtos) {
        List<KwaiGroupInfo> kwaiGroupInfoList = new ArrayList<>();
        for (GroupCommonProto.GroupWrapperProto wrapperProto : groupWrapperProtos) {
            if (null != wrapperProto && null != wrapperProto.groupDetail) {
                KwaiGroupInfo groupInfo = toGroupInfo(wrapperProto.groupDetail);
                kwaiGroupInfoList.add(groupInfo);
            }
        }
        return kwaiGroupInfoList;
    }

    /**
     * Produces one entry per wrapper, in input order. A null wrapper or one with no groupDetail
     * still adds a KwaiGroupGeneralInfo with neither group info nor members set.
     */
    public static List<KwaiGroupGeneralInfo> toGeneralInfoList(@NonNull GroupCommonProto.GroupWrapperProto[] groupWrapperProtos) {
        List<KwaiGroupGeneralInfo> generalInfoList = new ArrayList<>();
        for (GroupCommonProto.GroupWrapperProto wrapperProto : groupWrapperProtos) {
            KwaiGroupGeneralInfo generalInfo = new KwaiGroupGeneralInfo();
            String groupId = null;

            if (null != wrapperProto && null != wrapperProto.groupDetail) {
                KwaiGroupInfo kwaiGroupInfo = toGroupInfo(wrapperProto.groupDetail);
                // Applied after toGroupInfo, so the member's updateTime replaces the group's own
                // updateTime as the last update time.
                applyMemberInfo(kwaiGroupInfo, wrapperProto.member);
                groupId = kwaiGroupInfo.getGroupId();
                generalInfo.setGroupInfo(kwaiGroupInfo);
            }

            // groupId stays null unless the branch above ran, so this check also keeps the
            // wrapperProto and groupDetail dereferences below from reaching a missing object.
            if (!StringUtils2.isEmpty(groupId)) {
                GroupCommonProto.MemberProto selfMember = wrapperProto.member;
                if (null != selfMember) {
                    // The wrapper's single member is put in a one-element array to reuse
                    // toMemberList, giving a member list of size one.
                    List<KwaiGroupMember> kwaiGroupMembers = toMemberList(new GroupCommonProto.MemberProto[]{selfMember}, wrapperProto.groupDetail.basicInfo.groupId);
                    generalInfo.setGroupMembers(kwaiGroupMembers);
                }
            }
            generalInfoList.add(generalInfo);
        }
        return generalInfoList;
    }

    /**
     * A null memberProto gives a member with no fields set, not even the group id. The app id and
     * user id are set only when the proto carries a user, but the id is still built, with empty
     * user parts.
     */
    public static KwaiGroupMember toGroupMember(@NonNull String groupId, GroupCommonProto.MemberProto memberProto) {
        KwaiGroupMember member = new KwaiGroupMember();
        if (null != memberProto) {
            member.setId(buildMemberId(groupId, memberProto));
            member.setAntiDisturbing(memberProto.antiDisturbing);
            member.setSilenceDeadline(memberProto.silenceDeadline);
            member.setCreateTime(memberProto.createTime);
            member.setGroupId(groupId);
            // The inviter's numeric uid is stored as its decimal string, e.g. 1001 becomes "1001".
            member.setInvitedUserId(String.valueOf(memberProto.inviterUid));
            member.setJoinTime(memberProto.joinTime);
            member.setNickName(memberProto.nickname);
            member.setRole(memberProto.role);
            member.setStatus(memberProto.status);
            member.setUpdateTime(memberProto.updateTime);
            MessageTypes.UserId uid = memberProto.user;
            if (null != uid) {
                member.setAppId(uid.appId);
                member.setUserId(String.valueOf(memberProto.user.uid));
            }
        }
        return member;
    }

    /**
     * Copies the member's own view of the group (role, nickname, mute setting, join and inviter
     * data, status) onto the group info. A null memberProto leaves the group info unchanged.
     */
    public static void applyMemberInfo(KwaiGroupInfo groupInfo, GroupCommonProto.MemberProto memberProto) {
        if (null != memberProto) {
            groupInfo.setInviterUid(String.valueOf(memberProto.inviterUid));
            groupInfo.setJoinTime(memberProto.joinTime);
            groupInfo.setLastUpdateTime(memberProto.updateTime);
            groupInfo.setMemberStatus(memberProto.status);
            groupInfo.setNickName(memberProto.nickname);
            groupInfo.setRole(memberProto.role);
            groupInfo.setAntiDisturbing(memberProto.antiDisturbing);
        }
    }

    /**
     * A null proto gives an empty KwaiGroupInfo. basicInfo and memberSummary are mapped
     * independently, so either part can be filled without the other.
     */
    public static KwaiGroupInfo toGroupInfo(GroupCommonProto.GroupDetailProto groupInfoProto) {
        KwaiGroupInfo groupInfo = new KwaiGroupInfo();
        if (null != groupInfoProto) {
            if (null != groupInfoProto.basicInfo) {
                groupInfo.setGroupId(groupInfoProto.basicInfo.groupId);
                groupInfo.setGroupName(groupInfoProto.basicInfo.groupName);
                groupInfo.setDescription(groupInfoProto.basicInfo.description);
                groupInfo.setJoinPermission(groupInfoProto.basicInfo.joinPermission);
                groupInfo.setInvitePermission(groupInfoProto.basicInfo.invitePermission);
                groupInfo.setMasterId(String.valueOf(groupInfoProto.basicInfo.master.uid));
                groupInfo.setAppId(groupInfoProto.basicInfo.master.appId);
                groupInfo.setGroupType(groupInfoProto.basicInfo.groupType);
                groupInfo.setCreateTime(groupInfoProto.basicInfo.createTime);
                groupInfo.setForbiddenState(groupInfoProto.basicInfo.forbiddenState);
                groupInfo.setGroupStatus(groupInfoProto.basicInfo.groupStatus);
                groupInfo.setLastUpdateTime(groupInfoProto.basicInfo.updateTime);
                groupInfo.setIsMuteAll(groupInfoProto.basicInfo.isMuteAll);
                groupInfo.setMaxMemberCount(groupInfoProto.basicInfo.maxMemberCount);
                groupInfo.setOnlyAdminRemindAll(groupInfoProto.basicInfo.onlyAdminRemindAll);
                groupInfo.setOnlyAdminUpdateSetting(groupInfoProto.basicInfo.onlyAdminUpdateSetting);
                groupInfo.setMaxManagerCount(groupInfoProto.basicInfo.maxManagerCount);
                groupInfo.setTag(groupInfoProto.basicInfo.tag);
                groupInfo.setGroupNo(groupInfoProto.basicInfo.groupNo);
                groupInfo.setIntroduction(groupInfoProto.basicInfo.introduction);
                groupInfo.setGroupHeadUrl(groupInfoProto.basicInfo.groupHeadUrl);
                groupInfo.setGroupBackName(groupInfoProto.basicInfo.groupBackName);
                groupInfo.setExtra(groupInfoProto.basicInfo.extra);
                groupInfo.setInviteNeedUserAgree(groupInfoProto.basicInfo.inviteNeedUserAgree);
                // The label list is set only when labels exist; otherwise it is left as
                // KwaiGroupInfo had it. Null labels are skipped, and a null label id becomes an
                // empty string.
                if (!CollectionUtils.isEmpty(groupInfoProto.basicInfo.label)) {
                    List<GroupLabel> groupLabelList = new ArrayList<>();
                    for (GroupCommonProto.GroupLabel2 groupLabel2A : groupInfoProto.basicInfo.label) {
                        if (null != groupLabel2A) {
                            GroupLabel groupLabel = new GroupLabel(StringUtils2.emptyIfNull(groupLabel2A.id));
                            groupLabelList.add(groupLabel);
                        }
                    }
                    groupInfo.setGroupLabelList(groupLabelList);
                }

                if (groupInfoProto.basicInfo.location != null) {
                    GroupLocation groupLocation = new GroupLocation();
                    groupLocation.mPoi = groupInfoProto.basicInfo.location.poi;
                    groupLocation.mPoiId = groupInfoProto.basicInfo.location.poiId;
                    groupLocation.mLatitude = groupInfoProto.basicInfo.location.latitude;
                    groupLocation.mLongitude = groupInfoProto.basicInfo.location.longitude;
                    groupInfo.setLocation(groupLocation);
                }

                // Copies the int array into a boxed list, e.g. {1, 3} becomes [1, 3]; a null array
                // leaves the field unset.
                if (groupInfoProto.basicInfo.multiForbiddenState != null) {
                    List<Integer> forbiddenStateList = new ArrayList<>();
                    for (int i = 0; i < groupInfoProto.basicInfo.multiForbiddenState.length; i++) {
                        forbiddenStateList.add(groupInfoProto.basicInfo.multiForbiddenState[i]);
                    }
                    groupInfo.setMultiForbiddenState(forbiddenStateList);
                }

                // Unlike labels, the can-talk and keep-silence lists are always set, as empty
                // lists when the proto arrays hold no users.
                ArrayList<String> canTalkUsers = new ArrayList<>();
                for (MessageTypes.UserId userId : groupInfoProto.basicInfo.canTalkUsers) {
                    canTalkUsers.add(String.valueOf(userId.uid));
                }
                groupInfo.setCanTalkUsers(canTalkUsers);

                ArrayList<String> keepSilenceUsers = new ArrayList<>();
                for (MessageTypes.UserId userId : groupInfoProto.basicInfo.keepSilenceUsers) {
                    keepSilenceUsers.add(String.valueOf(userId.uid));
                }
                groupInfo.setKeepSilenceUsers(keepSilenceUsers);
            }
            if (null != groupInfoProto.memberSummary) {
                // Member uids are stored as strings in proto order, and the member count comes
                // from the summary rather than from the size of this list.
                List<String> top3Members = new ArrayList<>();
                for (MessageTypes.UserId userId : groupInfoProto.memberSummary.topMembers) {
                    top3Members.add(String.valueOf(userId.uid));
                }
                groupInfo.setTopMembers(top3Members);
                groupInfo.setMemberCount(groupInfoProto.memberSummary.memberCount);
            }
        }
        return groupInfo;
    }

    /**
     * Example: app id 1, groupId "g9" and uid 42 give "1_g9_42"; with no user it gives "_g9_".
     * groupMemberProto itself must be non-null.
     */
    public static String buildMemberId(String groupId, GroupCommonProto.MemberProto groupMemberProto) {
        return String.format(Locale.US, ID_FORMAT,
                null != groupMemberProto.user ? StringUtils.getStringNotNull(String.valueOf(groupMemberProto.user.appId)) : "",
                StringUtils.getStringNotNull(groupId),
                null != groupMemberProto.user ? StringUtils.getStringNotNull(String.valueOf(groupMemberProto.user.uid)) : "");
    }

    /**
     * Returns null for a null proto. The group id comes from the proto and the request id from the
     * caller, the reverse of toInviteResponse. Inviter fields are set only when an inviter is
     * present, and a null description becomes empty.
     */
    public static KwaiGroupJoinRequestResponse toJoinRequestResponse(long requestId, GroupCommonProto.JoinRequestProto joinRequestProto) {
        KwaiGroupJoinRequestResponse joinRequestResponse = null;
        if (null != joinRequestProto) {
            joinRequestResponse = new KwaiGroupJoinRequestResponse(joinRequestProto.groupId, requestId);
            if (null != joinRequestProto.inviter) {
                joinRequestResponse.setAppId(joinRequestProto.inviter.appId);
                joinRequestResponse.setInviterUserId(String.valueOf(joinRequestProto.inviter.uid));
            }
            joinRequestResponse.setDescContent(StringUtils2.emptyIfNull(joinRequestProto.descContent));
            joinRequestResponse.setFindType(joinRequestProto.findType);
            joinRequestResponse.setStatus(joinRequestProto.status);
            joinRequestResponse.setInviteeUserList(toUserIdList(joinRequestProto.invitees));
        }
        return joinRequestResponse;
    }

    /**
     * Returns null for a null proto. Here the group id comes from the caller, emptied if null, and
     * the request id from the proto.
     */
    public static KwaiGroupJoinRequestResponse toInviteResponse(@NonNull String groupId, GroupCommonProto.InviteProto inviteProto) {
        KwaiGroupJoinRequestResponse inviteResponse = null;
        if (null != inviteProto) {
            inviteResponse = new KwaiGroupJoinRequestResponse(StringUtils2.emptyIfNull(groupId), inviteProto.requestId);
            if (null != inviteProto.inviter) {
                inviteResponse.setAppId(inviteProto.inviter.appId);
                inviteResponse.setInviterUserId(String.valueOf(inviteProto.inviter.uid));
            }
            inviteResponse.setDescContent(StringUtils2.emptyIfNull(inviteProto.descContent));
            inviteResponse.setFindType(inviteProto.findType);
            inviteResponse.setStatus(inviteProto.status);
            inviteResponse.setInviteeUserList(toUserIdList(inviteProto.invitees));
        }
        return inviteResponse;
    }

    /**
     * Duplicates collapse through a HashSet, so the result carries no order: uids 42, 7, 42 give
     * two strings, "42" and "7", in set order. Null entries are skipped, and empty input gives
     * Collections.emptyList, which cannot be added to.
     */
    public static List<String> toUserIdList(MessageTypes.UserId[] userIdProtos) {
        List<String> userIds;
        if (CollectionUtils.isEmpty(userIdProtos)) {
            userIds = Collections.emptyList();
        } else {
            Set<String> userIdSet = new HashSet<>();
            for (MessageTypes.UserId userId : userIdProtos) {
                if (null != userId) {
                    userIdSet.add(StringUtils2.emptyIfNull(String.valueOf(userId.uid)));
                }
            }
            userIds = new ArrayList<>(userIdSet);
        }
        return userIds;
    }

    /**
     * Returns null for a null proto; otherwise returns a record holding the group, invite, inviter
     * uid, inviter role and invite status.
     */
    public static KwaiGroupInviteRecord toInviteRecord(GroupCommonProto.InviteRecordProto inviteRecordProto) {
        if (inviteRecordProto == null) {
            return null;
        }
        KwaiGroupInviteRecord inviteRecord = new KwaiGroupInviteRecord();
        inviteRecord.setGroupId(inviteRecordProto.groupId);
        inviteRecord.setInviteId(inviteRecordProto.inviteId);
        inviteRecord.setInviterUid(inviteRecordProto.inviterUid);
        inviteRecord.setInviterRole(inviteRecordProto.inviterRole);
        inviteRecord.setInviteStatus(inviteRecordProto.inviteStatus);
        return inviteRecord;
    }
}
