/*
 * Shows a titled sheet of text options. Callers set the title, listener and items before the view
 * exists, and onViewCreated builds one 64dp text row per item, each with a click listener bound to
 * its index, plus a cancel handler. An empty title hides the title view. Clicks go through
 * listener classes that receive this fragment, and for rows the position, which fits
 * OptionListener's onItemSelected(int).
 */
package com.kuaishou.athena.business.download.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.CollectionUtils;
import app.base.BaseFragment;
import app.download.list.DownloadSettingConfirmListener;
import app.download.list.DownloadSettingItemClickListener;
import app.download.list.DownloadSettingViewBinder;
import app.util2.AppUtils;
import app.util2.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadSettingFragment extends BaseFragment implements ViewBindingProvider {

    @BindView(R.id.eSg)
    public TextView tvTitle;
    @BindView(R.id.VBg)
    public TextView btnCancel;
    @BindView(R.id.HHg)
    public LinearLayout itemContainer;

    /**
     * Read only in onViewCreated, so setting it after the view is built does not change the shown
     * text.
     */
    public String title;

    /**
     * Rows are built from this list once, in onViewCreated; later additions are not shown until
     * the view is recreated.
     */
    public List<Item> items = new ArrayList<>();

    public OptionListener listener;

    /**
     * Appends rather than replaces, so calling twice keeps earlier items.
     */
    public void addItems(List<Item> list) {
        items.addAll(list);
    }

    public interface OptionListener {
        void onCancel();

        /**
         * position is the item's index in items, matching the index captured per row.
         */
        void onItemSelected(int position);
    }

    public static class Item {

        /**
         * SpannableString lets each option carry styled text into its row.
         */
        public SpannableString title;

        public Item(SpannableString title) {
            this.title = title;
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.PVg, container, false);
        // Fills the @BindView fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty list skips row creation; cancel and title setup still run.
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                TextView itemView = new TextView(getContext());
                itemView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                itemView.setText(items.get(i).title);
                // Only a 16dp left padding; dipToPx converts it so spacing scales with screen
                // density.
                itemView.setPadding(AppUtils.dipToPx(16.0F), 0, 0, 0);
                // No extra spacing, and a 1.2 line-height multiplier for options whose text wraps.
                itemView.setLineSpacing(0, 1.2f);
                itemContainer.addView(itemView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dipToPx(64.0F)));
                // i is captured per listener, so for example the third row reports position 2.
                ViewClickUtils.bindClick(itemView, new DownloadSettingItemClickListener(this, i));
            }
        }
        // Bound after the rows, whatever the item count.
        ViewClickUtils.bindClick(btnCancel, new DownloadSettingConfirmListener(this));

        // TextUtils.isEmpty treats null and empty alike, so either hides the title with GONE.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // The cast throws ClassCastException if target is not this fragment type.
        return new DownloadSettingViewBinder((DownloadSettingFragment) target, view);
    }
}
