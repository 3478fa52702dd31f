package app.base.ui.widget.letterlist;

import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.widget.letterlist.LetterSortedList;
import com.kuaishou.athena.widget.letterlist.ListLetterBar;

/**
 * Touching a letter of the bar shows it big over the list and scrolls the list to that letter;
 * letting go hides it.
 */
public class LetterChangedListener implements ListLetterBar.OnLetterChangedListener {
    public final LetterSortedList list;

    public LetterChangedListener(LetterSortedList list) {
        this.list = list;
    }

    @Override
    public void onLetterChanged(String letter) {
        if (TextUtils.isEmpty(letter)) {
            list.letterHintView.setVisibility(View.INVISIBLE);
            return;
        }
        list.letterHintView.setText(letter);
        list.letterHintView.setVisibility(View.VISIBLE);
        if (list.mAdapter != null) {
            int pos = list.mAdapter.getPositionForSection(letter.charAt(0));
            if (pos != -1) {
                list.listView.setSelection(pos);
            }
        }
    }
}
