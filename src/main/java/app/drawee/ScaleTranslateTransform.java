/*
 * Scale type that scales uniformly by the horizontal factor and pins the image to the parent's
 * top-left corner.
 */
package app.drawee;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * 按 X 方向的比率等比缩放，再平移到父区域的左上角
 */

public class ScaleTranslateTransform extends ScalingUtils.AbstractScaleType {
    @Override
    public void getTransformImpl(Matrix attachParentMatrix, Rect parentBounds,
                  int intrinsicWidth, int intrinsicHeight,
                  float focusX, float focusY,
                  float backupScaleX, float backupScaleY) {
        float x = parentBounds.left;
        float y = parentBounds.top;

        // Both axes use backupScaleX, which keeps the aspect ratio. With a factor of 2, a 540x300
        // image becomes 1080x600 and may overflow the parent's height.
        attachParentMatrix.setScale(backupScaleX, backupScaleX);
        // 这里可以参考矩阵变换 左乘
        attachParentMatrix.postTranslate((int) (x + 0.5f), (int) (y + 0.5f));
    }
}
