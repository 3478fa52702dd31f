package app.im.dispatch;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.atomic.AtomicReference;

import app.message.model.TextMessage;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

/** Sending a message from a screen leaves the send to a background thread. */
@RunWith(AppTestRunner.class)
public class ImManagerInternalTest {
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void sendMessageRunsTheSendOffTheCallingThread() throws Exception {
        ImManagerInternal manager = ImManagerInternal.getInstance(null);
        Thread caller = Thread.currentThread();
        AtomicReference<Observable> send = new AtomicReference<>();
        AtomicReference<Thread> sentOn = new AtomicReference<>();
        Function<? super Observable, ? extends Observable> assembly = RxJavaPlugins.getOnObservableAssembly();
        BiFunction<? super Observable, ? super Observer, ? extends Observer> subscribe = RxJavaPlugins.getOnObservableSubscribe();
        RxJavaPlugins.setOnObservableAssembly(o -> {
            if (Thread.currentThread() == caller && o.getClass().getSimpleName().equals("ObservableCreate")) {
                send.compareAndSet(null, o); // the send's Observable.create
            }
            return o;
        });
        RxJavaPlugins.setOnObservableSubscribe((o, observer) -> {
            if (o == send.get()) {
                sentOn.compareAndSet(null, Thread.currentThread());
            }
            return observer;
        });
        try {
            manager.sendMessage(new TextMessage(0, "1002", "hello", null));
            for (int i = 0; i < 500 && sentOn.get() == null; i++) {
                Thread.sleep(10);
            }
        } finally {
            RxJavaPlugins.setOnObservableAssembly((Function) assembly);
            RxJavaPlugins.setOnObservableSubscribe((BiFunction) subscribe);
        }
        assertNotNull(sentOn.get());
        assertNotEquals(caller, sentOn.get());
    }
}
