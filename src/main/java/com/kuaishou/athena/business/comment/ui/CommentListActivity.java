/*
 * Hosts a CommentDetailFragment under a title bar and forwards its launch parameters to it. The
 * start method passes feed and comment objects through TempDataCache keys, while startWithComment
 * and createIntent pass only ids. onCreate reads both kinds, takes the cached objects out under
 * their intent keys and re-puts them under new keys in the fragment's arguments. The fields it
 * fills also decide the report parameters and the page name.
 */
package com.kuaishou.athena.business.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;
import com.kuaishou.athena.model.CommentInfo;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.Nullable;

import app.IntentExtras;
import app.comment.detail.CommentDetailFragment;
import app.podcast.model.FeedItem;
import app.util2.ShortcutHelper;
import app.helper.StringUtils2;
import app.cache.TempDataCache;

public class CommentListActivity extends SwipeBackBaseActivity {
    public static void start(Context context, String anchorId,int pageType, FeedItem feed, CommentInfo comment) {
        Intent intent = StringUtils2.newIntentWithExtra(context, CommentListActivity.class, "PARAMS_ANCHOR_ID",anchorId);
        intent.putExtra("PARAMS_PAGE_TYPE",pageType);
        // Objects are handed over through the temporary cache, only their keys travel in the intent
        if (feed != null) {
            intent.putExtra("PARAMS_FEED_FETCHER_ID", TempDataCache.put(feed, feed));
        }
        if (comment != null) {
            intent.putExtra("PARAMS_COMMENT_FETCHER_ID", TempDataCache.put(comment, comment));
        }
        ShortcutHelper.startActivity(context, intent, null);
    }

    public TitleBar titleBar;
    public int feedType;
    public String feedId;
    public String commentId;
    public FeedItem feed;
    public CommentInfo comment;
    public String anchorId;
    public int pageType;

    /**
     * feedId wins when present; otherwise the cached feed supplies item_id and its title as
     * passbackParam, and with neither the bundle stays empty.
     */
    @Override
    public Bundle getReportParams() {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(feedId)) {
            bundle.putString("item_id", feedId);
        } else if (this.feed != null) {
            bundle.putString("item_id", this.feed.itemId);
            bundle.putString("passbackParam", this.feed.getTitle());
        }
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.KUg);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("评论详情");

        // A missing PARAMS_FEED_TYPE gives -1, as after start, which sets none; getPageName then
        // takes its RECOMMEND branch.
        feedType = IntentExtras.getIntExtra(getIntent(), "PARAMS_FEED_TYPE", -1);
        feedId = IntentExtras.getStringExtra(getIntent(), "PARAMS_FEED_ID");
        commentId = IntentExtras.getStringExtra(getIntent(), "PARAMS_COMMENT_ID");
        anchorId = IntentExtras.getStringExtra(getIntent(), "PARAMS_ANCHOR_ID");
        String feedIdData = IntentExtras.getStringExtra(getIntent(), "PARAMS_FEED_FETCHER_ID");
        // Only data of the expected type is accepted, and remove is called on the key right after,
        // whether or not the data matched.
        TempDataCache feedCache = TempDataCache.get(feedIdData);
        if (feedCache != null && feedCache.getData() instanceof FeedItem) {
            feed = (FeedItem) feedCache.getData();
        }
        TempDataCache.remove(feedIdData);

        String commentIdData = IntentExtras.getStringExtra(getIntent(), "PARAMS_COMMENT_FETCHER_ID");
        TempDataCache commentCache = TempDataCache.get(commentIdData);
        if (commentCache != null && commentCache.getData() instanceof CommentInfo) {
            comment = (CommentInfo) commentCache.getData();
        }
        TempDataCache.remove(commentIdData);
        // Defaults to 2 when the intent carries no page type.
        pageType = IntentExtras.getIntExtra(getIntent(),"PARAMS_PAGE_TYPE", 2);
        Fragment fragment = new CommentDetailFragment();

        Bundle args = new Bundle();
        args.putString("PARAMS_FEED_ID", feedId);
        args.putString("PARAMS_COMMENT_ID", commentId);
        args.putInt("PARAMS_FEED_TYPE", feedType);
        args.putString("PARAMS_ANCHOR_ID",anchorId);
        args.putInt("PARAMS_PAGE_TYPE",pageType);
        // New cache keys are made for the fragment, which receives the objects the same way this
        // activity did.
        if (feed != null) {
            args.putString("PARAMS_FEED_FETCHER_ID",
                    TempDataCache.put(feed,feed));
        }

        if (comment != null) {
            args.putString("PARAMS_COMMENT_FETCHER_ID",
                    TempDataCache.put(comment,comment));
        }

        fragment.setArguments(args);
        // commitAllowingStateLoss lets the replace go through even after state was saved, where
        // commit would throw; the transaction may then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.GEg, fragment, "CommentListFragment").commitAllowingStateLoss();
    }

    @Override
    public String getPageName() {
        // Detail names are used when either a comment object or a comment id arrived; e.g.
        // feedType 1 with neither gives ITEM_COMMENT.
        if (feedType == 1) {
            if (comment == null && TextUtils.isEmpty(commentId)) {
                return "ITEM_COMMENT";
            }
            return "ITEM_COMMENT_DETAIL";
        } else {
            if (comment == null && TextUtils.isEmpty(commentId)) {
                return "RECOMMEND_COMMENT";
            }
            return "RECOMMEND_COMMENT_DETAIL";
        }
    }

    /**
     * Passes ids only, so onCreate leaves feed and comment null and getPageName relies on
     * commentId.
     */
    public static void startWithComment(Context context,
                                        String feedId,
                                        String commentId,
                                        String anchorId,
                                        int pageType,
                                        int feedType) {
        Intent intent = StringUtils2.newIntentWithExtra(context,
                                                        CommentListActivity.class,
                                                        "PARAMS_ANCHOR_ID",
                                                        anchorId);
        intent.putExtra("PARAMS_PAGE_TYPE", pageType);
        intent.putExtra("PARAMS_FEED_ID", feedId);
        intent.putExtra("PARAMS_COMMENT_ID", commentId);
        intent.putExtra("PARAMS_FEED_TYPE", feedType);
        ShortcutHelper.startActivity(context, intent, null);
    }

    /**
     * Builds the intent without starting it; page type is 0 without a comment id and 2 with one,
     * and no anchor id is set.
     */
    public static Intent createIntent(Context context,
                                      String feedId,
                                      String commentId,
                                      int feedType) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("PARAMS_PAGE_TYPE", TextUtils.isEmpty(commentId) ?
                0 : 2);
        intent.putExtra("PARAMS_FEED_ID", feedId);
        intent.putExtra("PARAMS_COMMENT_ID", commentId);
        intent.putExtra("PARAMS_FEED_TYPE", feedType);
        return intent;
    }
}
