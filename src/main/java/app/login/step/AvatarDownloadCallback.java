/*
 * Bridges the image downloader's completion callback into an Rx emitter. The result for the target
 * file is passed to SnsRegisterProcessor.emitFileResult, which emits a file/flag pair.
 */
package app.login.step;

import app.image.ImageDownloader;

import java.io.File;

import io.reactivex.ObservableEmitter;

public final class AvatarDownloadCallback implements ImageDownloader.DownloadCallback {
  private final File file;
  private final ObservableEmitter emitter;

  public AvatarDownloadCallback(File file, ObservableEmitter emitter) {
    this.file = file;
    this.emitter = emitter;
  }

  @Override
  public final void onResult( boolean result) {
    SnsRegisterProcessor.emitFileResult(file, emitter, result);
  }

  @Override
  public void onUrlReady(String message) {
    ImageDownloader.DownloadCallback.super.onUrlReady(message);
  }

}
