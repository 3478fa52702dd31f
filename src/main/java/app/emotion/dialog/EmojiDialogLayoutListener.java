/*
 * Applies an emoji popup's content and position once its views have been laid out. On the first
 * global layout of the fragment's root view it binds the stored image URLs and text and
 * unregisters itself. It then switches the dialog window to wrap-content at the stored anchor
 * coordinates.
 */
package app.emotion.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class EmojiDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EmojiDialogFragment fragment;
    public final Window window;

    public EmojiDialogLayoutListener(EmojiDialogFragment fragment, Window window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onGlobalLayout() {
        // Skips the work when the fragment has been removed; the listener then stays registered
        // and checks again on the next layout.
        if (!fragment.isAdded()) {
            return;
        }

        if(EmojiDialogFragment.getImageView(fragment) != null){
            EmojiDialogFragment.getImageView(fragment).bindCdnUrls(EmojiDialogFragment.getCdnUrls(fragment));
        }
        if(EmojiDialogFragment.getNameView(fragment) != null){
            EmojiDialogFragment.getNameView(fragment).setText(EmojiDialogFragment.getText(fragment));
        }

        // Unregistered after one pass so later layouts do not rebind content or reposition the
        // window.
        EmojiDialogFragment.getRootView(fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);


        WindowManager.LayoutParams layoutParams = window.getAttributes();


        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // These are the coordinates showAt computed, so a popup whose window was missing there
        // still ends up in the same place.
        layoutParams.x = EmojiDialogFragment.getAnchorX(fragment);
        layoutParams.y = EmojiDialogFragment.getAnchorY(fragment);
        window.setAttributes(layoutParams);

    }
}
