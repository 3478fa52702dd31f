/*
 * Adjusts which view, if any, animates back as a shared element when the preview activity returns
 * to the list. Mapping on enter is left at the default.
 */
package app.image.preview;

import android.os.Build;
import android.view.View;

import androidx.core.app.SharedElementCallback;

import com.kuaishou.athena.business.image.ImagePreviewActivity;

import java.util.List;
import java.util.Map;

public class ImagePreviewSharedElementCallback extends SharedElementCallback {
    private final ImagePreviewActivity activity;

    public ImagePreviewSharedElementCallback(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        if (ImagePreviewActivity.isReturning(activity)) {
            ImagePreviewFragment fragment = (ImagePreviewFragment) ImagePreviewActivity.getAdapter(activity).getItem(ImagePreviewActivity.getCurrentPosition(activity));
            View view = fragment.findVisibleImageView();
            // Example with TYPE_NONE and 10 pages: on page 5 shouldShowSharedElement is false, so
            // the else branch clears the mapping and nothing animates back.
            if (view != null && ImageTransitionUtils.shouldShowSharedElement(ImagePreviewActivity.getAdapter(activity).getCount(), ImagePreviewActivity.getCurrentPosition(activity), ImagePreviewActivity.getTransitionType(activity))) {
                // On the starting page the launch mapping already names the right view. After
                // paging away, it is replaced by the current page's image, but only from Android M
                // onward.
                if (ImagePreviewActivity.getStartingPosition(activity) != ImagePreviewActivity.getCurrentPosition(activity)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        names.clear();
                        names.add(view.getTransitionName());
                        sharedElements.clear();
                        sharedElements.put(view.getTransitionName(), view);
                    }
                }
            } else {
                names.clear();
                sharedElements.clear();
            }
        }
    }
}
