/*
 * Click handler that EmotionRecyclerAdapter binds to each row; it hands its fixed emotion to the
 * adapter's current EmotionSelectCallback and does nothing while none is set.
 */
package app.chat.emotion.input;

import android.view.View;

import com.kwai.emotion.db.entity.EmotionInfo;

public class EmotionItemClickListener implements View.OnClickListener {
  public final EmotionRecyclerAdapter adapter;
  
  public final EmotionInfo info;
  
  public EmotionItemClickListener(EmotionRecyclerAdapter adapter, EmotionInfo info) {
    this.adapter = adapter;
    this.info = info;
  }
  
  @Override
  public void onClick(View v) {
    if (EmotionRecyclerAdapter.getListener(this.adapter) != null)
      EmotionRecyclerAdapter.getListener(this.adapter).onSelect(this.info); 
  }
}
