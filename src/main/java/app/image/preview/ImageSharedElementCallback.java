/*
 * Adjusts which views take part in an image shared-element transition, reading its state from an
 * ImagePreviewHelper. When the helper holds extras, they give the starting item and the current
 * item; if the two differ, the mapping is redirected to the current item's view. Without extras,
 * two window-level views are added to the transition on newer platforms. The extras are consumed
 * by the first mapping that reads them.
 */
package app.image.preview;

import android.os.Build;
import android.view.View;

import androidx.core.app.SharedElementCallback;

import java.util.List;
import java.util.Map;

public class ImageSharedElementCallback extends SharedElementCallback {

    public final ImagePreviewHelper imagePreviewHelper;

    public ImageSharedElementCallback(final ImagePreviewHelper imagePreviewHelper) {
        this.imagePreviewHelper = imagePreviewHelper;
    }

    @Override
    public void onMapSharedElements(final List<String> names, final Map<String, View> sharedElements) {
        if (ImagePreviewHelper.getExtras(this.imagePreviewHelper) != null) {
            final int startingItemPosition = ImagePreviewHelper.getExtras(this.imagePreviewHelper).getInt("extra_starting_item_position");
            final int currentItemPosition = ImagePreviewHelper.getExtras(this.imagePreviewHelper).getInt("extra_current_item_position");
            final int startingCardPosition = ImagePreviewHelper.getExtras(this.imagePreviewHelper).getInt("extra_starting_card_position");
            // For example, starting on item 2 and now on item 4 maps the name getTransitionName(4)
            // to the provider's view for the starting card and item 4. This replaces all earlier
            // names and views.
            if (startingItemPosition != currentItemPosition) {
                final String transitionName = ImagePreviewHelper.getTransitionName(currentItemPosition);
                final View imageView = ImagePreviewHelper.getItemViewProvider(this.imagePreviewHelper).getItemView(startingCardPosition, currentItemPosition);
                // When the provider returns no view, the default mapping is kept unchanged.
                if (imageView != null) {
                    names.clear();
                    names.add(transitionName);
                    sharedElements.clear();
                    sharedElements.put(transitionName, imageView);
                }
            }
            // Clearing the extras makes them apply to one mapping only; later calls take the
            // branch below.
            ImagePreviewHelper.setExtras(this.imagePreviewHelper, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final View navigationBar = ImagePreviewHelper.getActivity(this.imagePreviewHelper).findViewById(16908336);
            final View statusBar = ImagePreviewHelper.getActivity(this.imagePreviewHelper).findViewById(16908335);
            if (navigationBar != null) {
                names.add(navigationBar.getTransitionName());
                sharedElements.put(navigationBar.getTransitionName(), navigationBar);
            }
            if (statusBar != null) {
                names.add(statusBar.getTransitionName());
                sharedElements.put(statusBar.getTransitionName(), statusBar);
            }
        }
    }
}
