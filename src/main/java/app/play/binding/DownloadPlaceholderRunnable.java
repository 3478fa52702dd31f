/*
 * Swaps the download button's image to a fixed drawable. DownloadTaskCallback posts it to the
 * presenter's handler when the matching download succeeds.
 */
package app.play.binding;

import com.kuaishou.athena.R;

import app.util2.ResourceUtils;

public class DownloadPlaceholderRunnable implements Runnable
{
    public final DownloadTaskCallback callback;

    public DownloadPlaceholderRunnable(DownloadTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.presenter.imageDownload.setImageDrawable(ResourceUtils.getDrawable(R.drawable.qtg));
    }
}
