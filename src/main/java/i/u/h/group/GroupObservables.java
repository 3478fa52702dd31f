/*
 * Bridges the group server client and the per-subBiz local group database, exposing each operation
 * as an RxJava Observable. Most write operations call the server through the inherited
 * executeWithTimeout, then patch the matching local KwaiGroupInfo row. The fetch methods request
 * groups from the server in chunks of 20 ids and save what comes back, while the query variants
 * read only the database. The create methods build their response from the server reply, notify
 * the registered GroupEventListener, and hand database saves to a lazily built single-thread
 * executor, so those saves run in submission order. The public Observables subscribe on
 * IoScheduler.ioScheduler, except fetchGroupGeneralInfos and fetchGroupInfos, which run on
 * whichever thread subscribes.
 */
package i.u.h.group;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.group.GroupLabel;
import com.kwai.imsdk.group.KwaiGroupCreateResponse;
import com.kwai.imsdk.group.KwaiGroupGeneralInfo;
import com.kwai.imsdk.internal.db.GroupLocation;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.group.proto.GroupCommonProto.GroupWrapperProto;
import app.group.proto.GroupCommonProto.UserGroupGetResponse;
import app.group.proto.GroupCommonProto.UserGroupListResponse;
import app.helper.StringUtils2;
import app.chat.sync.ImRequestExecutor;
import app.message.keyvalue.GroupBiz;
import app.message.client.GroupClient;
import app.im.util.GroupInfoConverter;
import imsdk.db.DbManager;
import im.conversation.result.Result;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.ResultUtils;
import im.sdk.core.internal.util.SessionStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * executeWithTimeout and executeRequest are not declared here and come from ImRequestExecutor.
 */
public class GroupObservables extends ImRequestExecutor {
    public static final String TAG = "KwaiGroupObservables";
    /**
     * getInstance resolves instances through this dispatcher, whose create method builds a
     * GroupObservables bound to the requested subBiz.
     */
    public static final BizDispatcher<GroupObservables> mDispatcher = new GroupObservablesDispatcher();

    public final String mSubBiz;
    /**
     * Stays null until getExecutor first runs. Only the create methods submit work to it.
     */
    public ThreadPoolExecutor executor;
    /**
     * Read once per call by notifyInfoListener. While it is null, every notification is dropped.
     */
    public GroupEventListener infoListener;

    public GroupObservables(String subBiz) {
        mSubBiz = subBiz;
    }

