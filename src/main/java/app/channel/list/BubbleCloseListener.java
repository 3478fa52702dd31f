/*
 * Click handler that hides the given bubble view with GONE, so it stops taking layout space, then
 * logs a BUBBLE_CLOSE task event.
 */
package app.channel.list;

import android.view.View;

import app.log3.TaskEvent;

public class BubbleCloseListener implements View.OnClickListener {
    public final View bubbleView;
    public final ChannelListFragment fragment;

    public BubbleCloseListener(ChannelListFragment fragment, View bubbleView) {
        this.fragment = fragment;
        this.bubbleView = bubbleView;
    }

    @Override
    public void onClick(View v) {
        this.bubbleView.setVisibility(View.GONE);
        TaskEvent.sendTask("BUBBLE_CLOSE");
    }
}
