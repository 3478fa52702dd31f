/*
 * Page of FollowFansInfo entries read by Gson, ending when the cursor is empty or "-1".
 * getPairList hands out each entry's userId and passbackParam.
 */
package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.CollectionUtils;
import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.passback.PairListProvider;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.model.FollowFansInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注粉丝请求返回值
 */
public class FollowFansResponse implements PageData<FollowFansInfo>, PairListProvider {
    @SerializedName("list")
    public List<FollowFansInfo> list;

    @SerializedName("nextCursor")
    public String nextCursor;

    @Override
    public boolean hasMore() {
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }


    @Override
    public String getCursor() {
        // Null maps to "", so the returned cursor is never null, while "-1" is returned unchanged.
        return nextCursor == null ? "":nextCursor;
    }


    @Override
    public List<FollowFansInfo> getItems() {
        return list;

    }


    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> pairList = new ArrayList<>();
        // A null or empty list yields an empty, mutable list. Otherwise there is one pair per
        // entry, in list order.
        if(!CollectionUtils.isEmpty(list)){
            for (FollowFansInfo itemInfo : list) {
                pairList.add(new Pair<>(itemInfo.userId, itemInfo.passbackParam));
            }
        }
        return pairList;
    }


    @Override
    public boolean hasPrevious() {
        return PageDefaults.isPreviousDisabled(this);
    }

    @Override
    public String getDefaultCursor() {
        return PageCursorDefaults.defaultCursor(this);
    }

}
