package app.share.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.SinaShareActivity;
import com.sina.weibo.sdk.auth.a_2;
import com.sina.weibo.sdk.share.f_2;

import app.util2.ShortcutHelper;

public class SinaShareChannel extends ShareChannel {
    @Override
    public void share(Context context, ShareContent shareParams) {
        Intent intent = new Intent(context, SinaShareActivity.class);
        intent.putExtra("title", shareParams.article.title);
        intent.putExtra("summary", shareParams.article.desc);
        intent.putExtra("targetUrl", shareParams.article.url);

        // The image extra is added only when there is an image; the receiving activity must handle
        // its absence.
        if (shareParams.image != null) {
            intent.putExtra("imageUrl", shareParams.image.imageUrl);
        }
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public boolean isAvailable() {
        // The SDK objects take the current activity, which may be null when no activity is in
        // front.
        Activity currentActivity = KwaiApp.getCurrentActivity();
        // instances are created only for their constructors' side effects
        new a_2(currentActivity);
        new f_2(currentActivity);
        return com.sina.weibo.sdk.a_2.a(currentActivity);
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
