/*
 * Shows a non-modal popup with a single image, given as ContentProtos endpoints, placed below an
 * anchor view. showAt binds the image when the view exists, shows or reuses the dialog, and
 * records the endpoints and anchor position. When the window is not ready,
 * ThirdEmotionDialogLayoutListener, registered in onActivityCreated, applies them after the first
 * layout. hideDialog keeps the fragment added, so the next show only unhides it.
 */
package app.emotion.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.ViewUtils;
import app.card.proto.ContentProtos;

public class ThirdEmotionDialogFragment extends DialogFragment {
    /**
     * Fragment tag that showAt passes to show.
     */
    public static final String TAG = "thirdEmotion";

    public View rootView;
    public KwaiBindableImageView imageView;
    /**
     * Window x and y for the popup, stored by showAt and read by the layout listener.
     */
    public int anchorX;
    public int anchorY;
    public int statusBarHeight;

    /**
     * Last endpoints passed to showAt; the listener rebinds them if the image view did not exist
     * yet.
     */
    public ContentProtos.Endpoint[] imageUrls;

    public int mStyle = R.style.aeh;

    public ThirdEmotionDialogFragment() {
        // Status bar height is captured once and subtracted from each computed y.
        this.statusBarHeight = ViewUtils.getStatusBarHeight(KwaiApp.theApp);
    }

    // Accessors used by the layout listener.
    public static KwaiBindableImageView getImageView(ThirdEmotionDialogFragment fragment) {
        return fragment.imageView;
    }

    public static ContentProtos.Endpoint[] getImageUrls(ThirdEmotionDialogFragment fragment) {
        return fragment.imageUrls;
    }

    public static View getRootView(ThirdEmotionDialogFragment fragment) {
        return fragment.rootView;
    }

    public static int getAnchorX(ThirdEmotionDialogFragment fragment) {
        return fragment.anchorX;
    }

    public static int getAnchorY(ThirdEmotionDialogFragment fragment) {
        return fragment.anchorY;
    }

    /**
     * Hides the window and root view but keeps the fragment added; does nothing before the dialog
     * is created.
     */
    public void hideDialog() {
        if(getDialog() == null){
            return;
        }

        getDialog().hide();
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        super.onActivityCreated(savedInstanceState);
        if (!getShowsDialog()) {
            return;
        }
        Window window = dialog == null?null:dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.heh);
        // The full-width, decor-height layout is temporary; the listener and showAt replace it
        // with wrap-content sizing.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getWindow()
                .getDecorView().getHeight());

        // Deferred so the image view exists and showAt's stored values are available when the
        // window is positioned.
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ThirdEmotionDialogLayoutListener(this, window));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);
        setStyle(STYLE_NO_TITLE, mStyle);

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public @Nullable View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // No parent is given, so the layout root's own layout params are ignored.
        rootView = inflater.inflate(R.layout.gYg, null);
        imageView = rootView.findViewById(R.id.BDg);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the popup from being restored after recreation; state is already saved, hence the
        // state-loss variant.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {

        if (getDialog() != null) {
            getDialog().show();
        }

        // If already added and visible, stop. If added but hidden by hideDialog, unhide the root.
        // Otherwise add the fragment through the manager.
        if (isAdded() && rootView != null && rootView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (isAdded() && rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            super.show(manager, tag);
        }
    }

    /**
     * Does nothing without a current FragmentActivity or an anchor. On the first call imageView is
     * still null, so binding is left to the listener.
     */
    public void showAt(
            View anchor, int offsetX, int offsetY, ContentProtos.Endpoint[] imageUrls) {

        Activity activity = KwaiApp.getCurrentActivity();
        if (activity == null || anchor == null) {
            return;
        }

        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        if (imageView != null) {
            imageView.bindEndpoints(imageUrls);
        }

        show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Stored before positioning so the listener can bind them on first layout.
        this.imageUrls = imageUrls;
        anchorX = location[0] + offsetX;
        // Example: an anchor at (40, 300) with height 80, offsets (-20, 0) and a status bar of 60
        // gives anchorX 20 and anchorY 300 + 80 + 0 - 60 = 320.
        anchorY = location[1] + anchor.getMeasuredHeight() + offsetY - statusBarHeight;


        // The dialog and window exist only after an earlier show has created them; otherwise the
        // listener applies the position.
        if (getDialog() != null && getDialog().getWindow() != null) {

            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Overwrites every window flag so that touches outside the popup pass to the windows
            // behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = location[0] + offsetX;
            layoutParams.y = location[1] + anchor.getMeasuredHeight() + offsetY - statusBarHeight;
            window.setAttributes(layoutParams);
        }

    }

}
