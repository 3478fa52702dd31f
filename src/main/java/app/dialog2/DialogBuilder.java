/*
 * Collects dialog settings into one DialogParams through chainable setters and turns them into a
 * dialog. create asks createDialog to build one from context, theme and params, then copies
 * cancelability and the cancel, dismiss and show listeners onto it. show and showAnimated then add
 * that dialog to the current activity. Every setter mutates the same params object, so a later
 * call overwrites an earlier one for the same field. Here createDialog returns null, so a dialog
 * comes only from a subclass that overrides it.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;

import androidx.fragment.app.DialogFragment;
import app.ui.span.WindowConfigDialog;

import app.functional.BiCallback;
import app.ui.widget.TextHolder;

import java.util.ArrayList;

/**
 * T is the concrete builder type: each setter returns this cast to T, so a subclass keeps its own
 * methods through a chain. The cast is unchecked, so a T that is not this builder's class fails
 * only where the returned value is used.
 */
public class DialogBuilder<T extends DialogBuilder, D extends WindowConfigDialog> {

    /**
     * create passes this same object to createDialog. Two dialogs created from one builder
     * therefore share it, and setters called afterwards change the object already handed over.
     */
    public DialogParams params = new DialogParams();
    public Context context;
    /**
     * Set to 0 by the one-argument constructor and passed unchanged to createDialog.
     */
    public int theme;

    public DialogBuilder(Context context) {
        this.context = context;
        this.theme = 0;
    }

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /**
     * The item list is created on first use and appended in call order, so the third added item
     * sits at position 2, and duplicates are kept. The item's color stays 0, which OptionAdapter
     * replaces with its default dark gray.
     */
    public T addItem(int text) {
        if (params.optionItems == null) {
            params.optionItems = new ArrayList<>();
        }
        DialogItem item = new DialogItem();
        item.text = new TextHolder(text);
        params.optionItems.add(item);
        return (T) this;
    }

    /**
     * Only ensures the list exists and adds nothing itself. The returned DialogItem.Builder
     * receives this builder and the text.
     */
    public DialogItem.Builder<T> itemBuilder(int text) {
        if (params.optionItems == null) {
            params.optionItems = new ArrayList<>();
        }
        return new DialogItem.Builder<>((T) this, text);
    }

    public T setItemLayoutRes(int value) {
        params.itemLayoutRes = value;
        return (T) this;
    }

    public T setMessageTextRes(int resId) {
        params.messageRes = resId;
        return (T) this;
    }

    /**
     * Hook for building the dialog. A null result makes create skip all setup and return null.
     */
    public D createDialog(Context context, int theme, DialogParams params) {
        return null;
    }

    public T setConfirmCheck(AsyncBooleanSource value) {
        params.confirmCheck = value;
        return (T) this;
    }

    public T setNegativeButtonFlags(int textRes, int flags, DialogInterface.OnClickListener listener) {
        params.negativeRes = textRes;
        params.negativeFlags = flags;
        params.negativeListener = listener;
        return (T) this;
    }

    public T setNeutralButtonFlags(int textRes, int flags, DialogInterface.OnClickListener listener) {
        params.positiveButtonRes = textRes;
        params.positiveFlags = flags;
        params.positiveListener = listener;
        return (T) this;
    }

    public T setNegativeCheck(AsyncBooleanSource value) {
        params.negativeCheck = value;
        return (T) this;
    }

    public T setDefaultClickListener(DialogInterface.OnClickListener listener) {
        params.defaultClickListener = listener;
        return (T) this;
    }

    public T addItem(CharSequence text) {
        if (params.optionItems == null) {
            params.optionItems = new ArrayList<>();
        }
        DialogItem item = new DialogItem();
        item.text = new TextHolder(text);
        params.optionItems.add(item);
        return (T) this;
    }

    public DialogItem.Builder<T> itemBuilder(CharSequence text) {
        if (params.optionItems == null) {
            params.optionItems = new ArrayList<>();
        }
        return new DialogItem.Builder<>((T) this, text);
    }

