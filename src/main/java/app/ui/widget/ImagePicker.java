/*
 * Lets the user get an image from the camera or the album, or several images from the album, and
 * delivers the result as an RxJava Observable. Each path checks that the activity is still usable,
 * requests runtime permissions, and only on a granted result launches an activity whose result
 * handler receives the emitter. Denied permissions, a cancelled popup and launch failures end the
 * stream with a LocalException, so subscribers must handle errors. Crop settings live on the
 * instance and must be set before the crop step runs.
 */
package app.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.camera.ImageCropActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.chat.photo.MessagePickPhotoActivity;
import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.utils.ToastUtil;

import app.logging.LogManager;
import app.download.manager.NotificationHelper;
import app.ViewUtils;
import app.util2.PermissionRequester;
import app.util2.ShortcutHelper;
import app.dialog.ActivityPopupBuilder;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

public class ImagePicker {

    public CharSequence title;
    /**
     * Fixed capture target named by this picker's hash code, so every camera capture from the same
     * instance writes to the same path.
     */
    public File captureFile = new File(KwaiApp.TMP_DIR, "image-capture-" + hashCode() + ".jpg");
    public Activity activity;
    /**
     * A single exception instance, reused by every path that fails with cancelError.
     */
    public Exception cancelError = new LocalException(LocalException.Type.FAIL);
    public CropOptions cropOptions;
    public Object lock = new Object();

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static String resolvePath(Context context, Uri uri) {
        return queryDataPath(context, uri);
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static String queryDataPath(Context context, Uri uri) {
        String path;
        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            Cursor cur = MediaStore.Images.Media.query(context.getContentResolver(),
                    uri, new String[]{MediaStore.Images.Media.DATA});
            try {
                // A null cursor or an empty result gives a null path rather than an error.
                if (cur != null && cur.moveToFirst()) {
                    path = cur.getString(0);
                } else {
                    path = null;
                }
            } finally {
                if (cur != null) {
                    // Close failures are printed and swallowed so they cannot replace the path
                    // already read.
                    try {
                        cur.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            path = uri.getPath();
        }
        return path;
    }

    public ImagePicker setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Observable<File> start() {
        // This check runs at call time, before subscription. Everything inside create runs only
        // once something subscribes.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Observable.error(new LocalException(LocalException.Type.CANCEL));
        }

        return Observable.create(c -> {
            // The keyboard is hidden so it does not cover the popup.
            ViewUtils.hideKeyboard(activity);

            new ActivityPopupBuilder(activity)
                    .addItem("拍摄")
                    .addItem("相册")
                    .setTitle(title)
                    .setOnCancelListener(d -> {
                        c.onError(new LocalException(LocalException.Type.CANCEL));
                    })
                    .setDefaultClickListener((d, which) -> {
                        // Index 0 is the first popup item and leads to the camera, and index 1
                        // leads to the album. Any other index ends the stream with cancelError.
                        if (which == 0) {
                            // Both branches forward the single file and complete, the first
                            // through FileEmitter and the second inline.
                            captureImage().subscribe(new FileEmitter(c), c::onError);
                        } else if (which == 1) {
                            pickFromAlbum().subscribe(file -> {
                                c.onNext(file);
                                c.onComplete();
                            }, c::onError);
                        } else {
                            c.onError(cancelError);
                        }
                    })
                    .show();
        });
    }

    public Observable<List<String>> pickMultiple(int maxLength) {
        if (activity.isFinishing()) {
            return Observable.error(cancelError);
        }

        // The activity must be a BaseActivity, or the cast fails before any permission is
        // requested.
        return PermissionRequester.request((BaseActivity) activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(success -> {
                    if (!success) {
                        LogManager.log(2, "permission not allow", "import_image");
                        ToastUtil.showToast("设置里开启相册权限才可以上传图片哦~");
                    }
                })
                .doOnError(throwable -> {
                    LogManager.log(2, "pick error " + Log.getStackTraceString(throwable), "import_image");
                    ToastUtil.showToast("设置里开启相册权限才可以上传图片哦~");
                })
                .flatMap(success -> {
                    if (success) {
                        return Observable.create(c -> {
                            Intent intent = new Intent(activity, MessagePickPhotoActivity.class);
                            // Caps the number of photos the picker allows at maxLength.
                            intent.putExtra("KEY_PHOTO_NUM", maxLength);
                            ShortcutHelper.startActivityWithCallbacks(activity, intent, null,
                                    new MultiMediaResultHandler(this, c), e -> {
                                        ToastUtil.showToast("无法打开相册");
                                        c.onError(cancelError);
                                    });
                        });
                    } else {
                        LogManager.log(2, "permission not allow 2", "import_image");
                        // A denial ends the stream with a CANCEL error rather than completing it
                        // empty.
                        return Observable.error(new LocalException(LocalException.Type.CANCEL));
                    }
                });
    }

    private Observable<File> captureImage() {
        // Unlike pickFromAlbum and pickMultiple, this also rejects a destroyed activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Observable.error(cancelError);
        }

        return PermissionRequester.request((BaseActivity) activity,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .doOnNext(success -> {
                    if (!success) {
                        ToastUtil.showToast("设置里开启相机权限才可以拍照哦~");
                    }
                })
                .doOnError(throwable -> ToastUtil.showToast("设置里开启相机权限才可以拍照哦~"))
                .flatMap(success -> {
                    if (success) {
                        return Observable.create(c -> {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera app writes the photo into captureFile through the given
                            // output URI.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, NotificationHelper.getUriForFile(captureFile));
                            ShortcutHelper.startActivityWithCallbacks(activity, intent, null,
                                    new CameraResultHandler(this, c), e -> {
                                        ToastUtil.showToast("无法打开相机");
                                        c.onError(cancelError);
                                    });
                        });
                    } else {
                        return Observable.error(new LocalException(LocalException.Type.CANCEL));
                    }
                });
    }

    private Observable<File> pickFromAlbum() {
        if (activity.isFinishing()) {
            return Observable.error(cancelError);
        }

        return PermissionRequester.request((BaseActivity) activity,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(success -> {
                    if (!success) {
                        ToastUtil.showToast("设置里开启相册权限才可以上传图片哦~");
                    }
                })
                .doOnError(throwable -> ToastUtil.showToast("设置里开启相册权限才可以上传图片哦~"))
                .flatMap(success -> {
                    if (success) {
                        return Observable.create(c -> {
                            // No photo count is passed here, unlike in pickMultiple.
                            Intent intent = new Intent(activity, MessagePickPhotoActivity.class);
                            ShortcutHelper.startActivityWithCallbacks(activity, intent, null,
                                    new SingleMediaResultHandler(this, c), e -> {
                                        ToastUtil.showToast("无法打开相册");
                                        c.onError(cancelError);
                                    });
                        });
                    } else {
                        return Observable.error(new LocalException(LocalException.Type.CANCEL));
                    }
                });
    }

    /**
     * Requires cropOptions to be set; a null value throws when the intent is built.
     */
    private Observable<File> cropImage(Uri uri) {
        return Observable.create(c -> {
            Intent intent = new Intent(activity, ImageCropActivity.class);
            intent.setData(uri);
            intent.putExtra("crop", "true");
            intent.putExtra("return-data", false);
            intent.putExtra("aspectX", cropOptions.aspectX);
            intent.putExtra("aspectY", cropOptions.aspectY);
            // The output size is sent only when both dimensions are positive. For example, 300 by
            // 0 sends neither value.
            if (cropOptions.outputX > 0 && cropOptions.outputY > 0) {
                intent.putExtra("outputX", cropOptions.outputX);
                intent.putExtra("outputY", cropOptions.outputY);
            }
            if (cropOptions.circleCrop) {
                intent.putExtra("circleCrop", "1");
            }
            if (cropOptions.outputFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropOptions.outputFile));
            }
            // No launch-failure callback is given here, unlike the other launch paths.
            ShortcutHelper.startActivityWithCallbacks(activity, intent, null, new FileResultHandler(this, c), null);
        });
    }

    public ImagePicker setCropOptions(CropOptions cropOptions) {
        this.cropOptions = cropOptions;
        return this;
    }

    /**
     * Defaults to a 1:1 aspect ratio, with no fixed output size and no circle crop.
     */
    public static class CropOptions {
        public int aspectX = 1;
        public int aspectY = 1;
        public int outputX;
        public int outputY;
        public boolean circleCrop;
        /**
         * The output path is fixed when the options object is created and stamped with that time,
         * so reusing one object reuses the same file.
         */
        public File outputFile = new File(KwaiApp.TMP_DIR, "image_crop" + System.currentTimeMillis() + ".png");
    }

    /**
     * Gives static access to the private crop step from outside the instance.
     */
    public static Observable<File> cropImageFor(ImagePicker picker, Uri uri) {
        return picker.cropImage(uri);
    }
}
