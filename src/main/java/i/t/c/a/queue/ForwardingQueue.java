/*
 * Abstract Queue that sends element, offer, peek, poll and remove(), unchanged, to the queue a
 * subclass returns from delegate(); other collection calls are left to ForwardingCollection.
 */
package i.t.c.a.queue;

import java.util.Queue;

public abstract class ForwardingQueue<E> extends ForwardingCollection<E> implements Queue<E> {

    @Override
    public abstract Queue<E> delegate();

    @Override
    public E element() {
        return delegate().element();
    }

    @Override
    public boolean offer(E e) {
        return delegate().offer(e);
    }

    @Override
    public E peek() {
        return delegate().peek();
    }

    @Override
    public E poll() {
        return delegate().poll();
    }

    @Override
    public E remove() {
        return delegate().remove();
    }
}
