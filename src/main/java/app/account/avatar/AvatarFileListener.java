/*
 * Adapts an ImageDownloader completion callback onto an Rx emitter: when a download finishes, the
 * target file, the emitter and the success flag go to CommonAvatarInputView.emitFileIfExists.
 */
package app.account.avatar;

import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;

import app.image.ImageDownloader;

import java.io.File;

import io.reactivex.ObservableEmitter;

public final class AvatarFileListener implements ImageDownloader.DownloadCallback {
    private final File avatarFile;
    /**
     * The field named scheduler holds the ObservableEmitter that the download result is pushed
     * through.
     */
    private final ObservableEmitter scheduler;

    public AvatarFileListener(File avatarFile, ObservableEmitter scheduler) {
        this.avatarFile = avatarFile;
        this.scheduler = scheduler;
    }

    @Override
    public final void onResult(boolean status) {
        CommonAvatarInputView.emitFileIfExists(avatarFile, scheduler, status);
    }
}
