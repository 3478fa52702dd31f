package app.share.channel;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * What one share sends: the article (title, text, link), an optional image, an optional mini program,
 * a thumbnail processor and the listener told when the share went out.
 */
public class ShareContent {

    /** Told when a channel has sent the share; payload is what the builder was given with it. */
    public interface ShareActionListener {
        void onShared(Object payload, ShareChannel channel);
    }

    /** Changes the thumbnail before it is sent. */
    public interface BitmapProcessor {
        Bitmap process(Bitmap bitmap);
    }

    public static class Article {
        public String title;
        public String desc;
        public String url;
    }

    public static class Image {
        @Nullable
        public Bitmap image;
        @DrawableRes
        public int imageResId;
        @Nullable
        public String imageUrl;
    }

    public static class MiniProgram {
        public String appId;
        public String path;
    }

    public static class Extra {
        public Object payload;
        @Nullable
        public ShareActionListener callback;
    }

    public final Article article = new Article();
    @Nullable
    public Image image;
    @Nullable
    public MiniProgram miniProgram;
    @Nullable
    public Extra extra;
    @Nullable
    public BitmapProcessor processor;
    /** 1: a text-only share to a WeChat session also copies the title to the clipboard. */
    public int sendType;

    public static class ShareContentBuilder {
        private final ShareContent content = new ShareContent();

        public ShareContentBuilder setTitle(String title) {
            content.article.title = title;
            return this;
        }

        public ShareContentBuilder setDescription(String desc) {
            content.article.desc = desc;
            return this;
        }

        public ShareContentBuilder setUrl(String url) {
            content.article.url = url;
            return this;
        }

        public ShareContentBuilder setImage(String imageUrl) {
            image().imageUrl = imageUrl;
            return this;
        }

        public ShareContentBuilder setImage(Bitmap bitmap) {
            image().image = bitmap;
            return this;
        }

        public ShareContentBuilder setImageResId(@DrawableRes int resId) {
            image().imageResId = resId;
            return this;
        }

        public ShareContentBuilder setMiniProgram(String appId, String path) {
            MiniProgram miniProgram = new MiniProgram();
            miniProgram.appId = appId;
            miniProgram.path = path;
            content.miniProgram = miniProgram;
            return this;
        }

        public ShareContentBuilder setProcessor(BitmapProcessor processor) {
            content.processor = processor;
            return this;
        }

        public ShareContentBuilder setSendType(int sendType) {
            content.sendType = sendType;
            return this;
        }

        public ShareContentBuilder setActionListener(Object payload, ShareActionListener listener) {
            Extra extra = new Extra();
            extra.payload = payload;
            extra.callback = listener;
            content.extra = extra;
            return this;
        }

        public ShareContentBuilder setShareListener(Object payload, ShareActionListener listener) {
            return setActionListener(payload, listener);
        }

        public ShareContent build() {
            return content;
        }

        private Image image() {
            if (content.image == null) {
                content.image = new Image();
            }
            return content.image;
        }
    }
}
