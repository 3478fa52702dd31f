/*
 * Receives the outcome of an image compression and answers a page's file chooser with one file
 * URI. The array callback is used when it is non-null, and the single-URI fallback otherwise, so
 * at least one of them must be non-null. On success it returns the compressed path. On error it
 * returns the path given at construction, wrapped as a file URI.
 */
package app.res;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.io.File;

import app.util.ImageCompressor;

public class FileChooserCallback implements ImageCompressor.CompressCallback {
    public final String filePath;
    public final PageController controller;
    public final ValueCallback<Uri[]> fileCallback;
    public final ValueCallback<Uri> fallbackCallback;

    public FileChooserCallback(PageController controller, ValueCallback<Uri[]> fileCallback, ValueCallback<Uri> fallbackCallback, String filePath) {
        this.controller = controller;
        this.fileCallback = fileCallback;
        this.fallbackCallback = fallbackCallback;
        this.filePath = filePath;
    }

    /**
     * Nothing is answered on save or start; the chooser gets its answer only from onCompressed or
     * onError.
     */
    @Override
    public void onSaved(String path) {
    }

    @Override
    public void onCompressed(String path) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
        } else {
            fallbackCallback.onReceiveValue(Uri.fromFile(new File(path)));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(filePath))});
        } else {
            fallbackCallback.onReceiveValue(Uri.fromFile(new File(filePath)));
        }
    }

    @Override
    public void onStart() {
    }
}
