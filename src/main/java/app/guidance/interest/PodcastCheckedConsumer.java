package app.guidance.interest;

import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastNextPresenter;

import i.t.e.c.i.model.PodcastItem;

import reactive.core.functions.Consumer;

/**
 * Keeps the presenter's parallel id and name lists in step with one podcast's checked state.
 */
public class PodcastCheckedConsumer implements Consumer<PodcastItem> {
  public final ChoosePodcastNextPresenter presenter;
  public PodcastCheckedConsumer(ChoosePodcastNextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(PodcastItem podcastItem) throws Exception {
    boolean isFound = false;
    // Ids and names share indexes, so both must be removed at the same i.
    for(int i = 0; i < ChoosePodcastNextPresenter.getPodcastIds(presenter).size(); i++) {
      if (podcastItem.itemId.equals(ChoosePodcastNextPresenter.getPodcastIds(presenter).get(i))) {
        isFound = true;
        if (!podcastItem.checked) {
          ChoosePodcastNextPresenter.getPodcastIds(presenter).remove(i);
          ChoosePodcastNextPresenter.getPodcastNames(presenter).remove(i);
        }
        // The break after the removal keeps the loop index valid.
        break;
      }
    }
    // Checking an already listed id adds nothing.
    if (!isFound && podcastItem.checked) {
      ChoosePodcastNextPresenter.getPodcastIds(presenter).add(podcastItem.itemId);
      ChoosePodcastNextPresenter.getPodcastNames(presenter).add(podcastItem.title);
    }
    // Views are refreshed after every change, even when the lists did not change.
    ChoosePodcastNextPresenter.refreshViews(presenter);
  }
}
