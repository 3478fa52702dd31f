package app.share.channel;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.sns.share.QQShareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The share channels the app offers, in the order the share sheet shows them.
 */
public final class ShareChannels {

    private ShareChannels() {
    }

    private static List<ShareChannel> all() {
        List<ShareChannel> channels = new ArrayList<>();
        channels.add(new WeChatSessionChannel());
        channels.add(new WeChatTimelineChannel());
        channels.add(new QQShareChannel(QQShareActivity.ShareType.TYPE_QQ));
        channels.add(new QQShareChannel(QQShareActivity.ShareType.TYPE_QZONE));
        channels.add(new SinaShareChannel());
        return channels;
    }

    /** The channels that can be used on this device. */
    public static List<ShareChannel> getChannels(Context context) {
        List<ShareChannel> available = new ArrayList<>();
        for (ShareChannel channel : all()) {
            if (channel.isAvailable()) {
                available.add(channel);
            }
        }
        return available;
    }

    /** The channel whose identity is the given platform (see {@link ShareChannelIds}), or null. */
    @Nullable
    public static ShareChannel forPlatform(Context context, String platform) {
        for (ShareChannel channel : all()) {
            if (channel.getIdentity().equalsIgnoreCase(platform)) {
                return channel;
            }
        }
        return null;
    }

    /** Opens a share page given as a URL in the app's web view. */
    public static void openUrl(Activity activity, String url) {
        WebViewActivity.open(activity, url);
    }
}
