/*
 * Shows how far an episode has been played: on success it fills the presenter's progress text with
 * a whole percentage, and hides the text when a duration is not positive or the lookup fails.
 */
package app.search.presenter;

import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchEpisodePresenter;

import app.db.migration.entity.DurationEntity;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class SearchEpisodeProgressCallback implements SingleObserver<DurationEntity> {
  public final SearchEpisodePresenter presenter;

  public SearchEpisodeProgressCallback(SearchEpisodePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onSuccess(DurationEntity durationEntity) {
    // The played percentage is shown only when both durations are known
    if (durationEntity.duration > 0 && durationEntity.curDuration > 0) {
      // Example: curDuration 30 and duration 120 give 30 / 120 * 100 = 25, shown as 25 with a
      // percent sign; the int cast cuts toward zero, so 99.9 shows as 99.
      presenter.processText.setText(String.format("已播%d%%", (int) (durationEntity.curDuration * 1.0f / durationEntity.duration * 1.0f * 100)));
      presenter.processText.setVisibility(View.VISIBLE);
    } else {
      presenter.processText.setVisibility(View.GONE);
    }
  }

  @Override
  public void onError(Throwable e) {
    presenter.processText.setVisibility(View.GONE);
    e.printStackTrace();
  }
}
