/*
 * Shows an episode's listening progress in the presenter's processText once a stored
 * DurationEntity arrives through an RxJava SingleObserver. A finished flag gives a fixed label,
 * positive position and length give a percentage, and any other data or an error hides the label.
 * The presenter's processText must already be bound when a result arrives.
 */
package app.podcast.detail;

import android.view.View;

import com.kuaishou.athena.business.podcast.presenter.EpisodesInfoPresenter;

import app.db.migration.entity.DurationEntity;
import app.log2.SpaceShipLog;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import app.helper.StringUtils2;

public class EpisodesInfoCallback implements SingleObserver<DurationEntity> {
    public final EpisodesInfoPresenter presenter;

    public EpisodesInfoCallback(EpisodesInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(DurationEntity entity) {
        SpaceShipLog.d("EpisodesInfoPresenter", StringUtils2.newBuilder("after query ")
                .append(entity.itemId)
                .append(" duration ")
                .append(entity.duration)
                .toString());
        // The finished check comes first, so an entity with isComplete equal to 1 shows the
        // finished label whatever its positions are.
        if (entity.isComplete == 1) {
            //已播完
            presenter.processText.setText("已播完");
            presenter.processText.setVisibility(View.VISIBLE);
        } else if (entity.duration > 0 && entity.curDuration > 0) {
            // The ratio is computed in float and truncated by the int cast. For example,
            // curDuration 45 of duration 180 gives 0.25 × 100, shown as 25%, and 179 of 180 gives
            // 99.44, shown as 99%.
            presenter.processText.setText(String.format("已播%d%%", 
                    (int) (((entity.curDuration * 1.0f) / (entity.duration * 1.0f)) * 100f)));
            presenter.processText.setVisibility(View.VISIBLE);
        } else {
            // A zero or negative position or length hides the label rather than showing 0%.
            presenter.processText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed query hides the label, just as when there is no progress to show.
        presenter.processText.setVisibility(View.GONE);
        e.printStackTrace();
    }
}
