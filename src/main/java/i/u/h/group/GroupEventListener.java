package i.u.h.group;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;

import androidx.annotation.NonNull;

/**
 * 群组数据变更事件监听器
 */
public interface GroupEventListener {

    /**
     * 群组信息变更
     */
    void onGroupInfoChanged(@NonNull KwaiGroupInfo groupInfo);
}
