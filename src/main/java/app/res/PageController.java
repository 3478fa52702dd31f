/*
 * Operations a page host offers to web-view callbacks. They cover status display (error, title,
 * loading) and the file-chooser flow, from opening a picker to building and dispatching the
 * listener for its activity result.
 */
package app.res;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import app.activity.result.ActivityResultListener;

public interface PageController extends ContextAware {

    void showError(CharSequence charSequence);

    void setTitle(CharSequence title);

    void showLoading();

    void onFileChooserResult(Intent data, int resultCode, ActivityResultListener listener);

    ActivityResultListener createFileChooserListener(Activity activity, ValueCallback<Uri[]> fileCallback, ValueCallback<Uri> fallbackCallback);

    void openFileChooser(ValueCallback<Uri[]> fileUris, ValueCallback<Uri> fallbackUri);

    void openFileChooserWithType(ValueCallback<Uri[]> fileUris, ValueCallback<Uri> fallbackUri, String acceptType);

    void openAlternateChooser(ValueCallback<Uri[]> fileUris, ValueCallback<Uri> fallbackUri);
}
