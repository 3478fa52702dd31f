package i.u.h.h.model;

import android.util.Pair;

import im.conversation.result.ConversationInfo;

import java.util.HashMap;

/**
 * Conversation info keyed by the same integer and string pair used elsewhere.
 */
public class CategoryMapParams extends SubBizParams {
    public int categoryId;
    public boolean flag;
    public HashMap<Pair<Integer, String>, ConversationInfo> categoryMap = null;

    /**
     * The map is stored as given; b becomes flag and categotyId becomes categoryId.
     */
    public CategoryMapParams(HashMap<Pair<Integer, String>, ConversationInfo> categoryMap, boolean b, int categotyId){
        this.categoryMap = categoryMap;
        this.flag = b;
        this.categoryId = categotyId;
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
