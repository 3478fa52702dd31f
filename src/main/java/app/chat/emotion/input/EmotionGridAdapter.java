/*
 * Feeds a grid of emotions in which each cell shows an image and a name, and passes cell taps to
 * an EmotionSelectListener. getView inflates a cell or reuses one, gets its emotion through
 * getItem, and loads the stored file when there is one, otherwise the first small-image URL. The
 * click handler it binds reads the listener only when a tap happens, so setListener works whether
 * it is called before or after cells exist.
 */
package app.chat.emotion.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.db.entity.EmotionInfo;

import java.io.File;
import java.util.List;

public class EmotionGridAdapter extends BaseAdapter {
  public EmotionSelectListener listener;
  
  /**
   * May be null; getCount then reports 0.
   */
  public List<EmotionInfo> emotions;
  
  public EmotionGridAdapter(List<EmotionInfo> emotions) {
    this.emotions = emotions;
  }
  
  @Override
  public int getCount() {
    List<EmotionInfo> list = this.emotions;
    return (list == null) ? 0 : list.size();
  }
  
  @Override
  public EmotionInfo getItem(int position) {
    // Any failure, such as a null list or a position past the end, gives null instead of throwing.
    // getView then leaves the cell's old content in place.
    try {
      return this.emotions.get(position);
    } catch (Exception exception) {
      return null;
    } 
  }
  
  @Override
  public long getItemId(int position) {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    EmotionGridViewHolder emotionGridViewHolder;
    // A recycled cell already carries its EmotionGridViewHolder as its tag, so the view lookups by
    // id run once per cell.
    if (convertView == null) {
      emotionGridViewHolder = new EmotionGridViewHolder();
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nYg, parent, false);
      emotionGridViewHolder.mImageView = (KwaiBindableImageView)view.findViewById(R.id.ADg);
      emotionGridViewHolder.mName = (TextView)view.findViewById(R.id.CDg);
      view.setTag(emotionGridViewHolder);
    } else {
      emotionGridViewHolder = (EmotionGridViewHolder)convertView.getTag();
      view = convertView;
    } 
    EmotionInfo emotionInfo = getItem(position);
    if (emotionInfo != null) {
      // The downloaded file is used when it exists. Otherwise the first small-image URL is loaded,
      // so that list needs at least one entry.
      File file = EmotionManager.INSTANCE.getEmotionFile(emotionInfo, false);
      if (file.exists()) {
        emotionGridViewHolder.mImageView.setImageFile(file, 0, 0);
      } else {
        emotionGridViewHolder.mImageView.setImageUrl(emotionInfo.mEmotionImageSmallUrl.get(0).mUrl);
      } 
      emotionGridViewHolder.mName.setText(emotionInfo.mEmotionName);
    } 
    view.setOnClickListener(clickedView -> {
      EmotionSelectListener listener = this.listener;
      if (listener != null)
        listener.onEmotionSelect(emotionInfo); 
    });
    return view;
  }
  
  public void setListener(EmotionSelectListener listener) {
    this.listener = listener;
  }
  
  public static class EmotionGridViewHolder {
    public KwaiBindableImageView mImageView;
    
    public TextView mName;
  }
}
