/*
 * An RxJava consumer that writes each DurationEntity's curDuration into the info presenter's
 * elapsed-time text through DateUtils.formatElapsed.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.PlayerDetailInfoPresenter;

import app.db.migration.entity.DurationEntity;
import app.util2.DateUtils;

public class ProgressConsumer implements io.reactivex.functions.Consumer<DurationEntity> {
    public final PlayerDetailInfoPresenter presenter;

    public ProgressConsumer(PlayerDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(DurationEntity durationEntity) throws Exception {
        // Needs tvCurPosition to be non-null whenever an item arrives.
        presenter.tvCurPosition.setText(DateUtils.formatElapsed(durationEntity.curDuration));
    }
}
