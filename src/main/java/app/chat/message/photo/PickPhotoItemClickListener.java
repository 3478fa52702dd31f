/*
 * Routes taps in the photo picker grid. With the camera enabled, adapter position 0 is the camera
 * entry. Tapping it cancels any earlier permission request, asks for camera and storage
 * permissions, shows a toast on denial or error, and passes the result to
 * CameraPermissionConsumer, which launches the camera. A tap on any other item either opens the
 * preview or toggles selection, and the fragment is then told the selection changed.
 */
package app.chat.message.photo;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.chat.photo.MessagePickPhotoFragment;
import com.kuaishou.athena.business.chat.photo.MessagePickPhotoItemViewHolder;

import app.feed.list2.ItemClickListener;
import app.emotion.thread.Schedulers;
import app.chat.message.model.MediaItem;
import app.util2.PermissionRequester;
import app.util2.RxUtils;

public class PickPhotoItemClickListener implements ItemClickListener<MessagePickPhotoItemViewHolder> {
    public final MessagePickPhotoFragment pickFragment;
    public final boolean cameraEnabled;

    public PickPhotoItemClickListener(MessagePickPhotoFragment pickFragment, boolean cameraEnabled) {
        this.pickFragment = pickFragment;
        this.cameraEnabled = cameraEnabled;
    }

    @Override
    public void onItemClick(View itemView, int index, MessagePickPhotoItemViewHolder model) {
        // Ignores taps after the fragment is detached, without a holder, or when the holder has no
        // adapter position (negative).
        if (this.pickFragment.getActivity() == null || model == null || model.getAdapterPosition() < 0) {
            return;
        }
        // Position 0 is the camera entry when the camera is enabled.
        if (model.getAdapterPosition() != 0 || !this.cameraEnabled) {
            MediaItem item = this.pickFragment.photoAdapter.getItem(model.getAdapterPosition());
            // A tap on any view other than the preview view toggles selection. The preview view
            // opens the preview only while the disable mask is not visible.
            if (itemView.getId() != R.id.PLg) {
                this.pickFragment.photoAdapter.toggleSelect(item);
            } else if (model.mDisableMask.getVisibility() != View.VISIBLE) {
                MessagePickPhotoFragment.previewItem(this.pickFragment, item, this.cameraEnabled);
            }

            // Runs for both branches, even when a masked preview tap opened nothing.
            MessagePickPhotoFragment.onSelectionChanged(this.pickFragment);
        } else {
            // Disposing the previous subscription keeps repeated taps from stacking permission
            // flows and camera launches.
            RxUtils.dispose(MessagePickPhotoFragment.getCameraDisposable(pickFragment));
            // The cast requires the host activity to be a BaseActivity; any other host throws
            // ClassCastException.
            MessagePickPhotoFragment.setCameraDisposable(pickFragment, PermissionRequester.requestPermissions(
                    (BaseActivity) pickFragment.getActivity(),
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .doOnNext(
                            (Boolean it) -> {
                                // After this toast, the false result still reaches
                                // CameraPermissionConsumer, which then returns without launching.
                                if (!it) {
                                    Toast.makeText(pickFragment.getActivity(), "设置里开启相机权限才可以拍照哦~", Toast.LENGTH_SHORT).show();
                                }
                            })
                    .doOnError(
                            (Throwable throwable) -> {
                                // A failed permission request shows the same toast as a denial.
                                Toast.makeText(pickFragment.getActivity(), "设置里开启相机权限才可以拍照哦~", Toast.LENGTH_SHORT).show();
                            })

                    .subscribeOn(Schedulers.MAIN)
                    .subscribe(new CameraPermissionConsumer(this)));
        }
    }
}
