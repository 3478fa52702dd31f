/*
 * Adapts PopupWindow, Dialog and DialogFragment to the Popup interface so PopupManager can queue
 * them the same way. The window and dialog wrappers forward a dismiss listener to the wrapped
 * object through an adapter class. They also hash as the wrapped object, so PopupEntry equality
 * follows it. DismissListenerAdapter converts in the other direction, from a PopupWindow callback
 * to a Popup listener.
 */
package app.ui.popup;

import android.app.Dialog;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.functional.ValueCallback2;

public class PopupFactory {

    /**
     * show is called with the window each time the popup is shown, so the caller decides how and
     * where it appears.
     */
    public static Popup createPopup(PopupWindow popup, ValueCallback2<PopupWindow> show) {
        return new WindowPopup(popup, show);
    }


    public static Popup.DismissListener createDismissListener(PopupWindow.OnDismissListener listener) {
        return new DismissListenerAdapter(listener);
    }

    static class WindowPopup implements Popup {
        public PopupWindow window;
        public ValueCallback2<PopupWindow> showAction;
        public Popup.DismissListener listener;

        public WindowPopup(PopupWindow w, ValueCallback2<PopupWindow> show) {
            window = w;
            showAction = show;
        }

        @Override
        public int hashCode() {
            return window.hashCode();
        }

        @Override
        public void setOnDismissListener(DismissListener listener) {
            this.listener = listener;
            // Replaces any dismiss listener already on the window; a null listener installs an
            // adapter that does nothing, which is how PopupManager detaches its queue hook.
            window.setOnDismissListener(new WindowDismissAdapter(this, listener));
        }

        @Override
        public void dismiss() {
            window.dismiss();
        }

        @Override
        public boolean isShowing() {
            return window.isShowing();
        }

        @Override
        public void show() {
            showAction.accept(window);
        }
    }

    static class DialogPopup implements Popup {
        public Dialog dialog;
        public Popup.DismissListener listener;

        public DialogPopup(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public int hashCode() {
            return dialog.hashCode();
        }

        @Override
        public void setOnDismissListener(DismissListener listener) {
            this.listener = listener;
            dialog.setOnDismissListener(new DialogDismissAdapter(this, listener));
        }

        @Override
        public void dismiss() {
            dialog.dismiss();
        }

        @Override
        public boolean isShowing() {
            return dialog.isShowing();
        }

        @Override
        public void show() {
            dialog.show();
        }
    }

    private static class FragmentPopup implements Popup {
        public FragmentManager manager;
        public DialogFragment fragment;
        public String tag;
        public Popup.DismissListener listener;

        public FragmentPopup(DialogFragment fragment, FragmentManager manager, String tag) {
            this.fragment = fragment;
            this.manager = manager;
            this.tag = tag;
        }

        @Override
        public void setOnDismissListener(DismissListener listener) {
            this.listener = listener;
        }

        @Override
        public void dismiss() {
            // Dismissing with state loss allowed avoids the exception the fragment manager throws
            // when dismissing after the activity has saved its state.
            fragment.dismissAllowingStateLoss();
        }

        @Override
        public boolean isShowing() {
            // False until the fragment has created its dialog, so a fragment whose show
            // transaction has not run yet reports not showing.
            return fragment.getDialog() != null && fragment.getDialog().isShowing();
        }

        @Override
        public void show() {
            fragment.show(manager, tag);
        }
    }


    static class DismissListenerAdapter implements Popup.DismissListener {
        public PopupWindow.OnDismissListener listener;

        public DismissListenerAdapter(PopupWindow.OnDismissListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDismiss() {
            // A null PopupWindow callback is tolerated, so enqueue can pass one straight through.
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }
}
