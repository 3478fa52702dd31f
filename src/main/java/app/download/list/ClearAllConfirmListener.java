/*
 * Carries out clear-all after the user confirms by starting three pieces of work in turn. First
 * comes an order-play lookup whose result ClearPlaybackConsumer handles on the main thread. Then
 * AudioDownloadManager is cleared synchronously, and DownloadManager.clearAll runs with its result
 * observed on the main thread.
 */
package app.download.list;

import android.content.DialogInterface;

import com.kuaishou.athena.KwaiApp;

import app.emotion.thread.Schedulers;
import app.main.AppPrefs;
import app.audio.order.OrderAudioDataHelper;
import app.download.task.DownloadManager;
import app.download.task.AudioDownloadManager;

import org.jetbrains.annotations.Nullable;

public final class ClearAllConfirmListener implements DialogInterface.OnClickListener
{
    public final ClearAllClickListener clearAllClickListener;

    @Override
    public final void onClick(@Nullable DialogInterface dialogInterface, int which)
    {
        OrderAudioDataHelper.findEntity(KwaiApp.ME.userId, AppPrefs.getCurrentOrderPlayPassBack()).observeOn(Schedulers.MAIN).subscribe(ClearPlaybackConsumer.INSTANCE);
        AudioDownloadManager.getInstance().clearAllDownloads();
        // On success the fragment reached through this listener is refreshed; on failure the error
        // is logged and a retry toast is shown.
        DownloadManager.clearAll().observeOn(Schedulers.MAIN).subscribe(new DeleteAllSuccessConsumer(this), DeleteAllErrorConsumer.INSTANCE);
    }

    public ClearAllConfirmListener(ClearAllClickListener clearAllClickListener)
    {
        this.clearAllClickListener = clearAllClickListener;
    }
}
