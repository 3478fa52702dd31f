/*
 * Handles a tap on one hot word: it logs the tap, then fills the search box with the word, puts
 * the cursor at its end and starts a search.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.log3.TaskEvent;
import app.feed.page.WordListResponse;

public class HotWordClickListener implements View.OnClickListener {
  public final HotWordsConsumer hotWordsConsumer;

  public final WordListResponse.Word hotWord;

  public final WordListResponse hotWordList;

  public HotWordClickListener(HotWordsConsumer hotWordsConsumer, WordListResponse.Word hotWord, WordListResponse hotWordList) {
    this.hotWordsConsumer = hotWordsConsumer;
    this.hotWord = hotWord;
    this.hotWordList = hotWordList;
  }

  @Override
  public void onClick(View view) {
    Bundle bundle = new Bundle();
    // Type 2 maps to "hot", 1 to "new" and any other value to "nothing", the same mapping
    // HotWordsConsumer uses when logging the word as shown.
    if (hotWord.type == 2) {
      bundle.putString("mark_type", "hot");
    } else if (hotWord.type == 1) {
      bundle.putString("mark_type", "new");
    } else {
      bundle.putString("mark_type", "nothing");
    }

    bundle.putString("passbackParam", hotWord.passbackParam);
    bundle.putString("hot_text", hotWord.word);
    // indexOf matches with equals, so the first equal entry's index is logged, and -1 if the word
    // is not in the list.
    bundle.putInt("pos", hotWordList.list.indexOf(hotWord));
    TaskEvent.sendTaskWithParams("HOT_SEARCH_WORD", bundle);

    hotWordsConsumer.presenter.editText.setText(hotWord.word);
    hotWordsConsumer.presenter.editText.setSelection(hotWord.word.length());
    SearchMainPresenter.callDoSearch(hotWordsConsumer.presenter);
  }
}
