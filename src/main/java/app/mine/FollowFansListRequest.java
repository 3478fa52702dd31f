package app.mine;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.FollowFansInfo;

import app.feed.page.FollowFansResponse;
import app.helper.StringUtils2;
import app.kayak.pager.PagedRequest;
import io.reactivex.Observable;

/**
 * Pages through the users a user follows (followFans true) or the user's fans, by cursor.
 */
public class FollowFansListRequest extends PagedRequest<FollowFansResponse, FollowFansInfo> {
    public final boolean followFans;
    public final String userId;

    public FollowFansListRequest(boolean followFans, String userId) {
        this.followFans = followFans;
        this.userId = userId;
    }

    @Override
    public Observable<FollowFansResponse> createDataSource() {
        String cursor = isInitialState() || getCurrentPage() == null ? "0" : getCurrentPage().getCursor();
        if (followFans) {
            return StringUtils2.unwrap(KwaiApp.getApiService().getFollowList(userId, cursor));
        }
        return StringUtils2.unwrap(KwaiApp.getApiService().getFansList(userId, cursor));
    }
}
