/*
 * Page of replies under one root comment. Gson fills an ordered list of reply ids and a map from
 * id to comment, and getItems resolves them into comment objects, links each reply to the comment
 * it answers and stamps it with the root's id. The resolved list is cached in items after the
 * first call. The cursor and hasMore come straight from the response, and the other paging answers
 * come from the paging helpers.
 */
package app.feed.page;

import android.text.TextUtils;

import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.model.CommentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 评论回复列表请求返回值
 */
public class CommentReplyResponse implements PageData<CommentInfo> {
    public static final long serialVersionUID = 543106659726727566L;
    @SerializedName("hasMore")
    public boolean hasMore;

    @SerializedName("authorId")
    public String authorId;

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("replies")
    public List<String> replies;

    @SerializedName("rootCmt")
    public CommentInfo rootCmt;

    /** Ids the root comment had before it was re-posted under rootCmt's id. */
    @SerializedName("oldIds")
    public List<String> oldIds;

    @SerializedName("cmtMap")
    public Map<String, CommentInfo> cmtMap;

    @SerializedName("nextCursor")
    public String nextCursor;

    @SerializedName("replyCnt")
    public long replyCnt;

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
        // The list is built once. Both the list and the fields written onto the shared CommentInfo
        // objects stay in place across calls.
        if (items == null) {
            items = new ArrayList<CommentInfo>();
            if (replies != null) {
                for (int i = 0; i < replies.size(); i++) {
                    // String.valueOf turns a null entry into the text "null". That text passes the
                    // emptiness check and is then skipped unless the map has a "null" key.
                    String replyId = String.valueOf(replies.get(i));
                    if(TextUtils.isEmpty(replyId)){
                        continue;
                    }
                    if(cmtMap == null){
                        continue;
                    }
                    CommentInfo replyInfo = cmtMap.get(replyId);
                    if(replyInfo == null){
                        continue;
                    }
                    // The reply-to target is looked up in this page's map only. A target missing
                    // from the map leaves mReplyToComment null.
                    if (!TextUtils.isEmpty(replyInfo.replyTo))
                    {
                        replyInfo.mReplyToComment = cmtMap.get(replyInfo.replyTo);
                    }
                    // Every kept reply records the root comment's id, so rootCmt must be set
                    // whenever at least one reply resolves.
                    replyInfo.rootCmtId = rootCmt.cmtId;
                    items.add(replyInfo);
                }
            }
        }
        return items;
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
