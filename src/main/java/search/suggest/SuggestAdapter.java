/*
 * Shows search suggestion strings in a RecyclerView list. setData stores the list and refreshes
 * all rows, onCreateViewHolder inflates one row layout, and onBindViewHolder writes the string
 * into the row's text view and attaches a SuggestClickListener for that position, which reports
 * the tap through SuggestListener.
 */
package search.suggest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;

import app.autolog.AutoLogAdapter;
import app.util2.ViewClickUtils;

import app.helper.StringUtils2;

import java.util.List;

public class SuggestAdapter extends AutoLogAdapter<String> {
    /**
     * Holds the same list object given to setData; null until setData is called.
     */
    public List<String> suggestions;
    public SuggestListener listener;

    public interface SuggestListener {
        void onSuggestClick(String suggest);
    }

    /**
     * Static accessors SuggestClickListener uses to read the list and listener at click time.
     */
    public static List<String> getSuggestions(SuggestAdapter adapter) {
        return adapter.suggestions;
    }

    public static SuggestListener getListener(SuggestAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void setData(List<String> data) {
        super.setData(data);
        suggestions = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SuggestViewHolder.getTextView((SuggestViewHolder) holder).setText(suggestions.get(position));
        // A new listener is made on each bind, capturing that bind's position.
        ViewClickUtils.bindClick(holder.itemView, new SuggestClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View suggestView = StringUtils2.inflate(parent, R.layout.nXg, parent, false);

        return new SuggestViewHolder(suggestView);
    }

    @Override
    public int getItemCount() {
        // Before setData, or after setData(null), the list shows no rows.
        if (suggestions == null) {
            return 0;
        }
        return suggestions.size();
    }

    private static class SuggestViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SuggestViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.yRg);
        }

        public static TextView getTextView(SuggestViewHolder holder) {
            return holder.textView;
        }
    }

    /**
     * The listener may stay null; SuggestClickListener checks before calling it.
     */
    public void setListener(SuggestListener listener) {
        this.listener = listener;
    }
}
