/*
 * Handles taps on a dialog's option list by passing the tapped position to the params' default
 * click listener, if set, and then dismissing the dialog.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.kuaishou.athena.widget.dialog.DialogBinder;

public class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogBinder binder;
    public final DialogInterface dialogInterface;

    public DialogItemClickListener(DialogBinder binder, DialogInterface dialogInterface) {
        this.binder = binder;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (binder.params.defaultClickListener != null) {
            binder.params.defaultClickListener.onClick(dialogInterface, position);
        }
        // The dialog closes even when no listener is set.
        if (dialogInterface != null)
            dialogInterface.dismiss();
    }
}
