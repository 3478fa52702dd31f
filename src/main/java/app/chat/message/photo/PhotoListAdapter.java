/*
 * Adapter for the fullscreen photo pager that shows a list of chat messages in reverse order, so
 * adapter position 0 is the last message in the list. Binding loads each image message into a
 * holder's preview, sized against the screen. It also wires tap, long-press and double-tap
 * handlers that call back into the listeners given to the constructor.
 */
package app.chat.message.photo;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewUtils;
import app.feed.list2.ItemClickListener;
import app.gesture.BindableImageHost;
import app.helper.StringUtils2;
import app.image.display.ImageDisplayHelper;
import app.message.model.ChatMessage;
import app.message.model.ImageMessage;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.FullscreenPhotoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<FullscreenPhotoViewHolder> {
  public List<ChatMessage> mList = new ArrayList<>();
  public final ItemClickListener<FullscreenPhotoViewHolder> mListener;
  public final OnPhotoLongClickListener longClickListener;
  /**
   * Screen size is read once at construction and passed to every preview load as the target size.
   */
  public final int screenWidth;
  public final int screenHeight;

  public PhotoListAdapter(ItemClickListener<FullscreenPhotoViewHolder> listener, OnPhotoLongClickListener longClickListener) {
    super();
    this.mListener = listener;
    this.longClickListener = longClickListener;

    screenWidth = ViewUtils.getScreenWidth(KwaiApp.theApp);
    screenHeight = ViewUtils.getScreenHeight(KwaiApp.theApp);
  }

  public static ItemClickListener getListener(PhotoListAdapter adapter) {
    return adapter.mListener;
  }

  public static OnPhotoLongClickListener getLongClickListener(PhotoListAdapter adapter) {
    return adapter.longClickListener;
  }

  /**
   * Only swaps the reference and makes no notify call, so the view refreshes once the caller
   * notifies the adapter.
   */
  public void setList(List<ChatMessage> list) {
    this.mList = list;
  }

  /**
   * Position is mirrored into a list index: with five messages, position 0 reads index 4 and
   * position 4 reads index 0. Out-of-range positions give null.
   */
  public ChatMessage getItem(int position) {
    if (position < 0 || position >= mList.size()) {
      return null;
    }
    return mList.get(getItemCount() - position - 1);
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  public List<ChatMessage> getList() {
    return mList;
  }

  /**
   * Converts a message to its adapter position, the inverse of the mapping in getItem. A message
   * not in the list has index -1 and yields getItemCount().
   */
  public int getReversedPosition(ChatMessage target) {
    return getItemCount() - 1 - mList.indexOf(target);
  }

  /**
   * Returns the raw list index, not the mirrored adapter position.
   */
  public int getPosition(ChatMessage target) {
    return mList.indexOf(target);
  }

  @Override
  public void onBindViewHolder(FullscreenPhotoViewHolder holder, int position) {
    // Every item is cast to ImageMessage, so the list must hold only image messages.
    ImageMessage item = (ImageMessage) getItem(position);
    if (item == null) {
      return;
    }
    // The failure text is hidden first because a recycled holder may still show it from an earlier
    // item.
    holder.mTvDownloadFailed.setVisibility(View.GONE);
    ImageDisplayHelper.showPreviewImage(item, holder.mPreview, holder.mTvDownloadFailed, new Point(screenWidth, screenHeight));
    BindableImageHost attacher = holder.mPreview.getAttacher();
    attacher.setScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
    attacher.setOnViewTapListener(new PhotoViewTapListener(this, holder));
    attacher.setOnLongClickListener(new PhotoLongClickListener(this, item, holder));
    holder.mPreview.setAutoSetMinScale(true);
    holder.mPreview.setOnDoubleTapListener(new PhotoDoubleTapListener(holder.mPreview.getAttacher()));
    holder.mPreview.getHierarchy().setProgressBarImage(new CircleProgressDrawable());
  }

  @Override
  public FullscreenPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each page is stretched to the full screen width, read afresh for every new holder.
    View view = StringUtils2.inflateView(parent, R.layout.EYg, parent, false);
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = ViewUtils.getScreenWidth(KwaiApp.theApp);
    view.setLayoutParams(params);
    return new FullscreenPhotoViewHolder(view);
  }

  public static interface OnPhotoLongClickListener {
    void onPhotoLongClick(View view, ChatMessage item, FullscreenPhotoViewHolder holder);
  }
}
