package app.chat.emotion.input;

import android.view.View;

/**
 * Tab click handler; the tab index must be stored as an Integer in the view's tag.
 */
public class TabClickListener implements View.OnClickListener {
  public final EmotionPageAdapter adapter;
  
  public TabClickListener(EmotionPageAdapter paramEmotionPageAdapter) {
    this.adapter = paramEmotionPageAdapter;
  }
  
  @Override
  public void onClick(View paramView) {
    this.adapter.selectedIndex = ((Integer)paramView.getTag()).intValue();
    // Refreshes before notifying the listener so the tab highlight already shows the new
    // selection.
    this.adapter.notifyDataSetChanged();
    if (this.adapter.listener != null)
      this.adapter.listener.onPageSelected((Integer)paramView.getTag()); 
  }
}
