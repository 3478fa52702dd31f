/*
 * WeChat channel for the timeline scene. Besides the installed check in the superclass, it needs
 * the installed WeChat to report a supported API level at or above a fixed minimum.
 */
package app.share.channel;

import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatTimelineChannel extends WeChatShareChannel {

    public WeChatTimelineChannel() {
        super(SendMessageToWX.Req.WXSceneTimeline);
    }

    @Override
    public boolean isAvailable() {
        boolean useable = super.isAvailable();
        if (useable) {
            // The supported-API check runs only after the installed check passes, using a new API
            // instance just to read that level.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(KwaiApp.theApp, "YOUR_WECHAT_APP_ID");
            // minimum WeChat API version that supports timeline sharing
            useable = wxApi.getWXAppSupportAPI() >= 553779201;
        }
        return useable;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_share_timeline;
    }

    @Override
    public String getIdentity() {
        return ShareChannelIds.TIMELINE;
    }

    @Override
    public String getName(Context context) {
        return "朋友圈";
    }
}
