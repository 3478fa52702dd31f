/*
 * Reacts to touches on a SideBar index inside a SideBarLayout. Each letter change is first
 * reported to the layout's selection listener. A floating hint is then positioned at the finger
 * and kept within the layout's height. Letters for which hasChinese is true show an icon hint
 * looked up in the item map, and all other letters show a text bubble holding the letter.
 * Releasing the touch hides both hints.
 */
package app.widget.event;

import android.view.View;

import com.velbeno.drabelia.widget.SideBar;
import com.velbeno.drabelia.widget.SideBarLayout;

import app.widget.common.index.model.LetterIcon;

public class SideBarListener implements SideBar.CurrentLetterListener {
    public final SideBarLayout sideBarLayout;

    public SideBarListener(SideBarLayout sideBarLayout) {
        this.sideBarLayout = sideBarLayout;
    }

    @Override
    public void onLetterChanged(String letter, float touchY) {
        float y;
        if (SideBarLayout.getLetterSelectedListener(sideBarLayout) != null) {
            // The listener is told before any hint view changes.
            SideBarLayout.getLetterSelectedListener(sideBarLayout).onLetterSelected(letter);
        }
        // Only one of the two hint views is visible at a time, and the other is set to GONE.
        if (SideBarLayout.hasChinese(sideBarLayout, letter)) {
            SideBarLayout.getHintView(sideBarLayout).setVisibility(View.VISIBLE);
            SideBarLayout.getLetterTextView(sideBarLayout).setVisibility(View.GONE);
            // The hint is centred on the touch point and then clamped between 0 and the layout
            // height minus the hint height. For example, with a layout of 1000, a hint of 100 and
            // touchY 980, the result is 930, clamped to 900. With touchY 30 the result is -20,
            // which gives 0. The half height uses integer division.
            float height = touchY - SideBarLayout.getHintView(sideBarLayout).getHeight() / 2;
            if (height <= 0.0f) {
                y = 0.0f;
            } else {
                y = sideBarLayout.getHeight() - SideBarLayout.getHintView(sideBarLayout).getHeight();
                if (!(height > y)) {
                    y = height;
                }
            }
            SideBarLayout.getHintView(sideBarLayout).setY(y);
            // This branch requires the item map to hold a LetterIcon for the letter.
            SideBarLayout.getImageView(sideBarLayout).setImageResource(((LetterIcon) SideBarLayout.getItemMap(sideBarLayout).get(letter)).getIconRes());
            return;
        }
        SideBarLayout.getLetterTextView(sideBarLayout).setVisibility(View.VISIBLE);
        SideBarLayout.getHintView(sideBarLayout).setVisibility(View.GONE);
        // This uses the same centring and clamping as the icon hint, measured with the letter
        // bubble's height.
        float letterTop = touchY - SideBarLayout.getLetterTextView(sideBarLayout).getHeight() / 2;
        if (letterTop <= 0.0f) {
            y = 0.0f;
        } else {
            y = sideBarLayout.getHeight() - SideBarLayout.getLetterTextView(sideBarLayout).getHeight();
            if (!(letterTop > y)) {
                y = letterTop;
            }
        }
        SideBarLayout.getLetterTextView(sideBarLayout).setY(y);
        SideBarLayout.getLetterTextView(sideBarLayout).setText(letter);
    }

    @Override
    public void onTouchReleased() {
        // Both views are hidden, whichever one was showing.
        SideBarLayout.getLetterTextView(sideBarLayout).setVisibility(View.GONE);
        SideBarLayout.getHintView(sideBarLayout).setVisibility(View.GONE);
    }
}
