/*
 * Models an image message whose content is a ContentProtos.ImageInfo2 holding a uri, a size and a
 * length. Some constructors leave the proto unset, while others build and serialize it from a
 * given id and size. buildContentFromFile copies the local file into the configured save
 * directory, points the proto at the copy and reads the size from the original path. onUploaded,
 * handleContent and the uri getters all use this same proto. Thumbnail and display urls are
 * resolved through the manager for the message's sub-business.
 */
package app.message.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.FileUtils;
import com.kwai.imsdk.internal.util.BitmapUtil;

import androidx.annotation.NonNull;

import app.card.proto.ContentProtos;
import app.chat.session.util.Dimension;
import app.im.dispatch.BaseMessage;
import app.im.dispatch.ImManagerInternal;
import app.im.model.ClientSeqProvider;
import app.sdk.im.dispatch.cache.FileCacheUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 图像消息类
 */

public class ImageMessage  extends BaseMessage {
    public ContentProtos.ImageInfo2 mImage;
    public int subType;

    public static final int MAX_IMAGE_SIZE = 1280;
    public static final int JPEG_QUALITY = 85;

    public ImageMessage(int targetType, String target, String id) {
        super(targetType, target, id, null);
        this.setMsgType(1);
    }

    public ImageMessage(int targetType, String target, String file, byte[] tag) {
        super(targetType, target, file, tag);
        this.setMsgType(1);
    }

    public ImageMessage(int targetType, String target, String id, int width, int height, byte[] tag) {
        super(targetType, target, id, tag);
        this.setMsgType(1);
        this.mImage = new ContentProtos.ImageInfo2();
        this.mImage.uri = id;
        this.mImage.width = width;
        this.mImage.height = height;
        this.setContentBytes(MessageNano.toByteArray(this.mImage));
    }

    /**
     * Builds the proto at once, so this message has content bytes without a file step; an empty
     * uri string is not written into it.
     */
    public ImageMessage(int targetType, String target, @NonNull Uri id, int width, int height, byte[] tag) {
        super(targetType, target, id.toString(), tag);
        this.setMsgType(1);
        if (this.mImage == null) {
            this.mImage = new ContentProtos.ImageInfo2();
        }

        if (!TextUtils.isEmpty(id.toString())) {
            this.mImage.uri = id.toString();
        }
        this.mImage.width = width;
        this.mImage.height = height;
        this.setContentBytes(MessageNano.toByteArray(this.mImage));
    }

    public ImageMessage(ClientSeqProvider provider) {
        super(provider);
    }


    @Override
    public synchronized void buildContentFromFile() {
        prepareFile(filePath);
        // copyToCache throws IllegalStateException when the directory cannot be made or the copy
        // fails, and in that case no new proto is built.
        File imageFile = this.copyToCache(filePath);
        onUploaded(imageFile.getAbsolutePath(), imageFile.length());
        this.mImage = new ContentProtos.ImageInfo2();
        this.mImage.uri = Uri.fromFile(imageFile).toString();
        // The size is read from the original path. When getImageSize returns null, width and
        // height stay 0.
        Dimension size = BitmapUtil.getImageSize(filePath);
        if (size != null) {
            this.mImage.width = size.width;
            this.mImage.height = size.height;
        }
        this.setContentBytes(MessageNano.toByteArray(this.mImage));
    }

    @Override
    public synchronized void onUploaded(String uri, long contentLength) {
        if (this.mImage != null) {
            this.mImage.uri = uri;
            this.mImage.contentLength = contentLength;
            this.setContentBytes(MessageNano.toByteArray(this.mImage));
        }

    }

    public int getWidth() {
        // Width and height are 0 while no proto exists.
        return this.mImage != null ? this.mImage.width : 0;
    }

    public int getHeight() {
        return this.mImage != null ? this.mImage.height : 0;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getSubType() {
        return this.subType;
    }

    public ContentProtos.ImageInfo2 getImage() {
        return this.mImage;
    }

    @Override
    public String getSummary() {
        return ImManagerInternal.getInstance(this.getSubBiz()).getMessageKey(this);
    }

    private void ensureDirectory(@NonNull File dir) throws IllegalStateException {
        // A non-directory at the path is deleted first, then the directory tree is created. Throws
        // if mkdirs reports failure.
        if (dir != null) {
            if (!dir.isDirectory()) {
                dir.delete();
            }

            if (!dir.exists() || !dir.isDirectory()) {
                boolean res = dir.mkdirs();
                if (!res) {
                    throw new IllegalStateException("Permission Denied: cannot operate file.");
                }
            }
        }

    }

    private File copyToCache(String path) throws IllegalStateException {
        // Uses the manager instance without a sub-business and reads fileSavePath from its
        // required config.
        ImManagerInternal manager = ImManagerInternal.getInstance();
        String cacheDir = manager.requireConfig().fileSavePath;
        File dir = new File(cacheDir);
        this.ensureDirectory(dir);
        // The copy keeps the source file's name; for example, /x/a.jpg is copied to a.jpg inside
        // the save directory.
        File file = new File(cacheDir, (new File(path)).getName());
        try {
            FileUtils.copyFile(new File(path), file);
        } catch (IOException e) {
            throw new IllegalStateException("copy to cache failed: " + path, e);
        }
        return file;
    }

    @Override
    public void handleContent(byte[] content) {
        try {
            // On a parse failure the error is logged and mImage keeps its previous value.
            this.mImage = ContentProtos.ImageInfo2.parseFrom(content);
        } catch (Exception e) {
            MyLog.e(e);
        }

    }

    @Override
    public String getUri() {
        return this.mImage != null ? this.mImage.uri : null;
    }

    public List<String> getThumbnailUrls() {
        String id = this.getUri();
        // An empty uri gives an empty list without calling the manager.
        if (TextUtils.isEmpty(id)) {
            return Collections.emptyList();
        } else {
            ImManagerInternal api = ImManagerInternal.getInstance(this.getSubBiz());
            return api.getThumbnailUrls(new FileCacheUtils(id));
        }
    }

    /** The image's local file, which the display cache is filled from once the image is sent. */
    public String getCacheKey() {
        return getFilePath();
    }

    public List<String> getUrlsForDisplay() {
        String id = this.getUri();
        // Unlike getThumbnailUrls, this checks the uri with FileCacheUtils.isValidUrl before
        // resolving it.
        if (!FileCacheUtils.isValidUrl(id)) {
            return Collections.emptyList();
        } else {
            ImManagerInternal api = ImManagerInternal.getInstance(this.getSubBiz());
            return api.getUrlsForDisplay(new FileCacheUtils(id));
        }
    }

    @Override
    public String getName() {
        return "imsdk_image_msg";
    }
}
