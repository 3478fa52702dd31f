/*
 * Reads and writes group records and group member records in a per-sub-business greenDAO store,
 * where each instance's sub-business key picks the DbManager used by every call. The readers
 * filter by group id, log any failure and return Collections.emptyList(). The single-row updaters
 * load a row with unique(), change fields and write it back, doing nothing when no row matches.
 * The list savers pass Throwable to the caller, while the other writers log it. The builders turn
 * roster protos into entities, copying the signed-in user's membership onto the group.
 */
package app.message.keyvalue;

import androidx.annotation.RestrictTo;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import org.greenrobot.greendao.query.QueryBuilder;

import app.group.proto.GroupCommonProto;
import app.helper.StringUtils2;
import app.im.util.GroupInfoConverter;
import androidx.annotation.NonNull;
import imsdk.db.DbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupBiz {
	public static final String TAG = "KwaiGroupBiz";
	/**
	 * Shared dispatcher that get asks for the instance bound to a sub-business key.
	 */
	public static final BizDispatcher<GroupBiz> mDispatcher = new ConversationBizDispatcher();

	/**
	 * Passed to DbManager.get on every call, so an instance only touches that sub-business's
	 * tables.
	 */
	public final String mSubBiz;

	public GroupBiz(String subBiz) {
		mSubBiz = subBiz;
	}

	public static GroupBiz get(String subBiz) { return mDispatcher.get(subBiz); }

	public List<com.kwai.imsdk.internal.entity.KwaiGroupMember> getGroupMembersByStatus(
			@NonNull String groupId, int status) {
		try {
			// Both conditions must hold, so only rows of this group whose stored status equals
			// status are returned.
			return DbManager.get(mSubBiz).getGroupMemberDao().queryBuilder()
					.where(com.kwai.imsdk.internal.entity.KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
							com.kwai.imsdk.internal.entity.KwaiGroupMemberDao.Properties.Status.eq(status))
					.list();
		} catch (Exception e) {
			// Exceptions and Errors are both swallowed, so callers see an empty list both for no
			// matching rows and for a failed query.
			MyLog.log(16, "KwaiGroupBiz", "getMemberListByGroupIdWithStatus", e);
		} catch (Error e) {
			MyLog.log(16, "KwaiGroupBiz", "getMemberListByGroupIdWithStatus", e);
		}
		return Collections.emptyList();
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
	public void updateInvitePermission(@NonNull String groupId, int invitePermission) {
		try {
			// A null id becomes "", and limit(1) keeps unique() to at most one row.
			QueryBuilder queryBuilder = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(
					KwaiGroupInfoDao.Properties.GroupId.eq(StringUtils2.emptyIfNull(groupId))).limit(1);
			KwaiGroupInfo kwaiGroupInfo = (KwaiGroupInfo) queryBuilder.unique();
			// An unknown group is ignored without any signal to the caller.
			if (kwaiGroupInfo != null) {
				kwaiGroupInfo.setInvitePermission(invitePermission);
				DbManager.get(mSubBiz).getGroupInfoDao().update(kwaiGroupInfo);
			}
		} catch (Throwable e) {
			MyLog.e(e);
		}

	}

	public void deleteGroup(@NonNull String groupId) {
		try {
			// The group id is the primary key here; member rows of the group are not removed by
			// this call.
			DbManager.get(mSubBiz).getGroupInfoDao().deleteByKey(groupId);
		} catch (Throwable t) {
			MyLog.log(16, "KwaiGroupBiz", "deleteKwaiGroup", t);
		}

	}

	public List<com.kwai.imsdk.internal.entity.KwaiGroupMember> getGroupMembers(@NonNull String groupId) {
		try {
			QueryBuilder queryBuilder = DbManager.get(mSubBiz).getGroupMemberDao().queryBuilder()
					.where(com.kwai.imsdk.internal.entity.KwaiGroupMemberDao.Properties.GroupId.eq(groupId));
			return queryBuilder.list();
		} catch (Exception e) {
			MyLog.log(16, "KwaiGroupBiz", "getMemberListByGroupId", e);
		} catch (Error e) {
			MyLog.log(16, "KwaiGroupBiz", "getMemberListByGroupId", e);
		}
		return Collections.emptyList();
	}

	public boolean updateMemberStatus(@NonNull String groupId, @NonNull List<String> usersId, int status) {
		try {
			// Users in usersId without a stored row are skipped; for example, with [a, b] and only
			// a stored, only a is changed and the result is still true.
			List<com.kwai.imsdk.internal.entity.KwaiGroupMember> groupMemberTempList = DbManager.get(mSubBiz)
					.getGroupMemberDao().queryBuilder()
					.where(
							com.kwai.imsdk.internal.entity.KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
							com.kwai.imsdk.internal.entity.KwaiGroupMemberDao.Properties.UserId.in(usersId))
					.list();
			if (groupMemberTempList == null) {
				return false;
			}
			for (com.kwai.imsdk.internal.entity.KwaiGroupMember member : groupMemberTempList) {
				member.setStatus(status);
			}
			// saveInTx writes all changed rows in one transaction; an empty match list still
			// returns true, so false means only a null list or a thrown failure.
			DbManager.get(mSubBiz).getGroupMemberDao().saveInTx(groupMemberTempList);
			return true;
		} catch (Throwable e) {
			MyLog.e(e);
		}
		return false;
	}

	public void setMuteAll(@NonNull String groupId, boolean isMuteAll, List<String> protoUidList) {
		try {
			QueryBuilder queryBuilder = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(
					KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).limit(1);
			KwaiGroupInfo groupInfoTemp = (KwaiGroupInfo) queryBuilder.unique();
			if (groupInfoTemp == null) {
				return;
			}
			groupInfoTemp.setIsMuteAll(isMuteAll);
			// Muting everyone stores the list as users still allowed to talk; unmuting stores it
			// as users kept silent. The other list keeps its stored value.
			if (isMuteAll) {
				// A null list is stored as an empty list rather than null.
				groupInfoTemp.setCanTalkUsers(protoUidList == null ? Collections.emptyList() : protoUidList);
			} else {
				groupInfoTemp.setKeepSilenceUsers(protoUidList == null ? Collections.emptyList() : protoUidList);
			}
			DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfoTemp);
		} catch (Throwable e) {
			MyLog.e(e);
		}
	}

	/**
	 * Null or empty input is a no-op; write failures propagate to the caller instead of being
	 * logged.
	 */
	public void saveGroupInfoList(List<KwaiGroupInfo> groupInfoList) throws Throwable {
		if (groupInfoList == null || groupInfoList.size() == 0) {
			return;
		}
		DbManager.get(mSubBiz).getGroupInfoDao().insertOrReplaceInTx(groupInfoList);
	}

	public void saveGroupMemberList(List<KwaiGroupMember> groupMemberList) throws Throwable {
		if (groupMemberList == null || groupMemberList.size() == 0) {
			return;
		}
		DbManager.get(mSubBiz).getGroupMemberDao().insertOrReplaceInTx(groupMemberList);
	}


	public List<KwaiGroupInfo> getGroupListByIds(List<String> groupIdList) {
		try {
			// Rows with a null id are excluded, and the newest LastUpdateTime comes first.
			QueryBuilder queryBuilder = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.isNotNull(), KwaiGroupInfoDao.Properties.GroupId.in(groupIdList)).orderDesc(KwaiGroupInfoDao.Properties.LastUpdateTime);
			return queryBuilder.list();
		} catch (Exception e) {
			MyLog.log(16, "KwaiGroupBiz", "queryGroupListByIds", e);
		} catch (Error e) {
			MyLog.log(16, "KwaiGroupBiz", "queryGroupListByIds", e);
		}
		return Collections.emptyList();
	}

	public List<KwaiGroupInfo> getAllGroupList() {
		try {
			QueryBuilder queryBuilder = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.isNotNull()).orderDesc(KwaiGroupInfoDao.Properties.LastUpdateTime);
			return queryBuilder.list();
		} catch (Exception e) {
			MyLog.log(16, "KwaiGroupBiz", "getAllGroupList", e);
		} catch (Error e) {
			MyLog.log(16, "KwaiGroupBiz", "getAllGroupList", e);
		}
		return Collections.emptyList();
	}

	public void saveGroupInfo(KwaiGroupInfo kwaiGroupInfo) {

		if (kwaiGroupInfo == null) {
			return;
		}
		try {
			// Failures are only logged, unlike the list savers, which throw.
			DbManager.get(mSubBiz).getGroupInfoDao().insertOrReplace(kwaiGroupInfo);
		} catch (Throwable e) {
			MyLog.e(TAG, e);
		}
	}

	public void updateSilenceDeadline(@NonNull String groupId, @NonNull String memberUid, boolean isSet, long time) {
		try {
			QueryBuilder queryBuilder = DbManager.get(mSubBiz).getGroupMemberDao().queryBuilder().where(com.kwai.imsdk.internal.entity.KwaiGroupMemberDao.Properties.GroupId.eq(StringUtils2.emptyIfNull(groupId)), com.kwai.imsdk.internal.entity.KwaiGroupMemberDao.Properties.UserId.eq(StringUtils2.emptyIfNull(memberUid))).limit(1);
			KwaiGroupMember kwaiGroupMember = (KwaiGroupMember) queryBuilder.unique();
			if (kwaiGroupMember != null) {
				if (isSet) {
					kwaiGroupMember.setSilenceDeadline(time);
				} else {
					// Clearing writes 0 whatever time is passed.
					kwaiGroupMember.setSilenceDeadline(0L);
				}
				DbManager.get(mSubBiz).getGroupMemberDao().update(kwaiGroupMember);
			}
		} catch (Throwable t) {
			MyLog.e(t);
		}
	}

	public KwaiGroupInfo buildGroupInfo(GroupCommonProto.GroupRoster groupInfo) {
		// The group starts from the owner's converted data; membership fields come only from a
		// matching member below.
		KwaiGroupInfo group = GroupInfoConverter.toGroupInfo(groupInfo.owner);
		GroupCommonProto.MemberProto[] members = groupInfo.members;
		if (members != null && members.length > 0) {
			// copy the membership details of the signed-in user onto the group
			for (GroupCommonProto.MemberProto member : members) {
				// Each member needs a non-null user. Every member whose uid string equals the
				// signed-in user id is copied, so if several match, the last one wins; with no
				// match, the converter's values stay.
				if (KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId().equals(String.valueOf(member.user.uid))) {
					fillGroupInfoMember(group, member);
				}
			}
		}
		return group;
	}

	public static void fillGroupInfoMember(KwaiGroupInfo group, GroupCommonProto.MemberProto member) {
		group.setInviterUid(String.valueOf(member.inviterUid));
		group.setJoinTime(member.joinTime);
		// The member's update time becomes the group's LastUpdateTime, which sets the order of
		// getAllGroupList and getGroupListByIds.
		group.setLastUpdateTime(member.updateTime);
		group.setMemberStatus(member.status);
		group.setNickName(member.nickname);
		group.setRole(member.role);
		group.setAntiDisturbing(member.antiDisturbing);
	}

	public List<KwaiGroupMember> buildMemberList(String groupId, GroupCommonProto.MemberProto[] members) {
		if (StringUtils2.isEmpty(groupId) || members == null || members.length == 0) {
			// Returns null, not an empty list; saveGroupMemberList treats null as a no-op.
			return null;
		}

		List<KwaiGroupMember> kwaiGroupMembers = new ArrayList<>();
		for (GroupCommonProto.MemberProto member : members) {
			kwaiGroupMembers.add(GroupInfoConverter.toGroupMember(groupId, member));
		}
		return kwaiGroupMembers;
	}
}
