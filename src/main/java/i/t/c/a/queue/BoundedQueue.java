/*
 * Fixed-capacity FIFO queue over an ArrayDeque that evicts its oldest element when a new one
 * arrives while full, so adds never fail for lack of room. Reads go through ForwardingQueue to the
 * deque; add, offer, contains and remove reject null with IllegalArgumentException, and addAll is
 * refused.
 */
package i.t.c.a.queue;

import app.helper.StringUtils2;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;

public class BoundedQueue<E> extends ForwardingQueue<E> {

    public final Queue<E> delegate;
    public final int maxSize;

    public BoundedQueue(int maxSize) {
        if (maxSize < 0) {
            throw new IllegalArgumentException(StringUtils2.format("maxSize (%s) must >= 0.", maxSize));
        }
        // maxSize only sizes the deque's initial array; the bound itself is enforced in add.
        delegate = new ArrayDeque<>(maxSize);
        this.maxSize = maxSize;
    }

    public static <E> BoundedQueue<E> create(int maxSize) {
        return new BoundedQueue<>(maxSize);
    }

    @Override
    public boolean add(E element) {
        if (element == null) {
            throw new IllegalArgumentException();
        }
        // A zero-capacity queue reports success but keeps nothing.
        if (maxSize == 0) {
            return true;
        }
        // With maxSize 3 holding a, b, c, adding d removes head a first, leaving b, c, d.
        if (size() == maxSize) {
            delegate.remove();
        }
        delegate.add(element);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object object) {
        if (object == null) {
            throw new IllegalArgumentException();
        }
        return delegate().contains(object);
    }

    @Override
    public boolean offer(E e) {
        return add(e);
    }

    public int remainingCapacity() {
        return maxSize - size();
    }

    @Override
    public boolean remove(Object object) {
        if (object == null) {
            throw new IllegalArgumentException();
        }
        return delegate().remove(object);
    }

    @Override
    public Queue<E> delegate() {
        return delegate;
    }
}
