/*
 * Shows a paged list of feed items for one tag. onCreate reads the tag and sort order from the
 * arguments. The list then pulls pages through TagListRequest and renders rows with
 * TagItemAdapter. Once the view exists, an auto-log listener reports which rows are shown.
 */
package app.tag.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.podcast.model.FeedItem;
import app.tag.adapter.TagItemAdapter;
import app.tag.request.TagListRequest;

import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;

/**
 * 标签详情页面
 */
public class TagFragment2 extends BaseListFragment2<FeedItem> {
    public static final String TAG_ARG_KEY = "TAG";
    public static final String PASS_BACK_PARAM_KEY = "PASS_BACK_PARAM";

    public static final String ORDER_BY_TIME = "byTime";
    public static final String ORDER_BY_HOT = "byHot";
    public static final String ORDER_KEY = "ORDER";

    public String tag;
    public String order;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        // Without arguments tag stays null, and order also stays null instead of taking the time
        // default.
        if (args != null) {
            this.tag = args.getString(TAG_ARG_KEY, "");
            this.order = args.getString(ORDER_KEY, ORDER_BY_TIME);
        }

        // A null or empty tag finishes the hosting activity when one is attached.
        if (TextUtils.isEmpty(tag) && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StringUtils2.attachAutoLog(recyclerView, new TagItemLogListener(this));
    }

    @Override
    public PageDataSource<?, FeedItem> createDataSource() {
        // Uses the tag and order read in onCreate, so it must be called after that.
        return new TagListRequest(this.tag, this.order);
    }

    @Override
    public PresenterAdapter<FeedItem> createListAdapter() {
        return new TagItemAdapter(2);
    }
}
