/*
 * Pages through a tag's feed: each request asks the API for up to twenty items of one tag in the
 * given order, continuing from the previous page's cursor.
 */
package app.tag.request;

import com.kuaishou.athena.KwaiApp;

import app.feed.page.FeedItemPageResponse;
import app.kayak.pager.PagedRequest;
import app.podcast.model.FeedItem;

import app.helper.StringUtils2;

import io.reactivex.Observable;

/**
 * 标签页面请求
 */
public class TagListRequest extends PagedRequest<FeedItemPageResponse, FeedItem> {
    public static final int PAGE_SIZE = 20;

    public String order;
    public String tag;

    public TagListRequest(String tag, String order) {
        super();

        this.order = order;
        this.tag = tag;
    }

    @Override
    public Observable<FeedItemPageResponse> createDataSource() {
        String cursor;
        // Cursor "0" starts from the first page; it is also used when no page has been loaded yet.
        if (this.isInitialState()) {
            cursor = "0";
        } else {
            cursor = (getCurrentPage() == null ? "0" : getCurrentPage().getCursor());
        }

        return StringUtils2.wrapResponse(
                KwaiApp.getApiService().tag(cursor, PAGE_SIZE, this.tag, this.order)
        );
    }
}
