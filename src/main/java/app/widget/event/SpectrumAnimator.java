package app.widget.event;

import com.velbeno.drabelia.widget.SpectrumView;

/**
 * Redraws and advances the phase by 0.1 each frame, reposting itself until removed from the
 * handler.
 */
public class SpectrumAnimator implements Runnable {
    public final SpectrumView this$0;

    public SpectrumAnimator(SpectrumView spectrumView) {
        this$0 = spectrumView;
    }

    @Override
    public void run() {
        this$0.invalidate();
        SpectrumView view = this$0;
        SpectrumView.setPhase(view, SpectrumView.getPhase(view) + 0.1f);
        SpectrumView.getHandler(this$0).postDelayed(this, SpectrumView.getMax(this$0));
    }
}
