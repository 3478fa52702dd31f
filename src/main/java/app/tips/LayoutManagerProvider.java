package app.tips;

public interface LayoutManagerProvider {
  void onStart();

  void onStop();

  void onError(boolean active, Throwable error);

  void onStateChanged(boolean visible, boolean active);

  void onVisibilityChanged(boolean visible, boolean active);

  void onRefresh();

  void onPause();

  void onResume();

  void onCancel();

  void onFinish();
}
