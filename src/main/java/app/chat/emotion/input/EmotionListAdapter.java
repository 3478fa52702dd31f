/*
 * Feeds a grid of emoji cells to a list view and reports taps to an EmotionClickListener. Each
 * cell is a single image view whose content and visibility depend on the item's kind: a delete
 * marker, a blank spacer, a regular emotion with a code, or anything else. The click handler is
 * bound again on every getView and reads the listener at tap time, so the listener may be set
 * later.
 */
package app.chat.emotion.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.emotion.model.DeleteEmotionInfo;
import com.kuaishou.athena.business.chat.emotion.model.SpaceEmotionInfo;
import com.kuaishou.athena.image.KwaiImageView;
import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.core.EmojiManager;
import com.kwai.emotion.db.entity.EmotionInfo;

import java.io.File;
import java.util.List;

public class EmotionListAdapter extends BaseAdapter {
  public EmotionClickListener listener;
  
  public List<EmotionInfo> emotions;
  
  public EmotionListAdapter(List<EmotionInfo> emotions) {
    this.emotions = emotions;
  }
  
  @Override
  public int getCount() {
    List<EmotionInfo> list = this.emotions;
    return (list == null) ? 0 : list.size();
  }
  
  @Override
  public EmotionInfo getItem(int position) {
    // Returns null for a null list or an out-of-range position. Such a cell keeps whatever it
    // showed before, and taps on it report null.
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
    EmotionListViewHolder emotionListViewHolder;
    if (convertView == null) {
      emotionListViewHolder = new EmotionListViewHolder();
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kYg, parent, false);
      emotionListViewHolder.mImageView = (KwaiImageView)view.findViewById(R.id.xDg);
      view.setTag(emotionListViewHolder);
    } else {
      emotionListViewHolder = (EmotionListViewHolder)convertView.getTag();
      view = convertView;
    } 
    EmotionInfo emotionInfo = getItem(position);
    // Every branch sets visibility because cells are recycled. A view hidden for a spacer and
    // later reused for an emoji would otherwise stay invisible.
    if (emotionInfo != null)
      if (emotionInfo instanceof DeleteEmotionInfo) {
        emotionListViewHolder.mImageView.setVisibility(View.VISIBLE);
        emotionListViewHolder.mImageView.setImageResource(R.drawable.Svg);
      } else if (emotionInfo instanceof SpaceEmotionInfo) {
        emotionListViewHolder.mImageView.setVisibility(View.GONE);
      } else if (emotionInfo.mEmotionCode != null && emotionInfo.mEmotionCode.size() > 0 && emotionInfo.mEmotionCode.get(0) != null && emotionInfo.mEmotionCode.get(0).mCode != null && emotionInfo.mEmotionCode.get(0).mCode.size() > 0) {
        EmojiManager.INSTANCE.getImage(KwaiApp.theApp, emotionInfo.mEmotionCode.get(0).mCode.get(0), R.drawable.osg);
        emotionListViewHolder.mImageView.setVisibility(View.VISIBLE);
        // The local file is preferred; without it the first small-image URL is used.
        File file = EmotionManager.INSTANCE.getEmotionFile(emotionInfo, false);
        if (file.exists()) {
          emotionListViewHolder.mImageView.setImageFile(file, 0, 0);
        } else {
          emotionListViewHolder.mImageView.setImageUrl(emotionInfo.mEmotionImageSmallUrl.get(0).mUrl);
        } 
      } else {
        emotionListViewHolder.mImageView.setVisibility(View.GONE);
      }  
    view.setOnClickListener(clickedView -> {
      EmotionClickListener listener = this.listener;
      if (listener != null)
        listener.onEmotionClick(emotionInfo); 
    });
    return view;
  }
  
  public void setListener(EmotionClickListener listener) {
    this.listener = listener;
  }
  
  public static class EmotionListViewHolder {
    public KwaiImageView mImageView;
  }
}
