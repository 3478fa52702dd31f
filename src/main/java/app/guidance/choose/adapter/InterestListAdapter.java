/*
 * Shows podcast items as square cells with a logo, a title and a check mark. onBindViewHolder
 * sizes each cell from the screen width, binds the logo and title, and shows the check mark from
 * the item's checked flag. When clickable is true it also attaches an InterestItemClickListener.
 * That listener uses the static accessors to flip the flag, redraw the mark through applyChecked
 * and publish the item on selectSubject, so the checked flags in items hold the shared selection
 * state.
 */
package app.guidance.choose.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import androidx.annotation.NonNull;

import app.helper.StringUtils2;

import i.t.e.c.i.model.PodcastItem;

import app.ui.widget.util.DensityUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class InterestListAdapter extends RecyclerView.Adapter<InterestListAdapter.ItemViewHolder> {
    public List<PodcastItem> items;
    public PublishSubject<PodcastItem> selectSubject;
    /**
     * When false, onBindViewHolder attaches no click listener and the cells are for display only.
     */
    public boolean clickable;

    public InterestListAdapter(List<PodcastItem> items, PublishSubject<PodcastItem> selectSubject, boolean clickable) {
        this.items = items;
        this.selectSubject = selectSubject;
        this.clickable = clickable;
    }

    public static List<PodcastItem> getItems(InterestListAdapter adapter) {
        return adapter.items;
    }

    public static PublishSubject<PodcastItem> getSelectSubject(InterestListAdapter adapter) {
        return adapter.selectSubject;
    }

    public static void updateCheck(InterestListAdapter adapter, View checkView, int position) {
        adapter.applyChecked(checkView, position);
    }

    /**
     * The check mark follows the item's checked flag: VISIBLE when true, GONE when false.
     */
    private void applyChecked(View checkView, int position) {
        if (items.get(position).checked) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(StringUtils2.inflate(parent, R.layout.QWg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // four square cells per screen width, minus 71dp of margins
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.containerView.getLayoutParams();
        // For example, a 1080 px wide screen at 3 px per dp subtracts 213 px and gives (1080 -
        // 213) / 4 = 216 px per side, with integer division dropping the remainder.
        layoutParams.height = layoutParams.width = (KwaiApp.getScreenWidth() - DensityUtils.dpToPx(holder.itemView.getContext(), 71)) / 4;
        // The new size is written into containerView's params, and a layout pass is then requested
        // so the size takes effect.
        holder.logoView.requestLayout();

        holder.logoView.bindImage(items.get(position).logo);
        holder.nameView.setText(items.get(position).title);

        applyChecked(holder.checkView, position);

        if (clickable) {
            // A new listener is made on every bind, so it carries the current position and holder.
            holder.itemView.setOnClickListener(new InterestItemClickListener(this, position, holder));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Holds the four child views that are looked up by id in the inflated cell layout.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View checkView;
        public KwaiBindableImageView logoView;
        public TextView nameView;
        public View containerView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.QGg);
            nameView = itemView.findViewById(R.id.gRg);
            checkView = itemView.findViewById(R.id.nEg);
            containerView = itemView.findViewById(R.id.AMg);
        }
    }
}
