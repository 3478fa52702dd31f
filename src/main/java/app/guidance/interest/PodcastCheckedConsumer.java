/*
 * Keeps two parallel presenter lists, podcast ids and titles, in step with each podcast toggle, so
 * index i of one matches index i of the other. After each event it asks the presenter to update
 * its buttons.
 */
package app.guidance.interest;

import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastNextPresenter;

import i.t.e.c.i.model.PodcastItem;

import io.reactivex.functions.Consumer;

public class PodcastCheckedConsumer implements Consumer<PodcastItem> {
  public final ChoosePodcastNextPresenter presenter;
  public PodcastCheckedConsumer(ChoosePodcastNextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(PodcastItem podcastItem) throws Exception {
    boolean isFound = false;
    for(int i = 0; i < ChoosePodcastNextPresenter.accessList(presenter).size(); i++) {
      // Matching is by itemId, and the loop stops at the first hit.
      if (podcastItem.itemId.equals(ChoosePodcastNextPresenter.accessList(presenter).get(i))) {
        isFound = true;
        if (!podcastItem.checked) {
          ChoosePodcastNextPresenter.accessList(presenter).remove(i);
          // Removing the same index from both lists keeps ids and titles aligned, so the lists
          // must only ever change together.
          ChoosePodcastNextPresenter.accessSelectedNames(presenter).remove(i);
        }
        break;
      }
    }
    // A checked podcast already listed is not added twice. An unchecked one that was never listed
    // is ignored.
    if (!isFound && podcastItem.checked) {
      ChoosePodcastNextPresenter.accessList(presenter).add(podcastItem.itemId);
      ChoosePodcastNextPresenter.accessSelectedNames(presenter).add(podcastItem.title);
    }
    ChoosePodcastNextPresenter.accessUpdateButtonState(presenter);
  }
}
