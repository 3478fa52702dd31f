/*
 * Decides whether the playlist container gets a queue page. When the counted queue is positive it
 * creates a PlayListFragment, registers it on the container and inserts it first in the fragment
 * list, then builds the pager. An error skips the queue page but still builds the pager.
 */
package app.player.playlist;

import com.kuaishou.athena.business.play.playlist.PlayListContainerFragment;
import com.kuaishou.athena.business.play.playlist.PlayListFragment;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class QueueCountObserver implements SingleObserver<Integer> {
    public final PlayListContainerFragment containerFragment;

    public QueueCountObserver(PlayListContainerFragment containerFragment) {
        this.containerFragment = containerFragment;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onSuccess(@NonNull Integer integer) {
        if (integer > 0) {
            List list = PlayListContainerFragment.getFragments(containerFragment);
            PlayListFragment playListFragment = new PlayListFragment();
            PlayListContainerFragment.setPlayListFragment(containerFragment, playListFragment);
            // Index 0 makes the queue the first page, which the page change listener names queue.
            list.add(0, playListFragment);
        }
        PlayListContainerFragment.initPager(containerFragment);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        PlayListContainerFragment.initPager(containerFragment);
    }

}
