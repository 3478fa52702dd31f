package app.share.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.sns.share.QQShareActivity;
import com.tencent.tauth.Tencent;

import app.util2.ShortcutHelper;

/**
 * Shares to QQ or Qzone through {@link QQShareActivity}, which hands the bundle to the QQ SDK.
 */
public class QQShareChannel extends ShareChannel {

    @QQShareActivity.ShareType
    private final int type;

    public QQShareChannel(@QQShareActivity.ShareType int type) {
        this.type = type;
    }

    @Override
    public void share(Context context, ShareContent shareParams) {
        Bundle bundle = new Bundle();
        bundle.putString("title", shareParams.article.title);
        bundle.putString("summary", shareParams.article.desc);
        bundle.putString("targetUrl", shareParams.article.url);
        if (shareParams.image != null) {
            bundle.putString("imageUrl", shareParams.image.imageUrl);
        }
        Intent intent = QQShareActivity.createIntent(context, type, bundle);
        ShortcutHelper.startActivity(context, intent, null);
    }

    @Override
    public boolean isAvailable() {
        return Tencent.createInstance("YOUR_QQ_APP_ID", KwaiApp.theApp).isQQInstalled(KwaiApp.theApp);
    }

    @Override
    public int getIcon() {
        return type == QQShareActivity.ShareType.TYPE_QQ ? R.drawable.ic_share_qq : R.drawable.ic_share_qzone;
    }

    @Override
    public String getIdentity() {
        return type == QQShareActivity.ShareType.TYPE_QQ ? ShareChannelIds.QQ : ShareChannelIds.QQZONE;
    }

    @Override
    public String getName(Context context) {
        return type == QQShareActivity.ShareType.TYPE_QQ ? "QQ" : "QQ空间";
    }
}
