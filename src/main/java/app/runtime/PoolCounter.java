/*
 * Fresco PoolStatsTracker that keeps a running count of pool values. onValueRelease adds one,
 * onFree subtracts one and onValueReuse only reads the count. setBasePool stores the pool so that
 * later release events can read its stats. The soft-cap and hard-cap callbacks do nothing.
 */
package app.runtime;

import com.facebook.imagepipeline.memory.BasePool;

import com.facebook.imagepipeline.memory.PoolStatsTracker;

import java.util.concurrent.atomic.AtomicInteger;

public class PoolCounter implements PoolStatsTracker {



    /**
     * Net count of releases minus frees; for example, three releases followed by one free leave it
     * at 2. AtomicInteger keeps these updates correct across threads.
     */
    public AtomicInteger mCount = new AtomicInteger(0);
    public BasePool pool;

    @Override
    public void onSoftCapReached() {

    }

    /**
     * Keeps the pool so that onValueRelease can query it later; setBasePool must run before it.
     */
    @Override
    public void setBasePool(BasePool pool) {
        this.pool = pool;
        Object[] objects  = new Object[1];
        objects[0] = pool;
    }

    @Override
    public void onAlloc(int bytesAllocated) {
        Object[] objects = new Object[1];
        objects[0] = bytesAllocated;
    }

    @Override
    public void onValueRelease(int bytesAdded) {
        Object[] objects = new Object[2];
        objects[0] = bytesAdded;
        objects[1] = mCount.addAndGet(1);
        objects = new Object[1];
        objects[0] = pool.getStats();
    }

    @Override
    public void onHardCapReached() {

    }

    @Override
    public void onValueReuse(int bytesReused) {
        Object[] objects = new Object[2];
        objects[0] = bytesReused;
        objects[1] = mCount.get();
    }

    @Override
    public void onFree(int bytesEvicted) {
        Object[] objects = new Object[2];
        objects[0] = bytesEvicted;
        objects[1] = mCount.decrementAndGet();
    }
}
