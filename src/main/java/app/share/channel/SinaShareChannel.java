/*
 * Shares an article to Weibo by putting its title, description, URL and optional image URL into
 * intent extras and starting SinaShareActivity, which does the actual sending. The channel is
 * offered only when the Weibo SDK, created against the foreground activity, reports the Weibo app
 * as installed.
 */
package app.share.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.SinaShareActivity;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import app.util2.ShortcutHelper;

public class SinaShareChannel extends ShareChannel {
    @Override
    public void share(Context context, ShareContent shareParams) {
        Intent intent = new Intent(context, SinaShareActivity.class);
        intent.putExtra("title", shareParams.article.title);
        intent.putExtra("summary", shareParams.article.desc);
        intent.putExtra("targetUrl", shareParams.article.url);

        // The image is optional: without it no imageUrl extra is set, and the receiving activity
        // gets only the text fields and the link.
        if (shareParams.image != null) {
            intent.putExtra("imageUrl", shareParams.image.imageUrl);
        }
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public boolean isAvailable() {
        // The check takes the current activity, which may be null when no activity is in
        // front.
        Activity currentActivity = KwaiApp.getCurrentActivity();
        return currentActivity != null && WBAPIFactory.createWBAPI(currentActivity).isWBAppInstalled();
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_share_sina;
    }

    @Override
    public String getIdentity() {
        return ShareChannelIds.SINA;
    }

    @Override
    public String getName(Context context) {
        return "微博";
    }
}
