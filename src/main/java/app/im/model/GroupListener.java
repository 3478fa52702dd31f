/*
 * Callback contract that receives batches of group info, and member lists keyed by group id.
 */
package app.im.model;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;

import java.util.List;

public interface GroupListener {
    void onGroupInfos(List<KwaiGroupInfo> groupInfos);

    void onGroupMembers(String groupId, List<KwaiGroupMember> members);
}
