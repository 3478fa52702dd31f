/*
 * A page listener for the channel pager. When a page is selected, it emits that page's category on
 * the fragment's channel subject and reports a RADIO_CHANNEL_SWITCH task event with the channel
 * name in a Bundle. The release and shown callbacks do nothing.
 */
package randomplay.ui;

import android.os.Bundle;

import com.kuaishou.athena.business.randomplay.RandomPlayFragment;
import com.kuaishou.athena.widget.recycler.vplm.ViewPagerLayoutManager;

import app.CollectionUtils;
import com.media.app.business.randomplay.model.CategoryItem;
import app.log3.TaskEvent;

import java.util.List;

public class ChannelPageChangeListener implements ViewPagerLayoutManager.OnPageListener {

    public final RandomPlayFragment fragment;
    public final List channels;

    public ChannelPageChangeListener(RandomPlayFragment fragment, List channels) {this.fragment = fragment;
        this.channels = channels;
    }

    @Override
    public void onPageReleased(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        if (!CollectionUtils.isEmpty(channels)) {
            // Each entry is cast to CategoryItem, so the list must hold only CategoryItems.
            String channel = ((CategoryItem) channels.get(position)).category;
            RandomPlayFragment.accessChannelSubject(fragment).onNext(channel);
            Bundle bundle = new Bundle();
            bundle.putString("channel_name", channel);
            TaskEvent.sendTaskWithParams("RADIO_CHANNEL_SWITCH", bundle);
        }
    }

    @Override
    public void onPageShown(int position) {
    }

}
