/*
 * Adapter for a full-screen list with one photo per page. Each page is as wide as the display and
 * loads its file at display size into a zoomable view. Taps on the image go through
 * PhotoTapListener to the ItemClickListener given to the constructor.
 */
package app.chat.message.photo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.FullscreenPhotoViewHolder;

import app.ViewUtils;
import app.chat.message.model.MediaItem;
import app.feed.list2.BaseListAdapter;
import app.feed.list2.ItemClickListener;
import app.gesture.BindableImageHost;
import app.helper.StringUtils2;
import app.image.loader.RetryImageListener;
import com.facebook.drawee.drawable.ScalingUtils;

import java.io.File;

public class PhotoPickAdapter extends BaseListAdapter<MediaItem, FullscreenPhotoViewHolder> {

  public final ItemClickListener<FullscreenPhotoViewHolder> mListener;
  public int mScreenWidth, mScreenHeight;

  public PhotoPickAdapter(ItemClickListener<FullscreenPhotoViewHolder> listener,
                          Activity activity) {
    mListener = listener;
    // Measured once at construction and used both as the page width and as the requested decode
    // size.
    mScreenWidth = ViewUtils.getDisplayWidth(activity);
    mScreenHeight = ViewUtils.getDisplayHeight(activity);
  }

  public static ItemClickListener getListener(PhotoPickAdapter adapter) {
    return adapter.mListener;
  }

  @Override
  public void onBindViewHolder(FullscreenPhotoViewHolder holder, int position) {
    MediaItem item = getItem(position);
    holder.mPreview.loadImage(new File(item.path), mScreenWidth, mScreenHeight,
            new RetryImageListener(holder.mPreview));
    // The zoom attacher fits the whole image inside the view and reports single taps, which
    // PhotoTapListener forwards along with this holder.
    BindableImageHost host = holder.mPreview.getAttacher();
    host.setScaleType(ScalingUtils.ScaleType.FIT_CENTER);
    host.setOnViewTapListener(new PhotoTapListener(this, holder));
    holder.mPreview.setAutoSetMinScale(true);
    int bgColor = 0xff000000;
    // Opaque black fills the space that FIT_CENTER leaves around the image.
    holder.mPreview.setBackgroundColor(bgColor);
  }

  @Override
  public FullscreenPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View root = StringUtils2.inflateView(parent,
            R.layout.EYg, parent, false);
    ViewGroup.LayoutParams params = root.getLayoutParams();
    params.width = mScreenWidth;
    root.setLayoutParams(params);
    return new FullscreenPhotoViewHolder(root);
  }

}
