/*
 * Manages the move between a list of thumbnails and the full-screen preview activity.
 * startPreviewWithTransition packs the images, the card and image positions and the transition
 * type into an intent. It launches the preview with the tapped view as a shared element, named
 * after the image index. transitionRunning blocks further launches until onResume clears it.
 * onCreate installs fade window transitions. handleIntent keeps a copy of an intent's extras and,
 * when a list is attached, scrolls to the card and postpones the transition until a pre-draw
 * listener runs.
 */
package app.image.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.business.image.ImagePreviewActivity;
import com.kuaishou.athena.business.image.PreviewImageInfo;
import com.kuaishou.athena.model.ThumbnailInfo;

import org.parceler.Parcels;

import java.util.List;

/**
 * 为 {@link RecyclerView} 中的条目 View 实现共享元素转场.
 */
public class ImagePreviewHelper {

    /**
     * These are the values carried in EXTRA_TRANSITION_TYPE. shouldShowSharedElement limits which
     * pages keep a shared element when the type is TYPE_NONE, and allows every page for any other
     * value.
     */
    public static final int TYPE_NONE           = 0x00;
    public static final int TYPE_SHARED_ELEMENT = 0x01;

    /**
     * Intent extra keys. handleIntent skips scrolling when the starting card position is below
     * zero.
     */
    public static final String EXTRA_STARTING_CARD_POSITION  = "extra_starting_card_position";
    public static final String EXTRA_STARTING_ITEM_POSITION  = "extra_starting_item_position";
    public static final String EXTRA_CURRENT_ITEM_POSITION   = "extra_current_item_position";
    public static final String EXTRA_PREVIEW_ITEMS           = "extra_preview_items";
    public static final String EXTRA_TRANSITION_TYPE         = "extra_transition_type";
    /**
     * A shared-element name is this prefix plus the image index, so both sides must build names
     * the same way; for example, index 3 gives helper_transition_name_3.
     */
    public static final String TRANSITION_NAME_PREFIX = "helper_transition_name_";

    /**
     * This is null when the host has no list, and handleIntent then only copies the extras.
     */
    @Nullable
    public RecyclerView     mRecyclerView;
    public Activity        mActivity;
    /**
     * Installed as the activity's exit shared-element callback on each launch, and constructed
     * with this helper.
     */
    public final SharedElementCallback mCallback = new ImageSharedElementCallback(this);

    public ItemViewProvider itemViewProvider;

    /**
     * Holds the copy made by the last handleIntent, or whatever setExtras stored.
     */
    public Bundle  extras;
    /**
     * Set when a launch starts and cleared in onResume, so taps made before the activity comes
     * back start at most one preview.
     */
    public boolean transitionRunning;

    public ImagePreviewHelper(Activity activity, @Nullable RecyclerView recyclerView, ItemViewProvider itemViewProvider) {
        mActivity = activity;
        mRecyclerView = recyclerView;
        this.itemViewProvider = itemViewProvider;
    }

    public static String getTransitionName(int position) {
        return TRANSITION_NAME_PREFIX + position;
    }

    // 静态访问方法
    public static Bundle getExtras(ImagePreviewHelper helper) {
        return helper.extras;
    }

    public static ItemViewProvider getItemViewProvider(ImagePreviewHelper helper) {
        return helper.itemViewProvider;
    }

    public static Activity getActivity(ImagePreviewHelper helper) {
        return helper.mActivity;
    }

    public static RecyclerView getRecyclerView(ImagePreviewHelper helper) {
        return helper.mRecyclerView;
    }

    public void onCreate() {
        // Window transitions exist only from Lollipop onward; older devices keep the default
        // animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            // The status and navigation bar backgrounds are excluded, so they are not faded
            // together with the content.
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);
            mActivity.getWindow().setEnterTransition(fade);
            mActivity.getWindow().setExitTransition(fade);
        }
    }

    public void onResume() {
        transitionRunning = false;
    }

    public void handleIntent(@NonNull Intent intent) {
        // The extras are copied into a new Bundle, so later edits to the intent's extras do not
        // touch the stored mappings.
        extras = new Bundle(intent.getExtras());
        if (mRecyclerView != null) {
            // getInt returns 0 when the key is absent, so a missing card position scrolls to the
            // first card.
            int cardIndex = extras.getInt(EXTRA_STARTING_CARD_POSITION);
            if (cardIndex >= 0) {
                mRecyclerView.scrollToPosition(cardIndex);
            }
            // This holds back the activity's transition so it does not run before the scrolled
            // list draws. The listener added next is given this helper.
            ActivityCompat.postponeEnterTransition(mActivity);
            PreviewPreDrawListener listener = new PreviewPreDrawListener(this);
            mRecyclerView.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    public static Bundle setExtras(ImagePreviewHelper helper, Bundle extras) {
        helper.extras = extras;
        return extras;
    }

    /**
     * Opens the preview with no shared element and no card position. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void launchPreview(@NonNull Context context, @NonNull List<ThumbnailInfo> images, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_PREVIEW_ITEMS, Parcels.wrap(new PreviewImageInfo(images)));
        intent.putExtra(EXTRA_STARTING_ITEM_POSITION, index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ContextCompat.startActivity(context, intent, null);
    }

    /**
     * TYPE_NONE still sends the tapped view as a shared element. On return,
     * shouldShowSharedElement decides which pages keep it.
     */
    public void startPreview(@NonNull View view, @NonNull List<ThumbnailInfo> images, int cardIndex, int imageIndex) {
        startPreviewWithTransition(view, images, cardIndex, imageIndex, ImagePreviewHelper.TYPE_NONE);
    }

    public void startPreviewWithTransition(@NonNull View view, @NonNull List<ThumbnailInfo> images, int cardIndex, int imageIndex, @TransitionType int options) {
        if (!transitionRunning) {
            // The exit callback is set before the start, so it is in place when shared elements
            // are mapped for exit and return.
            ActivityCompat.setExitSharedElementCallback(mActivity, mCallback);
            transitionRunning = true;
            Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
            intent.putExtra(EXTRA_STARTING_CARD_POSITION, cardIndex);
            intent.putExtra(EXTRA_STARTING_ITEM_POSITION, imageIndex);
            intent.putExtra(ImagePreviewHelper.EXTRA_PREVIEW_ITEMS, Parcels.wrap(new PreviewImageInfo(images)));
            intent.putExtra(EXTRA_TRANSITION_TYPE, options);
            Bundle bundle = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The tapped view is paired with the name for imageIndex, so the preview page at
                // that index must use the same name. Below Lollipop the bundle stays null and the
                // activity starts normally.
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, getTransitionName(imageIndex));
                bundle = activityOptions.toBundle();
            }
            ContextCompat.startActivity(mActivity, intent, bundle);
        }
    }

    /**
     * Implemented by the host to return the view shown at a given card and image position.
     */
    public interface ItemViewProvider {
        View getItemView(int cardPosition, int imagePosition);
    }

    public @interface TransitionType {
    }
}
