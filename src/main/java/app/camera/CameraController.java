/*
 * Holds the current camera manager, the facing, the active RecordControl and the PictureTaker, and
 * wraps their start and stop calls. The stop and cancel methods act only when a control exists and
 * then clear the field, so repeat calls do nothing. Switching to another device goes through
 * openDevice and StartPreviewCallback, which swaps in the new manager later.
 */
package app.camera;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import app.camera.sdk.core.capture.PictureCallback;
import app.camera.sdk.core.capture.PictureTaker;
import app.camera.record.RecordControl;
import app.sdk.media.camera.video.record.RecordConfig;

public class CameraController {
    public CameraManager device;
    public CameraFacing facing;
    public RecordControl focus;
    public PictureTaker preview;

    public CameraController(CameraFacing mFacing, CameraManager device) {
        this.facing = mFacing;
        this.device = device;

    }

    public void stopFocus() {
        if (focus != null) {
            focus.cancelRecord();
            focus = null;
        }
    }

    public void cancelFocus() {
        if (focus != null) {
            focus.stopRecord();
            focus = null;
        }
    }

    public void startPreview(PictureCallback callback) {
        preview = device.createPictureTaker(callback);
    }

    public boolean isFocusing() {
        return focus != null && focus.isRecording();
    }

    /**
     * Only the stored facing flips; the open device is left as it is.
     */
    public CameraFacing toggleFacing() {
        facing = facing == CameraFacing.FRONT ? CameraFacing.BACK : CameraFacing.FRONT;

        return facing;
    }

    public RecordControl startFocus() {
        focus = device.openRecordStore();
        return focus;
    }

    public void stopPreview() {
        if (preview != null) {
            preview.stop();
            preview = null;
        }
    }

    public void openDevice(CameraManager newDevice) {
        // The listener is added before stop so that the close event reaches StartPreviewCallback,
        // which then assigns and starts the new manager; when either manager is null nothing
        // happens.
        if (newDevice != null && device != null) {
            device.addListener(new StartPreviewCallback(this, newDevice));
            device.stop();
        }
    }

    public RecordControl startFocusMode(RecordConfig config, String path) {
        focus = device.createRecorder(config, path);
        return focus;
    }
}
