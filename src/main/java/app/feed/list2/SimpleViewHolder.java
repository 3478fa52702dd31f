/*
 * Bare RecyclerView holder that only wraps the item view passed in.
 */
package app.feed.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
   public SimpleViewHolder(View itemView) {
      super(itemView);
   }
}
