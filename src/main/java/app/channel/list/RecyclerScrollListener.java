package app.channel.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;

/**
 * Hides the promotional bubble of the channel list once the user scrolls the list.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final ChannelListFragment fragment;

    public RecyclerScrollListener(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy == 0 || fragment.getView() == null) {
            return;
        }
        View bubbleView = fragment.getView().findViewById(R.id.uIg);
        if (bubbleView != null && bubbleView.getVisibility() == View.VISIBLE) {
            bubbleView.setVisibility(View.GONE);
        }
    }
}
