/*
 * Picks a preview size by passing the candidates, the wanted size, the display orientation and the
 * camera orientation to CameraUtils.findPreviewSize.
 */
package app.camera.config.selector;

import android.content.Context;
import android.graphics.Point;
import app.camera.config.Selector;
import app.camera.config.size.Size;
import camera.util.CameraUtils;
import app.camera.device.CameraInfo;

import java.util.List;

public class ScreenSizeSelector implements Selector<Size> {
    public Size mSize;
    public Context mContext;

    public ScreenSizeSelector(Context context) {
        mContext = context;
    }

    public ScreenSizeSelector setSize(Size size) {
        this.mSize = size;
        return this;
    }

    @Override
    public Size select(List<Size> list, CameraInfo info) {
        Point previewSize = CameraUtils.findPreviewSize(list, this.mSize, CameraUtils.getDisplayOrientation(mContext), info.getOrientation());
        // A null Point from findPreviewSize gives a 0x0 Size, since the Point constructor leaves
        // both fields at zero.
        return new Size(previewSize);
    }
}
