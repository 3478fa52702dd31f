/*
 * Exposes a preview rectangle and a face matrix as Android graphics types.
 */
package preview.view;

import android.graphics.Matrix;
import android.graphics.Rect;

public interface PreviewMetrics {

    Matrix getFaceMatrix();

    Rect getPreviewRect();
}
