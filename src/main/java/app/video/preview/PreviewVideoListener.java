/*
 * A pair of callbacks that signal when a preview video becomes ready and when it is released.
 */
package app.video.preview;

public interface PreviewVideoListener {
  void onVideoReady();

  void onVideoRelease();
}
