/*
 * Called with a UserShareInfo and the chosen ShareChannel. It builds collection share content
 * through ShareUtils.buildCollectionShare, passing the stored action listener along, then hands
 * the built content to the channel to share from the stored activity.
 */
package app.share.panel;

import com.kuaishou.athena.base.BaseActivity;

import app.functional.BiCallback;
import app.podcast.model.UserShareInfo;
import app.share.channel.ShareChannel;
import app.share.channel.ShareContent;

public final class ShareCallbackLauncher implements BiCallback<UserShareInfo, ShareChannel> {
    public final ShareContent.ShareActionListener callback;
    public final BaseActivity activity;

    public ShareCallbackLauncher(ShareContent.ShareActionListener callback, BaseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void accept(UserShareInfo item, ShareChannel shareChannel) {
        ShareContent shareContent = ShareUtils.buildCollectionShare(item, callback).build();
        shareChannel.share(activity, shareContent);
    }
}
