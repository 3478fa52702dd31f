/*
 * Keeps the highlight timeline in step with playback: on each progress tick it selects the last
 * timeline entry already passed and scrolls the list to it. It relies on the injector having set
 * timeline and adapter, and the binding having set recyclerView.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.PlayerDetailHighLightPresenter;
import com.kuaishou.athena.model.TimeLineInfo;

import app.player.callback.AudioPlayerListener;

public class HighLightScrollListener extends AudioPlayerListener {
    public final PlayerDetailHighLightPresenter presenter;

    public HighLightScrollListener(PlayerDetailHighLightPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(float percent, long curDuration, long totalDuration) {
        // Scanning from the end picks the highest index whose timepoint is below curDuration. For
        // example, with timepoints 0, 30000 and 60000 and curDuration 45000, index 1 is selected.
        for (int i = presenter.timeline.size()-1; i >= 0; i--) {
            if (curDuration > presenter.timeline.get(i).timepoint) {
                int index = presenter.adapter.selectItem(presenter.timeline.get(i));
                presenter.recyclerView.smoothScrollToPosition(index);
                break;
            } else if (i == 0) {
                presenter.adapter.selectItem(new TimeLineInfo());
                presenter.recyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
