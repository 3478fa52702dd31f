/*
 * Reacts to letter-bar changes on a LetterSortedList. It shows the touched letter in the list's
 * overlay and jumps the list to the first row of that letter's section.
 */
package app.letterlist;

import android.text.TextUtils;
import android.view.View;

import com.velbeno.drabelia.widget.letterlist.LetterSortedList;
import com.velbeno.drabelia.widget.letterlist.ListLetterBar;

public class LetterBarListener implements ListLetterBar.OnLetterChangedListener {

    public final LetterSortedList list;

    public LetterBarListener(LetterSortedList list) {
        this.list =  list;
    }

    @Override
    public void onLetterChanged(String letter) {
        // An empty or null letter hides the overlay but keeps its space in the layout.
        if (TextUtils.isEmpty(letter)) {
            list.overlayText.setVisibility(View.INVISIBLE);
        } else {
            list.overlayText.setText(letter);
            list.overlayText.setVisibility(View.VISIBLE);
            // 获取该字母在列表中的位置
            int pos = list.mAdapter.getPositionForSection(letter.charAt(0));
            // A result of -1 means no row starts with that letter, so the scroll position is left
            // unchanged.
            if (pos != -1) {
                list.listView.setSelection(pos);
            }
        }
    }
}
