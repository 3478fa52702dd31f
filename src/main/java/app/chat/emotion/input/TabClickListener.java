/*
 * Handles a tab tap. The tab's Integer tag becomes the adapter's selected index, the adapter
 * redraws, and then its listener, if there is one, gets the index.
 */
package app.chat.emotion.input;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
  public final EmotionPageAdapter adapter;
  
  public TabClickListener(EmotionPageAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View v) {
    this.adapter.selectedIndex = ((Integer)v.getTag()).intValue();
    this.adapter.notifyDataSetChanged();
    if (this.adapter.listener != null)
      this.adapter.listener.onPageSelected((Integer)v.getTag()); 
  }
}
