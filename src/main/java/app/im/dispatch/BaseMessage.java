package app.im.dispatch;

import android.net.Uri;
import android.text.TextUtils;

import app.im.model.ClientSeqProvider;
import app.message.model.ChatMessage;

import java.io.File;

/**
 * A message whose content is a file that is uploaded before the message is sent (image, audio, file,
 * video). Until the upload the message points at the local file; after it, at the uploaded address.
 * Subclasses build their content from the file in {@link #buildContentFromFile()} and take the
 * uploaded address in {@link #onUploaded(String, long)}.
 */
public class BaseMessage extends ChatMessage {

    /** Local path of the file to upload. */
    protected String filePath;
    /** Address of the content as last worked out (local file uri before upload, remote after). */
    public String uri;
    private String uploadUri;

    public BaseMessage(int targetType, String target, String file, byte[] extra) {
        this.targetType = targetType;
        this.target = target;
        this.filePath = toPath(file);
        this.attachmentFilePath = this.filePath;
        this.extra = extra;
    }

    public BaseMessage(ClientSeqProvider provider) {
        super(provider);
        this.filePath = provider.getAttachmentFilePath();
    }

    private static String toPath(String file) {
        if (TextUtils.isEmpty(file)) {
            return file;
        }
        Uri parsed = Uri.parse(file);
        if ("file".equals(parsed.getScheme())) {
            return parsed.getPath();
        }
        return file;
    }

    public String getFilePath() {
        return filePath;
    }

    /** Checks that the local file is there before content is built from it. */
    protected void prepareFile(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            throw new IllegalArgumentException("file not exist: " + path);
        }
    }

    /** Builds the message content from the local file; the base has none. */
    public synchronized void buildContentFromFile() {
    }

    /** Takes the address of the uploaded file into the content; the base has none. */
    public synchronized void onUploaded(String uri, long contentLength) {
    }

    /** Builds the content from the local file and points the upload at it. */
    public synchronized void prepareUpload() {
        buildContentFromFile();
        uploadUri = getOriginalUri();
        uri = getUri();
    }

    /** The local file as a uri, or null without a local file. */
    public String getOriginalUri() {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return Uri.fromFile(new File(filePath)).toString();
    }

    /** What still has to be uploaded (a local uri), or the uploaded address once done. */
    public String getUploadUri() {
        return uploadUri;
    }

    public synchronized void setUploadResult(String url, long contentLength) {
        uploadUri = url;
        onUploaded(url, contentLength);
        uri = getUri();
    }

    /** Address of the content as it stands in the message body. */
    public String getUri() {
        return uri;
    }

    /** The address the content was fetched from (for download tasks). */
    public String getOriginUrl() {
        return getUri();
    }

    /** Key of this message for download tasks. */
    public String getMessageId() {
        return getSubBiz() + "_" + getTarget() + "_" + getTargetType() + "_" + getClientSeq();
    }
}
