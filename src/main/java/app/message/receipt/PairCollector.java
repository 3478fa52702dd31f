/*
 * Adds each (targetType, target) pair it receives to the caller's shared set, so a reactive stream
 * can gather the distinct conversation keys.
 */
package app.message.receipt;

import android.util.Pair;

import java.util.Set;

import io.reactivex.functions.Consumer;

/**
 * collect targets
 */
public class PairCollector implements Consumer<Pair<Integer, String>> {

    public final ConversationManager manager;
    public final Set collected;

    public PairCollector(ConversationManager manager, Set collected) {
        this.manager = manager;
        this.collected = collected;
    }

    @Override
    public void accept(Pair<Integer, String> pair) throws Exception {
        collected.add(pair);
    }
}
