/*
 * Process-wide map from a comment target to a text and an EmotionInfo. The key is the item id
 * alone, or the item id and comment id joined by an underscore. put, get and remove build the key
 * the same way, so an entry for a reply to one comment is kept apart from the entry for the item
 * itself.
 */
package comment.span;

import com.kuaishou.athena.model.CommentInfo;
import com.kwai.emotion.db.entity.EmotionInfo;

import app.helper.StringUtils2;
import app.podcast.model.FeedItem;

import java.util.HashMap;

public class EmotionCache {

    public static final EmotionCache INSTANCE = new EmotionCache();

    public static EmotionCache getInstance() {
        return INSTANCE;
    }

    public HashMap<String, CacheEntry> cache = new HashMap<>();

    public void put(FeedItem feedItem, CommentInfo commentInfo, String text, EmotionInfo gif) {
        if (cache != null) {
            // Key example: item a1 with comment c9 gives a1_c9, and item a1 alone gives a1. A null
            // item adds nothing to the key, whatever the comment.
            StringBuilder builder = new StringBuilder();
            if (feedItem != null) {
                builder.append(feedItem.itemId);
                if (commentInfo != null) {
                    builder.append("_");
                    builder.append(commentInfo.cmtId);
                }
            }
            if (!StringUtils2.isEmpty(builder.toString())) {
                cache.put(builder.toString(), new CacheEntry(text, gif));
            }
        }
    }

    public void remove(FeedItem feedItem, CommentInfo commentInfo) {
        if (cache != null) {
            StringBuilder builder = new StringBuilder();
            if (feedItem != null) {
                builder.append(feedItem.itemId);
                if (commentInfo != null) {
                    builder.append("_");
                    builder.append(commentInfo.cmtId);
                }
            }
            if (!StringUtils2.isEmpty(builder.toString())) {
                cache.remove(builder.toString());
            }
        }
    }

    public CacheEntry get(FeedItem feedItem, CommentInfo commentInfo) {
        if (cache != null) {
            StringBuilder builder = new StringBuilder();
            if (feedItem != null) {
                builder.append(feedItem.itemId);
                if (commentInfo != null) {
                    builder.append("_");
                    builder.append(commentInfo.cmtId);
                }
            }
            if (!StringUtils2.isEmpty(builder.toString())) {
                // HashMap.get returns null for an unknown key, the same result as the fallthrough
                // below.
                return cache.get(builder.toString());
            }
        }
        return null;
    }


    /**
     * The value stored per key: the text and EmotionInfo passed to put, kept as given.
     */
    public static class CacheEntry {

        public String text;
        public EmotionInfo gif;

        public CacheEntry(String text, EmotionInfo gif) {
            this.text = text;
            this.gif = gif;
        }
    }
}