    /**
     * A null runnable is ignored instead of being submitted.
     */
    private void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        getExecutor().execute(runnable);
    }

    public static GroupObservables getInstance() {
        // Passes a null subBiz to the dispatcher, which selects the instance for the default
        // business.
        return getInstance(null);
    }

    public static GroupObservables getInstance(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    /**
     * Reads from the local database only. Groups are filtered by the client's current app id, then
     * a separate member query runs for each group using that group's own id and app id. A group
     * with no stored members gets an empty member list, and if no groups match, the result is an
     * empty list.
     */
    private Observable<List<KwaiGroupGeneralInfo>> queryGroupGeneralInfos(List<String> groupIds) {
        Observable<List<KwaiGroupGeneralInfo>> observable = Observable.fromCallable(() ->
                DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(
                    KwaiGroupInfoDao.Properties.GroupId.in(groupIds),
                    KwaiGroupInfoDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId())
                ).list())
                .flatMap(list -> {
                    List<KwaiGroupGeneralInfo> infoList = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (KwaiGroupInfo info : list) {
                            if (info != null) {
                                KwaiGroupGeneralInfo generalInfo = new KwaiGroupGeneralInfo(info);
                                List<KwaiGroupMember> members = DbManager.get(mSubBiz).getGroupMemberDao()
                                        .queryBuilder()
                                        .where(KwaiGroupMemberDao.Properties.GroupId.eq(info.getGroupId()),
                                                KwaiGroupMemberDao.Properties.AppId.eq(info.getAppId()))
                                        .list();
                                generalInfo.setGroupMembers(members);
                                infoList.add(generalInfo);
                            }
                        }
                    }
                    return Observable.just(infoList);
                });

        return observable;
    }

    /**
     * Local-only read of group rows for the current app id. No member lookup happens and the
     * server is not called.
     */
    private Observable<List<KwaiGroupInfo>> queryGroupInfos(List<String> groupIds) {
        Observable<List<KwaiGroupInfo>> observable = Observable.fromCallable(() ->
                DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(
                        KwaiGroupInfoDao.Properties.GroupId.in(groupIds),
                        KwaiGroupInfoDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId())
                ).list());

        return observable;
    }

    /**
     * Splits target into consecutive copies of at most partitionSize items. For example, 45 ids
     * with size 20 give chunks of 20, 20 and 5 (offsets 0, 20 and 40). An empty target gives an
     * empty list. partitionSize must be positive, or offset never advances.
     */
    public static List<List<String>> partition(List<String> target, int partitionSize) {
        List<List<String>> partitions = new ArrayList<>();
        for (int offset = 0; offset < target.size(); offset = offset + partitionSize) {
            // Copying each subList into a new ArrayList keeps the chunks usable even if target
            // changes later.
            List<String> result = new ArrayList<>(target.subList(offset,
                    Math.min(offset + partitionSize, target.size())));

            partitions.add(result);
        }
        return partitions;
    }

    /**
     * One core and one maximum thread over an unbounded queue, so tasks never get rejected for
     * capacity and run strictly one after another.
     */
    private ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
        return executor;
    }

    @WorkerThread
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Observable<List<KwaiGroupGeneralInfo>> fetchGroupGeneralInfos(@NonNull List<String> groupIds) {
        if (CollectionUtils.isEmpty(groupIds)) {
            // An empty or null id list skips the server entirely and emits one empty list.
            return Observable.just(Collections.emptyList());
        }

        return Observable
                .just(groupIds)
                .map((source) -> partition(groupIds, 20))
                .flatMap((partitionIds) -> {
                    List<KwaiGroupMember> allGroupMemberList = new ArrayList<>();
                    List<KwaiGroupGeneralInfo> allGroupGeneralInfoList = new ArrayList<>();
                    Map<String, List<KwaiGroupMember>> mixedMemberMap = new HashMap<>();
                    List<KwaiGroupMember> groupMemberList;
                    for (List<String> partitionId : partitionIds) {
                        // Each chunk is one blocking server request. A failed or empty reply
                        // leaves its groups out of the result, with no error raised.
                        Result<UserGroupGetResponse> listResult = GroupClient.get(mSubBiz).getUserGroupsList(partitionId);
                        if (ResultUtils.isSuccess(listResult) && listResult.getResponse() != null) {
                            List<KwaiGroupGeneralInfo> chunkGeneralInfoList = GroupInfoConverter.toGeneralInfoList(listResult.getResponse().groups);
                            allGroupGeneralInfoList.addAll(chunkGeneralInfoList);
                            for (KwaiGroupGeneralInfo generalInfo : chunkGeneralInfoList) {
                                if (generalInfo != null
                                        && generalInfo.getGroupInfo() != null
                                        && !TextUtils.isEmpty(generalInfo.getGroupInfo().getGroupId())
                                ) {
                                    groupMemberList = generalInfo.getGroupMembers();
                                    allGroupMemberList.addAll(groupMemberList);
                                    // Registers only groups the server actually returned, with an
                                    // empty list, so the database read below can fill exactly
                                    // those groups.
                                    mixedMemberMap.put(generalInfo.getGroupInfo().getGroupId(), new ArrayList<>());
                                }
                            }
                        }
                    }

                    // Saving first means the read below sees the server's members merged with rows
                    // already stored. A save failure is only logged, and the read then returns
                    // whatever was already stored.
                    try {
                        GroupBiz.get(mSubBiz).saveGroupMemberList(allGroupMemberList);
                    } catch (Throwable e) {
                        MyLog.e(TAG, e);
                    }

                    // Queries by every requested id, not only the returned ones. Rows for groups
                    // missing from mixedMemberMap are ignored in the loop below.
                    List<KwaiGroupMember> allDBGroupMembers = DbManager.get(mSubBiz).getGroupMemberDao()
                            .queryBuilder()
                            .where(KwaiGroupMemberDao.Properties.GroupId.in(groupIds),
                                    KwaiGroupMemberDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId()))
                            .list();

                    if (allGroupGeneralInfoList.size() > 0) {
                        for (KwaiGroupMember member : allDBGroupMembers) {
                            if (member != null && !TextUtils.isEmpty(member.getGroupId())) {
                                if (mixedMemberMap.containsKey(member.getGroupId())) {
                                    mixedMemberMap.get(member.getGroupId()).add(member);
                                }
                            }
                        }
                    }

                    for (KwaiGroupGeneralInfo generalInfo : allGroupGeneralInfoList) {
                        if (generalInfo != null
                                && generalInfo.getGroupInfo() != null
                                && !TextUtils.isEmpty(generalInfo.getGroupInfo().getGroupId())
                        ) {
                            String groupId = generalInfo.getGroupInfo().getGroupId();
                            // The server's member list is replaced only when the database gave at
                            // least one member for that group; otherwise the converter's list is
                            // kept.
                            if (mixedMemberMap.containsKey(groupId)
                                    && mixedMemberMap.get(groupId) != null
                                    && mixedMemberMap.get(groupId).size() > 0) {
                                List<KwaiGroupMember> sourceList = mixedMemberMap.get(groupId);
                                generalInfo.setGroupMembers(sourceList);
                            }
                        }
                    }

                    return Observable.just(allGroupGeneralInfoList);
                })
                .doOnNext(generalInfos -> {
                    List<KwaiGroupInfo> groupInfoList = new ArrayList<>();
                    if (generalInfos != null && generalInfos.size() > 0) {
                        for (KwaiGroupGeneralInfo generalInfo : generalInfos) {
                            if (generalInfo != null && generalInfo.getGroupInfo() != null) {
                                groupInfoList.add(generalInfo.getGroupInfo());
                            }
                        }

                        if (groupInfoList.size() > 0) {
                            try {
                                GroupBiz.get(mSubBiz).saveGroupInfoList(groupInfoList);
                            } catch (Throwable e) {
                                MyLog.e(TAG, e);
                            }
                        }
                    }
                });
    } // fetchGroupGeneralInfos

    @WorkerThread
    public Observable<List<KwaiGroupInfo>> fetchGroupInfos(@NonNull List<String> groupIds) {
        if (CollectionUtils.isEmpty(groupIds)) {
            return Observable.just(Collections.emptyList());
        }

        return Observable
                .just(groupIds)
                .map((source) -> partition(groupIds, 20))
                .flatMap((partitionIds) -> {
                    List<KwaiGroupInfo> allGroupInfoList = new ArrayList<>();
                    Map<String, KwaiGroupMember> mixedMemberMap = new HashMap<>();
                    for (List<String> partitionId : partitionIds) {
                        Result<UserGroupGetResponse> listResult = GroupClient.get(mSubBiz).getUserGroupsList(partitionId);
                        if (ResultUtils.isSuccess(listResult)
                                && listResult.getResponse() != null
                                && listResult.getResponse().groups != null
                        ) {
                            for (GroupWrapperProto wrapper : listResult.getResponse().groups) {
                                if (wrapper != null && wrapper.groupDetail != null) {
                                    KwaiGroupInfo groupInfo = GroupInfoConverter.toGroupInfo(wrapper.groupDetail);
                                    GroupInfoConverter.applyMemberInfo(groupInfo, wrapper.member);
                                    allGroupInfoList.add(groupInfo);
                                }
                            }
                        }
                    }

                    // Emits a single list holding all chunks' groups in request order, even when
                    // every chunk failed, in which case the list is empty.
                    return Observable.just(allGroupInfoList);
                })
                .doOnNext(generalInfos -> {
                    if (generalInfos != null && generalInfos.size() > 0) {
                        try {
                            GroupBiz.get(mSubBiz).saveGroupInfoList(generalInfos);
                        } catch (Throwable e) {
                            MyLog.e(TAG, e);
                        }
                    }
                });
    } // fetchGroupInfos

    /**
     * The local update runs only after the server delete call emits. It sets the stored group's
     * member status to 2 and, unlike updateGroupName, does not notify the info listener. If no
     * local row exists, it still emits true.
     */
    public Observable<Boolean> markMemberRemoved(@NonNull final String groupId) {
        return executeWithTimeout(() -> GroupClient.get(mSubBiz).deleteGroupAsync(groupId))
                .flatMap(status -> {
                    KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder()
                            .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                    if (groupInfo != null) {
                        groupInfo.setMemberStatus(2);
                        DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                    }
                    return Observable.just(true);
                }).subscribeOn(IoScheduler.ioScheduler);
    } // markMemberRemoved

    public void setInfoListener(GroupEventListener infoListener) {
        this.infoListener = infoListener;
    }

    /**
     * The flag picks the source rather than whether members appear. True goes to the server via
     * fetchGroupGeneralInfos, blocking inside an IO-scheduled callable; false reads only the
     * database, which still attaches stored members.
     */
    public Observable<List<KwaiGroupGeneralInfo>> getGroupGeneralInfos(List<String> groupIds, boolean includeMembers) {
        if (includeMembers) {
            return Observable.fromCallable(() ->
                fetchGroupGeneralInfos(groupIds).blockingFirst()).subscribeOn(IoScheduler.ioScheduler);
        } else {
            return queryGroupGeneralInfos(groupIds).subscribeOn(IoScheduler.ioScheduler);
        }
    }

    /**
     * 设置组名
     *
     * @param name   组名
     * @param groupId 群组id
     */
    public Observable<Boolean> updateGroupName(@NonNull final String groupId,
                                      @NonNull final String name) {
        // After the server rename succeeds, the local row is updated and then the listener is
        // told. notifyInfoListener ignores a null groupInfo, so a group missing locally produces
        // no event.
        return executeWithTimeout(
                () -> GroupClient.get(mSubBiz).setGroupNameAsync(groupId, name)
        ).flatMap(status -> {
            KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder()
                    .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
            if (groupInfo != null) {
                groupInfo.setGroupName(name);
                DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
            }
            notifyInfoListener(groupInfo);

            return Observable.just(true);
        }).subscribeOn(IoScheduler.ioScheduler);
    } // updateGroupName

    /**
     * 全量同步用户所在的所有群
     */
    public Observable<Result<UserGroupListResponse>> syncUserGroups(final boolean forced) {
        // forced is handed straight to executeRequest. The sync work happens in doOnNext, so
        // subscribers get the raw Result after local saving has been attempted, and a failed
        // Result passes through with nothing stored.
        return executeRequest(() -> {
            MyLog.v(TAG, "syncUserGroup start");
            return GroupClient.get(mSubBiz).getUserGroupListAsync();
        }, forced).doOnNext((result) -> {
            if (ResultUtils.isSuccess(result) && result.getResponse() != null) {
                List<KwaiGroupGeneralInfo> groupGeneralInfoList = GroupInfoConverter.toGeneralInfoList(result.getResponse().groups);
                MyLog.v(TAG, "syncUserGroup groupGeneralInfoList size = " + 0);
                List<KwaiGroupInfo> groupInfoList = new ArrayList<>();
                List<KwaiGroupMember> groupMemberList = new ArrayList<>();
                for (KwaiGroupGeneralInfo generalInfo : groupGeneralInfoList) {
                    if (generalInfo != null) {
                        KwaiGroupInfo groupInfo = generalInfo.getGroupInfo();
                        if (groupInfo != null) {
                            // The listener is called for each group before any of them is saved,
                            // so a listener that reads the database at this point may see old
                            // data.
                            notifyInfoListener(groupInfo);
                            groupInfoList.add(groupInfo);
                        }
                        groupMemberList.addAll(generalInfo.getGroupMembers());
                    }
                }

                // The order is infos, then members, then the sync sequence. One try covers all
                // three, so if a list save throws, the sync sequence is not advanced.
                try {
                    GroupBiz.get(mSubBiz).saveGroupInfoList(groupInfoList);
                    GroupBiz.get(mSubBiz).saveGroupMemberList(groupMemberList);
                    SessionStore.saveSyncState(mSubBiz, result.getResponse().syncInfo.syncSeq);
                    MyLog.v(TAG, "syncUserGroup syncSeq =" + result.getResponse().syncInfo.syncSeq);
                } catch (Throwable e) {
                    StringUtils2.logError(TAG, e);
                }
            }
        }).subscribeOn(IoScheduler.ioScheduler);
    } // syncUserGroups

    /**
     * 设置入组权限
     *
     * @param groupId        群组id
     * @param joinPermission 入组权限
     */
    public Observable<Boolean> updateJoinPermission(@NonNull final String groupId,
                                           int joinPermission) {
        return executeWithTimeout(() ->
                GroupClient.get(mSubBiz).setGroupValueAsync(groupId, joinPermission)
        ).flatMap(status -> {
            KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder()
                    .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
            if (groupInfo != null) {
                groupInfo.setJoinPermission(joinPermission);
                DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
            }
            return Observable.just(true);
        }).subscribeOn(IoScheduler.ioScheduler);
    } //updateJoinPermission

    /**
     * 创建群
     *
     * @param userIds 被邀请用户的IDs
     */
    public Observable<KwaiGroupCreateResponse> createGroup(List<String> userIds) {
        // Equivalent to createGroupWithUsers with a null second argument.
        return createGroupWithUsers(userIds, null);
    }

    /**
     * 创建群
     *
     * @param userIds  被邀请用户的IDs
     */
    public Observable<KwaiGroupCreateResponse> createGroupWithUsers(List<String> userIds, String antiDisturbing) {
        // The response is built entirely from the server reply, and the listener is notified at
        // once. Database saves are queued on the single-thread executor, so the Observable emits
        // without waiting for them. saveGroupInfo sits outside the try, so if it throws, the
        // member list is not saved.
        return executeWithTimeout(() -> GroupClient.get(mSubBiz).createGroupWithUsersAsync(userIds, antiDisturbing))
                .flatMap(GroupInfoRosterResp -> {
                    KwaiGroupCreateResponse response = new KwaiGroupCreateResponse(GroupInfoRosterResp.getResponse().groupId);
                    KwaiGroupInfo info = GroupBiz.get(mSubBiz).buildGroupInfo(GroupInfoRosterResp.getResponse());
                    notifyInfoListener(info);
                    List<KwaiGroupMember> members = GroupBiz.get(mSubBiz).buildMemberList(GroupInfoRosterResp.getResponse().groupId,
                            GroupInfoRosterResp.getResponse().members);
                    response.setGroupInfo(info);
                    response.setMemberList(members);
                    execute(() -> {
                        GroupBiz.get(mSubBiz).saveGroupInfo(info);
                        try {
                            GroupBiz.get(mSubBiz).saveGroupMemberList(members);
                        } catch (Throwable e) {
                            MyLog.e(TAG, e);
                        }
                    });
                    return Observable.just(response);
                }).subscribeOn(IoScheduler.ioScheduler);
    } // createGroupWithUsers

    /**
     * Same flow as createGroupWithUsers. Every argument goes unchanged to createGroupAsync, and
     * the emitted response contains the info and members built from the reply, not re-read from
     * the database.
     */
    public Observable<KwaiGroupCreateResponse> createGroupDetailed(List<String> members, final String groupId,
                                                          String description, GroupLocation location,
                                                          String antiDisturbing, int joinPermission, String joinApprove,
                                                          List<GroupLabel> groupLabels) {
        return executeWithTimeout(() ->
                GroupClient.get(mSubBiz).createGroupAsync(members, groupId, description, location, antiDisturbing, joinPermission, joinApprove, groupLabels))
                .flatMap(GroupInfoRosterResp -> {
                    KwaiGroupCreateResponse response = new KwaiGroupCreateResponse(GroupInfoRosterResp.getResponse().groupId);
                    KwaiGroupInfo info = GroupBiz.get(mSubBiz).buildGroupInfo(GroupInfoRosterResp.getResponse());
                    notifyInfoListener(info);
                    List<KwaiGroupMember> memberList = GroupBiz.get(mSubBiz).buildMemberList(GroupInfoRosterResp.getResponse().groupId,
                            GroupInfoRosterResp.getResponse().members);
                    response.setGroupInfo(info);
                    response.setMemberList(memberList);
                    // Queued after any earlier create's saves, because the executor has a single
                    // thread.
                    execute(() -> {
                        GroupBiz.get(mSubBiz).saveGroupInfo(info);
                        try {
                            GroupBiz.get(mSubBiz).saveGroupMemberList(memberList);
                        } catch (Throwable e) {
                            MyLog.e(TAG, e);
                        }
                    });
                    return Observable.just(response);
                }).subscribeOn(IoScheduler.ioScheduler);
    } // createGroupDetailed

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void notifyInfoListener(KwaiGroupInfo groupInfo) {
        GroupEventListener listener = this.infoListener;
        if (listener != null && listener != null && groupInfo != null) {
            listener.onGroupInfoChanged(groupInfo);
        }
    }

    /**
     * 修改组信息
     *
     * @param groupId  组 Id
     * @param name     组名
     * @param headUrl  组头像
     * @param location 位置
     * @param appId    标签
     * @param content  简介
     */
    public Observable<Boolean> updateGroupInfo(@NonNull final String groupId, final String name, final String headUrl,
                                      final GroupLocation location, final String appId, final String content) {
        // After the server update, only arguments that are non-null overwrite local fields; null
        // means keep the stored value. For example, name "A" with every other argument null
        // changes only the group name. appId is stored as the group's tag. The listener is not
        // notified here.
        return executeWithTimeout(() ->
                GroupClient.get(mSubBiz).updateGroupInfoAsync(groupId, name, headUrl, location, appId, content))
                .flatMap(response -> {
                    KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder()
                            .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                    if (groupInfo != null) {
                        if (name != null)
                            groupInfo.setGroupName(name);
                        if (headUrl != null)
                            groupInfo.setGroupHeadUrl(headUrl);
                        if (appId != null)
                            groupInfo.setTag(appId);
                        if (location != null)
                            groupInfo.setLocation(location);
                        if (content != null)
                            groupInfo.setIntroduction(content);
                        DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                    }
                    return Observable.just(true);
                }).subscribeOn(IoScheduler.ioScheduler);
    } // updateGroupInfo

    /**
     * Same switch as getGroupGeneralInfos: true fetches from the server and saves, false reads
     * stored rows for the current app id only.
     */
    public Observable<List<KwaiGroupInfo>> getGroupInfos(List<String> groupIds, boolean includeMembers) {
        if (includeMembers) {
            return Observable.fromCallable(() ->
                    fetchGroupInfos(groupIds).blockingFirst()).subscribeOn(IoScheduler.ioScheduler);
        } else {
            return queryGroupInfos(groupIds).subscribeOn(IoScheduler.ioScheduler);
        }
    } // getGroupInfos

    /**
     * 设置组描述
     *
     * @param description 新描述
     * @param groupId    群组 Id
     */
    public Observable<Boolean> setGroupDescription(@NonNull final String groupId,
                                          @NonNull final String description,
                                          boolean setManagers,
                                          boolean forbidIngSendMsg) {
        // setManagers and forbidIngSendMsg go only to the server; just the description is copied
        // into the local row.
        return executeWithTimeout(() ->
                GroupClient.get(mSubBiz).setGroupDescriptionAsync(groupId, description, setManagers, forbidIngSendMsg))
                .flatMap(status -> {
                    KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder()
                            .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                    if (groupInfo != null) {
                        groupInfo.setDescription(description);
                        DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                    }

                    return Observable.just(true);
                }).subscribeOn(IoScheduler.ioScheduler);
    } // setGroupDescription

    /**
     * 申请进群
     *
     * @param groupId 群组id
     */
    public Observable<Integer> joinGroup(@NonNull final String groupId, String identityType, int groupType, String appId) {
        // Emits the status from the server reply, or 0 when the reply has no response object.
        // Local data is left unchanged.
        return executeWithTimeout(() -> GroupClient.get(mSubBiz).joinGroupAsync(groupId, identityType, groupType, appId))
                .flatMap(resultResp -> {
                    return Observable.just(resultResp.getResponse() != null ? resultResp.getResponse().status : 0);
                }).subscribeOn(IoScheduler.ioScheduler);
    } // joinGroup

}
