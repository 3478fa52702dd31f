/*
 * Recycler view scroll listener that asks the outline fragment to refresh its drag state after
 * every scroll callback. This happens whatever dx and dy are, including both being zero.
 */
package app.player.detail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.business.play.PlayerDetailOutlineFragment;

public class PlayerOutlineScrollListener extends RecyclerView.OnScrollListener {

    public final PlayerDetailOutlineFragment fragment;

    public PlayerOutlineScrollListener(PlayerDetailOutlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        PlayerDetailOutlineFragment.refreshDragState(fragment);
    }
}
