/*
 * On a banner click, logs a GENERAL_BANNER task event carrying the first banner's id, then opens
 * that banner's link through an ACTION_VIEW intent started from the presenter's activity.
 */
package app.feed.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.recommend.presenter.FeedBannerPresenter;

import app.log3.TaskEvent;

public class FeedBannerClickListener implements View.OnClickListener{
    public final FeedBannerPresenter owner;

    public FeedBannerClickListener(FeedBannerPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Only the first banner is used, and an empty banners list makes get(0) throw
        // IndexOutOfBoundsException.
        bundle.putString("id", owner.feed.banners.get(0).bannerId);
        TaskEvent.sendTaskWithParams("GENERAL_BANNER", bundle);
        // With no activity the event is still sent, but no intent is started.
        if (owner.getActivity() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(owner.feed.banners.get(0).link));
            owner.getActivity().startActivity(intent);
        }
    }
}
