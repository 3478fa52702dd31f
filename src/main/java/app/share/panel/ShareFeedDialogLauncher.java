/*
 * Called with an EpisodeInfo and the chosen ShareChannel. It builds episode share content with
 * ShareUtils.createEpisodeShare and asks the channel to share it from the activity captured at
 * construction.
 */
package app.share.panel;

import com.kuaishou.athena.base.BaseActivity;

import app.functional.BiCallback;
import app.podcast.model.EpisodeInfo;
import app.share.channel.ShareChannel;
import app.share.channel.ShareContent;

public final class ShareFeedDialogLauncher implements BiCallback<EpisodeInfo, ShareChannel> {
    public final BaseActivity activity;

    public ShareFeedDialogLauncher(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(EpisodeInfo episodeInfo, ShareChannel shareChannel) {
        ShareContent shareContent = ShareUtils.createEpisodeShare(episodeInfo).build();
        shareChannel.share(activity, shareContent);
    }
}