    /**
     * Overwrites the -1 default from DialogParams. The value is stored without any check against
     * the item count.
     */
    public T setCheckedIndex(int value) {
        params.checkedIndex = value;
        return (T) this;
    }

    public T setExtra(CharSequence value) {
        params.extra = value;
        return (T) this;
    }

    /**
     * A color of 0 cannot be told apart from unset: OptionAdapter shows 0 as 0xff333333, so fully
     * transparent black cannot be requested this way.
     */
    public T addItemWithColor(CharSequence text, int color) {
        if (params.optionItems == null) {
            params.optionItems = new ArrayList<>();
        }
        DialogItem item = new DialogItem();
        item.text = new TextHolder(text);
        item.textColor = color;
        params.optionItems.add(item);
        return (T) this;
    }

    public T addItemResWithColor(int textRes, int color) {
        if (params.optionItems == null) {
            params.optionItems = new ArrayList<>();
        }
        DialogItem item = new DialogItem();
        item.text = new TextHolder(textRes);
        item.textColor = color;
        params.optionItems.add(item);
        return (T) this;
    }

    /**
     * Of the cancel-related flags, only this one is pushed onto the dialog by create.
     * canceledOnTouchOutside and touchCancelable travel only in params.
     */
    public T setCancelable(boolean value) {
        params.cancelable = value;
        return (T) this;
    }

    public T setCanceledOnTouchOutside(boolean value) {
        params.canceledOnTouchOutside = value;
        return (T) this;
    }

    public T setContentWidth(int value) {
        params.contentWidth = value;
        return (T) this;
    }

    public T setGravity(int value) {
        params.gravity = value;
        return (T) this;
    }

    public T setAnimationStyle(int value) {
        params.animationStyle = value;
        return (T) this;
    }

    public T setIcon(int value) {
        params.iconRes = value;
        return (T) this;
    }

