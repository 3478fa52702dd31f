/*
 * Delivers the result of file processing to a WebView file chooser callback. The caller supplies a
 * multi-file ValueCallback<Uri[]> and a single-Uri one. Whichever is non-null receives a file Uri,
 * and the array form is preferred when both are set.
 */
package app.feed.jsbridge;

import android.net.Uri;
import android.webkit.ValueCallback;

import app.file.FileProcessor;

import java.io.File;

public class FileChooserCallback implements FileProcessor.Callback {
    private final PageControllerImpl pageControllerImpl;
    private final ValueCallback<Uri[]> fileCallback;
    private final ValueCallback<Uri> uriCallback;
    /**
     * The originally chosen file, used only by onError.
     */
    private final String filePath;

    public FileChooserCallback(PageControllerImpl pageControllerImpl, ValueCallback<Uri[]> fileCallback, ValueCallback<Uri> uriCallback, String filePath) {
        this.pageControllerImpl = pageControllerImpl;
        this.fileCallback = fileCallback;
        this.uriCallback = uriCallback;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(String path) {
        // The processed path is delivered as a one-element array or as a single Uri. At least one
        // callback must be non-null, since the else branch dereferences uriCallback.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
        } else {
            uriCallback.onReceiveValue(Uri.fromFile(new File(path)));
        }
    }

    // On failure the originally chosen file is delivered instead.
    @Override
    public void onError(Throwable throwable) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(filePath))});
        } else {
            uriCallback.onReceiveValue(Uri.fromFile(new File(filePath)));
        }
    }

    @Override
    public void onStart(String path) {

    }

    @Override
    public void onCancel() {

    }
}
