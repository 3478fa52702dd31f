/*
 * Reads the current client user's own membership rows for a group from the subBiz's local
 * database.
 */
package i.u.h.group;

import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;

import androidx.annotation.WorkerThread;

import imsdk.db.DbManager;

import java.util.List;

public class GroupMemberQueries {

    @WorkerThread
    public static List<KwaiGroupMember> queryGroupMembers(String subBiz, String groupId) {
        // Matches on both the group id and the signed-in user's id, so the list holds only that
        // user's rows and is empty when they have none. No app id filter is applied, unlike the
        // queries in GroupObservables.
        return DbManager.get(subBiz).getGroupMemberDao().queryBuilder()
                .where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
                        KwaiGroupMemberDao.Properties.UserId.eq(KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId())
                )
                .list();
    }

}
