/*
 * Handles the result of the camera activity launched by CameraPermissionConsumer. On RESULT_OK it
 * wraps the captured file as a single image MediaItem and hands it to the pick fragment's send
 * listener if one is set. It then asks the media scanner to index the file and finishes the picker
 * activity. Any other result code does nothing.
 */
package app.chat.message.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.athena.business.chat.photo.MessagePickPhotoFragment;

import app.activity.result.ActivityResultListener;

import app.chat.message.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraCaptureResultListener implements ActivityResultListener {
    public final CameraPermissionConsumer consumer;
    public final File capturedFile;

    public CameraCaptureResultListener(CameraPermissionConsumer consumer, File capturedFile) {
        this.consumer = consumer;
        this.capturedFile = capturedFile;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            List<MediaItem> list = new ArrayList<>();
            // Id, duration and size are zero because only the file path is known at this point.
            list.add(new MediaItem(0, capturedFile.getAbsolutePath(), 0, 0, MediaItem.TYPE_IMAGE));
            if (MessagePickPhotoFragment.getPickListener(consumer.itemClickListener.pickFragment) != null) {
                MessagePickPhotoFragment.getPickListener(consumer.itemClickListener.pickFragment).send(list, 1);
            }
            // Let the media scanner pick up the new photo.
            consumer.itemClickListener.pickFragment.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(capturedFile)));
            // Runs even when no pick listener exists, so the picker closes without sending
            // anything.
            consumer.itemClickListener.pickFragment.getActivity().finish();
        }
    }
}
