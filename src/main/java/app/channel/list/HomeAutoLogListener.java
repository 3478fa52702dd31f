/*
 * Turns the auto-log recycler view's exposure callbacks into show events for the feed. Each shown
 * item is cast to FeedItem and routed by itemType to one or more ShowLogger events, each with a
 * Bundle of fields. Start and end counts, hidden items and the enabled flag are all delegated to
 * AutoLogHelper with this listener.
 */
package app.channel.list;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.CollectionUtils;
import app.audio.player.AudioPlayManager;
import app.log3.ShowLogger;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import app.podcast.model.Playlist;
import app.net.GsonHolder;
import app.autolog.AutoLogHelper;
import app.helper.StringUtils2;

public class HomeAutoLogListener implements AutoLogRecyclerView.AutoLogAdapter {
    public final ChannelListFragment fragment;

    public HomeAutoLogListener(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getAutoLogStartCount() {
        return AutoLogHelper.getLogStartCount(this);
    }

    @Override
    public int getAutoLogCount() {
        return AutoLogHelper.getLogEndCount(this);
    }

    @Override
    public void onItemHidden(Object itemObject, int position) {
        AutoLogHelper.recordItem(this, itemObject, position);
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

    @Override
    public void onItemShown(Object itemObject, int position) {
        // Every item in this recycler view must be a FeedItem; anything else fails the cast.
        reportItemExposed((FeedItem) itemObject, position);
    }

    public void reportItemExposed(FeedItem item, int position) {
        boolean needNotify = false;
        // Types 1, 4, 5, 6, 8 and 9 are logged; 2, 3 and every other value log nothing.
        switch (item.itemType) {
            case 1:
                Bundle podcastParams = new Bundle();
                podcastParams.putString("passbackParam", item.getTitle());
                podcastParams.putString("item_id", item.itemId);
                podcastParams.putInt("item_type", item.itemType);
                // Podcast id and tags are added only when the item has an episode; without one,
                // name is stored as null.
                if (item.episode != null) {
                    podcastParams.putString("podcast_id", item.episode.podcastItemId);
                    // The tag list goes in as one JSON string built by gsonFull.
                    podcastParams.putString("item_tag", GsonHolder.gsonFull.toJson(item.episode.tags));
                }
                podcastParams.putInt("pos", position);
                podcastParams.putString("name", item.episode != null ? item.episode.title : null);
                podcastParams.putString("recommend_reason_type", item.recoReason);
                podcastParams.putString("passbackParam", item.getTitle());
                ShowLogger.showEventWithBundle("PODCAST_CARD", podcastParams);
                Bundle playBtnParams = new Bundle();
                playBtnParams.putString("item_id", item.itemId);
                // type is 0 when this item is the one currently playing and 1 otherwise, recording
                // the button's state at exposure.
                playBtnParams.putInt("type", !AudioPlayManager.getInstance().isCurrentItemPlaying(item.itemId) ? 1 : 0);
                playBtnParams.putInt("part_type", 1);
                playBtnParams.putString("hot_list_type", null);
                ShowLogger.showEventWithBundle("PLAY_BUTTON", playBtnParams);
                return;
            case 2:
            case 3:
            default:
                return;
            case 4:
                // A type-4 card without a playlist logs nothing.
                if (item.playlist != null) {
                    Bundle playlistParams = new Bundle();
                    playlistParams.putString("name", item.playlist.title);
                    playlistParams.putString("playlist_id", item.playlist.itemId);
                    // playlistType 2 is logged as user and 1 as podcast; any other value leaves
                    // playlist_type out.
                    if (item.playlist.playlistType == 2) {
                        playlistParams.putString("playlist_type", "user");
                    } else if (item.playlist.playlistType == 1) {
                        playlistParams.putString("playlist_type", "podcast");
                    }
                    ShowLogger.showEventWithBundle("CARD_PLAYLIST", playlistParams);
                    // A playlist with no episodes still logs its CARD_PLAYLIST event, but no
                    // episode cards.
                    if (CollectionUtils.isEmpty(item.playlist.episodes)) {
                        return;
                    }
                    // Each episode gets its own PODCAST_CARD event: pos is the index inside the
                    // playlist, not the card's feed position, item_type is always 1, and parent_id
                    // points back to the playlist. For three episodes this sends pos 0, 1 and 2.
                    for (int j = 0; j < item.playlist.episodes.size(); j++) {
                        EpisodeInfo newEpisodeInfo = item.playlist.episodes.get(j);
                        Bundle episodeParams = new Bundle();
                        episodeParams.putString("podcast_id", newEpisodeInfo.podcastItemId);
                        episodeParams.putString("passbackParam", newEpisodeInfo.passbackParam);
                        episodeParams.putString("item_id", newEpisodeInfo.itemId);
                        episodeParams.putString("item_tag", GsonHolder.gsonFull.toJson(newEpisodeInfo.tags));
                        episodeParams.putString("recommend_reason_type", item.recoReason);
                        episodeParams.putString("parent_id", item.playlist.itemId);
                        episodeParams.putString("name", newEpisodeInfo.title);
                        episodeParams.putInt("item_type", 1);
                        episodeParams.putInt("pos", j);
                        ShowLogger.showEventWithBundle("PODCAST_CARD", episodeParams);
                    }
                    return;
                }
                return;
            case 5:
                // Only a card with exactly three playlists is logged; with two or four nothing is
                // sent.
                if (!CollectionUtils.isEmpty(item.playlists) && item.playlists.size() == 3) {
                    needNotify = true;
                }
                if (needNotify) {
                    for (Playlist playlist : item.playlists) {
                        Bundle playlistParams = new Bundle();
                        playlistParams.putString("playlist_id", playlist.itemId);
                        // Each playlist here is reported as podcast type whatever its own
                        // playlistType.
                        playlistParams.putString("playlist_type", "podcast");
                        ShowLogger.showEventWithBundle("CARD_PLAYLIST", playlistParams);
                    }
                    return;
                }
                return;
            case 6:
                // Only the first banner is reported, and only when the list is non-empty and that
                // entry is not null.
                if (!CollectionUtils.isEmpty(item.banners) && item.banners.get(0) != null) {
                    needNotify = true;
                }
                if (needNotify) {
                    Bundle generalBannerParams = new Bundle();
                    generalBannerParams.putString("id", item.banners.get(0).bannerId);
                    ShowLogger.showEventWithBundle("GENERAL_BANNER", generalBannerParams);
                    return;
                }
                return;
            case 8:
            case 9:
                // Types 8 and 9 share this path; the item_type logged comes from the column's
                // content, not from the card's own type.
                if (item.column != null) {
                    Bundle moduleParams = new Bundle();
                    moduleParams.putString("name", item.column.title);
                    moduleParams.putString("parent_id", item.column.itemId);
                    // Collections take priority over episodes: a column with both is logged as 8,
                    // and one with neither leaves item_type out.
                    if (!CollectionUtils.isEmpty(item.column.collections)) {
                        moduleParams.putInt("item_type", 8);
                    } else if (!CollectionUtils.isEmpty(item.column.episodes)) {
                        moduleParams.putInt("item_type", 9);
                    }
                    ShowLogger.showEventWithBundle("COLUMN_MODULE", moduleParams);
                    return;
                }
                return;
        }
    }

    @Override
    public String getItemLogId(Object itemObject) {
        return buildItemIds((FeedItem) itemObject);
    }

    // a card of three playlists is identified by their concatenated ids
    public String buildItemIds(FeedItem item) {
        String itemIds = "";
        if (item.itemType == 5 && !CollectionUtils.isEmpty(item.playlists) && item.playlists.size() == 3) {
            for (Playlist playlist : item.playlists) {
                // Each pass rebuilds the string from the previous result, so the ids appear in
                // list order.
                itemIds = StringUtils2.newBuilderWith(itemIds).append(playlist.itemId).toString();
            }
            return itemIds;
        }
        // Any other item, including a type-5 card whose playlist count is not three, uses its own
        // itemId.
        return item.itemId;
    }
}
