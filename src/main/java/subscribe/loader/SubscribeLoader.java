/*
 * Loads the subscription feed, choosing per page between recommendations and the user's own
 * subscribed content, and turns every response into FeedUpdateResponse pages of FeedItem. The
 * reset flag ties the two together: createDataSource sets it when it falls back to recommendations
 * and clears it when it uses the user's content, and onPageResult reads it. A logged-in first page
 * probes the update list and falls back to recommendations when that list is empty.
 */
package subscribe.loader;

import com.kuaishou.athena.KwaiApp;

import app.CollectionUtils;
import app.feed.page.FeedPageResponse;
import app.feed.page.FeedUpdateResponse;
import app.kayak.pager.PagedRequest;
import app.podcast.model.FeedItem;
import subscribe.data.SubscribeItem;

import app.helper.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class SubscribeLoader extends PagedRequest<FeedUpdateResponse, FeedItem> {
    public static final int PAGE_SIZE = 20;
    public boolean reset = true;
    /**
     * 1 selects the episode list and 2 the update list.
     */
    public int type;

    public boolean isReset(){
        return reset;
    }
    public void setType(int type){
        this.type = type;
    }

    @Override
    public void onPageResult(FeedUpdateResponse response, List<FeedItem> items, boolean empty) {
        // With reset on, the passed list is emptied before the base class handles the page.
        if(reset) {
            items.clear();
        }
        super.onPageResult(response, items, empty);
    }

    @Override
    public Observable<FeedUpdateResponse> createDataSource() {
        if(!KwaiApp.ME.isLogin()){
            reset = true;
            // Logged-out users always get recommendations, five at a time (PAGE_SIZE / 4 = 5),
            // starting from cursor "0" on the first page.
            return StringUtils2.transform(KwaiApp.getApiService().subscribeRecommendList(isInitialState() || getCurrentPage() == null ? "0" : getCurrentPage().getCursor(),PAGE_SIZE /4)).map(new Function<FeedPageResponse, FeedUpdateResponse>() {
                @Override
                public FeedUpdateResponse apply(FeedPageResponse pageResponse) throws Exception {
                    return convertResponse(pageResponse);
                }
            });
        }else if(!isInitialState() && getCurrentPage() != null) {
            // Once the first page fell back to recommendations, later pages keep paging through
            // them.
            if(reset){
                return StringUtils2.transform(KwaiApp.getApiService().subscribeRecommendList(getCurrentPage().getCursor(),PAGE_SIZE /4)).map(new Function<FeedPageResponse, FeedUpdateResponse>() {
                    @Override
                    public FeedUpdateResponse apply(FeedPageResponse pageResponse) throws Exception {
                        return convertResponse(pageResponse);
                    }
                });
            }

            if(type == 1){
                return StringUtils2.transform(KwaiApp.getApiService().subscribeEpisodeList(getCurrentPage().getCursor(), PAGE_SIZE));
            }else if(type == 2){
                return StringUtils2.transform(KwaiApp.getApiService().subscribeUpdateList(getCurrentPage().getCursor(), PAGE_SIZE)).map(new Function<FeedPageResponse, FeedUpdateResponse>() {
                    @Override
                    public FeedUpdateResponse apply(FeedPageResponse pageResponse) throws Exception {
                        return convertResponse(pageResponse);
                    }
                });
            }
        }

        // Reached on the first page, and also on later pages when reset is false and type is
        // neither 1 nor 2. The update list from "0" probes whether the user has subscribed
        // content.
        return StringUtils2.transform(KwaiApp.getApiService().subscribeUpdateList("0", PAGE_SIZE)).flatMap(new Function<FeedPageResponse, Observable<? extends FeedUpdateResponse>>() {
            @Override
            public Observable<? extends FeedUpdateResponse> apply(FeedPageResponse pageResponse) throws Exception {

                if(pageResponse != null && !CollectionUtils.isEmpty(pageResponse.items)){
                    if(type == 1){
                        reset = false;
                        // For type 1 the probe's items are dropped and the episode list's first
                        // page is returned instead.
                        return StringUtils2.transform(KwaiApp.getApiService().subscribeEpisodeList("0", PAGE_SIZE));
                    }else if(type == 2){
                        reset = false;
                        return Observable.just(convertResponse(pageResponse));
                    }
                }

                // A null or empty probe, or a type other than 1 or 2, falls back to
                // recommendations.
                reset = true;
                return StringUtils2.transform(KwaiApp.getApiService().subscribeRecommendList("0",PAGE_SIZE /4)).map(new Function<FeedPageResponse, FeedUpdateResponse>() {
                    @Override
                    public FeedUpdateResponse apply(FeedPageResponse pageResponse) throws Exception {
                        return convertResponse(pageResponse);
                    }
                });
            }
        });

    }

    /**
     * Wraps each SubscribeItem in a new FeedItem as its podcast and copies the cursor; three items
     * with cursor c become three FeedItems with nextCursor c, and null items give an empty list.
     */
    private FeedUpdateResponse convertResponse(FeedPageResponse response){
        FeedUpdateResponse updateResponse = new FeedUpdateResponse();
        updateResponse.nextCursor = response.cursor;
        updateResponse.items = new ArrayList<>();
        if(response.items != null) {
            for (SubscribeItem item : response.items) {
                FeedItem r = new FeedItem();
                r.podcast = item;
                updateResponse.items.add(r);
            }
        }
        return updateResponse;
    }
}
