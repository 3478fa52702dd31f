package app.guidance.interest;

import android.text.TextUtils;

import com.kuaishou.athena.business.guidance.ChoosePodcastActivity;
import com.kuaishou.athena.business.guidance.presenter.ChooseInterestNextPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import io.reactivex.functions.Consumer;

/**
 * Goes on to the podcast step once the chosen interests are saved.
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
      // The next step suggests podcasts of the chosen interests; it opens the main screen when it closes.
      ChoosePodcastActivity.start(listener.presenter.getActivity(),
          TextUtils.join(",", ChooseInterestNextPresenter.accessList(listener.presenter)));
      listener.presenter.getActivity().finish();
    }
  }
}
