/*
 * Combines the first results of a search across podcasts, episodes and users into one unpaged
 * list. Gson fills three nested sections, each with its own cursor and list. getItems lays them
 * out as titled blocks that each end with a "view all" row, while hasMore and getCursor report a
 * single page with no cursor. getPairList gathers passback pairs from all three sections.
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
import app.podcast.model.EpisodeInfo;
import com.google.gson.annotations.SerializedName;
import search.item.BaseItem;
import search.item.PodcasterItem;
import search.item.TagItem;
import search.item.TextItem;
import search.item.TitleItem;
import search.item.UserItem;

import java.util.ArrayList;
import java.util.List;

public class MixedPageResponse implements PageData<BaseItem>, PairListProvider {

    /**
     * Each section arrives as a JSON object, not a bare list, and holds its own nextCursor and
     * list.
     */
    @SerializedName("userList")
    public UserList users;

    @SerializedName("podcastList")
    public PodcastList podcasts;

    @SerializedName("episodeList")
    public EpisodeList episodes;

    /**
     * Each section class mirrors a paged list response. Its cursor only decides whether the
     * section's "view all" row shows its text.
     */
    public static class UserList{
        @SerializedName("nextCursor")
        public String nextCursor;

        @SerializedName("list")
        public List<User> list;
    }

    public static class PodcastList{
        @SerializedName("nextCursor")
        public String nextCursor;

        @SerializedName("list")
        public List<PodcastChannel> list;

    }

    public static class EpisodeList{
        @SerializedName("nextCursor")
        public String nextCursor;

        @SerializedName("list")
        public List<EpisodeInfo> list;

    }

    @Override
    public boolean hasMore() {
        // The mixed result is never paged further; each section's own cursor is read only in
        // getItems.
        return false;
    }

    @Override
    public String getCursor() {
        return null;
    }

    @Override
    public List<BaseItem> getItems() {
        // Sections are added in the order podcasts, episodes, users. A section that is absent, or
        // whose list is null or empty, adds no rows, not even its title.
        List<BaseItem> items = new ArrayList<BaseItem>();

        if (podcasts !=null &&! CollectionUtils.isEmpty(podcasts.list)){
            TitleItem title = new TitleItem(4);
            title.title = "播客";
            items.add(title);
            for (PodcastChannel podcast : podcasts.list){
                PodcasterItem item = new PodcasterItem(1);
                item.podcaster = podcast;
                items.add(item);
            }
            // A block of n podcasts makes n + 2 rows: the title, n podcaster rows and this closing
            // text row.
            TextItem text = new TextItem(5);
            // showText is false only for a cursor of exactly "-1". A null or empty cursor still
            // shows the text, since TextUtils.equals("-1", null) is false.
            text.showText = !TextUtils.equals("-1",podcasts.nextCursor);
            text.title = "查看全部播客";
            items.add(text);
        }

        if (episodes !=null &&! CollectionUtils.isEmpty(episodes.list)){
            TitleItem title = new TitleItem(4);
            title.title = "节目";
            items.add(title);
            for (EpisodeInfo episode : episodes.list){
                // Built with the same TagItem(2) construction that EpisodeSearchResponse uses for
                // its episode rows.
                TagItem item = new TagItem(2);
                item.tagInfo = episode;
                items.add(item);
            }
            TextItem text = new TextItem(5);
            text.showText = !TextUtils.equals("-1",episodes.nextCursor);
            text.title = "查看全部节目";
            items.add(text);
        }

        if (users !=null &&! CollectionUtils.isEmpty(users.list)){
            TitleItem title = new TitleItem(4);
            title.title = "用户";
            items.add(title);
            for (User user : users.list){
                // Built the same way as the rows in UserPageResponse.
                UserItem item = new UserItem(3);
                item.user = user;
                items.add(item);
            }
            TextItem text = new TextItem(5);
            text.showText = !TextUtils.equals("-1",users.nextCursor);
            text.title = "查看全部用户";
            items.add(text);
        }

        return items;
    }

    @Override
    public List<Pair<String, String>> getPairList() {
        List<Pair<String, String>> ps = new ArrayList<Pair<String, String>>();
        // Pair order here (episodes, podcasts, users) differs from the display order in getItems.
        // Both the section object and its list are null-checked, so a section whose list is null
        // is skipped.
        if (episodes != null && episodes.list != null){
            for (EpisodeInfo episode : episodes.list){
                ps.add(new Pair<String, String>(episode.itemId,episode.passbackParam));
            }
        }
        if (podcasts != null && podcasts.list != null){
            for (PodcastChannel podcast : podcasts.list){
                ps.add(new Pair<String, String>(podcast.itemId,podcast.passbackParam));
            }
        }
        if (users != null && users.list != null){
            for (User user : users.list){
                ps.add(new Pair<String, String>(user.userId,user.passbackParam));
            }
        }
        return ps;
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
