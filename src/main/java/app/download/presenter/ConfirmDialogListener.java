/*
 * Dialog callback that ignores the button index and calls the action view's click listener, so the
 * download handler runs again after the dialog.
 */
package app.download.presenter;

import android.content.DialogInterface;

import app.functional.BiCallback;

public class ConfirmDialogListener implements BiCallback<DialogInterface, Integer> {
    public final BottomDownloadClickListener clickListener;

    public ConfirmDialogListener(BottomDownloadClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void accept(DialogInterface dialog, Integer integer) {
        clickListener.presenter.actionView.callOnClick();
    }
}
