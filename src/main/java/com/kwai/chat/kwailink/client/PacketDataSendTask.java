/*
 * A FutureTask whose result is supplied by the send work instead of by a callable. start runs
 * doSendWork on the caller's thread and returns the task. getResult then blocks for the result,
 * refuses to wait on the main thread, and cancels the task once the wait ends.
 */
package com.kwai.chat.kwailink.client;

import android.os.Looper;

import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.data.PacketData;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class PacketDataSendTask extends FutureTask<PacketData> {



    public PacketDataSendTask() {
        // The callable only throws, so the value has to be delivered through FutureTask's
        // protected set or setException.
        super(new Callable<PacketData>() {
            @Override
            public PacketData call() throws Exception {
                throw new IllegalStateException("this should never be called");
            }
        });
    }

    public abstract void doSendWork();

    private void ensureNotOnMainThread() {
        Looper looper = Looper.myLooper();
        // Threads without a Looper pass this check.
        if (looper != null && looper == KwaiLinkGlobal.context.getMainLooper()) {
            throw new IllegalStateException("calling this from your main thread can lead to deadlock");
        }
    }

    private PacketData getTaskResult(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            CancellationException, TimeoutException {
        try {
            // A timeout of zero or less waits without limit.
            if (timeout <= 0) {
                return get();
            } else {
                return get(timeout, unit);
            }
        } catch (CancellationException e) {
            throw e;
        } catch (TimeoutException e) {
            throw e;
        } catch (InterruptedException e) {
            throw e;
        } catch (ExecutionException exception) {
            throw exception;
        } finally {
            // Runs on every exit. After a timeout or interrupt it cancels the still-pending task;
            // after a result it has no effect, since the task is already done.
            cancel(true);
        }
    }

    private PacketData internalGetResult(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            CancellationException, TimeoutException {
        if (!isDone()) {
            ensureNotOnMainThread();
        }
        return getTaskResult(timeout, unit);
    }

    public PacketData getResult(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            CancellationException, TimeoutException {
        // A finished task never blocks, so its result may be read on any thread, including the
        // main one.
        if (!isDone()) {
            ensureNotOnMainThread();
        }

        return getTaskResult(timeout, unit);
    }

    public final PacketDataSendTask start() {
        // Runs synchronously and returns this, so calls can chain as start().getResult(timeout,
        // unit).
        doSendWork();
        return this;
    }
}
