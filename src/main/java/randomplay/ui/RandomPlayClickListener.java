/*
 * A click handler that emits the value 1 on the fragment's back subject on every click, leaving
 * the response to that subject's subscribers.
 */
package randomplay.ui;

import android.view.View;

import com.kuaishou.athena.business.randomplay.RandomPlayFragment;

public class RandomPlayClickListener implements View.OnClickListener {

  public final RandomPlayFragment fragment;

  public RandomPlayClickListener(RandomPlayFragment fragment) {this.fragment = fragment;}

  @Override
  public void onClick(View view) {
    RandomPlayFragment.accessBackSubject(fragment).onNext(1);
  }
}
