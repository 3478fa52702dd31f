/*
 * Binds the forced-update progress dialog's view by storing its label and bar in slot 0 of the
 * arrays shared with DownloadProgressListener, which writes progress there. The bar starts at 0 of
 * 100 with secondary progress 100 until the first callback supplies the real size in kilobytes.
 */
package app.update.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kuaishou.athena.R;

import app.functional.BiCallback;

public class ProgressViewBinder implements BiCallback<DialogInterface, View> {
    public final UpdateManager manager;
    public final TextView[] textViews;
    public final ProgressBar[] progressBars;

    public ProgressViewBinder(UpdateManager manager, TextView[] textViews, ProgressBar[] progressBars) {
        this.manager = manager;
        this.textViews = textViews;
        this.progressBars = progressBars;
    }

    @Override
    public void accept(DialogInterface dialog, View view) {
        this.textViews[0] = (TextView) view.findViewById(R.id._Cg);
        this.progressBars[0] = (ProgressBar) view.findViewById(R.id.ZCg);
        this.progressBars[0].setProgress(0);
        this.progressBars[0].setMax(100);
        this.progressBars[0].setSecondaryProgress(100);
    }
}
