package app.widget.event;

import android.view.View;

import com.velbeno.drabelia.widget.SideBar;
import com.velbeno.drabelia.widget.SideBarLayout;

import app.widget.common.index.model.LetterIcon;

/**
 * Shows a floating hint that follows the finger on the side bar, and reports the selected letter.
 */
public class SideBarListener implements SideBar.CurrentLetterListener {
    public final SideBarLayout this$0;

    public SideBarListener(SideBarLayout sideBarLayout) {
        this$0 = sideBarLayout;
    }

    @Override
    public void onLetterChanged(String letter, float touchY) {
        float y;
        if (SideBarLayout.getLetterSelectedListener(this$0) != null) {
            SideBarLayout.getLetterSelectedListener(this$0).onLetterSelected(letter);
        }
        // Entries containing Chinese show the icon hint view, with its icon looked up in the item
        // map; plain letters show the text bubble.
        if (SideBarLayout.hasChinese(this$0, letter)) {
            SideBarLayout.getHintView(this$0).setVisibility(View.VISIBLE);
            SideBarLayout.getLetterTextView(this$0).setVisibility(View.GONE);
            // Centres the hint on the touch point, then clamps it between 0 and the layout height
            // minus the hint height.
            float height = touchY - SideBarLayout.getHintView(this$0).getHeight() / 2;
            if (height <= 0.0f) {
                y = 0.0f;
            } else {
                y = this$0.getHeight() - SideBarLayout.getHintView(this$0).getHeight();
                if (!(height > y)) {
                    y = height;
                }
            }
            SideBarLayout.getHintView(this$0).setY(y);
            // The item map must hold an entry for every such letter, or this throws a
            // NullPointerException.
            SideBarLayout.getImageView(this$0).setImageResource(((LetterIcon) SideBarLayout.getItemMap(this$0).get(letter)).getIconRes());
            return;
        }
        SideBarLayout.getLetterTextView(this$0).setVisibility(View.VISIBLE);
        SideBarLayout.getHintView(this$0).setVisibility(View.GONE);
        float letterTop = touchY - SideBarLayout.getLetterTextView(this$0).getHeight() / 2;
        if (letterTop <= 0.0f) {
            y = 0.0f;
        } else {
            y = this$0.getHeight() - SideBarLayout.getLetterTextView(this$0).getHeight();
            if (!(letterTop > y)) {
                y = letterTop;
            }
        }
        SideBarLayout.getLetterTextView(this$0).setY(y);
        SideBarLayout.getLetterTextView(this$0).setText(letter);
    }

    @Override
    public void onTouchReleased() {
        SideBarLayout.getLetterTextView(this$0).setVisibility(View.GONE);
        SideBarLayout.getHintView(this$0).setVisibility(View.GONE);
    }
}