    /**
     * Also replaces defaultClickListener. setDefaultClickListener, the other setItems and
     * setMultiChoiceItems all write the same field, so whichever runs last decides the listener.
     */
    public T setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.defaultClickListener = listener;
        return (T) this;
    }

    /**
     * Writes messageId, a field separate from messageRes, which setMessageTextRes writes, and from
     * message. All three can be set at once.
     */
    public T setMessage(int value) {
        params.messageId = value;
        return (T) this;
    }

    public T setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        params.negativeRes = textRes;
        params.negativeListener = listener;
        return (T) this;
    }

    public T setNeutralButton(int textRes, DialogInterface.OnClickListener listener) {
        params.neutralRes = textRes;
        params.neutralListener = listener;
        return (T) this;
    }

    public T setOnCancelListener(DialogInterface.OnCancelListener listener) {
        params.cancelListener = listener;
        return (T) this;
    }

    public T setOnDismissListener(DialogInterface.OnDismissListener listener) {
        params.dismissListener = listener;
        return (T) this;
    }

    public T setOnShowListener(DialogInterface.OnShowListener listener) {
        params.showListener = listener;
        return (T) this;
    }

    /**
     * Resets positiveFlags to 0, whereas setPositiveButton(CharSequence, listener) leaves flags
     * from an earlier call in place.
     */
    public T setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        params.positiveButtonRes = textRes;
        params.positiveFlags = 0;
        params.positiveListener = listener;
        return (T) this;
    }

    public T setTitle(int value) {
        params.titleRes = value;
        return (T) this;
    }

    /**
     * A dialog is created on every call and returned whether or not it is shown. It is shown only
     * when the current activity is a BaseActivity that is not finishing, through that activity's
     * support fragment manager.
     */
    public D show() {
        D result = create();
        if (KwaiApp.getCurrentActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) KwaiApp.getCurrentActivity();
            if (!activity.isFinishing()) {
                result.show(activity.getSupportFragmentManager(), result.getTag());
            }
        }
        return result;
    }

    /**
     * Forces showsDialog so the fragment displays as a dialog window, then hands it to
     * DialogUtils.showFragmentDialog. This happens only when the current activity is a
     * BaseActivity.
     */
    public D showAnimated() {
        D result = create();
        if (KwaiApp.getCurrentActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) KwaiApp.getCurrentActivity();
            result.setShowsDialog(true);
            DialogUtils.showFragmentDialog(activity, result);
        }
        return result;
    }

    public T setTouchCancelable(boolean value) {
        params.touchCancelable = value;
        return (T) this;
    }

    /**
     * Lets the caller choose boldness. setNeutralButton(CharSequence) always sets it to true, and
     * setNeutralButton(int) leaves the current value, which is true by default.
     */
    public T setNeutralButtonBold(CharSequence text, boolean bold, DialogInterface.OnClickListener listener) {
        params.neutralText = text;
        params.neutralListener = listener;
        params.neutralBoldText = bold;
        return (T) this;
    }

    public T setIcon(Drawable value) {
        params.icon = value;
        return (T) this;
    }

    public T setMessage(CharSequence value) {
        params.message = value;
        return (T) this;
    }

    public T setTitle(CharSequence value) {
        params.title = value;
        return (T) this;
    }

    public T setItems(int itemsId, DialogInterface.OnClickListener listener) {
        params.itemsRes = itemsId;
        params.defaultClickListener = listener;
        return (T) this;
    }

    public T setNegativeButton(CharSequence value, DialogInterface.OnClickListener listener) {
        params.negativeText = value;
        params.negativeListener = listener;
        return (T) this;
    }

    public T setNeutralButton(CharSequence value, DialogInterface.OnClickListener listener) {
        params.neutralText = value;
        params.neutralListener = listener;
        params.neutralBoldText = true;
        return (T) this;
    }

    public T setNegativeButton(CharSequence value, int flags, DialogInterface.OnClickListener listener) {
        params.negativeText = value;
        params.negativeFlags = flags;
        params.negativeListener = listener;
        return (T) this;
    }

    public T setPositiveButton(CharSequence value, int flags, DialogInterface.OnClickListener listener) {
        params.positiveText = value;
        params.positiveFlags = flags;
        params.positiveListener = listener;
        return (T) this;
    }

    public T setPositiveButton(CharSequence value, DialogInterface.OnClickListener listener) {
        params.positiveText = value;
        params.positiveListener = listener;
        return (T) this;
    }

    public T setMultiChoiceItems(int[] checked, DialogInterface.OnClickListener listener) {
        params.checkedItems = checked;
        params.defaultClickListener = listener;
        return (T) this;
    }

    /**
     * Stores a layout id in positiveRes, which is separate from positiveButtonRes, the text
     * resource set by setPositiveButton(int).
     */
    public T setPositiveViewBinder(int layoutRes, BiCallback<DialogInterface, View> binder) {
        params.positiveRes = layoutRes;
        params.positiveViewBinder = binder;
        return (T) this;
    }

    public T setCancelCheck(AsyncBooleanSource value) {
        params.cancelCheck = value;
        return (T) this;
    }

    public T setNeutralViewBinder(int layoutId, BiCallback<DialogInterface, View> binder) {
        params.neutralViewRes = layoutId;
        params.neutralViewBinder = binder;
        return (T) this;
    }

    /**
     * Shares positiveViewBinder with setPositiveViewBinder, so whichever of the two runs last
     * supplies the binder.
     */
    public T setContentView(View view, BiCallback<DialogInterface, View> binder) {
        params.contentView = view;
        params.positiveViewBinder = binder;
        return (T) this;
    }

    /**
     * Stores the view in params.view and shares neutralViewBinder with setNeutralViewBinder, so
     * the later call's binder wins.
     */
    public T setNeutralView(View view, BiCallback<DialogInterface, View> binder) {
        params.view = view;
        params.neutralViewBinder = binder;
        return (T) this;
    }

    /**
     * The four settings are applied after createDialog returns. Every other params field reaches
     * the dialog only through the params object given to createDialog.
     */
    public D create() {
        D result = createDialog(context, theme, params);
        if (result != null) {
            result.setCancelable(params.cancelable);
            result.setOnCancelListener(params.cancelListener);
            result.setOnDismissListener(params.dismissListener);
            result.setOnShowListener(params.showListener);
        }
        return result;
    }
}
