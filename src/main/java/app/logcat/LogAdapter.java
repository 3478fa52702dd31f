/*
 * RecyclerView adapter that shows LogInfoItem entries as one TextView row each, using each item's
 * text and color. The list is supplied by reference through setLogItems, which also starts a full
 * rebind; until then the item count is zero. Rows are inflated from item_log_info using the
 * context stored at construction.
 */
package app.logcat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.yoda.bridge.R;
import com.kwai.yoda.tool.LogInfoItem;

import androidx.annotation.NonNull;

import java.util.List;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {
    public Context mContext;
    /**
     * Null until setLogItems is called; getItemCount treats null as empty, so no bind happens
     * before then.
     */
    public List<LogInfoItem> logItems;

    public LogAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
        // The size check and the null check skip stale positions and null entries; a skipped row
        // keeps whatever text its recycled holder showed last.
        if (logItems.size() > position) {
            if (logItems.get(position) != null) {
                LogInfoItem item = logItems.get(position);
                holder.messageView.setText(item.getInfo());
                holder.messageView.setTextColor(item.getTextColor());
            }
        }
    }

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View itemView = layoutInflater.inflate(R.layout.item_log_info, parent, false);
        return new LogViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return logItems == null ? 0 : logItems.size();
    }

    class LogViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;

        public LogViewHolder(View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.logInfoText);
        }
    }

    /**
     * Stores the caller's list without copying it, so later edits show up only after this is
     * called again. notifyDataSetChanged rebinds every row.
     */
    public void setLogItems(List<LogInfoItem> logItems) {
        this.logItems = logItems;
        this.notifyDataSetChanged();
    }
}
