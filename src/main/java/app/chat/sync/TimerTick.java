/*
 * Receives each tick of the interval HeartbeatManager starts and answers every tick with one
 * ImManagerInternal.refreshAll call.
 */
package app.chat.sync;

import app.im.dispatch.ImManagerInternal;

import io.reactivex.functions.Consumer;

public class TimerTick implements Consumer<Long> {
    public final HeartbeatManager heartbeatManager;

    public TimerTick(HeartbeatManager heartbeatManager) {
        this.heartbeatManager = heartbeatManager;
    }


    @Override
    public void accept(Long aLong) throws Exception {
        ImManagerInternal.refreshAll();
    }
}
