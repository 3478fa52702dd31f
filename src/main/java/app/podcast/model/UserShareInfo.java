/*
 * Gson-mapped user share: id, passback string, title, sharing user, share URL, publish time and
 * the shared episodes. As a PairListProvider it yields a single pair of its id and passback
 * string.
 */
package app.podcast.model;

import android.util.Pair;

import com.kuaishou.athena.model.User;

import com.google.gson.annotations.SerializedName;
import app.passback.PairListProvider;

import java.util.Collections;
import java.util.List;

public class UserShareInfo implements PairListProvider {
    @SerializedName("itemId")
    public String itemId;

    @SerializedName("passbackParam")
    public String passbackParam;

    @SerializedName("title")
    public String title;

    @SerializedName("userInfo")
    public User user;

    @SerializedName("shareH5Url")
    public String shareH5Url;

    @SerializedName("publishTime")
    public long publishTime;

    @SerializedName("episodes")
    public List<EpisodeInfo> episodes;

    @Override
    public List<Pair<String, String>> getPairList() {
        // Returns an immutable one-element list, so adding to it throws
        // UnsupportedOperationException, unlike the mutable two-entry list from EpisodeInfo. The
        // key is null if itemId was absent.
        return Collections.singletonList(new Pair<>(itemId, passbackParam));
    }
}
