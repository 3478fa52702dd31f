/*
 * Page of comments as Gson reads it: an ordered list of root comment ids plus a flat map from id
 * to comment, which getItems turns into root comments with their replies and reply-to targets
 * attached. The built list is cached in items, so getPairList and later getItems calls reuse it,
 * and the linking on the shared comment objects runs only once. hasMore and getCursor return the
 * response fields unchanged, while the previous-page and default-cursor answers come from the
 * paging helpers.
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
import com.kuaishou.athena.model.CommentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 评论列表请求返回值
 */
public class CommentListResponse implements PageData<CommentInfo>, PairListProvider {

    public static final long serialVersionUID = 543106659726727566L;
    @SerializedName("hasMore")
    public boolean hasMore;

    @SerializedName("authorId")
    public String authorId;

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("rootCmts")
    public List<String> rootCmts;

    @SerializedName("cmtMap")
    public Map<String, CommentInfo> cmtMap;

    @SerializedName("nextCursor")
    public String nextCursor;

    @SerializedName("cmtCnt")
    public long cmtCnt;

    /**
     * Result of getItems. It has no serialized-name annotation and stays null until the first
     * getItems call builds it.
     */
    public List<CommentInfo> items;

    @Override
    public boolean hasMore() {
        return hasMore;
    }


    @Override
    public String getCursor() {
        return nextCursor;
    }


    @Override
    public List<CommentInfo> getItems() {
        // The list is built only on the first call. Later calls return the same list even if
        // rootCmts or cmtMap change afterwards.
        if (items == null) {
            items = new ArrayList<CommentInfo>();
            if (rootCmts != null) {
                for (int i = 0; i < rootCmts.size(); i++) {
                    String rootId = rootCmts.get(i);
                    // Empty ids are skipped, as are all ids when the map is null and ids with no
                    // map entry. A root that is listed in rootCmts but missing from cmtMap simply
                    // drops out of the result.
                    if(TextUtils.isEmpty(rootId)){
                        continue;
                    }
                    if(cmtMap == null){
                        continue;
                    }
                    CommentInfo rootInfo = cmtMap.get(rootId);
                    if(rootInfo == null){
                        continue;
                    }
                    // The reply-to target is looked up in this page's map only. If that comment is
                    // not in the map, mReplyToComment is set to null.
                    if (!TextUtils.isEmpty(rootInfo.replyTo))
                    {
                        rootInfo.mReplyToComment = cmtMap.get(rootInfo.replyTo);
                    }
                    // Replies are appended to mReplysComment on the shared object in the order of
                    // replies, and ids missing from the map are skipped. Example: replies [a, b]
                    // with only b in cmtMap attaches one reply, b.
                    if(rootInfo.replies != null){
                        for (int j = 0; j < rootInfo.replies.size(); j++){
                            String replyId = rootInfo.replies.get(j);
                            CommentInfo replyInfo = cmtMap.get(replyId);
                            if(replyInfo != null){
                                rootInfo.mReplysComment.add(replyInfo);
                                if (!TextUtils.isEmpty(replyInfo.replyTo))
                                {
                                    replyInfo.mReplyToComment = cmtMap.get(replyInfo.replyTo);
                                }
                            }
                        }
                    }
                    items.add(rootInfo);
                }
            }
        }
        return items;

    }


    @Override
    public List<Pair<String, String>> getPairList() {
        // This goes through getItems, so calling it first also builds and caches the list. Each
        // pair is a root comment's userId and passbackParam; replies get no pair.
        List<CommentInfo> itemInfoList = getItems();
        if (CollectionUtils.isEmpty(itemInfoList)) {
            return Collections.emptyList();
        } else {
            List<Pair<String, String>> pairList = new ArrayList<>(itemInfoList.size());
            for (CommentInfo itemInfo : itemInfoList) {
                pairList.add(new Pair<>(itemInfo.userId, itemInfo.passbackParam));
            }
            return pairList;
        }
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
