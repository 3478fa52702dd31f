package app.guidance.interest;

import com.kuaishou.athena.business.guidance.presenter.ChooseInterestNextPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import io.reactivex.functions.Consumer;

/**
 * Closes the interest step once the chosen interests are saved.
 */
public class InterestUpdateSuccessConsumer implements Consumer<ActionResponse> {
  public final InterestConfirmClickListener listener;
  public InterestUpdateSuccessConsumer(InterestConfirmClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ActionResponse actionResponse) throws Exception {
    // The activity may be gone before the response arrives.
    if (listener.presenter.getActivity() != null) {
      // 1 when only podcasts and no stories were chosen
      ChooseInterestNextPresenter.accessNavigateToMain(
          listener.presenter,
          ChooseInterestNextPresenter.accessSecondaryCount(listener.presenter) > 0
              && ChooseInterestNextPresenter.accessSelectedCount(listener.presenter) <= 0 ? 1 : 0);
    }
  }
}
