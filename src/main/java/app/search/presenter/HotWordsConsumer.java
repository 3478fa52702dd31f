/*
 * Renders a hot-word response into the presenter's flexbox, with one inflated view per word that
 * carries its text, a click handler and a type mark, and logs a show event for each word. A
 * non-empty list replaces the earlier views and shows the hot-word container; an empty list only
 * hides the container.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.log3.ShowLogger;
import app.feed.page.WordListResponse;
import app.CollectionUtils;
import io.reactivex.functions.Consumer;

public class HotWordsConsumer implements Consumer<WordListResponse> {
  public final SearchMainPresenter presenter;

  public HotWordsConsumer(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(WordListResponse hotWordList) throws Exception {
    if (!CollectionUtils.isEmpty(hotWordList.list)) {
      // Clearing first keeps repeated responses from stacking views; in the empty branch the old
      // views stay but their container is hidden.
      presenter.hotWordFlexboxLayout.removeAllViews();
      for (final WordListResponse.Word hotWord : hotWordList.list) {
        View view = LayoutInflater.from(presenter.getActivity()).inflate(R.layout.lXg, null);
        TextView wordTextView = (TextView) view.findViewById(R.id.VRg);
        wordTextView.setText(hotWord.word);
        // The click target is a child inside the inflated view, not the view itself; each handler
        // keeps the whole list so it can log the word's position.
        view.findViewById(R.id.TJg).setOnClickListener(new HotWordClickListener(this, hotWord, hotWordList));

        Bundle bundle = new Bundle();
        final ImageView markView = (ImageView) view.findViewById(R.id.hHg);
        markView.setVisibility(View.VISIBLE);
        // Any type other than 2 or 1 hides the mark view that was made visible just above.
        if (hotWord.type == 2) {
          markView.setImageResource(R.drawable.OLe);
          bundle.putString("mark_type", "hot");
        } else if (hotWord.type == 1) {
          markView.setImageResource(R.drawable.Ntg);
          bundle.putString("mark_type", "new");
        } else {
          markView.setVisibility(View.GONE);
          bundle.putString("mark_type", "nothing");
        }

        bundle.putString("hot_text", hotWord.word);
        bundle.putInt("pos", hotWordList.list.indexOf(hotWord));
        ShowLogger.showEventWithBundle("HOT_SEARCH_WORD", bundle);

        presenter.hotWordFlexboxLayout.addView(view);
      }
      presenter.hotWordContainer.setVisibility(View.VISIBLE);
    } else {
      presenter.hotWordContainer.setVisibility(View.GONE);
    }
  }
}
