/*
 * A self-rescheduling frame loop for SpectrumView. Each run invalidates the view, advances its
 * phase by 0.1 and posts itself again on the view's handler after getMax milliseconds. It repeats
 * until it is removed from that handler.
 */
package app.widget.event;

import com.velbeno.drabelia.widget.SpectrumView;

public class SpectrumAnimator implements Runnable {
    public final SpectrumView spectrumView;

    public SpectrumAnimator(SpectrumView spectrumView) {
        this.spectrumView = spectrumView;
    }

    @Override
    public void run() {
        spectrumView.invalidate();
        SpectrumView view = spectrumView;
        SpectrumView.setPhase(view, SpectrumView.getPhase(view) + 0.1f);
        SpectrumView.getHandler(spectrumView).postDelayed(this, SpectrumView.getMax(spectrumView));
    }
}
