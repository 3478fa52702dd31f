/*
 * Declares what a face-capture overlay must offer: status, tips, progress, messages, border
 * colour, and reading, drawing and converting face rectangles.
 */
package face.verify.callbacks;

import android.graphics.Rect;
import android.graphics.RectF;

public interface FaceOverlayCallback {

    void setStatus(int status);

    void showTip(String content);

    void setProgress(int progress);

    void showMessage(String message);

    RectF getFaceRect();

    void drawFaceRect(RectF faceRect);

    RectF toPreviewRect(Rect rect);

    void setBorderColor(int color);
}
