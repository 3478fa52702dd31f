/*
 * Exposes group-chat operations for one sub-business key. Each public method builds an RxJava
 * chain that either delegates to GroupObservables or calls GroupClient through request(). On
 * success it writes the matching change into local storage through DbManager or GroupBiz, then
 * reports to a caller-supplied callback on the main scheduler. Instances come per key from the
 * static dispatcher, and the instance methods that reach the server or the store route through
 * mSubBiz. Calls made through request() run on the IO scheduler with a 10-second timeout, and
 * failed results are reported and dropped there, so later steps see only successes. The optional
 * listener hears about group info changes from syncGroups.
 */
package im.sdk.core.group;

import android.annotation.SuppressLint;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.Size;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.group.GroupLabel;
import com.kwai.imsdk.group.KwaiGroupCreateResponse;
import com.kwai.imsdk.group.KwaiGroupGeneralInfo;
import com.kwai.imsdk.group.KwaiGroupInviteRecord;
import com.kwai.imsdk.group.KwaiGroupJoinRequestResponse;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.db.GroupLocation;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;

import app.chat.sync.Conversation;
import app.chat.sync.ErrorCallback;
import app.chat.sync.ImRequestExecutor;
import app.chat.sync.ResultCallback;
import app.chat.sync.SuccessCallback;
import app.message.listener.MessageListenerBase;
import app.message.keyvalue.ConversationBiz;
import app.message.keyvalue.GroupBiz;
import app.message.client.GroupClient;
import app.message.client.MessageClient;
import im.conversation.result.Result;
import imsdk.db.DbManager;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.ResultUtils;
import im.sdk.core.internal.util.SessionStore;
import i.u.h.group.GroupEventListener;
import i.u.h.group.GroupObservables;
import i.u.h.group.GroupSessionDispatcher;
import app.chat.session.util.CollectionUtils;
import app.im.util.GroupInfoConverter;
import app.group.proto.GroupCommonProto;
import app.async.TaskExecutor;
import com.kwai.chat.components.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The annotation limits use to the library group. The class extends ImRequestExecutor, which
 * supplies createErrorConsumer and createCallbackConsumer; one of these is the error handler at
 * the end of every subscribe in this class.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class GroupDisposer extends ImRequestExecutor {
    /**
     * Log tag used by MyLog in syncGroups and syncUserGroups.
     */
    public static final String TAG = "KwaiGroupDisposer";

    /**
     * Returns the instance for a null sub-business key by delegating to the one-argument overload.
     */
    public static GroupDisposer getInstance() {
        return getInstance(null);
    }

    /**
     * Looks up the instance for subBiz in the shared static dispatcher; whether instances are
     * created or reused is decided by the dispatcher, not here.
     */
    public static GroupDisposer getInstance(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    /**
     * Receiver for group info changes, replaced by setListener and read by notifyGroupInfo; while
     * it is null, no one is notified.
     */
    public GroupEventListener listener;
    /**
     * Sub-business key passed to GroupObservables, GroupClient, GroupBiz, ConversationBiz,
     * MessageClient, DbManager and SessionStore, so each call in this instance is routed by it.
     */
    public final String mSubBiz;

    /**
     * Stores the key; the listener starts out null.
     */
    public GroupDisposer(String subBiz) {
        mSubBiz = subBiz;
    }

    public GroupDisposer(String subBiz, GroupSessionDispatcher dispatcher) {
        mSubBiz = subBiz;
    }

    /**
     * Shared registry behind both getInstance overloads. It is declared with the BizDispatcher
     * type but created as a GroupSessionDispatcher.
     */
    public static final BizDispatcher<GroupDisposer> mDispatcher = new GroupSessionDispatcher();

    /**
     * Splits list into consecutive chunks of at most batchSize items, keeping their order, and
     * copies each chunk into its own ArrayList so later changes to the source list do not show
     * through. Example with five ids and batchSize 2: i takes 0, 2 and 4, giving subList(0,2),
     * subList(2,4) and subList(4,5), chunks of sizes 2, 2 and 1. An empty list gives an empty
     * result.
     */
    public static List<List<String>> partition(List<String> list, int batchSize) {
        List<List<String>> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i += batchSize) {
            // Math.min keeps the last end index within the list. Without it, subList would throw
            // IndexOutOfBoundsException whenever the size is not a multiple of batchSize.
            result.add(new ArrayList<>(list.subList(i, Math.min(i + batchSize, list.size()))));
        }
        return result;
    }

    /**
     * Runs on TaskExecutor rather than the caller's thread and asks ConversationBiz for this key
     * to delete by target, passing clientSeq and the value 4. No callback reports completion or
     * failure.
     */
    public void retrySend(@NonNull String clientSeq) {
        TaskExecutor.submit(() -> {
            ConversationBiz.get(mSubBiz).deleteByTarget(clientSeq, 4);
        });
    }

    /**
     * Same as the three-argument createGroup with a null name.
     */
    public void createGroup(List<String> userIds, ResultCallback<KwaiGroupCreateResponse> callback) {
        createGroup(userIds, null, callback);
    }

    /**
     * Delegates to markMemberRemoved for this key and reports on the main scheduler. onSuccess
     * fires only when the emitted boolean is true; a false value reaches neither onSuccess nor the
     * error consumer, so the caller hears nothing. The Disposable returned by subscribe is
     * discarded, which is what the CheckResult suppression covers here and on the other methods,
     * so none of these calls can be cancelled by the caller.
     */
    @SuppressLint("CheckResult")
    public void dismissGroup(@NonNull String groupId, SuccessCallback callback) {
        GroupObservables.getInstance(mSubBiz).markMemberRemoved(groupId)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null && result) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Forwards the user ids and name to createGroupWithUsers and hands the response to onSuccess
     * on the main scheduler. Errors go to the callback consumer built from the ResultCallback
     * itself.
     */
    @SuppressLint("CheckResult")
    public void createGroup(List<String> userIds, String name, ResultCallback<KwaiGroupCreateResponse> callback) {
        GroupObservables.getInstance(mSubBiz).createGroupWithUsers(userIds, name)
                .observeOn(IoScheduler.MAIN)
                .subscribe(groupCreateResponse -> {
                            if (callback != null) {
                                callback.onSuccess(groupCreateResponse);
                            }
                        },
                        createCallbackConsumer(callback));
    }

    /**
     * Two keys are involved here: mSubBiz picks the GroupObservables instance, while the subBiz
     * argument is forwarded as a plain request parameter along with every other argument, all
     * unchanged.
     */
    @SuppressLint("CheckResult")
    public void createGroupDetailed(List<String> userIds, String groupName, String subBiz, GroupLocation ext, String description, int memberCount, String extra, List<GroupLabel> labels, ResultCallback<KwaiGroupCreateResponse> callback) {
        GroupObservables.getInstance(mSubBiz).createGroupDetailed(userIds, groupName, subBiz, ext, description, memberCount, extra, labels)
                .observeOn(IoScheduler.MAIN)
                .subscribe(groupCreateResponse -> {
                            if (callback != null) {
                                callback.onSuccess(groupCreateResponse);
                            }
                        },
                        createCallbackConsumer(callback));
    }


    /**
     * Calls onGroupInfoChanged only when a listener is set and groupInfo is non-null; otherwise it
     * returns silently. It runs on the calling thread. syncGroups calls it inside a flatMap placed
     * after subscribeOn(IoScheduler.IO), so in that case the listener runs off the main scheduler.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void notifyGroupInfo(KwaiGroupInfo groupInfo) {
        GroupEventListener l = listener;
        if (l != null && listener != null && groupInfo != null) {
            l.onGroupInfoChanged(groupInfo);
        }
    }

    /**
     * Delegates to updateGroupName. As in dismissGroup, a false result produces no callback at
     * all.
     */
    @SuppressLint("CheckResult")
    public void setGroupName(@NonNull String groupId, @NonNull String groupName, SuccessCallback callback) {
        GroupObservables.getInstance(mSubBiz).updateGroupName(groupId, groupName)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null && result) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Sends groupType to updateJoinPermission; onSuccess follows only a true result.
     */
    @SuppressLint("CheckResult")
    public void setGroupType(@NonNull String groupId, int groupType, SuccessCallback callback) {
        GroupObservables.getInstance(mSubBiz).updateJoinPermission(groupId, groupType)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null && result) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Direct server call through request(): it runs on IO with the 10-second timeout, and failed
     * results are reported inside requestWithTimeout and dropped. As a result, doOnNext and the
     * success subscriber run only after a successful reply. The local write happens before the
     * callback fires, because doOnNext sits upstream of observeOn.
     */
    @SuppressLint("CheckResult")
    public void setGroupOption(@NonNull String groupId, int option, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).getGroupSettingAsync(groupId, option), callback)
                .doOnNext(s -> {
                    // Items reaching this point already passed the success filter in
                    // requestWithTimeout, so this check holds for each one. An exception thrown by
                    // the local write becomes onError, so the caller sees an error even though the
                    // server accepted the change.
                    if (ResultUtils.isSuccess(s)) {
                        // Stores option as the group's invite permission through GroupBiz for this
                        // key.
                        GroupBiz.get(mSubBiz).updateInvitePermission(groupId, option);
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * After a successful server call, writes nickName into two local rows: the group info row for
     * groupId and the caller's own member row. Either row may be missing, and each missing one is
     * skipped without error. Both writes finish on IO before onSuccess is posted to the main
     * scheduler.
     */
    @SuppressLint("CheckResult")
    public void setNickName(@NonNull String groupId, @NonNull String nickName, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).setMemberNicknameAsync(groupId, nickName), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                        if (groupInfo != null) {
                            groupInfo.setNickName(nickName);
                            DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                        }
                        // The member lookup narrows by the signal manager's current user id and
                        // app id, so only the caller's own entry in this group is renamed.
                        KwaiGroupMember groupMember = DbManager.get(mSubBiz).getGroupMemberDao().queryBuilder()
                                .where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
                                        KwaiGroupMemberDao.Properties.UserId.eq(KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId()),
                                        KwaiGroupMemberDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId()))
                                .unique();
                        if (groupMember != null) {
                            groupMember.setNickName(nickName);
                            DbManager.get(mSubBiz).getGroupMemberDao().update(groupMember);
                        }
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Passes every field through to GroupObservables.updateGroupInfo, which decides how each value
     * is sent. onSuccess fires only on a true result.
     */
    @SuppressLint("CheckResult")
    public void updateGroupInfo(@NonNull String groupId, String groupName, String description, GroupLocation location, String tag, String extra, SuccessCallback callback) {
        GroupObservables.getInstance(mSubBiz).updateGroupInfo(groupId, groupName, description, location, tag, extra)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null && result) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Sends the description together with the two boolean flags through setGroupDescription; a
     * true result triggers onSuccess.
     */
    @SuppressLint("CheckResult")
    public void setGroupFlags(@NonNull String groupId, @NonNull String description, boolean antiViral, boolean onlyConnectedSend, SuccessCallback callback) {
        GroupObservables.getInstance(mSubBiz).setGroupDescription(groupId, description, antiViral, onlyConnectedSend)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null && result) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * 仅仅更新群聊extra字段
     */
    @SuppressLint("CheckResult")
    public void setGroupExtra(@NonNull String groupId, @NonNull String extra, SuccessCallback callback) {
        // On success, writes the new value into the stored group row for groupId before onSuccess.
        // If no row exists for that id, nothing is written and the caller is still told of
        // success.
        request(() -> GroupClient.get(mSubBiz).setGroupExtraAsync(groupId, extra), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder()
                                .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId))
                                .unique();
                        if (groupInfo != null) {
                            groupInfo.setExtra(extra);
                            DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                        }
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Forwards name, category, visibility value and extra to GroupObservables.joinGroup and hands
     * its emitted Integer to onSuccess unchanged.
     */
    @SuppressLint("CheckResult")
    public void queryGroupCount(@NonNull String name, String groupCate, int locationVisible, String extra, ResultCallback<Integer> callback) {
        GroupObservables.getInstance(mSubBiz).joinGroup(name, groupCate, locationVisible, extra)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        },
                        createCallbackConsumer(callback));
    }

    /**
     * Calls getMemberListAsync directly rather than through request(), so failed results are not
     * filtered and are handled inside flatMap. On success, the server members are converted and
     * upserted, then all stored members of the group are read back. The list given to onSuccess is
     * therefore the local table after the merge, including rows the reply did not mention.
     */
    @SuppressLint("CheckResult")
    public void fetchMembers(@NonNull String groupId, ResultCallback<List<KwaiGroupMember>> callbcak) {

        // If the callable takes longer than 10000 ms, timeout emits a TimeoutException, which
        // reaches the callback consumer.
        Observable.fromCallable(() -> GroupClient.get(mSubBiz).getMemberListAsync(groupId))
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Result<GroupCommonProto.MemberListResponse>, ObservableSource<List<KwaiGroupMember>>>() {
                    public ObservableSource<List<KwaiGroupMember>> apply(Result<GroupCommonProto.MemberListResponse> s) throws Exception {
                        if (s.getResponse() != null && ResultUtils.isSuccess(s)) {
                            List<KwaiGroupMember> members = GroupInfoConverter.toMemberList(s.getResponse().members, groupId);
                            // insertOrReplaceInTx writes all members in one transaction and
                            // replaces existing rows that share a key, so repeated fetches do not
                            // duplicate entries.
                            DbManager.get(mSubBiz).getGroupMemberDao().insertOrReplaceInTx(members);
                            return Observable.just(DbManager.get(mSubBiz).getGroupMemberDao().queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId)).list());
                        } else {
                            // The error path carries the server code and message, and attaches the
                            // currently stored members through setValue. Whether the caller
                            // receives that list depends on the inherited callback consumer.
                            return Observable.error(new FailureException(s.getResultCode(), s.getErrorMsg()).setValue(
                                    DbManager.get(mSubBiz).getGroupMemberDao().queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId)).list()
                            ));
                        }
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(new Consumer<List<KwaiGroupMember>>() {
                               public void accept(List<KwaiGroupMember> members) throws Exception {
                                   if (callbcak != null) {
                                       callbcak.onSuccess(members);
                                   }
                               }
                           },
                        createCallbackConsumer(callbcak));
    }


    /**
     * Only the value 2 counts as enabled. 2 sends true; any other number, such as 0 or 1, sends
     * false and clears the flag locally. On success, the same boolean is written to the
     * conversation flag of Conversation(4, groupId) through MessageClient and to the stored group
     * row.
     */
    @SuppressLint("CheckResult")
    public void setAntiDisturbing(@NonNull String groupId, int antiDisturbing, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).setMemberAntiDisturbingAsync(groupId, antiDisturbing == 2), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        MessageClient.get(mSubBiz).updateConversationFlag(new Conversation(4, groupId), 2 == antiDisturbing);
                        KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                        if (groupInfo != null) {
                            groupInfo.setAntiDisturbing(2 == antiDisturbing);
                            DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                        }
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Reads only local storage, with no timeout. Every stored group with a non-null id for the
     * client's app id is wrapped together with the members matching its group id and app id. Each
     * group costs one extra member query, and an empty table gives onSuccess an empty list rather
     * than an error.
     */
    @SuppressLint("CheckResult")
    public void fetchLocalGroups(ResultCallback<List<KwaiGroupGeneralInfo>> callback) {
        Observable.fromCallable(() -> DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.isNotNull(), KwaiGroupInfoDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId())).list())
                .flatMap(new Function<List<KwaiGroupInfo>, ObservableSource<List<KwaiGroupGeneralInfo>>>() {
                    public ObservableSource<List<KwaiGroupGeneralInfo>> apply(List<KwaiGroupInfo> kwaiGroupInfos) throws Exception {
                        List<KwaiGroupGeneralInfo> result = new ArrayList<>();
                        if (kwaiGroupInfos != null && kwaiGroupInfos.size() > 0) {
                            for (KwaiGroupInfo groupInfo : kwaiGroupInfos) {
                                if (groupInfo != null) {
                                    KwaiGroupGeneralInfo kwaiGroupGeneralInfo = new KwaiGroupGeneralInfo(groupInfo);
                                    kwaiGroupGeneralInfo.setGroupMembers(DbManager.get(mSubBiz).getGroupMemberDao().queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupInfo.getGroupId()), KwaiGroupMemberDao.Properties.AppId.eq(groupInfo.getAppId())).list());
                                    result.add(kwaiGroupGeneralInfo);
                                }
                            }
                        }
                        return Observable.just(result);
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        },
                        createCallbackConsumer(callback));
    }

    /**
     * After a successful invite, the result is checked for inviteStatus 1, and only then is a
     * member-list refresh queued on TaskExecutor. That refresh runs separately and is not awaited,
     * so onSuccess can fire before the new members are stored, and the refresh's outcome is not
     * reported to the callback.
     */
    @SuppressLint("CheckResult")
    public void inviteMembers(@NonNull String groupId, List<String> userIds, String inviteText, boolean inviteNeedAgree, ResultCallback<Integer> callback) {
        request(() -> GroupClient.get(mSubBiz).inviteMembersAsync(groupId, userIds, inviteText, inviteNeedAgree), callback)
                .doOnNext(result -> {
                    // The response is checked for null before inviteStatus is read; with no
                    // response body, nothing is refreshed.
                    if (result.getResponse() != null && 1 == (result.getResponse()).inviteStatus) {
                        TaskExecutor.submit(() -> {
                            Result<GroupCommonProto.MemberListResponse> memberResult = GroupClient.get(mSubBiz).getMemberListAsync(groupId);
                            if (memberResult.getResponse() != null && ResultUtils.isSuccess(memberResult)) {
                                List<KwaiGroupMember> members = GroupInfoConverter.toMemberList(memberResult.getResponse().members, groupId);
                                // An empty converted list skips the write, so an empty reply
                                // leaves the stored members as they were.
                                if (members.size() > 0) {
                                    DbManager.get(mSubBiz).getGroupMemberDao().insertOrReplaceInTx(members);
                                }
                            }
                        });
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(new Consumer<Result<GroupCommonProto.InviteStatusResponse>>() {
                               public void accept(Result<GroupCommonProto.InviteStatusResponse> result) throws Exception {
                                   if (callback != null) {
                                       // Passes inviteStatus to the caller, or 0 when the reply
                                       // had no response body. Example: a reply with inviteStatus
                                       // 1 yields onSuccess(1) and also triggers the refresh
                                       // above.
                                       callback.onSuccess(result.getResponse() != null ? result.getResponse().inviteStatus : 0);
                                   }
                               }
                           },
                        createCallbackConsumer(callback));
    }

    /**
     * Rejects only a null list: it reports code 1004 synchronously on the caller's thread without
     * contacting the server. An empty list is forwarded to getGroupGeneralInfos, and requestMember
     * is passed through unchanged.
     */
    @SuppressLint("CheckResult")
    public void fetchGroupInfos(List<String> groupIds, boolean requestMember, ResultCallback<List<KwaiGroupGeneralInfo>> callback) {
        if (groupIds == null) {
            if (callback != null) {
                callback.onError(1004, "groupIds is empty");
            }
            return;
        }
        GroupObservables.getInstance(mSubBiz).getGroupGeneralInfos(groupIds, requestMember)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        },
                        createCallbackConsumer(callback));
    }

    /**
     * Sends groupId, userId and role through GroupClient.acceptJoinRequestAsync. No local data
     * changes, and onSuccess follows any successful result.
     */
    @SuppressLint("CheckResult")
    public void setMemberRole(@NonNull String groupId, @NonNull long userId, int role, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).acceptJoinRequestAsync(groupId, userId, role), callback)
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Calls setGroupAdminsAsync with false and the ids. On success, it passes the same false flag
     * and ids to GroupBiz.setMuteAll for this key.
     */
    @SuppressLint("CheckResult")
    public void removeManagers(@NonNull String groupId, List<String> userIds, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).setGroupAdminsAsync(groupId, false, userIds), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        GroupBiz.get(mSubBiz).setMuteAll(groupId, false, userIds);
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * On success, stores the flag in the local group row; a missing row is skipped and onSuccess
     * still fires.
     */
    @SuppressLint("CheckResult")
    public void setOnlyAdminUpdate(@NonNull String groupId, boolean onlyAdminUpdateSetting, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).setOnlyAdminUpdateSettingAsync(groupId, onlyAdminUpdateSetting), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                        if (groupInfo != null) {
                            groupInfo.setOnlyAdminUpdateSetting(onlyAdminUpdateSetting);
                            DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                        }

                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }


    /**
     * 邀请成员
     */
    @SuppressLint("CheckResult")
    public void inviteMember(@NonNull String groupId, @NonNull long userId, int role, SuccessCallback callback, String inviteText, boolean inviteNeedAgree) {
        // Sends every argument through ackJoinRequestAsync and changes no stored row; onSuccess
        // follows a successful reply.
        request(() -> GroupClient.get(mSubBiz).ackJoinRequestAsync(groupId, userId, role, inviteText, inviteNeedAgree), callback)
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    public void removeMember(@NonNull String groupId, @NonNull long userId, SuccessCallback callback) {
        // Issues getJoinRequestAsync for groupId and userId and reports success without touching
        // stored members.
        request(() -> GroupClient.get(mSubBiz).getJoinRequestAsync(groupId, userId), callback)
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Converts the successful response, together with targetId, into the join request model inside
     * map on IO. An exception thrown by the converter is delivered to the callback consumer
     * instead of onSuccess.
     */
    @SuppressLint("CheckResult")
    public void fetchJoinRequest(@NonNull String groupId, long targetId, ResultCallback<KwaiGroupJoinRequestResponse> callback) {
        request(() -> GroupClient.get(mSubBiz).getJoinRequestResult(groupId, targetId), callback)
                .map(s -> GroupInfoConverter.toJoinRequestResponse(targetId, s.getResponse()))
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        },
                        createCallbackConsumer(callback));
    }

    /**
     * On success, mirrors the flag into the local group row before onSuccess is posted.
     */
    @SuppressLint("CheckResult")
    public void setInviteNeedAgree(@NonNull String groupId, boolean inviteNeedUserAgree, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).setInviteNeedUserAgreeAsync(groupId, inviteNeedUserAgree), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                        if (groupInfo != null) {
                            groupInfo.setInviteNeedUserAgree(inviteNeedUserAgree);
                            DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                        }

                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Fetches join requests page by page: offset and count go to the server. The reply's offset
     * and its converted requests travel together as a Pair so the subscriber can report both. The
     * listener receives the list, the offset normalised by StringUtils, and true as the last
     * argument exactly when the reply offset is empty. Example: an empty offset with three
     * requests, one converting to null, gives onResult(list of 2, normalised offset, true).
     */
    @SuppressLint("CheckResult")
    public void fetchJoinRequests(@NonNull String groupId, String offset, int count, MessageListenerBase<List<KwaiGroupJoinRequestResponse>> callback) {
        request(() -> GroupClient.get(mSubBiz).getJoinRequestListAsync(groupId, offset, count), callback)
                .map(s -> {
                    String newOffset = s.getResponse().offset;
                    List<KwaiGroupJoinRequestResponse> list = new ArrayList<>();
                    GroupCommonProto.InviteProto[] requests = s.getResponse().requests;
                    // Requests are converted with groupId in the order of the server array, so the
                    // list keeps the server's ordering minus the dropped entries.
                    for (GroupCommonProto.InviteProto request : requests) {
                        // toInviteResponse本身可能会返回null的情况，需要过滤，否则会抛异常
                        KwaiGroupJoinRequestResponse kwaiGroupJoinRequestResponse = GroupInfoConverter.toInviteResponse(groupId, request);
                        if (kwaiGroupJoinRequestResponse != null) {
                            list.add(kwaiGroupJoinRequestResponse);
                        }
                    }
                    return new Pair<>(newOffset, list);
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            // result is the Pair built above: second holds the list and first
                            // holds the raw offset.
                            if (callback != null && result != null) {
                                callback.onResult(result.second, StringUtils.normalizeOffset(result.first), StringUtils.isEmpty(result.first));
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Calls kickMembersAsync with the ids and the isForbid flag. On success, every stored member
     * of this group whose user id is in userIds gets status 3. Ids with no stored row are ignored,
     * and isForbid does not change the local update. The annotation asks for at least one id.
     */
    @SuppressLint("CheckResult")
    public void banMembers(@NonNull String groupId, @Size(min = 1) List<String> userIds, boolean isForbid, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).kickMembersAsync(groupId, userIds, isForbid), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        List<KwaiGroupMember> groupMembers = DbManager.get(mSubBiz).getGroupMemberDao().queryBuilder()
                                .where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
                                        KwaiGroupMemberDao.Properties.UserId.in(userIds))
                                .list();
                        for (KwaiGroupMember item : groupMembers) {
                            if (item != null) {
                                item.setStatus(3);
                            }
                        }
                        // A single updateInTx for the whole list runs the status change as one
                        // local transaction.
                        DbManager.get(mSubBiz).getGroupMemberDao().updateInTx(groupMembers);
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * After a successful quit, sets member status 2 on the local group row and status 2 on the
     * caller's own member row, matched by group id and the client's user id. Both writes finish
     * before onSuccess, and each missing row is skipped.
     */
    @SuppressLint("CheckResult")
    public void quitGroup(@NonNull String groupId, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).quitGroupAsync(groupId), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                        if (groupInfo != null) {
                            groupInfo.setMemberStatus(2);
                            DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                        }
                        KwaiGroupMember groupMember = DbManager.get(mSubBiz).getGroupMemberDao()
                                .queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId), KwaiGroupMemberDao.Properties.UserId.eq(KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId()))
                                .unique();
                        if (groupMember != null) {
                            groupMember.setStatus(2);
                            DbManager.get(mSubBiz).getGroupMemberDao().update(groupMember);
                        }
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Fetches one member with a 10-second timeout and prefers server data, falling back to the
     * stored row. A success with a member body updates or inserts the local row and emits it. A
     * success without a member body, or a failed result, emits the stored row if one exists;
     * otherwise it emits FailureException(-200, ""). Failed results arrive here because this call
     * does not go through request().
     */
    @SuppressLint("CheckResult")
    public void fetchMember(@NonNull String groupId, @NonNull String userId, ResultCallback<KwaiGroupMember> callback) {
        Observable.fromCallable(() -> GroupClient.get(mSubBiz).getGroupMemberAsync(groupId, userId))
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Result<GroupCommonProto.GroupMemberResponse>, ObservableSource<KwaiGroupMember>>() {
                    public ObservableSource<KwaiGroupMember> apply(Result<GroupCommonProto.GroupMemberResponse> result) throws Exception {
                        if (result.getResponse() != null && ResultUtils.isSuccess(result)) {
                            if (result.getResponse() != null && result.getResponse().member != null) {
                                // An existing row for this group, user and app id is updated field
                                // by field, so columns the reply does not carry keep their stored
                                // values.
                                KwaiGroupMember update = DbManager.get(mSubBiz).getGroupMemberDao()
                                        .queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
                                                KwaiGroupMemberDao.Properties.UserId.eq(userId),
                                                KwaiGroupMemberDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId())
                                        )
                                        .unique();
                                if (update != null) {
                                    update.setAntiDisturbing(result.getResponse().member.antiDisturbing);
                                    update.setSilenceDeadline(result.getResponse().member.silenceDeadline);
                                    update.setCreateTime(result.getResponse().member.createTime);
                                    // inviterUid is stored as its decimal string through
                                    // String.valueOf; for example, 12345 becomes "12345".
                                    update.setInvitedUserId(String.valueOf(result.getResponse().member.inviterUid));
                                    update.setJoinTime(result.getResponse().member.joinTime);
                                    update.setNickName(result.getResponse().member.nickname);
                                    update.setRole(result.getResponse().member.role);
                                    update.setStatus(result.getResponse().member.status);
                                    update.setUpdateTime(result.getResponse().member.updateTime);
                                    DbManager.get(mSubBiz).getGroupMemberDao().update(update);
                                } else {
                                    // With no stored row, the reply is converted to a new member
                                    // and insertOrReplace adds it.
                                    update = GroupInfoConverter.toGroupMember(groupId, result.getResponse().member);
                                    DbManager.get(mSubBiz).getGroupMemberDao().insertOrReplace(update);
                                }
                                // Emits the same object that was just written, so the caller sees
                                // exactly the stored values.
                                return Observable.just(update);
                            } else {
                                KwaiGroupMember local = DbManager.get(mSubBiz).getGroupMemberDao()
                                        .queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
                                                KwaiGroupMemberDao.Properties.UserId.eq(userId),
                                                KwaiGroupMemberDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId())
                                        )
                                        .unique();
                                if (local == null) {
                                    return Observable.error(new FailureException(-200, ""));
                                } else {
                                    return Observable.just(local);
                                }
                            }
                        } else {
                            KwaiGroupMember local = DbManager.get(mSubBiz).getGroupMemberDao()
                                    .queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
                                            KwaiGroupMemberDao.Properties.UserId.eq(userId),
                                            KwaiGroupMemberDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId())
                                    )
                                    .unique();
                            if (local == null) {
                                return Observable.error(new FailureException(-200, ""));
                            }
                            return Observable.just(local);
                        }
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(new Consumer<KwaiGroupMember>() {
                               public void accept(KwaiGroupMember groupMemberResponse) throws Exception {
                                   if (callback != null) {
                                       callback.onSuccess(groupMemberResponse);
                                   }
                               }
                           },
                        createCallbackConsumer(callback));
    }

    /**
     * Pulls the user's whole group list, then always answers from local storage. On a successful
     * reply, each group info is passed to notifyGroupInfo and collected, members are gathered, and
     * infos, members and the sync sequence are saved in that order, with any exception logged and
     * swallowed. Whether or not the reply succeeded, the local groups for this app id are read and
     * returned through onSuccess, so a failed server call still yields the cached list.
     */
    @SuppressLint("CheckResult")
    public void syncGroups(ResultCallback<List<KwaiGroupGeneralInfo>> callback) {
        Observable.fromCallable(() -> GroupClient.get(mSubBiz).getUserGroupListAsync())
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .flatMap((Function<Result<GroupCommonProto.UserGroupListResponse>, ObservableSource<List<KwaiGroupGeneralInfo>>>) s -> {
                    // Both a successful result and a non-null response are required before
                    // anything is notified or saved.
                    if (ResultUtils.isSuccess(s) && s.getResponse() != null) {
                        List<KwaiGroupGeneralInfo> groups = GroupInfoConverter.toGeneralInfoList(s.getResponse().groups);
                        List<KwaiGroupInfo> groupInfos = new ArrayList<>();
                        List<KwaiGroupMember> groupMembers = new ArrayList<>();
                        for (KwaiGroupGeneralInfo item : groups) {
                            if (item != null) {
                                KwaiGroupInfo info = item.getGroupInfo();
                                if (info != null) {
                                    // The listener hears about each group before anything is
                                    // saved, and it runs on the IO thread rather than the main
                                    // scheduler.
                                    notifyGroupInfo(info);
                                    groupInfos.add(info);
                                }
                                groupMembers.addAll(item.getGroupMembers());
                            }
                        }
                        // The sequence is saved last, so if either list save throws, the catch
                        // skips saveSyncState and the previously stored sequence stays in place.
                        try {
                            GroupBiz.get(mSubBiz).saveGroupInfoList(groupInfos);
                            GroupBiz.get(mSubBiz).saveGroupMemberList(groupMembers);
                            // syncInfo is read from the response here, so an exception raised by
                            // reading it is also caught and logged.
                            SessionStore.saveSyncState(mSubBiz, s.getResponse().syncInfo.syncSeq);
                        } catch (Throwable e) {
                            MyLog.e(TAG, e);
                        }
                    }
                    // This read happens after the save, so groups just written appear alongside
                    // older stored ones.
                    List<KwaiGroupInfo> list = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.isNotNull(), KwaiGroupInfoDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId())).list();
                    List<KwaiGroupGeneralInfo> result = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (KwaiGroupInfo info : list) {
                            if (info != null) {
                                KwaiGroupGeneralInfo kwaiGroupGeneralInfo = new KwaiGroupGeneralInfo(info);
                                // Each group's members are matched by that group's own id and app
                                // id, one query per group.
                                kwaiGroupGeneralInfo.setGroupMembers(DbManager.get(mSubBiz).getGroupMemberDao().queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(info.getGroupId()), KwaiGroupMemberDao.Properties.AppId.eq(info.getAppId())).list());
                                result.add(kwaiGroupGeneralInfo);
                            }
                        }
                    }
                    return Observable.just(result);
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        },
                        createCallbackConsumer(callback));
    }

    @SuppressLint("CheckResult")
    public void syncUserGroups(SuccessCallback callback) {
        // Asks GroupObservables to sync with true as its argument, logs the end, and calls
        // onSuccess for each emitted value; the value itself is ignored.
        GroupObservables.getInstance(mSubBiz).syncUserGroups(true)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                                    MyLog.v(TAG, "syncUserGroup end");
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                },
                                createErrorConsumer(callback));
    }


    /**
     * Same null check and code 1004 as fetchGroupInfos, but it returns plain group info entities
     * from getGroupInfos instead of general infos with members.
     */
    @SuppressLint("CheckResult")
    public void fetchGroupsInfo(List<String> groupIds, boolean requestMember, ResultCallback<List<KwaiGroupInfo>> callback) {
        if (groupIds == null) {
            if (callback != null) {
                callback.onError(1004, "groupIds is empty");
            }
            return;
        }
        GroupObservables.getInstance(mSubBiz).getGroupInfos(groupIds, requestMember)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        },
                        createCallbackConsumer(callback));
    }

    /**
     * Calls setGroupAdminsChecked with true and the list. On success, it passes true and the list
     * to GroupBiz.setMuteAll, matching removeManagers, which passes false.
     */
    @SuppressLint("CheckResult")
    public void addManagers(@NonNull String groupId, List<String> adminList, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).setGroupAdminsChecked(groupId, true, adminList), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        GroupBiz.get(mSubBiz).setMuteAll(groupId, true, adminList);
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }


    /**
     * The server call setUserRoleAsync takes approve, targetId, groupId and userId in that order,
     * which differs from this method's own parameter order. On success,
     * GroupBiz.updateSilenceDeadline receives groupId, targetId, approve and userId.
     */
    @SuppressLint("CheckResult")
    public void setGroupApprove(boolean approve, @NonNull String groupId, @NonNull String targetId, long userId, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).setUserRoleAsync(approve, targetId, groupId, userId), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        GroupBiz.get(mSubBiz).updateSilenceDeadline(groupId, targetId, approve, userId);
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * On success, records targetId as the master id of the local group row; a missing row is
     * skipped and onSuccess still fires.
     */
    @SuppressLint("CheckResult")
    public void transferMaster(@NonNull String groupId, String targetId, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).transferGroupOwnerAsync(groupId, targetId), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                        if (groupInfo != null) {
                            groupInfo.setMasterId(targetId);
                            DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                        }
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * updateType and managerList go to the server unchanged. Locally, the manager list is replaced
     * only when managerList is non-empty; with an empty list the row is still written back,
     * unchanged. Example: an empty list sends the request but leaves the stored managers as they
     * were.
     */
    @SuppressLint("CheckResult")
    public void setManagers(@NonNull String groupId, int updateType, @NonNull List<String> managerList, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).setManagersAsync(groupId, updateType, managerList), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                        if (groupInfo != null) {
                            if (!CollectionUtils.isEmpty(managerList)) {
                                groupInfo.setManagerId(managerList);
                            }
                            DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                        }
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));

    }

    /**
     * The boolean is sent through setGroupFlagAsync and, on success, stored as onlyAdminRemindAll
     * in the local group row.
     */
    @SuppressLint("CheckResult")
    public void setOnlyAdminRemindAll(@NonNull String groupId, boolean isOnlyAdminRemind, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).setGroupFlagAsync(groupId, isOnlyAdminRemind), callback)
                .doOnNext(s -> {
                    if (ResultUtils.isSuccess(s)) {
                        KwaiGroupInfo groupInfo = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
                        if (groupInfo != null) {
                            groupInfo.setOnlyAdminRemindAll(isOnlyAdminRemind);
                            DbManager.get(mSubBiz).getGroupInfoDao().update(groupInfo);
                        }
                    }
                })
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Fetches invite records page by page; no group id is sent, only offset and count. Records
     * that convert to null are left out, and a null or empty records array gives an empty list.
     * Unlike fetchJoinRequests, the offset reaches onResult as received, and the final argument is
     * true exactly when that offset is empty.
     */
    @SuppressLint("CheckResult")
    public void fetchInviteRecords(String offset, int count, MessageListenerBase<List<KwaiGroupInviteRecord>> listener) {
        request(() -> GroupClient.get(mSubBiz).getInviteRequestList(offset, count), listener)
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(result -> {
                            if (listener != null) {
                                List<KwaiGroupInviteRecord> list = new ArrayList<>();
                                GroupCommonProto.InviteRecordProto[] records = result.getResponse().records;
                                if (records != null && records.length > 0) {
                                    for (GroupCommonProto.InviteRecordProto item : records) {
                                        KwaiGroupInviteRecord record = GroupInfoConverter.toInviteRecord(item);
                                        if (record != null) {
                                            list.add(record);
                                        }
                                    }
                                }
                                listener.onResult(list, result.getResponse().offset, StringUtils.isEmpty(result.getResponse().offset));
                            }
                        },
                        createErrorConsumer(listener));
    }


    /**
     * Sends applicantId, groupId and action through respondInviteAsync. No local data changes, and
     * onSuccess follows a successful reply.
     */
    @SuppressLint("CheckResult")
    public void handleJoinRequest(long applicantId, @NonNull String groupId, int action, SuccessCallback callback) {
        request(() -> GroupClient.get(mSubBiz).respondInviteAsync(applicantId, groupId, action), callback)
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        },
                        createErrorConsumer(callback));
    }

    /**
     * Replaces the listener used by notifyGroupInfo; pass null to stop notifications. Nothing
     * synchronises this field.
     */
    public void setListener(GroupEventListener listener) {
        this.listener = listener;
    }

    /**
     * Shorthand for requestWithTimeout with the timeout on, so every GroupClient call made through
     * it fails with a TimeoutException after 10000 ms without a reply. The callback given here is
     * the one that failures are reported to inside the filter.
     */
    private <T> Observable<Result<T>> request(Callable<Result<T>> callable, ErrorCallback callback) {
        return requestWithTimeout(callable, true, callback);
    }

    // Emits only successful results; failures are reported to the callback and filtered out.
    private <T> Observable<Result<T>> requestWithTimeout(Callable<Result<T>> callable, boolean enableTimeout, ErrorCallback callback) {
        // fromCallable defers the call until subscription, so the request runs on the scheduler
        // chosen by subscribeOn downstream, which is IO in every caller here.
        Observable<Result<T>> result = Observable.fromCallable(callable);
        if (enableTimeout) {
            result = result.timeout(10000L, TimeUnit.MILLISECONDS);
        }
        // A failed result is reported to the callback, and the stream then completes empty. The
        // success subscriber is never called and the error consumer is not invoked, so the caller
        // gets this single onError. Example: a result with code 500 and message "busy" yields
        // callback.onError(500, "busy") and nothing else.
        return result.filter(result1 -> {
            if (ResultUtils.isSuccess(result1)) {
                return true;
            } else {
                if (callback != null) {
                    if (result1 == null) {
                        // Code 1007 is used when the result itself is null, since no server code
                        // is available then.
                        callback.onError(1007, "ImSendProtoResult is empty");
                    } else {
                        callback.onError(result1.getResultCode(), result1.getErrorMsg());
                    }
                }
                return false;
            }
        });
    }
}
