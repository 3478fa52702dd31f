/*
 * Completes a Weibo multi-message once an image download reports back. On success, the downloaded
 * file is added to the caller's image list and attached to the message; on failure, the path is
 * logged. Either way, the share text is attached and the message is sent through the activity's
 * Weibo API. The list and message objects come from the caller, and this callback mutates them in
 * place.
 */
package app.main;

import android.net.Uri;

import com.kuaishou.athena.SinaShareActivity;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import app.helper.StringUtils2;
import app.image.ImageDownloader;
import app.log2.SpaceShipLog;

import java.io.File;
import java.util.ArrayList;

public class SinaShareImageCallback implements ImageDownloader.DownloadCallback {

    public final SinaShareActivity sinaShareActivity;
    /**
     * A raw type: the constructor takes ArrayList<Uri>, and onResult only adds Uri values to it.
     */
    public final ArrayList imageList;
    public final String imagePath;
    public final MultiImageObject imageObject;
    public final WeiboMultiMessage weiboMessage;
    public final String shareText;
    
    @Override
    public void onResult(boolean success) {
        if (success) {
            // The file is appended to the caller's list, so if several results arrive, their
            // images accumulate in the same list.
            imageList.add(Uri.fromFile(new File(this.imagePath)));
            MultiImageObject multiImageObject = this.imageObject;
            multiImageObject.imageList = this.imageList;
            this.weiboMessage.multiImageObject = multiImageObject;
        } else {
            SpaceShipLog.e("sinashare", 
            StringUtils2.builder("saveImage filed  ").append(this.imagePath).toString());
        }
        TextObject textObject = new TextObject();
        textObject.text = this.shareText;
        WeiboMultiMessage message = this.weiboMessage;
        message.textObject = textObject;
        // The share is sent in both branches, including after a failed download.
        this.sinaShareActivity.weiboApi.shareMessage(this.sinaShareActivity, message, true);
    }

    public SinaShareImageCallback(SinaShareActivity sinaShareActivity, ArrayList<Uri> imageList, String imagePath,
    MultiImageObject multiImageObject, WeiboMultiMessage weiboMultiMessage, String shareText) {
        this.sinaShareActivity = sinaShareActivity;
        this.imageList = imageList;
        this.imagePath = imagePath;
        this.imageObject = multiImageObject;
        this.weiboMessage = weiboMultiMessage;
        this.shareText = shareText;
    }

}
