/*
 * Presenter-based recycler adapter for the play queue that keeps AudioPlayManager in step with
 * edits made in the list. Drag moves swap the adapter list, the manager's playQueue and the stored
 * entity ranks together. removeItem drops an entry and, when the play type check passes, picks a
 * new current task or stops the player once the list is empty. deleteItem posts a delete event
 * through the play mode and forwards the item to removeSubject for a subscriber to handle.
 */
package app.player.playlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.order.NonCreateOrderAudioPresenter;
import com.kuaishou.athena.business.play.presenter.DownloadPresenter;
import com.kuaishou.athena.business.play.presenter.PlayListDeletePresenter;
import com.kuaishou.athena.business.play.presenter.PlayListInfoPresenter;

import app.ViewInflater;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.audio.player.PlayEntityRepository;
import app.channel.helper.ItemTouchAdapter;
import app.db.migration.entity.PlayInfoEntity;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.log3.TaskEvent;
import app.logging.LogManager;
import app.passback.PlayReporter;
import app.play.order.PlayDataManager;
import app.tips.LayoutManagerProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.Objects;

public class PlayListAdapter extends PresenterAdapter<PlayInfoEntity> implements PlayListHost, ItemTouchAdapter {
    /**
     * Only stored and returned through the PlayListHost accessors here.
     */
    public long playlistId;
    /**
     * Receives items passed to deleteItem; when null, deleteItem skips the forwarding.
     */
    public PublishSubject<PlayInfoEntity> removeSubject;
    /**
     * Every row uses this single view type.
     */
    public static final int ITEM_TYPE = 1;
    /**
     * Told via onEmpty when the last item is removed; set through setPlayer and may stay null, in
     * which case the empty-list branch is skipped.
     */
    public LayoutManagerProvider player;
    /**
     * AudioPlayManager singleton cached at construction and used by removeItem.
     */
    public AudioPlayManager playerManager;

    public PlayListAdapter(PublishSubject<PlayInfoEntity> removeSubject) {
        this.playerManager = AudioPlayManager.getInstance();
        this.removeSubject = removeSubject;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    /**
     * Runs once per drag step; the adapter list and the manager's playQueue are assumed
     * index-aligned, so both get the same swap.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getList(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        Collections.swap(AudioPlayManager.getInstance().playQueue, fromPosition, toPosition);
        // Read after the swap, so before is the item that was at toPosition; e.g. dragging A at 0
        // onto B at 1 gives before = B and after = A.
        PlayInfoEntity before = getItem(fromPosition),
                after = getItem(toPosition);
        if(before !=null && after !=null){
            // Stored ranks are swapped only when both positions resolve to items.
            PlayEntityRepository.swapEntityRank(before,after);
        }
        Bundle bundle = new Bundle();
        bundle.putString("item_id", before.itemId);
        bundle.putString("action", "move");
        TaskEvent.sendTaskWithParams("ITEM_OPERATION", bundle);
    }

    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Removes an item from the list and, for the matching play type, from the player's queue,
     * handing playback over when the removed item was current.
     */
    @Override
    public void removeItem(PlayInfoEntity item) {
        // Built before removal so the empty-list branch can remove the matching task from the
        // manager.
        AudioTask task = new AudioTask(item);
        PlayReporter.getInstance().removePlaylist(item);
        remove(item);
        // When isPlayTypeOne is false only the row is removed and reported; the manager's queue is
        // left as is.
        if (!PlayDataManager.getInstance().isPlayTypeOne()) {
            return;
        }
        // Emptied list with a host attached: the host is told, mute is cleared, the player is
        // released and the task removed before prepareNext; the return skips the final removal
        // below.
        if (isEmpty() && player != null) {
            player.onEmpty();
            playerManager.setMute(false);
            LogManager.log(2, "stopWithoutDB: list is empty", "player", new Object[0]);
            playerManager.releasePlayer();
            playerManager.removeTaskAndNotify(task);
            playerManager.prepareNext();
            return;
        } else {
            // Playback only needs a new target when the removed item is the current track.
            if (Objects.equals(playerManager.currentTask.playInfo, item)) {
                // index is the current task's queue position, used to pick a neighbour when
                // getNextTask gives none: the previous task if it is last and hasNext holds, the
                // next one if it is first and hasNext does not.
                int index = playerManager.playQueue.indexOf(playerManager.currentTask);
                AudioTask nextTask = playerManager.getNextTask();
                if (nextTask == null) {
                    if (index == playerManager.playQueue.size() - 1 && playerManager.hasNext())
                        nextTask = playerManager.playQueue.get(index - 1);
                    if (index == 0 && !playerManager.hasNext())
                        nextTask = playerManager.playQueue.get(index + 1);
                }
                // Taken when timerType is 1 or at those two edge positions: playback is released,
                // timerType 1 is reset to 0 along with sleepEndTime, and the neighbour only
                // becomes current without starting.
                if (playerManager.timerType == 1
                        || (index == playerManager.playQueue.size() - 1 && playerManager.hasNext()) || (index == 0 && !playerManager.hasNext())) {
                    if (playerManager.isPlaying()) {
                        playerManager.releasePlayer();
                    }
                    if (playerManager.timerType == 1) {
                        playerManager.timerType = 0;
                        playerManager.sleepEndTime = 0;
                    }
                    if (nextTask != null) {
                        playerManager.setCurrentTask(nextTask);
                    }
                    playerManager.updatePlayerViews();
                } else if (nextTask != null && nextTask.playInfo != null) {
                    if (playerManager.isPlaying()) {
                        PlayInfoEntity entity = nextTask.playInfo;
                        playerManager.playFromPosition(entity, entity.curDuration);
                    } else {
                        playerManager.setCurrentTask(nextTask);
                        playerManager.updatePlayerViews();
                    }
                }
            }
        }
        playerManager.removeTaskAndNotify(new AudioTask(item));
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public void deleteItem(PlayInfoEntity item) {
        if (item != null) {
            PlayDataManager.getInstance().getPlayMode(1).postDeleteEvent(item, null);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", item.itemId);
            bundle.putString("click_area", "remove");
            TaskEvent.sendTaskWithParams("PANEL_PLAY_LIST", bundle);
        }
        // Forwarding needs a subject, a non-empty adapter and an item.
        if (removeSubject != null && getItemCount() > 0 && item != null)
            removeSubject.onNext(item);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.itemId);
        bundle.putString("action", "delete");
        TaskEvent.sendTaskWithParams("ITEM_OPERATION", bundle);
    }



    @Override
    public View createView(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; its contents are bound by the presenters from
        // createPresenter.
        return ViewInflater.inflate(parent, R.layout.bZg);
    }

    @Override
    public long getPlaylistId() {
        return playlistId;
    }

    @Override
    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        // Each row's presenter page combines info, order, download and delete presenters in this
        // order.
        PlainListPage page = new PlainListPage();
        page.add(new PlayListInfoPresenter());
        page.add(new NonCreateOrderAudioPresenter(9));
        page.add(new DownloadPresenter());
        page.add(new PlayListDeletePresenter());
        return page;
    }

    /**
     * Attaches the host that removeItem notifies when the list becomes empty.
     */
    public void setPlayer(LayoutManagerProvider player) {
        this.player = player;
    }

}
