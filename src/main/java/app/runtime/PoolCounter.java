package app.runtime;

import com.facebook.imagepipeline.memory.BasePool;

import i.l.l.o.L;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pool listener that keeps a running count of pooled items in mCount.
 */
public class PoolCounter implements L {



    public AtomicInteger mCount = new AtomicInteger(0);
    public BasePool pool;

    @Override
    public void Ad() {

    }

    /**
     * Keeps the pool so that wa can query it later; a must run before wa.
     */
    @Override
    public void a(BasePool pool) {
        this.pool = pool;
        Object[] objects  = new Object[1];
        objects[0] = pool;
    }

    @Override
    public void xa(int bytesAllocated) {
        Object[] objects = new Object[1];
        objects[0] = bytesAllocated;
    }

    /**
     * Every add increments the count; pool must already be set, or this throws.
     */
    @Override
    public void wa(int bytesAdded) {
        Object[] objects = new Object[2];
        objects[0] = bytesAdded;
        objects[1] = mCount.addAndGet(1);
        objects = new Object[1];
        objects[0] = pool.Gga();
    }

    @Override
    public void Wl() {

    }

    @Override
    public void ea(int bytesReused) {
        Object[] objects = new Object[2];
        objects[0] = bytesReused;
        objects[1] = mCount.get();
    }

    @Override
    public void W(int bytesEvicted) {
        Object[] objects = new Object[2];
        objects[0] = bytesEvicted;
        objects[1] = mCount.decrementAndGet();
    }
}
