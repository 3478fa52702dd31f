package app.feed.page;

import android.text.TextUtils;
import android.util.Pair;

import app.CollectionUtils;
import app.core.base.net.paging.PageCursorDefaults;
import app.core.base.net.paging.PageData;
import app.core.base.net.paging.PageDefaults;
import app.passback.PairListProvider;
import app.podcast.model.EpisodeInfo;
import i.o.f.a.c_2;
import app.core.base.module.search.item.BaseItem;
import search.item.TagItem;

import java.util.ArrayList;
import java.util.List;

public class EpisodePageResponse2 implements PageData<BaseItem>, PairListProvider {

    @c_2("nextCursor")
    public String nextCursor;

    @c_2("list")
    public List<EpisodeInfo> episodes;

    @Override
    public boolean hasMore() {
        // More pages exist only when the cursor is non-empty and not "-1"; null, "" and "-1" all
        // end paging.
        return !TextUtils.isEmpty(nextCursor) && !nextCursor.equals("-1");
    }

    @Override
    public String getCursor() {
        return nextCursor;
    }

    @Override
    public List<BaseItem> getItems() {
        List<BaseItem> items = new ArrayList<BaseItem>();
        // A null or empty list gives an empty item list, not null.
        if (!CollectionUtils.isEmpty(episodes)){
            for (EpisodeInfo episode : episodes){
                TagItem item = new TagItem(2);
                item.tagInfo = episode;
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> pairList = new ArrayList<Pair<String, String>>();
        // Unlike getItems, a null episodes list throws here.
        for (EpisodeInfo episode : episodes){
            pairList.add(new Pair<String, String>(episode.itemId,episode.passbackParam));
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
