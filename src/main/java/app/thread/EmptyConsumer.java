/*
 * A single shared RxJava consumer that discards every item; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.thread;

import io.reactivex.functions.Consumer;

public final class EmptyConsumer
    implements Consumer
{

    @Override
    public void accept(Object obj)
    {
    }

    static 
    {
        INSTANCE = new EmptyConsumer();
    }

    private EmptyConsumer()
    {
    }

    public static final EmptyConsumer INSTANCE;
}
