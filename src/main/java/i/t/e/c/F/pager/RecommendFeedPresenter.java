/*
 * Paged request for the recommend feed, 20 items per page and not tied to a user. The cursor is
 * "0" on the first load and the current page's cursor afterwards, and the response passes through
 * StringUtils2.unwrap.
 */
package i.t.e.c.F.pager;

import com.kuaishou.athena.KwaiApp;

import i.t.e.c.F.model.BaseItem;
import app.feed.page.RecommendFeedResponse;
import app.kayak.pager.PagedRequest;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class RecommendFeedPresenter extends PagedRequest<RecommendFeedResponse, BaseItem> {

    public static final int PAGE_SIZE = 20;

    @Override
    public Observable<RecommendFeedResponse> createDataSource() {
        String cursor = "0";
        // The null check keeps cursor "0" whenever no current page exists yet.
        if (!isInitialState() && getCurrentPage() != null) {
            cursor = getCurrentPage().getCursor();
        }

        return StringUtils2.unwrap(KwaiApp.getApiService().recommendFeed(cursor, PAGE_SIZE));
    }
}
