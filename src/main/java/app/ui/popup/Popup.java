/*
 * Common contract the popup queue uses to show, dismiss and query different popup kinds.
 */
package app.ui.popup;

public interface Popup {
    interface DismissListener {
        void onDismiss();
    }

    void setOnDismissListener(DismissListener listener);

    void dismiss();

    boolean isShowing();

    void show();

}
