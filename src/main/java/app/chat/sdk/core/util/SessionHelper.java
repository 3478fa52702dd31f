package app.chat.sdk.core.util;

import com.kwai.imsdk.internal.db.GroupLocation;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;

import java.util.List;

import app.group.proto.GroupCommonProto;
import im.sdk.core.internal.util.SessionStore;
import imsdk.db.DbManager;

/**
 * Group request helpers: the "since" marks of incremental group syncs and the location proto.
 */
public final class SessionHelper {
    private SessionHelper() {
    }

    /**
     * The sync sequence stored after the last user group list sync (0: fetch all).
     */
    public static long getUserGroupTimestamp(String subBiz) {
        return SessionStore.getSyncState(subBiz);
    }

    /**
     * The newest update time among the members stored for the group, so the server sends only
     * members changed since then (0 when none are stored).
     */
    public static long getGroupTimestamp(String subBiz, String groupId) {
        List<KwaiGroupMember> members = DbManager.get(subBiz).getGroupMemberDao().queryBuilder()
                .where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId))
                .orderDesc(KwaiGroupMemberDao.Properties.UpdateTime).limit(1).list();
        if (members == null || members.isEmpty() || members.get(0).getUpdateTime() == null) {
            return 0L;
        }
        return members.get(0).getUpdateTime();
    }

    public static GroupCommonProto.GroupLocation2 toLocationProto(GroupLocation location) {
        GroupCommonProto.GroupLocation2 proto = new GroupCommonProto.GroupLocation2();
        if (location == null) {
            return proto;
        }
        proto.poi = location.mPoi != null ? location.mPoi : "";
        proto.poiId = location.mPoiId;
        proto.latitude = location.mLatitude != null ? location.mLatitude : "";
        proto.longitude = location.mLongitude != null ? location.mLongitude : "";
        return proto;
    }
}
