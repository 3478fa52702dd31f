/*
 * DownloadManagerImpl handed to the IM config by MessageManager.initialize, with its own init made
 * a no-op. It holds the manager that created it.
 */
package app.message.manager;

import android.content.Context;

import download.DownloadManagerImpl;

public class NoInitDownloadManager extends DownloadManagerImpl {
    public NoInitDownloadManager(final MessageManager messageManager) {
        this.messageManager = messageManager;
    }

    // Skips the default initialisation.
    @Override
    public void init(final Context context) {
    }

    public final MessageManager messageManager;
}
