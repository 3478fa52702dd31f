/*
 * Adapter for the user recommendation feed, where a row's type field serves as its view type. Two
 * switches turn that type into a row layout and into a set of presenters. Types 1 to 11 each have
 * their own layout. Anything else, including 0 for a missing item, falls to the placeholder layout
 * and placeholder presenter. Adding a type therefore means adding a case to both switches.
 */
package user.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;
import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;
import com.kuaishou.athena.business.user.presenter.UserRecommendEpisodePresenter;
import com.kuaishou.athena.business.user.presenter.UserRecommendExpandPresenter;
import com.kuaishou.athena.business.user.presenter.UserRecommendHotEpisodePresenter;
import com.kuaishou.athena.business.user.presenter.UserRecommendTimePresenter;
import com.kuaishou.athena.business.user.presenter.UserRecommendTitlePresenter;

import app.feed.presenter.TrackedPresenter;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.user.detail.RecommendCardPresenter;
import app.user.detail.UserDetailPlaceholderPresenter;

import app.helper.StringUtils2;
import i.t.e.c.F.model.BaseItem;

public class RecommendAdapter extends PresenterAdapter<BaseItem> {
    @Override
    public View createView(ViewGroup parent, int viewType) {
        int layoutRes;
        // For example, a row of type 10 inflates the hot episode layout here. In createPresenter
        // the same row gets the hot episode presenter plus AudioPresenter.
        switch (viewType) {
            case 1:
                layoutRes = R.layout.item_user_recommend_time;
                break;
            case 2:
                layoutRes = R.layout.item_user_recommend_title;
                break;
            case 3:
                layoutRes = R.layout.item_user_recommend_episode;
                break;
            case 4:
                layoutRes = R.layout.item_user_recommend_expand;
                break;
            case 5:
                layoutRes = R.layout.item_user_recommend_action_bar;
                break;
            case 6:
                layoutRes = R.layout.item_user_recommend_card;
                break;
            case 7:
                layoutRes = R.layout.item_user_recommend_author;
                break;
            case 8:
                layoutRes = R.layout.item_user_recommend_host_card;
                break;
            case 9:
                layoutRes = R.layout.item_user_recommend_section;
                break;
            case 10:
                layoutRes = R.layout.item_user_recommend_hot_episode;
                break;
            case 11:
                layoutRes = R.layout.item_user_recommend_revisit_title;
                break;
            default:
                layoutRes = R.layout.item_user_recommend_placeholder;
                break;
        }
        return StringUtils2.inflate(parent, layoutRes, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        BaseItem item = getItem(position);
        // A null item maps to 0, which no case names, so that position shows the placeholder.
        return item != null ? item.type : 0;
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenters = new PlainListPage();
        // Only types 3 and 10 add AudioPresenter. Types 6 and 8 share the card presenter, and 9
        // and 11 share a plain TrackedPresenter, while each type keeps its own layout.
        switch (viewType) {
            case 1:
                presenters.add(new UserRecommendTimePresenter());
                break;
            case 2:
                presenters.add(new UserRecommendTitlePresenter());
                break;
            case 3:
                presenters.add(new UserRecommendEpisodePresenter());
                presenters.add(new AudioPresenter());
                break;
            case 4:
                presenters.add(new UserRecommendExpandPresenter());
                break;
            case 5:
                presenters.add(new UserRecommendActionBarPresenter());
                break;
            case 6:
            case 8:
                presenters.add(new RecommendCardPresenter());
                break;
            case 7:
                presenters.add(new UserRecommendAuthorPresenter());
                break;
            case 9:
            case 11:
                presenters.add(new TrackedPresenter());
                break;
            case 10:
                presenters.add(new UserRecommendHotEpisodePresenter());
                presenters.add(new AudioPresenter());
                break;
            default:
                presenters.add(new UserDetailPlaceholderPresenter());
                break;
        }
        return presenters;
    }
}
