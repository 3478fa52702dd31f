/*
 * Shares content to Weibo through its SDK. onCreate registers the app, then reads the title,
 * summary, target URL and image URL from the intent. A non-empty image URL starts an image
 * download whose SinaShareImageCallback finishes the share; otherwise a webpage message is built
 * and shared right away. The SDK's result arrives in onActivityResult and is passed to
 * SinaShareCallback.
 */
package com.kuaishou.athena;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;

import app.codec.core.hash.HashUtils;
import app.main.SinaShareCallback;
import app.main.SinaShareImageCallback;
import app.image.ImageDownloader;
import app.IntentExtras;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class SinaShareActivity extends FragmentActivity {
    public static final String TITLE = "title";
    public static final String SUMMARY = "summary";
    public static final String TARGET_URL = "targetUrl";
    public static final String IMAGE_URL = "imageUrl";


    /**
     * Created in onCreate; onActivityResult checks it for null before use.
     */
    public IWBAPI weiboApi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://www.share.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        weiboApi = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(this);
        // The API object is created first and then registered with the auth info before any share
        // call.
        weiboApi.registerApp(this, authInfo);


        // Without an intent, nothing is shared.
        if (getIntent() != null) {
            String title = IntentExtras.getStringExtra(getIntent(), TITLE);
            String summary = IntentExtras.getStringExtra(getIntent(), SUMMARY);
            String targetUrl = IntentExtras.getStringExtra(getIntent(), TARGET_URL);
            String imageUrl = IntentExtras.getStringExtra(getIntent(), IMAGE_URL);

            WeiboMultiMessage message = new WeiboMultiMessage();
            if (!TextUtils.isEmpty(imageUrl)) {// 分享图片
                MultiImageObject multiImage = new MultiImageObject();
                ArrayList<Uri> uris = new ArrayList<>();
                // The file name comes from a hash of targetUrl, not imageUrl, so images shared for
                // the same target land at the same path in the public DCIM folder.
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + HashUtils.hashCode(targetUrl) + ".jpg";
                // The download runs asynchronously. The callback receives the still-empty URI
                // list, the file path, the image object, the message and the summary; this branch
                // never calls shareWebpage.
                ImageDownloader.downloadToFile(this.getApplicationContext(), ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).build(), filePath, new SinaShareImageCallback(this, uris, filePath, multiImage, message, summary));
            } else {// 新浪微博webpage分享：正常分享
                WebpageObject mediaObject = new WebpageObject();
                shareWebpage(title, summary, targetUrl, message, mediaObject);
            }
        }
    }

    /**
     * Each call gives the webpage object a new random UUID. The title fills both the title and the
     * default text, and the summary becomes the separate text object.
     */
    private void shareWebpage(String title, String summary, String targetUrl, WeiboMultiMessage message, WebpageObject mediaObject) {
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.actionUrl = targetUrl;
        mediaObject.title = title;
        mediaObject.defaultText = title;
        message.mediaObject = mediaObject;

        TextObject textObject = new TextObject();
        textObject.text = summary;
        message.textObject = textObject;


        weiboApi.shareMessage(this, message, true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (weiboApi != null) {
            // Whatever result intent arrives, possibly null, is handed to the SDK with a
            // SinaShareCallback.
            weiboApi.doResultIntent(data, new SinaShareCallback(this));
        }
    }
}
