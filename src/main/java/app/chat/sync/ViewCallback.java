package app.chat.sync;

import androidx.annotation.NonNull;

/**
 * View lifecycle callback; onData always receives non-null data.
 */
public interface ViewCallback {
  void onStart();

  void onData(@NonNull CallbackData data);

  void onCancel();

  void onProgress(int progress);

  void onFinish();

  void onFailed(int code);
}
