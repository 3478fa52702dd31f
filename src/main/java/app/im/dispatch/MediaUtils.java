package app.im.dispatch;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * The IM state kept per sub-business (one instance each, made by ConversationDispatcher), with the
 * values the app hands the SDK (biz info, a local resource config) and the uri checks the upload
 * and message code share.
 */
public class MediaUtils {

  /** The resource config the app provides locally; null uses the built-in one (FileResourceHelper). */
  public static volatile String resourceConfig;
  /** Biz info the app sets for the online state (KwaiIMManager.setOnlineBizInfo). */
  public static volatile String onlineBizInfo;
  /** Biz info the app sets for login (KwaiIMManager.setLoginBizInfo). */
  public static volatile String loginBizInfo;

  public final String mSubBiz;

  public MediaUtils(String subBiz) {
    mSubBiz = subBiz;
  }

  public String getSubBiz() {
    return mSubBiz;
  }

  /** True when the text is null, empty or only whitespace. */
  public static boolean isBlank(String text) {
    return text == null || text.trim().isEmpty();
  }

  /** True for a file:// uri. */
  public static boolean isLocalFileUri(String uri) {
    return !TextUtils.isEmpty(uri) && "file".equalsIgnoreCase(Uri.parse(uri).getScheme());
  }

  /** True for a file:// uri or the path of an existing local file. */
  public static boolean isLocalFile(String uri) {
    if (TextUtils.isEmpty(uri)) {
      return false;
    }
    if (isLocalFileUri(uri)) {
      return true;
    }
    return Uri.parse(uri).getScheme() == null && new File(uri).exists();
  }
}
