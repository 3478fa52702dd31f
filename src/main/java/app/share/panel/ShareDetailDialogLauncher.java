/*
 * Called with a PodcastChannel and the chosen ShareChannel. It builds podcast share content with
 * ShareUtils.createPodcastShare and asks the channel to share it from the activity captured at
 * construction.
 */
package app.share.panel;

import com.kuaishou.athena.base.BaseActivity;

import app.feed.page.PodcastChannel;
import app.functional.BiCallback;
import app.share.channel.ShareChannel;
import app.share.channel.ShareContent;

public final class ShareDetailDialogLauncher implements BiCallback<PodcastChannel, ShareChannel> {
    public final BaseActivity activity;

    public ShareDetailDialogLauncher(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(PodcastChannel itemInfo, ShareChannel shareChannel) {
        ShareContent shareContent = ShareUtils.createPodcastShare(itemInfo).build();
        shareChannel.share(activity, shareContent);
    }
}
