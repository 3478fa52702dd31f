/*
 * Rebuilds the shared player's queue from a loaded task list and chooses the current task. Tasks
 * are appended in order. A task whose item id matches the saved current play item becomes current
 * and, if it has progress, is set to resume from that point. With no match, the first queued task
 * is used. An empty list hands off to PlayDataManager.processNoData. The optional subject reports
 * true when the queue is filled and false when it is empty.
 */
package app.play.order;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class PlayDataFillConsumer implements io.reactivex.functions.Consumer<List<AudioTask>> {
    public final PlayDataManager manager;
    public final PublishSubject subject;

    public PlayDataFillConsumer(PlayDataManager manager, PublishSubject subject) {
        this.manager = manager;
        this.subject = subject;
    }

    @Override
    public void accept(List<AudioTask> taskList) throws Exception {
        if (!CollectionUtils.isEmpty(taskList)) {
            // Clearing first makes the queue hold exactly the new list.
            AudioPlayManager.getInstance().playQueue.clear();
            SpaceShipLog.d(PlayDataManager.TAG, "fillData start =================");
            boolean matched = false;
            for (int i = 0; i < taskList.size(); i++) {
                AudioTask task = taskList.get(i);
                SpaceShipLog.d(PlayDataManager.TAG, "fillData taak::  "+task);
                AudioPlayManager.getInstance().playQueue.add(task);
                // setCurrentTask runs for every match, so if several tasks share the id, the last
                // one wins.
                if (StringUtils2.equals(task.playInfo.itemId, AppPrefs.getCurrentPlayItemId())) {
                    if (task.playInfo.curDuration > 0) {
                        // For example, curDuration 120000 gives lastSeekTs 120000; a duration of 0
                        // leaves lastSeekTs unchanged.
                        task.playInfo.lastSeekTs = task.playInfo.curDuration;
                    }
                    AudioPlayManager.getInstance().setCurrentTask(task);
                    matched = true;
                }
            }
            SpaceShipLog.d(PlayDataManager.TAG, "fillData end================");
            // Also covers a match that still left currentTask null. The list is non-empty on this
            // branch, so index 0 exists.
            if (!matched || AudioPlayManager.getInstance().currentTask == null)
                AudioPlayManager.getInstance().setCurrentTask(AudioPlayManager.getInstance().playQueue.get(0));
            if (subject != null) {
                subject.onNext(true);
            }
        } else {
            SpaceShipLog.e(PlayDataManager.TAG, "findPlayList  is null");
            manager.processNoData();
            if (subject != null) {
                subject.onNext(false);
            }
        }
    }
}
