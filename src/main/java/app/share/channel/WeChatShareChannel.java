/*
 * Builds and sends WeChat share messages for the scene a subclass chooses. share checks that
 * WeChat is installed and that the app registers, then picks a message type. With no image it
 * sends a webpage or text message; otherwise it sends a mini-program or webpage message whose
 * thumbnail comes from a bitmap, a resource or a downloaded URL. Thumbnails are cropped and scaled
 * on a pool thread, and then the progress dialog is closed and sendMessage runs on the UI thread.
 * sendMessage either registers a ShareManager transaction for WeChatShareCallback or, for
 * plain-text chat shares, opens WeChat directly.
 */
package app.share.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.init.module.ImageManagerInitModule;
import com.kuaishou.athena.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.image.ImageDownloader;
import app.login.share.ShareManager;

import app.functional.Supplier2;
import app.log3.TaskEvent;
import app.thread.ThreadPool;
import app.ui.widget.ProgressDialogFragment;
import app.util.ThreadUtils;
import app.util2.ClipboardHelper;
import app.util2.NumberFormatter;
import app.util2.ShortcutHelper;

import java.io.UnsupportedEncodingException;

public abstract class WeChatShareChannel extends ShareChannel {
    /**
     * Scene copied into every request in sendMessage. It also decides whether the clipboard
     * shortcut applies, which happens only for the session scene.
     */
    public int scene;

    public WeChatShareChannel(int scene) {
        this.scene = scene;
    }

    @Override
    public boolean isAvailable() {
        // A new API instance is created on each check, so no state carries over between calls.
        return WXAPIFactory.createWXAPI(KwaiApp.theApp, "YOUR_WECHAT_APP_ID").isWXAppInstalled();
    }

    /**
     * This and getPreviewImage both return the caller's bitmap unchanged; cropping and scaling
     * happen later in shareWithBitmap.
     */
    private static Bitmap getThumbnail(ShareContent shareParams) {
        return shareParams.image.image;
    }

    private static Bitmap getPreviewImage(ShareContent shareParams) {
        return shareParams.image.image;
    }

    @Override
    public void share(final Context context, final ShareContent shareParams) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(KwaiApp.theApp, "YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast("未安装微信");
            return;
        }

        // If registration fails the share stops here with a toast, and no message or dialog is
        // created.
        if (!wxApi.registerApp("YOUR_WECHAT_APP_ID")) {
            ToastUtil.showToast("连接微信失败");
            return;
        }

        // Without an image the message is sent right away, with no thumbnail, no progress dialog
        // and no background work.
        if (shareParams.image == null) {
            WXMediaMessage.IMediaObject mediaObject;
            WXMediaMessage msg = new WXMediaMessage();
            // A non-empty URL produces a webpage message. Otherwise only the title is shared as
            // text, and it is used for both title and description.
            if (!TextUtils.isEmpty(shareParams.article.url)) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareParams.article.url;
                mediaObject = webpage;
                msg.title = shareParams.article.title;
                msg.description = shareParams.article.desc;
            } else {
                WXTextObject textObject = new WXTextObject();
                textObject.text = shareParams.article.title;
                mediaObject = textObject;
                msg.title = shareParams.article.title;
                msg.description = shareParams.article.title;
            }

