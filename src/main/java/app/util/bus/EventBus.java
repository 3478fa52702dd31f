package app.util.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The middleware's event bus: posted events go to the observers of their class (and of its
 * superclasses) that are subscribed at that moment.
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();

    private final Subject<BaseMessageEvent> mEvents = PublishSubject.<BaseMessageEvent>create().toSerialized();

    private EventBus() {
    }

    public void post(BaseMessageEvent event) {
        mEvents.onNext(event);
    }

    public <T extends BaseMessageEvent> Observable<T> observe(Class<T> type) {
        return mEvents.ofType(type);
    }
}
