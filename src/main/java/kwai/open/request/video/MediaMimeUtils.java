/*
 * Classifies a path as image or video by guessing its MIME type from the file name through the JDK
 * file name map. Empty paths and names with no known type are neither.
 */
package kwai.open.request.video;

import android.text.TextUtils;

import java.net.URLConnection;

public class MediaMimeUtils {

  public static String getMimeType(String src) {
    // May return null when the extension is unknown, which the callers treat as a non-match.
    return URLConnection.getFileNameMap().getContentTypeFor(src);
  }

  public static boolean isImage(String src) {
    if (TextUtils.isEmpty(src)) {
      return false;
    }

    String mimeType = getMimeType(src);
    if (TextUtils.isEmpty(mimeType)) {
      return false;
    }
    // For example photo.png maps to image/png, which contains image/ and returns true.
    return mimeType.contains(MediaBundleKeys.IMAGE_MIME_PREFIX);
  }

  public static boolean isVideo(String src) {
    if (TextUtils.isEmpty(src)) {
      return false;
    }

    String mimeType = getMimeType(src);

    if (TextUtils.isEmpty(mimeType)) {
      return false;
    }
    return mimeType.contains(MediaBundleKeys.VIDEO_MIME_PREFIX);
  }
}