            msg.mediaObject = mediaObject;
            sendMessage(context, msg, wxApi, shareParams);
        } else {
            ProgressDialogFragment progressDialog;
            // A mini-program share still sets the article URL as webpageUrl, alongside the
            // mini-program id and path.
            if (shareParams.miniProgram != null) {
                WXMiniProgramObject mp = new WXMiniProgramObject();
                mp.userName = shareParams.miniProgram.appId; //填小程序原始id
                mp.path = shareParams.miniProgram.path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                mp.webpageUrl = shareParams.article.url;  //兼容低版本的网页链接
                mp.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE; //MINIPTOGRAM_TYPE_RELEASE正式版 MINIPTOGRAM_TYPE_TEST开发版 MINIPTOGRAM_TYPE_PREVIEW体验版
                WXMediaMessage msg = new WXMediaMessage(mp);
                // Only the mini-program title goes through truncateTitle; the webpage branch below
                // sends the title as it is.
                msg.title = truncateTitle(shareParams.article.title); // 小程序消息title

                msg.description = shareParams.article.desc; // 小程序消息desc

                // The dialog needs a FragmentActivity to attach to. With any other context the
                // share goes on without one, which is why every dismissal checks for null.
                if (context instanceof FragmentActivity) {
                    progressDialog = new ProgressDialogFragment();
                    progressDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "share");
                } else {
                    progressDialog = null;
                }

                // Image sources are tried in order: in-memory bitmap, then resource id, then URL.
                // If none is set, nothing is sent and only the dialog is closed.
                if (shareParams.image.image != null) {
                    shareWithBitmap(context, shareParams, msg, wxApi, progressDialog, () -> getThumbnail(shareParams));
                }else if (shareParams.image.imageResId != 0) {
                    shareWithBitmap(context, shareParams, msg, wxApi, progressDialog, () -> BitmapFactory.decodeResource(context.getResources(), shareParams.image.imageResId));
                } else if (shareParams.image.imageUrl != null) {
                    shareWithImageUrl(context, shareParams, msg, wxApi, progressDialog, shareParams.image.imageUrl);
                } else if (progressDialog != null && progressDialog.getFragmentManager() != null) {
                    progressDialog.dismissAllowingStateLoss();
                }

            } else {
                // Webpage message with a thumbnail; its image sources are chosen in the same order
                // as in the mini-program branch.
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareParams.article.url;
                WXMediaMessage msg = new WXMediaMessage();
                msg.title = shareParams.article.title;
                msg.description = shareParams.article.desc;
                msg.mediaObject = webpage;

                if (context instanceof FragmentActivity) {
                    progressDialog = new ProgressDialogFragment();
                    progressDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "share");
                } else {
                    progressDialog = null;
                }


                if (shareParams.image.image != null) {
                    shareWithBitmap(context, shareParams, msg, wxApi, progressDialog, () -> getPreviewImage(shareParams));
                } else if (shareParams.image.imageResId != 0) {
                    shareWithBitmap(context, shareParams, msg, wxApi, progressDialog, () -> BitmapFactory.decodeResource(context.getResources(), shareParams.image.imageResId));
                } else if (shareParams.image.imageUrl != null) {
                    shareWithImageUrl(context, shareParams, msg, wxApi, progressDialog, shareParams.image.imageUrl);
                } else if (progressDialog != null && progressDialog.getFragmentManager() != null) {
                    progressDialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Package-private so that ThumbnailLoadCallback can re-enter here. The supplier runs on the
     * pool thread, so decoding a resource also happens off the UI thread.
     */
    void shareWithBitmap(final Context context, final ShareContent shareParams, final WXMediaMessage msg, final IWXAPI wxApi, final ProgressDialogFragment progressDialog, final Supplier2<Bitmap> srcBitmapSupplier) {
        ThreadPool.execute(() -> {
            Bitmap small;
            Bitmap src = srcBitmapSupplier.get();
            int sw = src.getWidth();
            int sh = src.getHeight();
            int min = Math.min(sw, sh);
            // Thumbnails for mini-program messages are capped at 512 px per side, all others at
            // 128 px.
            int max = msg.mediaObject instanceof WXMiniProgramObject ? 512 : 128;
            // crop to a centered square, then scale down to the thumbnail size
            Bitmap square;
            if (sw != sh) {
                // Centered crop, for example a 300x200 source: min is 200, the crop starts at
                // x=50, y=0 and is 200x200. For a webpage message 200 > 128, so it is then scaled
                // to 128x128.
                square = Bitmap.createBitmap(src, (sw - min) / 2, (sh - min) / 2, min, min);
            } else {
                square = src;
            }
            if (min > max) {
                small = Bitmap.createScaledBitmap(square, max, max, true);
                // The intermediate crop is recycled only if it is a new bitmap and was not
                // returned unchanged by createScaledBitmap. The caller's source bitmap is not
                // recycled here.
                if (square != src && square != small) {
                    square.recycle();
                }
            } else {
                small = square;
            }

            // An optional processor may replace the thumbnail; if it throws, the unprocessed
            // thumbnail is kept.
            if (shareParams.processor != null) {
                try {
                    small = shareParams.processor.process(small);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            msg.setThumbImage(small);
            // Closing the dialog and sending return to the UI thread once the thumbnail is set on
            // the message.
            ThreadUtils.runOnUiThread(() -> {
                if (progressDialog != null && progressDialog.getFragmentManager() != null) {
                    progressDialog.dismissAllowingStateLoss();
                }
                sendMessage(context, msg, wxApi, shareParams);
            });
        });
    }

    private void shareWithImageUrl(Context context, ShareContent shareParams, WXMediaMessage msg, IWXAPI wxApi, ProgressDialogFragment loadingFragment, String imageUrl) {
        // Uses the same size rule as shareWithBitmap, passed as a resize hint so the downloaded
        // image is already small. The square crop still happens in shareWithBitmap.
        int size = msg.mediaObject instanceof WXMiniProgramObject ? 512 : 128;
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setResizeOptions(new ResizeOptions(size, size, 32768.0F, 0.6666667F))
                .build();
        // The download does not start until awaitInit returns.
        ImageManagerInitModule.awaitInit();
        // The callback gets the decoded drawable and sends it back into shareWithBitmap with the
        // same message and dialog.
        ImageDownloader.download(request, new ThumbnailLoadCallback(this, context, shareParams, msg, wxApi, loadingFragment));
    }

    private void sendMessage(Context context, WXMediaMessage msg, IWXAPI wxApi, ShareContent shareParams) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time-based transaction string is the key for the callback registered with
        // ShareManager and for releasing it if sending fails.
        req.transaction = "wx-share-" + System.currentTimeMillis();

        req.message = msg;
        req.scene = scene;

        // plain text to a chat: copy the text and open WeChat directly instead of going through the SDK
        if (req.scene == SendMessageToWX.Req.WXSceneSession && shareParams.image == null && shareParams.sendType == 1) {
            ClipboardHelper.getInstance().copyText(shareParams.article.title);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ShortcutHelper.startActivity(context,intent, null);
            // No request goes through the SDK on this path, so success is reported and the
            // callback fires right after WeChat is launched, without any reply from WeChat.
            ToastUtil.showToast("分享成功");
            if (shareParams.extra != null && shareParams.extra.callback != null) {
                shareParams.extra.callback.onShared(shareParams.extra.payload, WeChatShareChannel.this);
            }
        } else {
            // The callback is registered before sendReq so it is in place when WeChat replies. If
            // sendReq returns false, the transaction is completed at once and a SHARE_PARAM_ERROR
            // task event is sent.
            ShareManager.registerRequest(req.transaction, 1, "share", null, new WeChatShareCallback(this, shareParams));
            if (!wxApi.sendReq(req)) {
                ShareManager.completeTransaction(req.transaction);
                TaskEvent.sendTask("SHARE_PARAM_ERROR");
            }
        }
    }

    /**
     * Null or empty titles become "". Titles longer than 512 bytes in the platform default charset
     * are cut by truncateUnicode to a 512 limit, and if that throws, the first 50 characters are
     * kept.
     */
    private String truncateTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        if (title.getBytes().length > 512) {
            try {
                title = NumberFormatter.truncateUnicode(title, 512);
            } catch (UnsupportedEncodingException e) {
                title = title.substring(0, 50);
            }
        }
        return title;
    }
}
