package app.push.notify.action;

import java.util.HashMap;
import java.util.Map;

/**
 * The actions IM signals can name, by action name.
 */
public class ActionRegistry {
    public static class Holder {
        public static final ActionRegistry sInstance = new ActionRegistry();
    }

    private final Map<String, PushAction> actions = new HashMap<>();

    public synchronized void register(String action, PushAction handler) {
        actions.put(action, handler);
    }

    public synchronized PushAction getAction(String action) {
        return actions.get(action);
    }
}
