/*
 * Builds dialogs from BindableDialogFragment.Builder through static factories. Each
 * BaseDialogBuilder subclass presets cancelability and default ok or cancel buttons in its
 * constructor, and its setters write straight into the wrapped builder. Custom button labels go
 * through a short-lived ButtonTextSetter whose apply(listener) writes the button and hands back
 * the dialog builder. ItemListBuilder does the same for list items, so a whole dialog can be set
 * up in one chain ending in create or show.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.dialog.LoadingTask;
import app.dialog2.BindableDialogFragment;

import java.util.ArrayList;

public abstract class DialogHelper {

    /**
     * Uses the given theme; createDefaultBuilder below passes none.
     */
    public static BindableDialogFragment.Builder createBuilder(BaseActivity activity, int theme) {
        return new BindableDialogFragment.Builder(activity, theme);
    }

    /**
     * Only needs a FragmentActivity, unlike the other factories, which take a BaseActivity.
     */
    public static LoadingTask.Builder createFragmentBuilder(FragmentActivity fragmentActivity) {
        return new LoadingTask.Builder(fragmentActivity);
    }

    public static OkCancelDialogBuilder createOkCancelDialog(BaseActivity activity) {
        return new OkCancelDialogBuilder(activity);
    }

    public static BindableDialogFragment.Builder createDefaultBuilder(BaseActivity activity) {
        return new BindableDialogFragment.Builder(activity);
    }

    public static NegativeDialogBuilder createNegativeDialog(BaseActivity activity) {
        return new NegativeDialogBuilder(activity);
    }

    /**
     * Always cancelable; use createOkDialogCancelable to choose.
     */
    public static OkDialogBuilder createOkDialog(BaseActivity activity) {
        return new OkDialogBuilder(activity, true);
    }

    public static NonCancelableDialogBuilder createNonCancelableDialog(BaseActivity activity) {
        return new NonCancelableDialogBuilder(activity);
    }

    public static OkDialogBuilder createOkDialogCancelable(BaseActivity activity, boolean cancelable) {
        return new OkDialogBuilder(activity, cancelable);
    }

    /**
     * Lets list items be given either as text or as string resource ids, with ids resolved only
     * when a Context is available in setItemsWithListener.
     */
    private interface ItemLabel {
        CharSequence getText(Context context);
    }

    private static class ResIdItem implements ItemLabel {

        public int resId;

        public ResIdItem(int resId) {
            this.resId = resId;
        }

        @Override
        public CharSequence getText(Context context) {
            // Looks up the string at the moment the list is built, using the builder's activity.
            return context.getResources().getString(resId);
        }
    }

    private static class TextItem implements ItemLabel {

        public CharSequence text;

        public TextItem(CharSequence text) {
            this.text = text;
        }

        @Override
        public CharSequence getText(Context context) {
            return text;
        }
    }

    /**
     * T must be the subclass itself, as each subclass here declares, because the setters return
     * this through an unchecked cast to keep chained calls typed as the subclass.
     */
    public static abstract class BaseDialogBuilder<T extends BaseDialogBuilder> {

        public BaseActivity mActivity;
        /**
         * Created with the activity and no theme; subclasses, button setters and ItemListBuilder
         * all write into it directly.
         */
        public BindableDialogFragment.Builder mBuilder;

        public BaseDialogBuilder(BaseActivity activity) {
            mActivity = activity;
            mBuilder = new BindableDialogFragment.Builder(activity);
        }

        public BindableDialogFragment.Builder builder() {
            return mBuilder;
        }

        public BindableDialogFragment create() {
            return mBuilder.create();
        }

        /**
         * The int overloads take string resource ids, the others literal text.
         */
        public T setMessage(int resId) {
            mBuilder.setMessage(resId);
            return (T) this;
        }

        public T setTitle(int resId) {
            mBuilder.setTitle(resId);
            return (T) this;
        }

        public BindableDialogFragment show() {
            return mBuilder.show();
        }

        public T setMessage(CharSequence message) {
            mBuilder.setMessage(message);
            return (T) this;
        }

        public T setTitle(String title) {
            mBuilder.setTitle(title);
            return (T) this;
        }
    }

    /**
     * Holds one of three item sources: a text array, an array resource id, or labels added one by
     * one. Setting one kind clears the others, so the last kind set wins, while repeated add calls
     * accumulate.
     */
    public static class ItemListBuilder<T extends BaseDialogBuilder<T>> {

        public T mBuilder;
        public ArrayList<ItemLabel> mItems = new ArrayList<>();
        public CharSequence[] items;
        public int itemResId;

        public ItemListBuilder(T builder) {
            mBuilder = builder;
        }

        /**
         * setItems(null) leaves no source at all, and setItemsWithListener then adds no items.
         */
        public ItemListBuilder setItems(CharSequence[] items) {
            mItems.clear();
            this.itemResId = 0;
            this.items = items;
            return this;
        }

        /**
         * Example: add(R.string.a).add("b") gives two items in that order; a later setItems(arr)
         * discards both.
         */
        public ItemListBuilder add(int resId) {
            mItems.add(new ResIdItem(resId));
            this.itemResId = 0;
            this.items = null;
            return this;
        }

        /**
         * Checks the sources in the order resource id, array, added labels; with none set the
         * wrapped builder is left unchanged. Added labels become text here against the activity,
         * keeping insertion order. Returns the dialog builder so the chain continues.
         */
        public T setItemsWithListener(DialogInterface.OnClickListener listener) {
            if (itemResId != 0) {
                mBuilder.mBuilder.setItems(itemResId, listener);
            } else if (items != null) {
                mBuilder.mBuilder.setItems(items, listener);
            } else if (mItems.size() > 0) {
                CharSequence[] cs = new CharSequence[mItems.size()];
                for (int i = 0; i < cs.length; i++) {
                    cs[i] = mItems.get(i).getText(mBuilder.mActivity);
                }
                mBuilder.mBuilder.setItems(cs, listener);
            }
            return mBuilder;
        }

        public ItemListBuilder setItemsRes(int resId) {
            mItems.clear();
            // A resource id of 0 counts as unset, so setItemsRes(0) also leaves no source.
            this.itemResId = resId;
            this.items = null;
            return this;
        }

        public ItemListBuilder add(CharSequence buttonText) {
            mItems.add(new TextItem(buttonText));
            this.itemResId = 0;
            this.items = null;
            return this;
        }
    }

    /**
     * Cancelable dialog with only a cancel button, whose listener is null; itemsBuilder turns it
     * into a list dialog.
     */
    public static class NegativeDialogBuilder extends BaseDialogBuilder<NegativeDialogBuilder> {

        public NegativeDialogBuilder(BaseActivity activity) {
            super(activity);
            mBuilder.setCancelable(true);
            mBuilder.setNegativeButton(R.string.cancel, null);
        }

        /**
         * Each call starts a new, empty item list bound to this builder.
         */
        public ItemListBuilder<NegativeDialogBuilder> itemsBuilder() {
            return new ItemListBuilder<>(this);
        }

        @Override
        public BindableDialogFragment.Builder builder() {
            return mBuilder;
        }
    }

    /**
     * Dialog with a single ok button, cancelable as the factory chose. The setPositive methods
     * return a PositiveButtonSetter; call apply(listener) on it to write the button and get this
     * builder back, e.g. createOkDialog(a).setPositiveText("Go").apply(l).show().
     */
    public static class OkDialogBuilder extends BaseDialogBuilder<OkDialogBuilder> {

        public OkDialogBuilder(BaseActivity activity, boolean cancelable) {
            super(activity);
            mBuilder.setCancelable(cancelable);
            mBuilder.setPositiveButton(R.string.ok, null);
        }

        @Override
        public BindableDialogFragment.Builder builder() {
            return mBuilder;
        }

        public PositiveButtonSetter<OkDialogBuilder> setPositiveText(CharSequence buttonText) {
            return new PositiveButtonSetter<>(this).setText(buttonText);
        }

        public PositiveButtonSetter<OkDialogBuilder> setPositiveTextColor(CharSequence buttonText, int color) {
            return new PositiveButtonSetter<>(this).setTextWithColor(buttonText, color);
        }

        public PositiveButtonSetter<OkDialogBuilder> setPositiveTextRes(int resId) {
            return new PositiveButtonSetter<>(this).setText(resId);
        }
    }

    /**
     * Cancelable dialog with ok and cancel buttons, both without listeners until set.
     */
    public static class OkCancelDialogBuilder extends BaseDialogBuilder<OkCancelDialogBuilder> {

        public OkCancelDialogBuilder(BaseActivity activity) {
            super(activity);
            mBuilder.setCancelable(true);
            mBuilder.setPositiveButton(R.string.ok, null);
            mBuilder.setNegativeButton(R.string.cancel, null);
        }

        /**
         * Puts back the default cancel label with no listener, replacing any custom negative
         * button set earlier.
         */
        public OkCancelDialogBuilder setNegativeDefault() {
            mBuilder.setNegativeButton(R.string.cancel, null);
            return this;
        }

        @Override
        public BindableDialogFragment.Builder builder() {
            return mBuilder;
        }

        /**
         * Keeps the default cancel label and attaches only the listener; setPositiveButton below
         * does the same for ok.
         */
        public OkCancelDialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(R.string.cancel, listener);
            return this;
        }

        public OkCancelDialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(R.string.ok, listener);
            return this;
        }

        public NegativeButtonSetter<OkCancelDialogBuilder> setNegativeText(CharSequence buttonText) {
            return new NegativeButtonSetter<>(this).setText(buttonText);
        }

        public PositiveButtonSetter<OkCancelDialogBuilder> setPositiveText(CharSequence buttonText) {
            return new PositiveButtonSetter<>(this).setText(buttonText);
        }

        /**
         * These variants store the color along with the label; the plain setText variants leave
         * the color at 0 on the fresh setter each call creates.
         */
        public NegativeButtonSetter<OkCancelDialogBuilder> setNegativeTextResColor(int resId, int color) {
            return new NegativeButtonSetter<>(this).setTextRes(resId, color);
        }

        public PositiveButtonSetter<OkCancelDialogBuilder> setPositiveTextResColor(int resId, int color) {
            return new PositiveButtonSetter<>(this).setTextRes(resId, color);
        }

        public NegativeButtonSetter<OkCancelDialogBuilder> setNegativeTextColor(CharSequence buttonText, int color) {
            return new NegativeButtonSetter<>(this).setTextWithColor(buttonText, color);
        }

        public PositiveButtonSetter<OkCancelDialogBuilder> setPositiveTextColor(CharSequence buttonText, int color) {
            return new PositiveButtonSetter<>(this).setTextWithColor(buttonText, color);
        }

        public NegativeButtonSetter<OkCancelDialogBuilder> setNegativeTextRes(int resId) {
            return new NegativeButtonSetter<>(this).setText(resId);
        }

        public PositiveButtonSetter<OkCancelDialogBuilder> setPositiveTextRes(int resId) {
            return new PositiveButtonSetter<>(this).setText(resId);
        }
    }

    /**
     * Same default buttons as OkCancelDialogBuilder, but not cancelable.
     */
    public static class NonCancelableDialogBuilder extends BaseDialogBuilder<NonCancelableDialogBuilder> {

        public NonCancelableDialogBuilder(BaseActivity activity) {
            super(activity);
            mBuilder.setCancelable(false);
            mBuilder.setPositiveButton(R.string.ok, null);
            mBuilder.setNegativeButton(R.string.cancel, null);
        }

        @Override
        public BindableDialogFragment.Builder builder() {
            return mBuilder;
        }

        public NonCancelableDialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(R.string.cancel, listener);
            return this;
        }

        public NonCancelableDialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
            mBuilder.setNeutralButtonFlags(R.string.ok, 0, listener);
            return this;
        }

        public NegativeButtonSetter<NonCancelableDialogBuilder> setNegativeText(CharSequence buttonText) {
            return new NegativeButtonSetter<>(this).setText(buttonText);
        }

        public PositiveButtonSetter<NonCancelableDialogBuilder> setPositiveText(CharSequence buttonText) {
            return new PositiveButtonSetter<>(this).setText(buttonText);
        }

        public NegativeButtonSetter<NonCancelableDialogBuilder> setNegativeTextColor(CharSequence buttonText, int color) {
            return new NegativeButtonSetter<>(this).setTextWithColor(buttonText, color);
        }

        public PositiveButtonSetter<NonCancelableDialogBuilder> setPositiveTextColor(CharSequence buttonText, int color) {
            return new PositiveButtonSetter<>(this).setTextWithColor(buttonText, color);
        }

        public NegativeButtonSetter<NonCancelableDialogBuilder> setNegativeTextRes(int resId) {
            return new NegativeButtonSetter<>(this).setText(resId);
        }

        public PositiveButtonSetter<NonCancelableDialogBuilder> setPositiveTextRes(int resId) {
            return new PositiveButtonSetter<>(this).setText(resId);
        }
    }

    /**
     * Collects one button's label as either a resource id or text, plus a color, until apply
     * writes it. Each label setter clears the other kind, so the last one wins; R is the concrete
     * setter type returned for chaining.
     */
    private static abstract class ButtonTextSetter<T extends BaseDialogBuilder, R extends ButtonTextSetter> {

        public T builder;
        public int textResId;
        public CharSequence text;
        public int textColor;

        public ButtonTextSetter(T builder) {
            this.builder = builder;
        }

        /**
         * A nonzero resource id wins, then non-empty text; otherwise applyEmpty runs. For example
         * setTextWithColor("", c) or a null label ends in applyEmpty, not in an empty-labelled
         * button.
         */
        public T apply(DialogInterface.OnClickListener listener) {
            if (textResId != 0) {
                applyRes(textResId, textColor, listener);
            } else if (!TextUtils.isEmpty(text)) {
                applyText(text, textColor, listener);
            } else {
                applyEmpty();
            }
            return builder;
        }

        public abstract void applyText(CharSequence text, int color, DialogInterface.OnClickListener listener);

        public abstract void applyRes(int resId, int color, DialogInterface.OnClickListener listener);

        public abstract void applyEmpty();

        public R setTextRes(int resId, int color) {
            this.textResId = resId;
            this.text = null;
            this.textColor = color;
            return (R) this;
        }

        public R setTextWithColor(CharSequence buttonText, int color) {
            this.text = buttonText;
            this.textResId = 0;
            this.textColor = color;
            return (R) this;
        }

        /**
         * Unlike setTextRes, keeps any color already stored, which is 0 on a setter fresh from the
         * dialog builder.
         */
        public R setText(int resId) {
            this.textResId = resId;
            this.text = null;
            return (R) this;
        }

        public R setText(CharSequence buttonText) {
            this.text = buttonText;
            this.textResId = 0;
            return (R) this;
        }
    }

    /**
     * Writes the collected label to the wrapped builder's negative button.
     */
    public static class NegativeButtonSetter<T extends BaseDialogBuilder> extends ButtonTextSetter<T, NegativeButtonSetter> {

        public NegativeButtonSetter(T builder) {
            super(builder);
        }

        @Override
        public void applyText(CharSequence text, int color, DialogInterface.OnClickListener listener) {
            builder.mBuilder.setNegativeButton(text, color, listener);
        }

        @Override
        public void applyRes(int resId, int color, DialogInterface.OnClickListener listener) {
            builder.mBuilder.setNegativeButtonFlags(resId, color, listener);
        }

        @Override
        public void applyEmpty() {
            // Passes no label and no listener through both the id and the text overloads.
            builder.mBuilder.setNegativeButton(0, null);
            builder.mBuilder.setNegativeButton(null, null);
        }
    }

    /**
     * Counterpart of NegativeButtonSetter for the positive button.
     */
    public static class PositiveButtonSetter<T extends BaseDialogBuilder> extends ButtonTextSetter<T, PositiveButtonSetter> {

        public PositiveButtonSetter(T builder) {
            super(builder);
        }

        @Override
        public void applyText(CharSequence text, int color, DialogInterface.OnClickListener listener) {
            builder.mBuilder.setPositiveButton(text, color, listener);
        }

        @Override
        public void applyRes(int resId, int color, DialogInterface.OnClickListener listener) {
            builder.mBuilder.setNeutralButtonFlags(resId, color, listener);
        }

        @Override
        public void applyEmpty() {
            builder.mBuilder.setPositiveButton(0, null);
            builder.mBuilder.setPositiveButton(null, null);
        }
    }
}
