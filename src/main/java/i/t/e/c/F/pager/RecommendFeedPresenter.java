package i.t.e.c.F.pager;

import com.kuaishou.athena.KwaiApp;

import i.t.e.c.F.model.BaseItem;
import app.feed.page.RecommendFeedResponse;
import app.main.core.paging.request.PagedRequest;
import app.net.rx.util.StringUtils2;

import k.a.A;

/**
 * Pages through the recommendation feed, which takes no user id, twenty per request.
 */
public class RecommendFeedPresenter extends PagedRequest<RecommendFeedResponse, BaseItem> {

    public static final int PAGE_SIZE = 20;

    @Override
    public A<RecommendFeedResponse> onCreateRequest() {
        // Starts at "0" unless a previous page exists to supply a cursor.
        String cursor = "0";
        if (!isFirstPage() && getLatestPage() != null) {
            cursor = getLatestPage().getCursor();
        }

        return StringUtils2.unwrap(KwaiApp.getApiService().recommendFeed(cursor, PAGE_SIZE));
    }
}
