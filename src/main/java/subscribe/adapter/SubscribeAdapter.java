/*
 * Feed adapter for subscription screens that draws every row one of three ways, chosen by two
 * flags set by the caller and not by the item. If header is set, rows are recommend rows.
 * Otherwise a type of 2 gives update rows, and anything else gives plain audio rows.
 * getItemViewType, createView and createPresenter must agree on the three constants, since each
 * row's view and presenters are built from the returned type.
 */
package subscribe.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.subscribe.presenter.SubscribePodcastPresenter;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeRecommendPresenter;
import com.kuaishou.athena.business.tag.presenter.TagPresenter;

import app.ViewInflater;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.podcast.model.FeedItem;

public class SubscribeAdapter extends PresenterAdapter<FeedItem> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_UPDATE = 3;

    /**
     * Checked before type, so it overrides a type of 2.
     */
    public boolean header = false;
    public int type;

    public void setHeader(boolean header) {
        this.header = header;
    }

    @Override
    public View createView(ViewGroup container, int viewType) {
        // Recommend and update rows share one layout and differ only in their presenter.
        if(viewType == TYPE_RECOMMEND) {
            return ViewInflater.inflate(container, R.layout.subscribe_list_item);
        }
        if(viewType == TYPE_UPDATE) {
            return ViewInflater.inflate(container, R.layout.subscribe_list_item);
        }

        return ViewInflater.inflate(container, R.layout.audio_list_item);
    }

    @Override
    public int getItemViewType(int position) {
        if (header) {
            return TYPE_RECOMMEND;
        }
        if(type == 2) {
            return TYPE_UPDATE;
        }

        return TYPE_ITEM;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public PlainListPage createPresenter(int viewType) {

        if(viewType == TYPE_RECOMMEND){
            PlainListPage page = new PlainListPage();
            page.add(new SubscribeRecommendPresenter());
            return page;
        }

        if(viewType == TYPE_UPDATE){
            PlainListPage page = new PlainListPage();
            page.add(new SubscribePodcastPresenter());
            return page;
        }

        PlainListPage page = new PlainListPage();
        // Default rows bind a tag presenter built with 5, then the audio presenter, on the same
        // view.
        page.add(new TagPresenter(5));
        page.add(new AudioPresenter());
        return page;
    }
}
