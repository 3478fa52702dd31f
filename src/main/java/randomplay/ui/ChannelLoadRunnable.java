/*
 * A deferred step that chooses the starting channel. For position 0 it emits the first channel's
 * category on the fragment's channel subject directly; otherwise it scrolls the page loader to
 * position times 20.
 */
package randomplay.ui;

import com.kuaishou.athena.business.randomplay.RandomPlayFragment;

import com.media.app.business.randomplay.model.CategoryItem;
import app.client.main.widget.list.snap.SnapHelper;

import java.util.List;

public class ChannelLoadRunnable implements Runnable {
    public final RandomPlayFragment fragment;
    public final int position;
    public final List channels;
    public final SnapHelper pageLoader;

    public ChannelLoadRunnable(RandomPlayFragment fragment, int position, List channels, SnapHelper pageLoader) {this.fragment = fragment;
        this.position = position;
        this.channels = channels;
        this.pageLoader = pageLoader;
    }

    @Override
    public void run() {
        if (position == 0) {
            RandomPlayFragment.accessChannelSubject(fragment).onNext(((CategoryItem) channels.get(0)).category);
        } else {
            // Example: position 3 scrolls to index 60.
            pageLoader.scrollToPosition(position * 20);
        }
    }
}
