/*
 * Models a video chat message whose payload is a VideoInfo protobuf holding the video URI, the
 * cover URI (kept in its subtitle field), type, size and duration. Until content is set, the
 * getters fall back to the plain fields filled by the string constructor. Once the Uri
 * constructor, buildContentFromFile or handleContent sets content, the getters read from it
 * instead. buildContentFromFile registers local files in fileMap under the two path keys and
 * serializes the proto. Upload results come back through onFileProgress, which rewrites the cover
 * or video URI and serializes again.
 */
package app.message.model;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.FileUtils;

import app.card.proto.ContentProtos;
import app.chat.session.util.Optional2;
import app.im.dispatch.FileMsgBase;
import app.im.dispatch.ImManagerInternal;
import app.im.dispatch.MediaUtils;
import app.sdk.im.dispatch.cache.FileCacheUtils;
import app.im.model.ClientSeqProvider;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class VideoMessage extends FileMsgBase {

  /**
   * Key for the cover file in fileMap, and the tag onFileProgress matches to replace the cover
   * URI.
   */
  public static String COVER_PATH_KEY = "_cover";

  /**
   * Key for the video file in fileMap, and the tag onFileProgress matches to record the uploaded
   * video.
   */
  public static String VIDEO_PATH_KEY = "_video";

  public String coverPath;

  /**
   * Fallback values that getType, getWidth, getHeight and getDuration return only while content is
   * null.
   */
  public String mType;

  public int mWidth;

  public int mHeight;

  public int mDuration;

  /**
   * Decoded or built payload. Whenever it is non-null, every getter reads from it rather than from
   * the m-fields and coverPath.
   */
  public ContentProtos.VideoInfo content;

  public VideoMessage(ClientSeqProvider provider) {
    super(provider);
  }

  /**
   * 构造函数.
   * @param target 会话id
   * @param videoPath 视频数据Uri
   * @param coverPath  封面Uri
   * @param type 类型
   * @param width 宽
   * @param height 高
   * @param duration 时长
   */
  public VideoMessage(int category, String target, String videoPath, String coverPath, String type,
      int width, int height, int duration) {
    // Delegates with no extra bytes.
    this(category, target, videoPath, coverPath, type, width, height, duration, null);
  }

  public VideoMessage(int category, String target, String videoPath, String coverPath, String type,
      int width, int height, int duration, byte[] extra) {
    // The string path goes to the base class as the original URI, which getVideoUri returns while
    // content is null.
    super(category, target, videoPath, extra);
    setMsgType(4);
    this.coverPath = coverPath;
    mType = type;
    mWidth = width;
    mHeight = height;
    mDuration = duration;
  }

  public VideoMessage(int category, String target, @NonNull Uri videoUri, @NonNull Uri coverUri, String type,
      int width, int height, int duration, byte[] extra) {
    super(category, target, videoUri.toString(), extra);
    setMsgType(4);
    if (content == null) {
      content = new ContentProtos.VideoInfo();
    }
    // Empty URIs and types are not written, so those proto fields keep their defaults.
    if (!TextUtils.isEmpty(videoUri.toString())) {
      content.uri = videoUri.toString();
    }
    if (coverUri != null && !TextUtils.isEmpty(coverUri.toString())) {
      content.subtitle = coverUri.toString();
    }
    if (!TextUtils.isEmpty(type)) {
      content.type = type;
    }
    content.width = width;
    content.height = height;
    content.duration = duration;
    // Stores "" instead of null when no type is given, so the fallback type is never null.
    mType = TextUtils.isEmpty(type) ? "" : type;
    mWidth = width;
    mHeight = height;
    mDuration = duration;
    // Serializes now so the stored content bytes match the fields just set.
    setContentBytes(MessageNano.toByteArray(content));
  }

  /**
   * Rejects an empty path or a file that is absent on disk with IllegalArgumentException. The
   * exception passes through cacheLocalFile to buildContentFromFile and getFileMap.
   */
  private static void ensureFileExists(String path) {
    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
      throw new IllegalArgumentException("file not exist: " + path);
    }
  }

  /**
   * For a local file URI, takes its path, checks that the file exists, stores the File under key
   * in fileMap and returns the URI rebuilt with Uri.fromFile. Any other URI comes back unchanged
   * and leaves fileMap as it was.
   */
  private String cacheLocalFile(String key, String uri) {
    if (MediaUtils.isLocalFileUri(uri)) {
      String path = Uri.parse(uri).getPath();
      ensureFileExists(path);
      final File file = new File(path);
      fileMap.put(key, file);
      return Uri.fromFile(file).toString();
    }
    return uri;
  }

  private List<String> resolvePaths(String uri) {
    if (TextUtils.isEmpty(uri)) {
      return Collections.emptyList();
    }
    if (!uri.startsWith("ks://")) {
      return Collections.singletonList(uri);
    }
    FileCacheUtils fileCacheUtils = new FileCacheUtils(uri);
    return ImManagerInternal.getInstance(getSubBiz()).getFilePaths(fileCacheUtils);
  }

  @Override
  @SuppressLint("MissingSuperCall")
  public void buildContentFromFile() {
    ContentProtos.VideoInfo videoInfo = new ContentProtos.VideoInfo();
    // Cleared so entries from an earlier build cannot outlive a changed URI.
    fileMap.clear();
    videoInfo.uri = Optional2.of(cacheLocalFile(VIDEO_PATH_KEY, getVideoUri())).or("");
    videoInfo.subtitle = Optional2.of(cacheLocalFile(COVER_PATH_KEY, getCoverUri())).or("");
    // These getters still read the old content, or the fallback fields if it is null, because
    // content is replaced only afterwards.
    videoInfo.width = getWidth();
    videoInfo.height = getHeight();
    videoInfo.duration = getDuration();
    // With no explicit type, uses the extension of filePath.
    videoInfo.type = TextUtils.isEmpty(mType) ? FileUtils.getFileExt(filePath) : mType;
    content = videoInfo;
    setContentBytes(MessageNano.toByteArray(content));
  }

  @NonNull
  @Override
  public Map<String, File> getFileMap() {
    // Filled lazily only while empty. After that the map is returned as it is, even if a URI has
    // changed since.
    if (fileMap.isEmpty()) {
      if (getVideoUri() != null) {
        cacheLocalFile(VIDEO_PATH_KEY, getVideoUri());
      }

      if (getCoverUri() != null) {
        cacheLocalFile(COVER_PATH_KEY, getCoverUri());
      }
    }
    return fileMap;
  }

  public String getCoverUri() {
    // The cover URI lives in the proto's subtitle field.
    return content != null ? content.subtitle : coverPath;
  }

  public List<String> getCoverPaths() {
    return resolvePaths(getCoverUri());
  }

  public String getVideoUri() {
    return content != null ? content.uri : getOriginalUri();
  }

  public List<String> getVideoPaths() {
    return resolvePaths(getVideoUri());
  }

  @Override
  public void handleContent(byte[] data) {
    try {
      // On a parse failure the error is logged and content keeps its previous value.
      content = ContentProtos.VideoInfo.parseFrom(data);
    } catch (Exception e) {
      MyLog.e(e);
    }
  }

  @Override
  public void onFileProgress(String tag, String uri, long size) {
    // Cover progress only rewrites the cover URI. Video progress goes through onUploaded, which
    // also records the size. Any other tag is logged.
    if (TextUtils.equals(tag, COVER_PATH_KEY)) {
      setCoverUri(uri);
    } else if (TextUtils.equals(tag, VIDEO_PATH_KEY)) {
      onUploaded(uri, size);
    } else {
      MyLog.e("path key not support.");
    }
  }

  public int getDuration() {
    return content != null ? content.duration : mDuration;
  }

  public int getHeight() {
    return content != null ? content.height : mHeight;
  }

  @Override
  public String getName() {
    return "imsdk_video_msg";
  }

  @Override
  public String getSummary() {
    return ImManagerInternal.getInstance(getSubBiz()).getMessageKey(this);
  }

  public String getType() {
    return content != null ? content.type : mType;
  }

  public int getWidth() {
    return content != null ? content.width : mWidth;
  }

  /**
   * Does nothing while content is null. Otherwise it updates the proto and serializes it again.
   */
  public void setCoverUri(String uri) {
    if (content != null) {
      content.subtitle = uri;
      setContentBytes(MessageNano.toByteArray(content));
    }
  }

  @Override
  public void onUploaded(String uri, long size) {
    // Stores the uploaded URI and its length, then serializes again. Does nothing while content is
    // null.
    if (content != null) {
      content.uri = uri;
      content.contentLength = size;
      setContentBytes(MessageNano.toByteArray(content));
    }
  }
}
