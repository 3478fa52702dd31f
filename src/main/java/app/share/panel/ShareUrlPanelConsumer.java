/*
 * Rx consumer for a resolved share URL of a podcast channel. It writes the URL into shareH5Url
 * before ShareUtils.buildPodcastPanel receives the same model, passing the showPanel flag through
 * unchanged.
 */
package app.share.panel;

import com.kuaishou.athena.base.BaseActivity;

import app.feed.page.PodcastChannel;

import io.reactivex.functions.Consumer;

public final class ShareUrlPanelConsumer implements Consumer<String> {
    public final PodcastChannel shareModel;
    public final BaseActivity activity;
    public final boolean showPanel;

    public ShareUrlPanelConsumer(PodcastChannel shareModel, BaseActivity activity, boolean showPanel) {
        this.shareModel = shareModel;
        this.activity = activity;
        this.showPanel = showPanel;
    }

    @Override
    public void accept(String shareUrl) throws Exception {
        shareModel.shareH5Url = shareUrl;
        ShareUtils.buildPodcastPanel(activity, shareModel, showPanel);
    }
}
