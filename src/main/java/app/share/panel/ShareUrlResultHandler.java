/*
 * Rx consumer for an episode's resolved share URL. It stores the URL in shareH5Url, then opens the
 * episode share menu through ShareUtils.showEpisodeMenu with that updated model.
 */
package app.share.panel;

import com.kuaishou.athena.base.BaseActivity;

import app.podcast.model.EpisodeInfo;

import io.reactivex.functions.Consumer;

public final class ShareUrlResultHandler implements Consumer<String> {
    public final EpisodeInfo shareModel;
    public final BaseActivity activity;

    public ShareUrlResultHandler(EpisodeInfo shareModel, BaseActivity activity) {
        this.shareModel = shareModel;
        this.activity = activity;
    }

    @Override
    public void accept(String shareUrl) throws Exception {
        shareModel.shareH5Url = shareUrl;
        ShareUtils.showEpisodeMenu(activity, shareModel);
    }
}
