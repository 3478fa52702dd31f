/*
 * Maps one page of user search results. Gson fills the cursor and the User list, getItems wraps
 * each user in a UserItem row, and getPairList pairs each userId with its passback parameter in
 * the same order.
 */
package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import com.kuaishou.athena.model.User;

import app.CollectionUtils;
import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;
import app.passback.PairListProvider;
import com.google.gson.annotations.SerializedName;
import search.item.BaseItem;
import search.item.UserItem;

import java.util.ArrayList;
import java.util.List;

public class UserPageResponse implements PageData<BaseItem>, PairListProvider {

    @SerializedName("nextCursor")
    public String nextCursor;

    @SerializedName("list")
    public List<User> users;

    @Override
    public boolean hasMore() {
        // A null, empty or "-1" cursor marks the end of paging.
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }

    @Override
    public String getCursor() {
        return nextCursor;
    }

    @Override
    public List<BaseItem> getItems() {
        List<BaseItem> items = new ArrayList<BaseItem>();
        // A missing or empty list gives an empty row list, never null.
        if (!CollectionUtils.isEmpty(users)){
            for (User user : users){
                // Argument 3 is the same one MixedPageResponse uses for its user rows.
                UserItem item = new UserItem(3);
                item.user = user;
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> pairList = new ArrayList<Pair<String, String>>();
        for (User user : users){
            pairList.add(new Pair<String, String>(user.userId,user.passbackParam));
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
