/*
 * Carries a conversation map keyed by a pair of an integer and a string, together with a boolean
 * flag and a category id, for a sub-business request.
 */
package i.u.h.h.model;

import android.util.Pair;

import im.conversation.result.ConversationInfo;

import java.util.HashMap;

public class CategoryMapParams extends SubBizParams {
    public int categoryId;
    public boolean flag;
    /**
     * The null initializer is always overwritten by the constructor, which stores the caller's map
     * without copying it.
     */
    public HashMap<Pair<Integer, String>, ConversationInfo> categoryMap = null;

    /**
     * The map, flag and category id are stored as given.
     */
    public CategoryMapParams(HashMap<Pair<Integer, String>, ConversationInfo> categoryMap, boolean flag, int categoryId){
        this.categoryMap = categoryMap;
        this.flag = flag;
        this.categoryId = categoryId;
    }

    public HashMap<Pair<Integer, String>, ConversationInfo> getCategoryMap() {
        return categoryMap;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
