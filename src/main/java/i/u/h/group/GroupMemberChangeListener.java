/*
 * Callback contract that receives a group and one of its members together whenever a member change
 * is reported.
 */
package i.u.h.group;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

/**
 * 群用户变化监听器
 */
public interface GroupMemberChangeListener {
    /**
     * Neither argument is annotated, so implementations should not assume non-null values.
     */
    void onMemberChanged(KwaiGroupInfo groupInfo, KwaiGroupMember member);
}
