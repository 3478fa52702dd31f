package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import com.kuaishou.athena.model.User;

import app.CollectionUtils;
import app.core.base.net.paging.PageCursorDefaults;
import app.core.base.net.paging.PageData;
import app.core.base.net.paging.PageDefaults;
import app.passback.PairListProvider;
import i.o.f.a.c_2;
import app.core.base.module.search.item.BaseItem;
import search.item.UserItem;

import java.util.ArrayList;
import java.util.List;

public class UserPageResponse implements PageData<BaseItem>, PairListProvider {

    @c_2("nextCursor")
    public String nextCursor;

    @c_2("list")
    public List<User> users;

    @Override
    public boolean hasMore() {
        // Paging stops on a null, empty or "-1" cursor.
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }

    @Override
    public String getCursor() {
        return nextCursor;
    }

    @Override
    public List<BaseItem> getItems() {
        List<BaseItem> items = new ArrayList<BaseItem>();
        // A null or empty list gives an empty item list.
        if (!CollectionUtils.isEmpty(users)){
            for (User user : users){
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
        // Unlike getItems, a null users list throws here.
        for (User user : users){
            pairList.add(new Pair<String, String>(user.userId,user.passbackParam));
        }
        return pairList;
    }

    @Override
    public boolean hasPrevious() {
        return PageDefaults.hasPrevious(this);
    }

    @Override
    public String getPageLabel() {
        return PageCursorDefaults.getPageLabel(this);
    }
}
