/*
 * Binds a RecyclerView of emotion images and reports taps through EmotionSelectCallback. Each
 * bound row gets a new EmotionItemClickListener that holds the row's emotion and reads the
 * adapter's listener through getListener at tap time. setEmotions swaps the list without notifying
 * the view, so the caller refreshes it.
 */
package app.chat.emotion.input;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.db.entity.EmotionInfo;

import java.io.File;
import java.util.ArrayList;

public class EmotionRecyclerAdapter extends RecyclerView.Adapter {
  public ArrayList<EmotionInfo> emotions;
  
  public EmotionSelectCallback listener;
  
  public EmotionRecyclerAdapter(ArrayList<EmotionInfo> emotions) {
    this.emotions = emotions;
  }
  
  public static EmotionSelectCallback getListener(EmotionRecyclerAdapter adapter) {
    return adapter.listener;
  }
  
  @Override
  public int getItemCount() {
    ArrayList<EmotionInfo> arrayList = this.emotions;
    // A null list counts as empty, so onBindViewHolder is not reached for it.
    return (arrayList == null) ? 0 : arrayList.size();
  }
  
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    EmotionInfo emotionInfo = this.emotions.get(position);
    // Only emotions with an id get a file lookup, and the local file wins over the first
    // small-image URL. Without an id no lookup is made and an empty URL is set instead.
    if (!TextUtils.isEmpty(emotionInfo.mId)) {
      File file = EmotionManager.INSTANCE.getEmotionFile(emotionInfo, false);
      if (file.exists()) {
        EmotionViewHolder.getImageView((EmotionViewHolder)holder).setImageFile(file, 0, 0);
      } else {
        EmotionViewHolder.getImageView((EmotionViewHolder)holder).setImageUrl(emotionInfo.mEmotionImageSmallUrl.get(0).mUrl);
      } 
    } else {
      EmotionViewHolder.getImageView((EmotionViewHolder)holder).setImageUrl("");
    } 
    // A new listener on each bind captures this row's emotion, so a recycled holder reports its
    // current item.
    holder.itemView.setOnClickListener(new EmotionItemClickListener(this, emotionInfo));
  }
  
  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new EmotionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uZg, parent, false));
  }
  
  public void setEmotions(ArrayList<EmotionInfo> emotions) {
    this.emotions = emotions;
  }
  
  public void setListener(EmotionSelectCallback listener) {
    this.listener = listener;
  }
  
  public static interface EmotionSelectCallback {
    void onSelect(EmotionInfo emotionInfo);
  }
  
  static class EmotionViewHolder extends RecyclerView.ViewHolder {
    public KwaiBindableImageView imageView;
    
    public EmotionViewHolder(@NonNull View itemView) {
      super(itemView);
      this.imageView = (KwaiBindableImageView)itemView.findViewById(R.id.xDg);
    }
    
    public static KwaiBindableImageView getImageView(EmotionViewHolder holder) {
      return holder.imageView;
    }
  }
}
