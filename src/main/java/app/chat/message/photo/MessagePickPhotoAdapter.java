/*
 * Grid adapter for picking photos from a device album, with an optional leading entry. A load
 * queries the current album's images and videos in the background; onLoadFinished then fills the
 * list, drops items of type 1 unless skipFilter is set, and inserts the leading entry at index 0.
 * Selection lives in selectedItems in pick order. toggleSelect changes it and rebinds every cell,
 * so each cell's number, dim foreground and disable mask follow from its index in that list.
 */
package app.chat.message.photo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.MessagePickPhotoItemViewHolder;
import com.kuaishou.athena.utils.ToastUtil;
import android.os.AsyncTask;

import app.ViewUtils;
import app.chat.message.model.MediaItem;
import app.chat.message.model.SortableMediaEntry;
import app.feed.list2.ItemClickListener;
import app.helper.StringUtils2;
import app.image.loader.RetryImageListener;
import app.media.album.AlbumManager;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class MessagePickPhotoAdapter extends BasePhotoAdapter<MediaItem, MessagePickPhotoItemViewHolder> {

    public Context mContext;
    public RecyclerView mRecyclerView;
    public int itemHeight;
    public ItemClickListener<MessagePickPhotoItemViewHolder> mListener;
    public SortableMediaEntry currentAlbum;
    /**
     * Order matters, because a cell shows its item's index here plus one; toggleSelect never grows
     * it past maxSelectCount.
     */
    public List<MediaItem> selectedItems = new ArrayList<>();

    /**
     * When false, onLoadFinished removes every item whose type is 1 after the list is filled.
     */
    public boolean skipFilter = false;
    public int maxSelectCount;
    public boolean showCameraItem;

    public MessagePickPhotoAdapter(Context context, RecyclerView recyclerView, int itemHeight, int maxSelectCount, ItemClickListener<MessagePickPhotoItemViewHolder> listener) {
        this(context, recyclerView, itemHeight, maxSelectCount, listener, true);
    }

    public MessagePickPhotoAdapter(Context context, RecyclerView recyclerView, int itemHeight,
                             int maxSelectCount, ItemClickListener<MessagePickPhotoItemViewHolder> listener,
                             boolean showCameraItem) {
        super(context);
        this.mRecyclerView = recyclerView;
        this.itemHeight = itemHeight;
        mListener = listener;
        mContext = context;
        this.maxSelectCount = maxSelectCount;
        this.showCameraItem = showCameraItem;
    }

    public static ItemClickListener getListener(MessagePickPhotoAdapter adapter) {
        return adapter.mListener;
    }

    public List<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    public void setAlbum(SortableMediaEntry albumName) {
        // Compared by reference: a different album clears the selection, the same one keeps it,
        // and neither case starts a new load.
        if (albumName != currentAlbum) {
            selectedItems.clear();
            currentAlbum = albumName;
        }
    }

    /* ***************
     * Photo Query
     * ****************/

    @Override
    public Collection<MediaItem> queryPhotos(AsyncTask<Bundle, Integer, Collection<MediaItem>> task, Bundle arg) {
        // Runs on the loading task's worker thread and empties the selection before each query; a
        // null album passes a null path to queryAlbums.
        selectedItems.clear();

        return AlbumManager.getAlbumByType(AlbumManager.TYPE_IMAGE | AlbumManager.TYPE_VIDEO)
                .queryAlbums(currentAlbum != null ? currentAlbum.getPath() : null,
                        task, new PickPhotoLoadListener(MessagePickPhotoAdapter.this), false);
    }

    /**
     * Type 0 is the leading entry and occurs only at position 0 when showCameraItem is set; every
     * other position is type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (!showCameraItem) {
            return 1;
        }
        return position == 0 ? 0 : 1;
    }


    /***
     * RecyclerView.Adapter
     */
    @Override
    public MessagePickPhotoItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        View root;
        if (viewType == 0) {
            root = StringUtils2.inflateView(parent,
                    R.layout.FYg, parent, false);
        } else {
            root = StringUtils2.inflateView(parent,
                    R.layout.DYg, parent, false);
        }
        MessagePickPhotoItemViewHolder holder
                = new MessagePickPhotoItemViewHolder(root);
        // Each cell fills the column width and takes the fixed itemHeight given to the
        // constructor.
        holder.mPreviewWrapper.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.mPreviewWrapper.getLayoutParams().height = itemHeight;
        return holder;
    }

    @Override
    public void onLoadFinished(Collection<MediaItem> data) {
        clear();
        addAll(data);
        if (listener != null) {
            listener.onDataLoaded(data);
        }
        if (!skipFilter) removeVideoItems();
        // extra entry shown in front of the photos
        if (showCameraItem) {
            // The inserted item moves every photo one position later, so photo positions start at
            // 1 when showCameraItem is set.
            add(0, new MediaItem(0L, "", 0L, 0L, -1));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Fresco.getImagePipeline().resume();
    }

    public void bindPlaceholder(MessagePickPhotoItemViewHolder holder) {
        holder.mPreview.setImageResource(R.drawable.rwg);
        holder.mPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onBindViewHolder(MessagePickPhotoItemViewHolder holder,
                                 int position) {
        final MediaItem item = getItem(position);
        PickPhotoItemClickHandler listener = new PickPhotoItemClickHandler(this, holder);
        if (showCameraItem && position == 0) {
            holder.mPreview.setImageResource(R.drawable.swg);
            holder.mPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // The leading entry's icon is dimmed to alpha 100 of 255 while any photo is selected.
            boolean hasSelect = selectedItems.size() > 0;
            holder.mPreview.getDrawable().setAlpha(hasSelect ? 100 : 255);
            holder.mPreviewWrapper.setOnClickListener(listener);
        } else {
            int index = selectedItems.indexOf(item);
            // Unselected cells get the mask once the cap is reached: with maxSelectCount 9 and 9
            // items picked, every other photo is masked.
            holder.mDisableMask.setVisibility(index < 0 && selectedItems.size() >= maxSelectCount ?
                    View.VISIBLE : View.GONE);
            if (index >= 0) {
                holder.mSelectBtn.setSelected(true);
                holder.mPreview.setForegroundDrawable(new ColorDrawable(0x66000000));
                // Shows the pick order: the third item picked has index 2 and shows 3.
                holder.mSelectBtn.setText(String.valueOf(index + 1));
            } else {
                holder.mSelectBtn.setSelected(false);
                holder.mPreview.setForegroundDrawable(null);
                holder.mSelectBtn.setText("");
            }
            if (holder.mPreview.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                holder.mPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // Only type 0 items load a thumbnail; other types keep whatever image the view already
            // shows.
            if (item != null && item.type == 0) {
                loadThumbnail(holder, position, item);
            }

            holder.mSelectBtn.setOnClickListener(listener);
            holder.mSelectWrapper.setOnClickListener(listener);
            holder.mPreviewWrapper.setOnClickListener(listener);
        }
    }

    public void toggleSelect(MediaItem item) {
        // At the cap a new pick is refused with a toast that names the limit. Removing an item
        // renumbers every item after it, and notifyDataSetChanged rebinds all cells so their
        // numbers and masks update.
        if (!selectedItems.contains(item)) {
            if (selectedItems.size() < maxSelectCount) {
                selectedItems.add(item);
            } else {
                ToastUtil.showToast(String.format(Locale.US, "最多只能选择%d张照片", maxSelectCount));
            }
        } else {
            selectedItems.remove(item);
        }
        notifyDataSetChanged();
    }

    private void removeVideoItems() {
        List<MediaItem> list = new ArrayList<>();
        for (MediaItem item : getList()) {
            if (item.type != 1) {
                list.add(item);
            }
        }
        setList(list);
    }

    private void loadThumbnail(MessagePickPhotoItemViewHolder holder, int position, MediaItem item) {
        // Decodes at one eighth of the screen width by itemHeight; on a 1080 px wide screen that
        // asks for 135 px wide thumbnails.
        holder.mPreview.load(new File(item.path),
                ViewUtils.getScreenWidth(getContext()) / 8,
                itemHeight,
                new RetryImageListener(holder.mPreview));
    }
}
