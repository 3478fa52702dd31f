/*
 * Keeps a list of suggestion strings and renders them as rows in a container below an edit text;
 * the container is shown while the edit text has focus and hidden when it loses focus. It is
 * configured fluently after create. Clicking a row goes through ItemClickListener, which hides the
 * container, clears the field and notifies the listener. destroy drops the listener and activity
 * and disposes any pending subscription.
 */
package app.chat.panel;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.util2.AppUtils;
import app.util2.ResourceUtils;
import app.util2.RxUtils;
import app.util2.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

public class SuggestionPopup {
    public BaseActivity mActivity;
    public EditText editText;
    public SuggestionListener listener;
    public LinearLayout suggestionContainer;
    public List<String> mItems = new ArrayList<>();
    public io.reactivex.disposables.Disposable disposable;

    public static SuggestionPopup create(BaseActivity activity) {
        SuggestionPopup popup = new SuggestionPopup();
        popup.mActivity = activity;
        return popup;
    }

    /**
     * 设置候选词列表
     */
    public void filterSuggestions(String filter) {
        // Old rows and items are cleared on every call; an empty filter then returns and leaves
        // the container's visibility as it was.
        if (suggestionContainer != null && suggestionContainer.getChildCount() > 0) {
            suggestionContainer.removeAllViews();
        }
        mItems.clear();
        if (TextUtils.isEmpty(filter)) {
            return;
        }
        // A non-empty filter dereferences suggestionContainer, so it must be set before such a
        // call.
        suggestionContainer.setVisibility(View.GONE);
        RxUtils.dispose(disposable);
    }

    public void destroy() {
        listener = null;
        mActivity = null;
        RxUtils.dispose(disposable);
        if (editText != null) {
            editText.setOnFocusChangeListener(null);
        }
    }

    /**
     * Adds one row per item, 44 dp high with 8 dp side margins, and colors the first occurrence of
     * the filter. For item "hello world" and filter "wor", indexOf gives 6 and the span covers 6
     * to 9; items without a match are shown plain. filter must not be null.
     */
    private void showSuggestions(String filter) {
        suggestionContainer.setVisibility(View.VISIBLE);
        for (String item : mItems) {
            TextView textView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.QXg, null);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(item);
            int start = item.indexOf(filter);
            if (start > -1) {
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.Lmg)), start,
                        start + filter.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(item);
            }
            ViewClickUtils.bindClick(textView, new ItemClickListener(this, item));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dipToPx(44.0F));
            params.leftMargin = AppUtils.dipToPx(8.0F);
            params.rightMargin = AppUtils.dipToPx(8.0F);
            suggestionContainer.addView(textView, params);
        }
    }

    public SuggestionPopup setListener(SuggestionListener listener) {
        this.listener = listener;
        return this;
    }

    public SuggestionPopup setEditText(EditText editText) {
        this.editText = editText;
        // The container is looked up only when focus changes, so it may be set after the edit
        // text.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (suggestionContainer == null) {
                return;
            }
            if (hasFocus) {
                suggestionContainer.setVisibility(View.VISIBLE);
            } else {
                suggestionContainer.setVisibility(View.GONE);
            }
        });
        return this;
    }

    public SuggestionPopup setSuggestionContainer(LinearLayout suggestionContainer) {
        this.suggestionContainer = suggestionContainer;
        return this;
    }

    public SuggestionPopup build() {
        return this;
    }

    public interface SuggestionListener {
        void onItemClicked(String item);
    }
}
