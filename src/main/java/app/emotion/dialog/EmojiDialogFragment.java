/*
 * Shows a small, non-modal popup with an image and a label just under an anchor view. showAt binds
 * the content when the views already exist, shows or reuses the dialog, and stores the anchor
 * coordinates, URLs and text. When the window is not ready yet, the listener registered in
 * onActivityCreated reads those stored values after the first layout and applies content and
 * position. hideDialog hides the window but keeps the fragment added, so a later show only makes
 * the root view visible again.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.model.CDNUrl;

import app.ViewUtils;

import java.util.List;

public class EmojiDialogFragment extends DialogFragment {
    /**
     * Fragment tag that showAt passes to show.
     */
    public static final String TAG = "emoji";

    public View rootView;
    public KwaiBindableImageView imageView;
    public TextView mName;
    /**
     * Popup position in pixels, set by showAt and read by EmojiDialogLayoutListener when the
     * window is first laid out.
     */
    public int anchorX;
    public int anchorY;
    public int statusBarHeight;

    /**
     * Kept so the layout listener can bind them if showAt ran before the views were created.
     */
    public List<CDNUrl> cdnUrls;
    public String text;

    public int mStyle = R.style.aeh;

    public EmojiDialogFragment() {
        // Read once per instance and subtracted from every vertical position this class computes.
        this.statusBarHeight = ViewUtils.getStatusBarHeight(KwaiApp.theApp);
    }

    // Accessors used by the layout listener.
    public static KwaiBindableImageView getImageView(EmojiDialogFragment fragment) {
        return fragment.imageView;
    }

    public static List<CDNUrl> getCdnUrls(EmojiDialogFragment fragment) {
        return fragment.cdnUrls;
    }

    public static TextView getNameView(EmojiDialogFragment fragment) {
        return fragment.mName;
    }

    public static String getText(EmojiDialogFragment fragment) {
        return fragment.text;
    }

    public static View getRootView(EmojiDialogFragment fragment) {
        return fragment.rootView;
    }

    public static int getAnchorX(EmojiDialogFragment fragment) {
        return fragment.anchorX;
    }

    public static int getAnchorY(EmojiDialogFragment fragment) {
        return fragment.anchorY;
    }

    /**
     * Hides rather than dismisses, leaving the fragment added and rootView gone, so show later
     * takes its reuse branch. Does nothing before the dialog exists.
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
        // When the fragment is embedded instead of shown as a dialog, no window setup is done.
        if (!getShowsDialog()) {
            return;
        }
        Window window = dialog == null?null:dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.heh);
        // Starts at full width and the activity's decor height; the layout listener and showAt
        // later switch it to wrap-content at the anchor position.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getWindow()
                .getDecorView().getHeight());

        // Content and position are applied only after the first layout, when the views exist and
        // the stored anchor values are set.
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EmojiDialogLayoutListener(this, window));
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
        // Inflated without a parent, so the layout root's own layout params are not applied.
        rootView = inflater.inflate(R.layout.eYg, null);
        imageView = rootView.findViewById(R.id.xDg);
        mName = rootView.findViewById(R.id.yDg);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dismissing here keeps the popup from being restored after the activity is recreated. The
        // state-loss variant is needed because state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {

        // Re-shows a window hidden by hideDialog before deciding whether the fragment must be
        // added.
        if (getDialog() != null) {
            getDialog().show();
        }

        // There are three cases. If the fragment is added and visible, nothing more happens. If it
        // is added but hidden, the root is made visible. If it is not added yet, it is added
        // through the fragment manager.
        if (isAdded() && rootView != null && rootView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (isAdded()&&  rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            super.show(manager, tag);
        }
    }

    /**
     * Returns silently when there is no current activity, the anchor is null or the activity is
     * not a FragmentActivity. Image and text are bound here only when the views already exist from
     * an earlier show.
     */
    public void showAt(View anchor, int offsetX, int offsetY, List<CDNUrl> cdnUrls, String text) {

        Activity activity = KwaiApp.getCurrentActivity();
        if (activity == null || anchor == null) {
            return;
        }

        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        if (imageView != null) {
            imageView.bindCdnUrls(cdnUrls);
        }

        if(mName != null){
            mName.setText(text);
        }

        show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor on screen at (100, 500) with measured height 60, offsets (0, 10) and
        // a status bar of 72 gives anchorX 100 and anchorY 500 + 60 + 10 - 72 = 498.
        anchorX = location[0] + offsetX;
        anchorY = location[1] + anchor.getMeasuredHeight() + offsetY - statusBarHeight;


        this.cdnUrls = cdnUrls;
        this.text = text;

        // On a first show the fragment transaction has not run yet, so the dialog or its window
        // may still be missing. In that case the layout listener applies the stored position
        // instead.
        if (getDialog() != null && getDialog().getWindow() != null) {

            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Replaces all existing window flags with this one, which lets touches outside the
            // popup reach the windows behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = location[0] + offsetX;
            layoutParams.y = location[1] + anchor.getMeasuredHeight() + offsetY - statusBarHeight;
            window.setAttributes(layoutParams);
        }

    }

}
