/*
 * Adapter that always reports one item, backed by a single view that is either supplied or
 * inflated from a layout on first holder creation; each bind passes that same view to an optional
 * consumer so callers can update it.
 */
package app.feed.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functional.ValueCallback2;

public class SingleViewAdapter<T extends View> extends RecyclerView.Adapter<SimpleViewHolder> {
   public int layoutResId;
   public T view;
   public ValueCallback2<T> viewConsumer;

   public SingleViewAdapter(@androidx.annotation.LayoutRes int layoutResId) {
      this.layoutResId = layoutResId;
      // Zero is no valid layout id, so construction fails for it.
      if (layoutResId == 0) {
         throw new IllegalArgumentException("invalid layout resource!");
      }
   }

   public SingleViewAdapter(@androidx.annotation.NonNull T view) {
      this.view = view;
   }

   @Override
   public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (this.view == null) {
         // Inflated once and cached, so every later holder reuses this view.
         this.view = (T) LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
      } else if (this.view.getParent() instanceof ViewGroup) {
         ((ViewGroup) this.view.getParent()).removeView(this.view);
      }

      return new SimpleViewHolder(this.view);
   }

   @Override
   public void onBindViewHolder(SimpleViewHolder holder, int position) {
      if (this.viewConsumer != null) {
         this.viewConsumer.accept(this.view);
      }

   }

   @Override
   public int getItemCount() {
      return 1;
   }

   public void setViewConsumer(ValueCallback2<T> viewConsumer) {
      this.viewConsumer = viewConsumer;
   }
}
