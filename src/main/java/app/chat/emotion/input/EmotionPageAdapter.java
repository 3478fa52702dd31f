/*
 * Adapter for a row of tab items. Each item is one list of image URLs, shown by its first URL, and
 * the item at selectedIndex is marked selected. All items share one click listener object, and
 * each view carries its position as a tag. The first item's image is sized differently from the
 * rest.
 */
package app.chat.emotion.input;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.data.CDNUrl;

import java.util.ArrayList;
import java.util.List;

public class EmotionPageAdapter extends RecyclerView.Adapter<EmotionPageAdapter.EmotionViewHolder> {
    public static final int TYPE_FIRST_PAGE = 1;
    public static final int TYPE_OTHER_PAGE = 2;

    /**
     * Holds one entry per item. Each inner list must hold at least one URL, since binding reads
     * element 0.
     */
    public List<List<CDNUrl>> emotionUrls = new ArrayList<>();
    public View.OnClickListener itemClickListener = new TabClickListener(this);
    /**
     * -1, or any index outside the list, leaves every item unselected.
     */
    public int selectedIndex;
    public PageSelectListener listener;

    public EmotionPageAdapter(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void addUrls(List<CDNUrl> urls) {
        emotionUrls.add(urls);
        // Appending rebinds every item rather than notifying a single insert.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return emotionUrls.size();
    }

    public void updateSelection(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full refresh rebinds both the previously selected item and the newly selected one.
        notifyDataSetChanged();
    }

    public interface PageSelectListener {
        void onPageSelected(int index);
    }

    @Override
    public EmotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.fYg, parent, false);
        root.setOnClickListener(itemClickListener);
        return new EmotionViewHolder(root, viewType);
    }

    @Override
    public void onBindViewHolder(EmotionViewHolder holder, int position) {
        holder.mImageView.bindUrl(emotionUrls.get(position).get(0).mUrl);
        // The position is kept on the view because every item shares the same click listener.
        holder.itemView.setTag(position);
        holder.itemView.setSelected(position == selectedIndex);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the first-page type, which the holder uses to pick its image size.
        return position == 0 ? TYPE_FIRST_PAGE : TYPE_OTHER_PAGE;
    }

    public void setListener(PageSelectListener listener) {
        this.listener = listener;
    }

    static class EmotionViewHolder extends RecyclerView.ViewHolder {
        public KwaiBindableImageView mImageView;

        public EmotionViewHolder(View itemView, int type) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.god);
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            // Sizes come from the emotion library's context. They are set once per holder, which
            // is safe because RecyclerView reuses a holder only for the same view type.
            Resources resources = EmotionManager.getContext().getResources();
            if (type == TYPE_FIRST_PAGE) {
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.mog);
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.mog);
            } else {
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.kog);
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.kog);
            }
            mImageView.setLayoutParams(layoutParams);
        }
    }
}
