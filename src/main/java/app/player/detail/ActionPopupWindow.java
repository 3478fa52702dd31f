/*
 * Builds a wrap-content popup menu with four text buttons from an inflated layout. Two of the
 * buttons are shown only when showExtraItems is true. Each button gets its own
 * PopupButtonNListener that holds this window. On a click, that listener reads clickListener
 * through getClickListener, reports a fixed which-code and dismisses the window. The listener is
 * read at click time, so setClickListener can be called after construction or even after the
 * window is shown.
 */
package app.player.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kuaishou.athena.R;

public class ActionPopupWindow extends PopupWindow {
    public boolean showExtraItems = false;

    public ActionPopupWindow(Context context, boolean showExtraItems, String[] items) {
        super(context);
        this.showExtraItems = showExtraItems;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.ceh);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable((Drawable) null);
        View view = LayoutInflater.from(context).inflate(
                R.layout.lZg,
                null,
                false);
        TextView switchSpeedBtn = view.findViewById(R.id.QQg);
        TextView switchLoopModeBtn = view.findViewById(R.id.RQg);
        TextView mPopupButton3 = (TextView) view.findViewById(R.id.SQg);
        TextView mPopupButton4 = (TextView) view.findViewById(R.id.TQg);
        // Button-to-code mapping: the SQg view reports 3, TQg reports 4, QQg reports 2 and RQg
        // reports 1 as the which argument.
        mPopupButton3.setOnClickListener(new PopupButton3Listener(this));
        mPopupButton4.setOnClickListener(new PopupButton4Listener(this));
        switchSpeedBtn.setOnClickListener(new PopupButton2Listener(this));
        switchLoopModeBtn.setOnClickListener(new PopupButton1Listener(this));
        switchSpeedBtn.setVisibility(showExtraItems ? View.VISIBLE : View.GONE);
        switchLoopModeBtn.setVisibility(showExtraItems ? View.VISIBLE : View.GONE);
        // A null array, or any length other than 2 or 4, keeps the texts from the layout. With 4
        // items, items[2] and items[3] go to the two extra buttons even when those buttons are
        // hidden.
        if (items != null) {
            if (items.length == 2) {
                mPopupButton3.setText(items[0]);
                mPopupButton4.setText(items[1]);
            } else if (items.length == 4) {
                mPopupButton3.setText(items[0]);
                mPopupButton4.setText(items[1]);
                switchSpeedBtn.setText(items[2]);
                switchLoopModeBtn.setText(items[3]);
            }
        }
        setContentView(view);
    }


    /**
     * Null until setClickListener is called; until then a button click only dismisses the window.
     */
    public DialogInterface.OnClickListener clickListener;

    public void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static DialogInterface.OnClickListener getClickListener(ActionPopupWindow popupWindow) {
        return popupWindow.clickListener;
    }
}
