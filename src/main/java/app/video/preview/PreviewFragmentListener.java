/*
 * Drives a VideoPreviewFragment from download events: a started download shows the fragment's
 * progress bar, and a successful one plays the downloaded file.
 */
package app.video.preview;

import android.view.View;

import com.kuaishou.athena.video.VideoPreviewFragment;

import imsdk.download.DownloadManager;

public class PreviewFragmentListener extends DownloadManager.DownloadListener2 {

  public final VideoPreviewFragment fragment;

  public PreviewFragmentListener(VideoPreviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart(int requestId) {
    fragment.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSuccess(int requestId, String filePath) {
    // The request id is not checked, so any success reported to this listener plays its file in
    // this fragment.
    VideoPreviewFragment.playLocalPath(fragment, filePath);
  }
}
