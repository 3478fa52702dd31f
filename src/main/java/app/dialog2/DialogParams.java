/*
 * Holds every setting a dialog builder collects, as plain public fields that builders write and
 * dialog code reads. The four boolean flags start true, and checkedIndex and animationStyle start
 * at -1. All other ints start at 0, and all references start at null, until a setter writes them.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import app.functional.BiCallback;

import java.util.List;

public class DialogParams {
    public View view;
    public int itemLayoutRes;
    public ListAdapter listAdapter;

    public boolean neutralBoldText = true;

    public boolean touchCancelable = true;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    /**
     * -1 lies below every valid item position, which runs from 0 to count minus one.
     */
    public int checkedIndex = -1;
    public int[] checkedItems;

    public int neutralRes;
    public CharSequence neutralText;
    public BiCallback<DialogInterface, View> neutralViewBinder;
    public DialogInterface.OnClickListener neutralListener;

    public int negativeRes;
    public CharSequence negativeText;
    public int negativeFlags;
    public DialogInterface.OnClickListener negativeListener;
    public AsyncBooleanSource cancelCheck;

    public int positiveButtonRes;
    public CharSequence positiveText;
    public int positiveFlags;
    public DialogInterface.OnClickListener positiveListener;
    /**
     * A layout id from setPositiveViewBinder, unlike positiveButtonRes, which holds the button's
     * text resource.
     */
    public int positiveRes;
    public BiCallback<DialogInterface, View> positiveViewBinder;
    public AsyncBooleanSource negativeCheck;
    public DialogInterface.OnClickListener defaultClickListener;
    public AsyncBooleanSource confirmCheck;

    public int neutralViewRes;

    public CharSequence title;
    public int titleRes;

    public Drawable icon;
    public int iconRes;

    public CharSequence extra;
    public CharSequence message;
    public int messageId;
    public int messageRes;

    public int gravity;
    public int contentWidth;
    /** The window animation style; -1 keeps the dialog's own. */
    public int animationStyle = -1;

    public CharSequence[] items;
    public int itemsRes;

    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;

    public View contentView;

    /**
     * Null until the first addItem or itemBuilder call. OptionAdapter's constructor reads its
     * size, so the list must be non-null there.
     */
    public List<DialogItem> optionItems;
}
