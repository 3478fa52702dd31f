package i.t.c.a.queue;

/**
 * Base for wrappers that hand their work to a backing object.
 */
public abstract class ForwardingObject {

    public abstract Object delegate();

    /**
     * Returns the result of {@link #toString} applied to the {@linkplain #delegate backing object}.
     */
    @Override
    public String toString() {
        return delegate().toString();
    }
}
