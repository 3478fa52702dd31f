/*
 * On click, opens the video player with the item id as its video URI, posts an EmptyMessageHolder
 * on the default EventBus for its subscribers, and logs a BUBBLE task event.
 */
package app.channel.list;

import android.view.View;

import com.kuaishou.athena.video.VideoPlayActivity;

import org.greenrobot.eventbus.EventBus;

import app.chat.message.model.EmptyMessageHolder;
import app.log3.TaskEvent;
import app.video.preview.VideoPlayParams;

public class PodcastPlayClickListener implements View.OnClickListener {
    public final ChannelListFragment fragment;
    public final String itemId;

    public PodcastPlayClickListener(ChannelListFragment fragment, String itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {
        VideoPlayParams vppParams = new VideoPlayParams();
        vppParams.videoUri = this.itemId;
        VideoPlayActivity.start(this.fragment.getActivity(), vppParams);
        EventBus.getDefault().post(new EmptyMessageHolder());
        TaskEvent.sendTask("BUBBLE");
    }
}
