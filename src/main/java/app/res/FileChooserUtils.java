/*
 * Static helpers for a page's file chooser. The one with a body builds the listener that turns a
 * picker's activity result into an answer for the page. A successful pick goes to
 * ImageCompressor.compressAsync with a FileChooserCallback, which later delivers the URI. Any
 * other result answers the page at once with null.
 */
package app.res;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import app.util.AppDirs;
import app.util.ImageCompressor;
import app.activity.result.ActivityResultListener;
import app.ViewUtils;

public final class FileChooserUtils {

    public static void openFileChooserWithType(PageController controller, ValueCallback<Uri[]> fileChooser, ValueCallback<Uri> fallbackFileChooser, String acceptType) {
    }

    public static void openAlternateChooser(PageController controller, ValueCallback<Uri[]> fileChooser, ValueCallback<Uri> fallbackFileChooser) {
    }

    public static void showToast(PageController controller, CharSequence text) {
    }

    public static void showMessage(PageController controller, CharSequence csq) {
    }

    public static void openFileChooser(PageController controller, ValueCallback<Uri[]> fileChooser, ValueCallback<Uri> fallbackFileChooser) {
    }

    public static void clearFileChooser(PageController controller) {
    }

    public static void dispatchActivityResult(PageController controller, Intent data, int requestCode, ActivityResultListener listener) {
    }

    /**
     * The returned lambda captures the controller, activity and both callbacks. It answers the
     * array callback when that is non-null, otherwise the fallback.
     */
    public static ActivityResultListener createActivityResultListener(PageController controller, final Activity activity, final ValueCallback<Uri[]> fileCallback, final ValueCallback<Uri> fallbackCallback) {
        return (resultCode, data) -> {
            // -1 is Activity.RESULT_OK. A cancelled pick, a missing intent or an empty data string
            // all fall through to the null answers below.
            if (resultCode == -1 && data != null && !TextUtils.isEmpty(data.getDataString())) {
                // The data string is both the source to compress and the path FileChooserCallback
                // returns if compression fails. Screen width and height are passed as bounds, and
                // 2097152 is 2 × 1024 × 1024, the value WebHost.maxFileSize also holds.
                String dataString = data.getDataString();
                // compress the chosen image before handing it back to the page
                ImageCompressor.getInstance().compressAsync(activity, AppDirs.TMP_DIR, dataString,
                        ViewUtils.getScreenWidth(activity), ViewUtils.getScreenHeight(activity), 2097152,
                        new FileChooserCallback(controller, fileCallback, fallbackCallback, dataString));
            } else if (fileCallback != null) {
                // Null tells the page that no file was chosen.
                fileCallback.onReceiveValue(null);
            } else {
                fallbackCallback.onReceiveValue(null);
            }
        };
    }
}
