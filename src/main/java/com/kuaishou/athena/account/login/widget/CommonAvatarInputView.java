/*
 * Binds an avatar image view, lets the user tap it to pick and crop a new image, and reports the
 * picked file's absolute path as its content. Remote avatars are shown through loadUri with a
 * listener built from this view and the URL. downloadAvatar saves a URL to a uniquely named jpg
 * under a .cache folder and reports a (file, flag) pair through an Observable. Any failure it
 * catches itself emits (null, false) rather than an error.
 */
package com.kuaishou.athena.account.login.widget;

import android.net.Uri;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.init.module.ImageManagerInitModule;

import app.image.ImageDownloader;
import app.account.avatar.AvatarFileListener;
import app.account.avatar.AvatarImageLoadListener;
import app.account.avatar.AvatarViewBinder;
import app.account.avatar.AvatarContentSource;
import app.util2.FileUtil;
import app.ui.widget.ImagePicker;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class CommonAvatarInputView implements AvatarContentSource, ViewBindingProvider {

    @BindView(R.id.avatar)
    public KwaiImageView avatar;

    /**
     * Set only when the picker returns a file, so getContent returns null until the user has
     * picked one.
     */
    public File avatarFile;

    public CommonAvatarInputView(View inflatedView) {
        ButterKnife.bind(this, inflatedView);
    }

    @Override
    public String getContent() {
        return avatarFile == null ? null : avatarFile.getAbsolutePath();
    }

    // Static access for the listener classes of app.account.avatar.
    public static Observable<Pair<File, Boolean>> downloadAvatarFrom(CommonAvatarInputView view, String originalUrl) {
        return view.downloadAvatar(originalUrl);
    }

    private Observable<Pair<File, Boolean>> downloadAvatar(String originalUrl) {
        // Every early exit and the catch emit (null, false) instead of calling onError, so
        // subscribers receive a pair in each of those cases; otherwise the emitter goes to
        // AvatarFileListener along with the target file.
        return Observable.create(emitter -> {
            try {
                File dir = FileUtil.getStorageDir(KwaiApp.theApp);
                if (dir == null) {
                    emitter.onNext(new Pair<>(null, false));
                    return;
                }
                dir = new File(dir, ".cache");
                if (!dir.exists() && !dir.mkdirs()) {
                    emitter.onNext(new Pair<>(null, false));
                    return;
                }
                // The millisecond timestamp gives each download its own name, of the form
                // avatar<millis>.jpg.
                File outFile = new File(dir, "avatar" + System.currentTimeMillis() + ".jpg");
                // Blocks until the image manager's setup is done, because ImageDownloader is used
                // on the next line.
                ImageManagerInitModule.awaitInit();

                ImageDownloader.downloadToFile(KwaiApp.theApp, ImageRequest.fromUri(originalUrl), outFile.getAbsolutePath(),
                        new AvatarFileListener(outFile, emitter));
            } catch (Exception e) {
                emitter.onNext(new Pair<>(null, false));
            }
        });
    }

    /**
     * Same result as downloadAvatarFrom; both defer to downloadAvatar.
     */
    public static Observable<Pair<File, Boolean>> requestAvatar(CommonAvatarInputView view, String originalUrl) {
        return view.downloadAvatar(originalUrl);
    }

    /**
     * Emits (null, false) when the file is missing; otherwise it emits the file with fromCache as
     * the flag.
     */
    public static void emitFileIfExists(File file, ObservableEmitter<Pair<File, Boolean>> emitter, boolean fromCache) {
        if (!file.exists()) {
            emitter.onNext(new Pair<>(null, false));
        } else {
            emitter.onNext(new Pair<>(file, fromCache));
        }
    }

    public void showAvatar(String userImageUrl) {
        // A null URL leaves the current image untouched.
        if (userImageUrl == null) {
            return;
        }

        Uri uri = Uri.parse(userImageUrl);
        avatar.loadUri(uri, 0, 0, new AvatarImageLoadListener(this, userImageUrl));
    }

    @OnClick(R.id.avatar)
    public void selectAvatar() {
        ImagePicker.CropOptions cropOptions = new ImagePicker.CropOptions();
        cropOptions.circleCrop = false;
        // The cast requires the avatar view to live in a FragmentActivity; any other context type
        // throws ClassCastException here.
        new ImagePicker((FragmentActivity) avatar.getContext())
                .setCropOptions(cropOptions)
                .start()
                .subscribe(file -> {
                    avatar.loadFile(file, 144, 144);
                    // avatarFile is assigned before onAvatarChanged(true) runs, so getContent
                    // already returns the new path when the hook fires.
                    avatarFile = file;
                    onAvatarChanged(true);
                });
    }

    /**
     * Does nothing here; it is called with true after each picked file.
     */
    public void onAvatarChanged(boolean success) {
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        // Binding goes through AvatarViewBinder; the target is cast, so it must be a
        // CommonAvatarInputView.
        return new AvatarViewBinder((CommonAvatarInputView) target, source);
    }
}
