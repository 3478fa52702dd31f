/*
 * Keeps the presenter's list of chosen interest names in step with each item toggle. A checked
 * item's name is added once and an unchecked one's removed, and the counters for type 2 and type 3
 * items move with it. The next button is enabled only while the list is non-empty.
 */
package app.guidance.interest;

import com.kuaishou.athena.business.guidance.presenter.ChooseInterestNextPresenter;

import app.CollectionUtils;
import i.t.e.c.i.model.InterestItem;

import io.reactivex.functions.Consumer;

public class InterestCheckedConsumer implements Consumer<InterestItem> {
  public final ChooseInterestNextPresenter presenter;
  public InterestCheckedConsumer(ChooseInterestNextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(InterestItem interestItem) throws Exception {
    boolean isFound = false;
    for(int i = 0; i < ChooseInterestNextPresenter.accessList(presenter).size(); i++) {
      // Matching is by name, so items with equal names share one entry. The loop stops at the
      // first match, which makes removing by index inside it safe.
      if (interestItem.name.equals(ChooseInterestNextPresenter.accessList(presenter).get(i))) {
        isFound = true;
        if (!interestItem.checked) {
          ChooseInterestNextPresenter.accessList(presenter).remove(i);
          if (interestItem.type == 2) {
            ChooseInterestNextPresenter.accessDecrementSelectedCount(presenter);
          }
          if (interestItem.type == 3) {
            ChooseInterestNextPresenter.accessDecrementSecondaryCount(presenter);
          }
        }
        break;
      }
    }
    // A checked item already listed is not added again, so a repeated event cannot duplicate a
    // name or overcount. For example, with list [A], "A checked" changes nothing, and "A
    // unchecked" removes it and lowers the type 2 count if A is type 2.
    if (!isFound && interestItem.checked) {
      ChooseInterestNextPresenter.accessList(presenter).add(interestItem.name);
      if (interestItem.type == 2) {
        ChooseInterestNextPresenter.accessIncrementSelectedCount(presenter);
      }
      if (interestItem.type == 3) {
        ChooseInterestNextPresenter.accessIncrementSecondaryCount(presenter);
      }
    }

    // Runs after every event, so the button follows the list even when nothing changed.
    presenter.nextView.setEnabled(!CollectionUtils.isEmpty(ChooseInterestNextPresenter.accessList(presenter)));
  }
}
