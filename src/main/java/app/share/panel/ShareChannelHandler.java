/*
 * Serves as the sheet's share callback; it stores the activity, action target and share text
 * handed over by the dialog builder, and its accept takes no action with the tapped item and
 * channel.
 */
package app.share.panel;

import android.app.Activity;

import app.podcast.model.FeedItem;
import app.share.channel.ShareChannel;

import app.functional.BiCallback;

public class ShareChannelHandler implements BiCallback<FeedItem, ShareChannel> {
    public Activity activity;
    public FeedItem target;
    public String shareText;

    public ShareChannelHandler(Activity activity, FeedItem sharingTarget, String shareText) {
        this.activity = activity;
        this.target = sharingTarget;
        this.shareText = shareText;
    }

    @Override
    public void accept(FeedItem sharedItem, ShareChannel output) {
    }
}
