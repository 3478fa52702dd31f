/*
 * Holds the string keys used for media bundle entries and the two MIME prefixes that
 * MediaMimeUtils looks for inside a guessed type.
 */
package kwai.open.request.video;

public class MediaBundleKeys {

  public static final String KEY_MULTI_MEDIA_PATHS = "multiMediaPaths";

  public static final String KEY_TARGET_PAGE = "targetPage";

  public static final String KEY_EXTRA_INFO = "extraInfo";

  public static final String KEY_M2U_EXTRA_INFO = "m2uExtraInfo";

  public static final String KEY_COVER_FILE = "coverFile";

  public static final String KEY_FORCE_TARGET = "forceTarget";

  public static final String KEY_TAG = "tag";

  public static final String KEY_ADDITION_MEDIA_INFO = "additionMediaInfo";

  /**
   * Matched with contains, so a type such as image/png counts as an image.
   */
  public static final String IMAGE_MIME_PREFIX = "image/";

  public static final String VIDEO_MIME_PREFIX = "video/";
}
