/*
 * Receives the downloaded thumbnail for a WeChat share and passes it back into the channel's
 * bitmap path, which crops, scales and sends the message. It holds every argument that path needs,
 * so the share can resume once the download finishes.
 */
package app.share.channel;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.image.ImageCallback;

import app.ui.widget.ProgressDialogFragment;

public class ThumbnailLoadCallback extends ImageCallback {
    private final WeChatShareChannel channel;
    private final Context context;
    private final ShareContent shareParams;
    private final WXMediaMessage message;
    private final IWXAPI wxApi;
    private final ProgressDialogFragment loadingFragment;

    public ThumbnailLoadCallback(WeChatShareChannel channel, Context context, ShareContent shareParams, WXMediaMessage message, IWXAPI wxApi, ProgressDialogFragment loadingFragment) {
        this.channel = channel;
        this.context = context;
        this.shareParams = shareParams;
        this.message = message;
        this.wxApi = wxApi;
        this.loadingFragment = loadingFragment;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource) {
        // Only a BitmapDrawable can become a thumbnail. Any other drawable ends the share without
        // sending anything, and only the progress dialog is closed.
        if (resource instanceof BitmapDrawable) {
            // The method reference delays getBitmap until shareWithBitmap calls the supplier on
            // its pool thread.
            channel.shareWithBitmap(context, shareParams, message, wxApi, loadingFragment, ((BitmapDrawable) resource)::getBitmap);
        } else if (loadingFragment != null && loadingFragment.getFragmentManager() != null) {
            loadingFragment.dismissAllowingStateLoss();
        }
    }
}
