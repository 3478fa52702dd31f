package app.settings.entry;

import android.view.View;

import com.kuaishou.athena.business.settings.model.AboutEntry;

import app.log2.SpaceShipLog;
import app.log3.FileLog;

/**
 * Counts taps on a view of the about presenter, and on the eighth it logs, resets the counter to
 * zero and starts an asynchronous log export.
 */
public class LogExportClickListener implements View.OnClickListener{
    public final AboutEntry.AboutPresenter presenter;

    public LogExportClickListener(AboutEntry.AboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        AboutEntry.AboutPresenter.incrementClickCount(presenter);
        // Taps 1 to 7 do nothing; tap 8 exports and resets to 0, so the next export needs 8 more
        // taps.
        if (AboutEntry.AboutPresenter.getClickCount(presenter) >= 8) {
            SpaceShipLog.d("AboutEntry", "exportLog");
            AboutEntry.AboutPresenter.setClickCount(presenter, 0);
            FileLog.exportLogsAsync();
        }
    }
}
