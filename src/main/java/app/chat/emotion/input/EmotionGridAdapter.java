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

/**
 * Grid of third-party emotions with a name label, recycling rows through a tag-stored holder.
 */
public class EmotionGridAdapter extends BaseAdapter {
  public EmotionSelectListener listener;
  
  public List<EmotionInfo> emotions;
  
  public EmotionGridAdapter(List<EmotionInfo> paramList) {
    this.emotions = paramList;
  }
  
  @Override
  public int getCount() {
    List<EmotionInfo> list = this.emotions;
    return (list == null) ? 0 : list.size();
  }
  
  @Override
  public EmotionInfo getItem(int paramInt) {
    // An out-of-range or null list returns null instead of throwing; getView then leaves the
    // recycled row's old content.
    try {
      return this.emotions.get(paramInt);
    } catch (Exception exception) {
      return null;
    } 
  }
  
  @Override
  public long getItemId(int paramInt) {
    return paramInt;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    View view;
    EmotionGridViewHolder emotionGridViewHolder;
    if (paramView == null) {
      emotionGridViewHolder = new EmotionGridViewHolder();
      view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.nYg, paramViewGroup, false);
      emotionGridViewHolder.mImageView = (KwaiBindableImageView)view.findViewById(R.id.ADg);
      emotionGridViewHolder.mName = (TextView)view.findViewById(R.id.CDg);
      view.setTag(emotionGridViewHolder);
    } else {
      emotionGridViewHolder = (EmotionGridViewHolder)paramView.getTag();
      view = paramView;
    } 
    // A null item still gets a click listener and reports null to the listener.
    EmotionInfo emotionInfo = getItem(paramInt);
    if (emotionInfo != null) {
      File file = EmotionManager.INSTANCE.getEmotionFile(emotionInfo, false);
      // Prefers the local file; otherwise uses the first small URL, which must be present.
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
  
  public void setListener(EmotionSelectListener paramEmotionSelectListener) {
    this.listener = paramEmotionSelectListener;
  }
  
  public static class EmotionGridViewHolder {
    public KwaiBindableImageView mImageView;
    
    public TextView mName;
  }
}
