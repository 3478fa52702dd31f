/*
 * After a successful batch subscribe, posts a GuidanceFinishedEvent on the default EventBus, then
 * closes the presenter's activity.
 */
package app.guidance.interest;

import com.velbeno.retrofit.model.ActionResponse;

import i.t.e.c.i.event.GuidanceFinishedEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class PodcastSubscribeSuccessConsumer implements Consumer<ActionResponse> {
  public final PodcastSubmitClickListener listener;
  public PodcastSubscribeSuccessConsumer(PodcastSubmitClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ActionResponse actionResponse) throws Exception {
    // The event is posted before the activity check, so subscribers get it even when there is no
    // activity to close.
    EventBus.getDefault().post(new GuidanceFinishedEvent());
    if (listener.presenter.getActivity() != null) {
      listener.presenter.getActivity().finish();
    }
  }
}
