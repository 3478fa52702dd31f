/*
 * WeChat channel for one-to-one chats. The scene passed to the superclass is put on every request,
 * and it also turns on the superclass's clipboard shortcut for plain-text shares.
 */
package app.share.channel;

import android.content.Context;

import com.kuaishou.athena.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WeChatSessionChannel extends WeChatShareChannel {
    public WeChatSessionChannel() {
        super(SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_share_wechat;
    }

    @Override
    public String getIdentity() {
        return ShareChannelIds.WECHAT;
    }

    @Override
    public String getName(Context context) {
        return "微信";
    }
}
