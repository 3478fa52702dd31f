/*
 * Delayed task that hides the too-short tip again; RecordCallback posts it one second after
 * showing that tip.
 */
package app.podcast.sayhi.listener;

import android.view.View;

public class HideTooShortTipsTask implements Runnable {
    public final RecordCallback listener;

    public HideTooShortTipsTask(RecordCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.tooShortTips.setVisibility(View.GONE);
    }
}
