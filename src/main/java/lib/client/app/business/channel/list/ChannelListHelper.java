package lib.client.app.business.channel.list;

import android.net.Uri;

import app.channel.list.DeepLinkHelper;

/**
 * Once the screen a jump link opened has the focus, the link waiting in the clipboard is marked as
 * used, so it is not opened a second time.
 */
public class ChannelListHelper {
    public static void consumeJumpUri() {
        Uri pendingUri = DeepLinkHelper.getPendingUri();
        if (pendingUri != null) {
            DeepLinkHelper.saveNounce(pendingUri);
        }
    }
}
