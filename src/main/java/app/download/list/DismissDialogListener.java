/*
 * Shared, stateless button listener that just dismisses the dialog it was clicked on; it serves as
 * the cancel action of the clear-all prompt.
 */
package app.download.list;

import android.content.DialogInterface;

import org.jetbrains.annotations.NotNull;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(@NotNull DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
