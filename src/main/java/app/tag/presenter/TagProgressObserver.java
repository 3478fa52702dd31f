/*
 * Receives the stored playback record of one item and turns it into a tag presenter's progress
 * label: finished, a percentage, or hidden.
 */
package app.tag.presenter;

import android.view.View;

import com.kuaishou.athena.business.tag.presenter.TagPresenter;

import app.db.migration.entity.DurationEntity;
import app.log2.SpaceShipLog;

import app.helper.StringUtils2;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TagProgressObserver implements SingleObserver<DurationEntity> {
    public final TagPresenter presenter;

    public TagProgressObserver(final TagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // ignore
    }

    @Override
    public void onSuccess(DurationEntity entity) {
        SpaceShipLog.d("TagPresenter", StringUtils2.newBuilder("after query ")
                .append(entity.itemId)
                .append(" duration ")
                .append(entity.duration)
                .toString());

        // Completion is checked before the durations, so a finished item shows the played-out
        // label even if its times are zero.
        if (entity.isComplete == 1) {
            presenter.processView.setText("已播完");
            presenter.processView.setVisibility(View.VISIBLE);
            return;
        }

        // A zero or negative total or position hides the label, which also keeps the division
        // below from dividing by zero.
        if (entity.duration <= 0 || entity.curDuration <= 0) {
            presenter.processView.setVisibility(View.GONE);
            return;
        }

        // Float division: curDuration 30 of duration 120 gives 0.25, shown as 25%; the int cast
        // truncates, so 0.999 shows 99%.
        float process = entity.curDuration * 1.0f / entity.duration * 1.0f;
        presenter.processView.setText(String.format("已播%d%%", (int) (process * 100)));
        presenter.processView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {
        // A failed query hides the label.
        presenter.processView.setVisibility(View.GONE);
        e.printStackTrace();
    }
}
