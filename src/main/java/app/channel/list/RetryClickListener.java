/*
 * Retry button handler that puts the owning fragment back into its refreshing state.
 */
package app.channel.list;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final ChannelListFragment fragment;

    public RetryClickListener(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.setRefreshing(true);
    }
}
